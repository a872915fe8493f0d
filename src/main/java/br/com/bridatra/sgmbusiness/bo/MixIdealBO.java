/*
 * Lists the ideal-mix products to suggest to one client, using a raw SQL query on tabmixideal and
 * mapping each row to a ProdutoMixIdealBean with the product code and the ideal quantity. A mix
 * row applies when its activity and its representative are each null or equal to the argument,
 * today lies within its start and end dates, and its quantity is positive. Products the client
 * already has in tabmixcliente are left out.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.ProdutoMixIdealBean;
import br.com.bridatra.sgmbusiness.classes.MixIdeal;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.MixIdealDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe MixIdealBO
 */
public class MixIdealBO extends GenericBO<MixIdeal, MixIdealDao, DaoSession, DadosHelper> {

    public MixIdealBO() {
        super(MixIdeal.class, DadosHelper.class);
    }
    
    public List<ProdutoMixIdealBean> procurarProdutoMixIdealPorRCAPorAtividade(String codigoRepresentante, String codigoCliente, String codigoRamoAtividade) {
    	// A null activity or representative on a mix row acts as a wildcard. Dates are cut to the
    	// day before they are compared, so a mix that starts and ends today still matches. A null
    	// qtIdeal counts as 0 and is excluded.
    	StringBuffer strBuffer = new StringBuffer()
    															.append(" select mi.codigoProduto, mi.qtIdeal \n")
    															.append("   from tabmixideal mi \n")
    															.append("  where (mi.codigoRamoAtividade is null or mi.codigoRamoAtividade = ?) \n")
    															.append("    and (mi.codigoRepresentante is null or mi.codigoRepresentante = ?) \n")
    															.append("    and julianday(date(mi.dtInicioMix)) <= julianday(date('now', 'localtime')) \n")
    															.append("    and julianday(date(mi.dtFimMix)) >= julianday(date('now', 'localtime')) \n")
    															.append("    and coalesce(mi.qtIdeal, 0) > 0 \n")
    															.append("    and not exists ( \n")
    															.append("      select mc.codigoCliente \n")
    															.append("        from tabmixcliente mc \n")
    															.append("       where mc.codigoCliente = ? \n")
    															.append("         and mc.codigoProduto = mi.codigoProduto \n")
    															.append("      ) \n")
    															.append("  order by mi.codigoProduto \n");
    	// parametros na ordem dos '?' da consulta
    	String[] argumentos = new String[]{ String.valueOf(codigoRamoAtividade), String.valueOf(codigoRepresentante), String.valueOf(codigoCliente) };
    	Cursor objCursor = null;
		List<ProdutoMixIdealBean> lista = new ArrayList<ProdutoMixIdealBean>();
		try {
	    	objCursor = getDao().getDatabase().rawQuery(strBuffer.toString(), argumentos);
	    	if ( objCursor != null ) {
	    		while ( objCursor.moveToNext() ) {
	    			// Column 0 is the product code and column 1 the ideal quantity. Rows arrive
	    			// sorted by product code, so the list keeps that order.
	    			lista.add( new ProdutoMixIdealBean( objCursor.getString(0), objCursor.getDouble(1) ) );
	    		}
	    	}
		} catch (Exception e) {
			// On any exception the caller gets null rather than the rows read so far, so callers
			// must check for null. The finally block still closes the cursor on this path.
			return  null ;
		} finally {
			if ( objCursor != null ) {
				objCursor.close();
			}
		}
    	return lista;
    }
}
