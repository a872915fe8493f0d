/*
 * Returns the Host records that match the configured connection kind by filtering on the Tipo
 * column. When the preference read from the Context equals the local kind, only local hosts are
 * returned. Otherwise cloud hosts are tried first, and plain external hosts are used only when
 * that first query yields null or an empty list. The ordered variant makes the same choice and
 * sorts ascending or descending on a property the caller gives. procurarTodosPorTipoConexaoAcesso
 * filters on a kind the caller gives and never reads the preference.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.content.Context;

import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.HostDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.enums.TipoConexaoAcesso;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import de.greenrobot.dao.Property;

import java.util.List;

/**
 * Classe HostBO
 *         <p>
 *         Objetivo: Classe de persistência para Host
 *         </p>
 */
public class HostBO extends GenericBO<Host, HostDao, DaoSession, DadosHelper> {

    /**
     * Construtor
     */
    public HostBO() {
        super(Host.class, DadosHelper.class);
    }

    /**
     * Metodo responsavel em Procurar Todos os Hosts do tipo de conexão configurado
     *
     * @return List<Host>
     */
    public List<Host> procurarTodos(Context contexto) {
        // Each kind code is appended to "" so that it reaches the column-equality query as text,
        // the same form for every branch of this class.
        if (Preferencias.getTipoHostConexaoAcesso(contexto).equals(TipoConexaoAcesso.LOCAL.getTipoHost())) {
            return procurarTodosPorColunaEq(HostDao.Properties.Tipo, TipoConexaoAcesso.LOCAL.getTipoHost() + "");
        } else {
            return getHostsExterno();
        }
    }

    /**
     * Metodo responsavel em Procurar Todos os Hosts ordenados por param
     *
     * @param propriedade
     * @param ascendente
     * @return List<Host>
     */
    public List<Host> procurarTodos(Context contexto, Property propriedade, boolean ascendente) {
        if (Preferencias.getTipoHostConexaoAcesso(contexto).equals(TipoConexaoAcesso.LOCAL.getTipoHost())) {
            if (ascendente) {
                return procurarTodosPorColunaEqWithOrderAsc(HostDao.Properties.Tipo, TipoConexaoAcesso.LOCAL.getTipoHost() + "", propriedade);
            } else {
                return procurarTodosPorColunaEqWithOrderDesc(HostDao.Properties.Tipo, TipoConexaoAcesso.LOCAL.getTipoHost() + "", propriedade);
            }
        } else {
            List<Host> list = null;
            if (ascendente) {
                // This is the same fallback as getHostsExterno, with sorting added: when no cloud
                // host exists, the external hosts are returned sorted the same way. When neither
                // kind exists, the second query's empty or null result is returned.
                list = procurarTodosPorColunaEqWithOrderAsc(HostDao.Properties.Tipo, TipoConexaoAcesso.EXTERNO_CLOUD_SGM.getTipoHost() + "", propriedade);
                if (list == null || list.isEmpty()) {
                    list = procurarTodosPorColunaEqWithOrderAsc(HostDao.Properties.Tipo, TipoConexaoAcesso.EXTERNO.getTipoHost() + "", propriedade);
                }
            } else {
                list = procurarTodosPorColunaEqWithOrderDesc(HostDao.Properties.Tipo, TipoConexaoAcesso.EXTERNO_CLOUD_SGM.getTipoHost() + "", propriedade);
                if (list == null || list.isEmpty()) {
                    list = procurarTodosPorColunaEqWithOrderDesc(HostDao.Properties.Tipo, TipoConexaoAcesso.EXTERNO.getTipoHost() + "", propriedade);
                }
            }
            return list;
        }
    }

    /**
     * Metodo responsavel em Procurar Todos por colunas ordenados por param
     *
     * @param col1
     * @param propriedade
     * @param ascendente
     * @return List<Host>
     */
    public List<Host> procurarTodosPorTipoConexaoAcesso(Context contexto, Long col1, Property propriedade, boolean ascendente) {
        if (ascendente) {
            return procurarTodosPorColunaEqWithOrderAsc(HostDao.Properties.Tipo, col1 + "", propriedade);
        } else {
            return procurarTodosPorColunaEqWithOrderDesc(HostDao.Properties.Tipo, col1 + "", propriedade);
        }
    }

    /**
     * Example: with no cloud row and two external rows, the first query returns an empty list, so
     * the second query runs and its two external hosts are returned.
     */
    private List<Host> getHostsExterno() {
        List<Host> list = procurarTodosPorColunaEq(HostDao.Properties.Tipo, TipoConexaoAcesso.EXTERNO_CLOUD_SGM.getTipoHost() + "");
        if (list == null || list.isEmpty()) {
            list = procurarTodosPorColunaEq(HostDao.Properties.Tipo, TipoConexaoAcesso.EXTERNO.getTipoHost() + "");
        }
        return list;
    }
}
