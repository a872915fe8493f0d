/*
 * Lists the prize products of a gift promotion, each paired with its product description. Both
 * methods build a raw SQL join of tabbrindepremio with tabproduto, filtered by codBrex and sorted
 * by description, and run it on the DAO's database. Each row is read into a BrindePremio from
 * column 0 and wrapped with the description in a BrindePremioBean. The second method also narrows
 * the rows by rule group.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.BrindePremioBean;
import br.com.bridatra.sgmbusiness.classes.BrindePremio;
import br.com.bridatra.sgmbusiness.dao.dados.BrindePremioDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class BrindePremioBO extends GenericBO<BrindePremio, BrindePremioDao, DaoSession, DadosHelper> {
	public BrindePremioBO() {
		super(BrindePremio.class, DadosHelper.class);
	}

	public List<BrindePremioBean> procurarPorCodigoBrinde(Long codigoBrinde) {
		StringBuffer consulta = new StringBuffer();
		// Selecting pro.descricaoProduto after brp.* places the description at index 4, where the
		// loop reads it, while readEntity takes the entity fields from index 0.
		consulta.append(" select brp.*, pro.descricaoProduto \n");
		consulta.append(" from tabbrindepremio brp \n");
		consulta.append(" inner join tabproduto pro on pro.codigoProduto = brp.codProd \n");
		// codigoBrinde is written into the SQL text rather than bound; a null becomes the word
		// null, and codBrex = null matches no row.
		consulta.append(" where brp.codBrex = " + codigoBrinde + " \n");
		consulta.append(" order by pro.descricaoProduto \n");

		List<BrindePremioBean> brindePremios = new ArrayList<BrindePremioBean>();

		Cursor cursor = null;
		try {
			cursor = getDao().getDatabase().rawQuery(consulta.toString(), null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					BrindePremio brindePremio = DadosHelper.getInstance().getDaoSession().getBrindePremioDao().readEntity(cursor, 0);
					String descricaoProduto = (cursor.isNull(4) ? null : cursor.getString(4));

					brindePremios.add(new BrindePremioBean(brindePremio, descricaoProduto));
				}
			}
		} catch (Exception e) {
			// Any failure returns null, while a query with no matches returns an empty list, so
			// callers can tell the two cases apart.
			return null;
		} finally {
			// The finally block closes the cursor on both the normal path and the error path.
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return brindePremios;
	}
	
	public List<BrindePremioBean> procurarPorCodigoBrindePorGrupoRegra(Long codigoBrinde, Long grupoRegra) {
		StringBuffer consulta = new StringBuffer();
		consulta.append(" select brp.*, pro.descricaoProduto \n");
		consulta.append(" from tabbrindepremio brp \n");
		consulta.append(" inner join tabproduto pro on pro.codigoProduto = brp.codProd \n");
		consulta.append(" where brp.codBrex = " + codigoBrinde + " \n");
		
		// In SQL "= null" never matches, so a null group is tested with is null to find prizes
		// that have no group.
		if (grupoRegra == null) {
			consulta.append("   and brp.grupoRegra is null \n");
		} else {
			consulta.append("   and brp.grupoRegra = " + grupoRegra + " \n");
		}
		
		consulta.append(" order by pro.descricaoProduto \n");

		List<BrindePremioBean> brindePremios = new ArrayList<BrindePremioBean>();

		Cursor cursor = null;
		try {
			cursor = getDao().getDatabase().rawQuery(consulta.toString(), null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					BrindePremio brindePremio = DadosHelper.getInstance().getDaoSession().getBrindePremioDao().readEntity(cursor, 0);
					String descricaoProduto = (cursor.isNull(4) ? null : cursor.getString(4));
	
					brindePremios.add(new BrindePremioBean(brindePremio, descricaoProduto));
				}
			}
		} catch (Exception e) {
			// As in procurarPorCodigoBrinde, null signals an error and an empty list signals no
			// matches.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return brindePremios;
	}
}
