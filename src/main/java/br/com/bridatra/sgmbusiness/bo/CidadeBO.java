/*
 * Returns the cities that have at least one client, sorted by name, from a raw join of tabcidade
 * with tabcliente on the DAO's database.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.dao.dados.CidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class CidadeBO extends GenericBO<Cidade, CidadeDao, DaoSession, DadosHelper> {
	public CidadeBO() {
		super(Cidade.class, DadosHelper.class);
	}

	public List<Cidade> procurarTodasPorCliente() {
		List<Cidade> cidades = new ArrayList<Cidade>();

		StringBuffer sql = new StringBuffer();
		// distinct collapses the repeated city rows that appear when several clients share one
		// city.
		sql.append(" select distinct cid.* ");
		sql.append("   from tabcidade cid ");
		sql.append("  inner join tabcliente cli on cli." + ClienteDao.Properties.CodigoCidade.columnName + " = cid." + CidadeDao.Properties.Codigo.columnName + " ");
		sql.append("  order by cid." + CidadeDao.Properties.Nome.columnName + " asc ");
		Cursor cursor = null;
		try {
			cursor = getDao().getDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// The four columns are read by position, in the table's column order.
					Cidade cidade = new Cidade(
						(cursor.isNull(0) ? null : cursor.getString(0)),
						(cursor.isNull(1) ? null : cursor.getString(1)),
						(cursor.isNull(2) ? null : cursor.getString(2)),
						(cursor.isNull(3) ? null : cursor.getString(3))
					);
			
					cidades.add(cidade);
				}
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Errors are swallowed, so the list holds whatever rows were read before a failure,
		// possibly none.
		return cidades;
	}
}
