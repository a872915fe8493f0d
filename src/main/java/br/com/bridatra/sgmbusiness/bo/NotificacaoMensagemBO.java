/*
 * Gives NotificacaoMensagem records the generic persistence operations of GenericBO over the
 * DadosHelper database. NotificacaoMensagemLocalBO reads all of these records through this class
 * when it copies them into the local database.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagem;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.NotificacaoMensagemDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe NotificacaoMensagemBO
 *         <p>
 *         Objetivo: Classe de persistência para NotificacaoMensagem
 *         </p>
 */
public class NotificacaoMensagemBO extends GenericBO<NotificacaoMensagem, NotificacaoMensagemDao, DaoSession, DadosHelper>   {

    /**
     * Construtor
     */
    public NotificacaoMensagemBO() {
        super(NotificacaoMensagem.class, DadosHelper.class);
    }
}
