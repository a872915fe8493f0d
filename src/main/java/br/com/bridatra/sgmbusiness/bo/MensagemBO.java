package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Mensagem;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.MensagemDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe MensagemBO
 *         <p>
 *         Objetivo: Classe de persistência para Mensagem
 *         </p>
 */
public class MensagemBO extends GenericBO<Mensagem, MensagemDao, DaoSession, DadosHelper>   {

    /**
     * Construtor
     */
    public MensagemBO() {
        // Binds Mensagem to the DadosHelper database; querying and saving come from GenericBO.
        super(Mensagem.class, DadosHelper.class);
    }
}
