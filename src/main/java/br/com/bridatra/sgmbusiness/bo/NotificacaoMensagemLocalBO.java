/*
 * Keeps local copies of notification messages, each with its own read flag, in the LocalHelper
 * database. atualizarNotificacaoMensagens copies each message from the DadosHelper database that
 * has no local row with the same origin id, and marks the copy unread. marcarMensagensLida sets
 * every unread copy to read, and apagarMensagensLida deletes the copies already read. The flag
 * holds the texts N and S, so a copy goes from N to S and is then removed.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagem;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.NotificacaoMensagemLocalDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;

import java.util.List;

/**
 * Classe NotificacaoMensagemLocalBO
 *         <p>
 *         Objetivo: Classe de persistência para NotificacaoMensagemLocal
 *         </p>
 */
public class NotificacaoMensagemLocalBO extends GenericBO<NotificacaoMensagemLocal, NotificacaoMensagemLocalDao, DaoSession, LocalHelper>  {

    /**
     * Construtor
     */
    public NotificacaoMensagemLocalBO() {
        super(NotificacaoMensagemLocal.class, LocalHelper.class);
    }

    public void atualizarNotificacaoMensagens() {
        NotificacaoMensagemBO notificacaoMensagemBO = new NotificacaoMensagemBO();
        NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();
        List<NotificacaoMensagem> lista = notificacaoMensagemBO.procurarTodos();
        if (lista != null && !lista.isEmpty()) {
            for (NotificacaoMensagem notificacaoMensagem : lista) {
                NotificacaoMensagemLocal notificacaoMensagemLocal = procurarPorColunaEq(NotificacaoMensagemLocalDao.Properties.IdOrigem, notificacaoMensagem.getId() + "");
                // A message counts as already copied only when a row with a positive id is found
                // for its origin id. Copied messages are left as they are, so their read flag is
                // kept and repeated calls add no duplicates.
                if (notificacaoMensagemLocal == null || notificacaoMensagemLocal.getId() == null || notificacaoMensagemLocal.getId() <= 0) {
                    notificacaoMensagemLocal = new NotificacaoMensagemLocal(null, notificacaoMensagem.getId(), notificacaoMensagem.getTipoMensagem(), notificacaoMensagem.getRemetente(), notificacaoMensagem.getMensagem(), notificacaoMensagem.getDataMensagem(), notificacaoMensagem.getIdUsuarioRemetente(), notificacaoMensagem.getIdUsuarioDestino(), notificacaoMensagem.getIdObjeto(), "N");
                    salvarAtualizar(notificacaoMensagemLocal);
                }
            }
        }
    }

    public void marcarMensagensLida() {
        List<NotificacaoMensagemLocal> lista = procurarTodosPorColunaEq(NotificacaoMensagemLocalDao.Properties.Lida, "N");
        if (lista != null && !lista.isEmpty()) {
            for (NotificacaoMensagemLocal notificacaoMensagemLocal : lista) {
                notificacaoMensagemLocal.setLida("S");
                salvarAtualizar(notificacaoMensagemLocal);
            }
        }
    }

    public void apagarMensagensLida() {
        List<NotificacaoMensagemLocal> lista = procurarTodosPorColunaEq(NotificacaoMensagemLocalDao.Properties.Lida, "S");
        if (lista != null && !lista.isEmpty()) {
            deletarTodos(lista);
        }
    }
}
