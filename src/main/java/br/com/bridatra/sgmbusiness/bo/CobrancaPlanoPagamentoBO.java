/*
 * Lists the payment plans linked to one charge code. It reads the first two columns of
 * tabcobrancapagamento, ordered by plan code.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.CobrancaPlanoPagamento;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaPlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class CobrancaPlanoPagamentoBO extends GenericBO<CobrancaPlanoPagamento, CobrancaPlanoPagamentoDao, DaoSession, DadosHelper> {

    public CobrancaPlanoPagamentoBO() {
        super(CobrancaPlanoPagamento.class, DadosHelper.class);
    }

    public List<CobrancaPlanoPagamento> procurarCobrancaPlanoPagamentoPorCodigoCobranca(String codigoCobranca){
        List<CobrancaPlanoPagamento> listPlano = new ArrayList<>();

        StringBuffer sQuery = new StringBuffer();
        // distinct removes rows that repeat every column, so a plan listed twice for the same
        // charge appears once.
        sQuery.append(" select distinct cop.* ");
        sQuery.append(" from tabcobrancapagamento cop ");
        sQuery.append(" where cop.codigoCobranca = ? ");
        sQuery.append(" order by cop.codigoPlanoPagamento ");

        Cursor c = null;

        try {
            // String.valueOf turns a null codigoCobranca into the text "null", which matches only
            // a stored value reading null.
            c = getDao().getDatabase().rawQuery(sQuery.toString(), new String[]{String.valueOf(codigoCobranca)});

            if (c != null){
                while (c.moveToNext()){
                    // Only the first two columns are read, and they go to the constructor in table
                    // order; SQL NULL becomes null.
                    CobrancaPlanoPagamento cobrancaPlanoPagamento = new CobrancaPlanoPagamento(
                            c.isNull(0) ? null : c.getString(0),
                            c.isNull(1) ? null : c.getString(1)
                    );

                    listPlano.add(cobrancaPlanoPagamento);
                }
            }

        } catch (Exception ex){

            // A failure returns null, while no match returns an empty list. The finally block
            // still closes the cursor before either return.
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return listPlano;
    }

}
