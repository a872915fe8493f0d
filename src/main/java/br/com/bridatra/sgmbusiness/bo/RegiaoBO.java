package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.RegiaoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class RegiaoBO extends GenericBO<Regiao, RegiaoDao, DaoSession, DadosHelper> {

    public RegiaoBO() {
        super(Regiao.class, DadosHelper.class);
    }

    /**
     * Returns every region linked to at least one client, either through tabtabelacliente rows of
     * codigoUnidade or through the client's own regiaoCliente. distinct keeps a region shared by
     * many clients to one row. Rows come ordered by descricaoRegiao.
     */
    public List<Regiao> procurarRegiaoComClientePorCodigoUnidade(String codigoUnidade) {
        Regiao regiao = null;
        List<Regiao> itens = new ArrayList<>();

        StringBuffer sql = new StringBuffer()
                .append(" select distinct reg.* ")
                .append("   from tabregiao reg ")
                .append("  inner join tabcliente cli on (reg.codigoRegiao in (select tab.codigoRegiao from tabtabelacliente tab where tab.codigoCliente = cli.codigoCliente and tab.codigoUnidade = ?) or (cli.regiaoCliente = reg.codigoRegiao)) ")
                .append("  order by descricaoRegiao asc ");

        // Any exception is logged and gives an empty list, not the rows read so far; the result is
        // never null.
        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{codigoUnidade});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes follow the column order of reg.*, so the constructor
                    // arguments must stay in table column order. SQL NULL becomes null.
                    regiao = new Regiao(
                            cursor.isNull(0) ? null : cursor.getString(0),
                            cursor.isNull(1) ? null : cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getDouble(2),
                            cursor.isNull(3) ? null : cursor.getDouble(3),
                            cursor.isNull(4) ? null : cursor.getDouble(4),
                            cursor.isNull(5) ? null : cursor.getDouble(5),
                            cursor.isNull(6) ? null : cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getDouble(7),
                            cursor.isNull(8) ? null : cursor.getString(8)
                    );
                    itens.add(regiao);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            itens.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return itens;
    }
}
