/*
 * Reads ResumoVendaPesoDetalhe rows from the DadosHelper database through the query helpers
 * inherited from GenericBO. The rows are filtered by situacao and curva when these are given and
 * sorted on PesoTotal.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDetalhe;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ResumoVendaPesoDetalheDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import de.greenrobot.dao.Property;

import java.util.List;

public class ResumoVendaPesoDetalheBO extends GenericBO<ResumoVendaPesoDetalhe, ResumoVendaPesoDetalheDao, DaoSession, DadosHelper> {

    public ResumoVendaPesoDetalheBO() {
        super(ResumoVendaPesoDetalhe.class, DadosHelper.class);
    }

    /**
     * A filter counts only when it is non-null and not blank after trim, so "  " acts like null.
     * If both filters are set, the query ANDs the two columns. If only one is set, the query
     * filters on that column. If neither is set, the query returns all rows. For example, situacao
     * " " with curva "A" takes the curva-only branch.
     */
    public List<ResumoVendaPesoDetalhe> procurarPorSituacaoPorCurva(String situacao, String curva) {
        List<ResumoVendaPesoDetalhe> itens;
        if ((situacao != null && !situacao.trim().equals("")) && (curva != null && !curva.trim().equals(""))) {
            itens = procurarTodosPor2ColunasWhereAndWithOrderDesc(ResumoVendaPesoDetalheDao.Properties.Situacao, situacao, ResumoVendaPesoDetalheDao.Properties.Curva, curva, new Property[]{ResumoVendaPesoDetalheDao.Properties.PesoTotal});
        } else if ((situacao == null || situacao.trim().equals("")) && (curva != null && !curva.trim().equals(""))) {
            itens = procurarTodosPorColunaEqWithOrderDesc(ResumoVendaPesoDetalheDao.Properties.Curva, curva, new Property[]{ResumoVendaPesoDetalheDao.Properties.PesoTotal});
        } else if ((situacao != null && !situacao.trim().equals("")) && (curva == null || curva.trim().equals(""))) {
            itens = procurarTodosPorColunaEqWithOrderDesc(ResumoVendaPesoDetalheDao.Properties.Situacao, situacao, new Property[]{ResumoVendaPesoDetalheDao.Properties.PesoTotal});
        } else {
            itens = procurarTodos(ResumoVendaPesoDetalheDao.Properties.PesoTotal, false);
        }

        return itens;
    }
}
