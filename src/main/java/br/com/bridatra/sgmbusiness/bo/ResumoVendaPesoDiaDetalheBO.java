/*
 * Reads ResumoVendaPesoDiaDetalhe rows from the DadosHelper database with the query helpers
 * inherited from GenericBO. Each query sorts on PesoTotal and filters by whichever of situacao and
 * curva hold text.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDiaDetalhe;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ResumoVendaPesoDiaDetalheDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import de.greenrobot.dao.Property;

import java.util.List;

public class ResumoVendaPesoDiaDetalheBO extends GenericBO<ResumoVendaPesoDiaDetalhe, ResumoVendaPesoDiaDetalheDao, DaoSession, DadosHelper> {

    public ResumoVendaPesoDiaDetalheBO() {
        super(ResumoVendaPesoDiaDetalhe.class, DadosHelper.class);
    }

    /**
     * Picks one of four queries by checking which filters are non-null and non-blank after trim.
     * If both hold text, both columns must match. If only curva or only situacao holds text, only
     * that column is matched. If neither holds text, every row comes back. For example, situacao
     * "X" with curva null filters on Situacao alone.
     */
    public List<ResumoVendaPesoDiaDetalhe> procurarPorSituacaoPorCurva(String situacao, String curva) {
        List<ResumoVendaPesoDiaDetalhe> itens;
        if ((situacao != null && !situacao.trim().equals("")) && (curva != null && !curva.trim().equals(""))) {
            itens = procurarTodosPor2ColunasWhereAndWithOrderDesc(ResumoVendaPesoDiaDetalheDao.Properties.Situacao, situacao, ResumoVendaPesoDiaDetalheDao.Properties.Curva, curva, new Property[]{ResumoVendaPesoDiaDetalheDao.Properties.PesoTotal});
        } else if ((situacao == null || situacao.trim().equals("")) && (curva != null && !curva.trim().equals(""))) {
            itens = procurarTodosPorColunaEqWithOrderDesc(ResumoVendaPesoDiaDetalheDao.Properties.Curva, curva, new Property[]{ResumoVendaPesoDiaDetalheDao.Properties.PesoTotal});
        } else if ((situacao != null && !situacao.trim().equals("")) && (curva == null || curva.trim().equals(""))) {
            itens = procurarTodosPorColunaEqWithOrderDesc(ResumoVendaPesoDiaDetalheDao.Properties.Situacao, situacao, new Property[]{ResumoVendaPesoDiaDetalheDao.Properties.PesoTotal});
        } else {
            itens = procurarTodos(ResumoVendaPesoDiaDetalheDao.Properties.PesoTotal, false);
        }

        return itens;
    }
}
