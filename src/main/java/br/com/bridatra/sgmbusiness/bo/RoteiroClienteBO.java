/*
 * Lists a customer visit route as beans with one raw SQL query over the main database, with the
 * local database attached as dblocal. Scheduled entries from tabroteirocliente are left-joined to
 * any visit for the same customer and date, and visits of type 'A' with no matching route entry
 * are appended with union all. Every overload funnels into the four-argument search, which
 * attaches dblocal, maps the cursor into RoteiroClienteBean objects by column position and
 * detaches dblocal again in finally.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.RoteiroClienteBean;
import br.com.bridatra.sgmbusiness.classes.RoteiroCliente;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.RoteiroClienteDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RoteiroClienteBO extends GenericBO<RoteiroCliente, RoteiroClienteDao, DaoSession, DadosHelper>{

	public RoteiroClienteBO() {
		super(RoteiroCliente.class, DadosHelper.class);
	}
	
	public List<RoteiroClienteBean> procurarTodosRoteiroBean() {
		return procurarTodosRoteiroBean(null, null, null);
	}
	
	/**
	 * Keeps the type 'A' half; a null or non-positive id or customer code, or a null date, drops
	 * that filter.
	 */
	public List<RoteiroClienteBean> procurarTodosRoteiroBean(Long id, Calendar dataProximaVisita,
			Long codigoCliente) {
		return procurarTodosRoteiroBean(id, dataProximaVisita, codigoCliente, false);
	}
	
	/**
	 * Filters are appended to both halves of the union, so they narrow both kinds of row alike.
	 * With excluirAvulsas true the scheduled half is skipped and only the type 'A' half runs. An
	 * exception while attaching, querying or reading ends the read, and the rows gathered so far
	 * are returned, so the result may be empty but is never null.
	 */
	public List<RoteiroClienteBean> procurarTodosRoteiroBean(Long id, Calendar dataProximaVisita,
			Long codigoCliente, boolean excluirAvulsas) {
		
		List<RoteiroClienteBean> listaRetorno = new ArrayList<RoteiroClienteBean>();
		
		StringBuffer strSQL = new StringBuffer();
		
		if (!excluirAvulsas) {
			// Scheduled half: the left join keeps route entries with no visit yet, and coalesce
			// then supplies 'R', 'P', 'A' and 'SV' for the visit columns. replace strips a
			// trailing ' 00:00:00' from the route date so it can equal a date-only visit date.
			strSQL
			.append(" select cli.codigoCliente, \n")
			.append("        cli.razaoSocialCliente, \n")
			.append("        cli.fantasiaCliente, \n")
			.append("        cli.cidadeEntregaCliente, \n")
			.append("        rcli.dataUltimaVisita, \n")
			.append("        rcli.dataProximaVisita, \n")
			.append("        rcli.sequencia, \n")
			.append("        coalesce(vis.tipoVisita, 'R') as tipoVisita, \n")
			.append("        coalesce(vis.situacaoVisita, 'P') as situacaoVisita, \n")
			.append("        vis.id as idVisita, \n")
			.append("        vis.codigoMotivoNaoVenda as codigoMotivoNaoVenda, \n")
			.append("        vis.observacao as observacao, \n")
			.append("        coalesce(vis.statusVisita, 'A') as statusVisita, \n")
			.append("        coalesce(vis.situacaoVenda, 'SV') as situacaoVendaVisita \n")
			.append("   from tabcliente cli \n")
			.append("  inner join tabroteirocliente rcli on rcli.codigoCliente = cli.codigoCliente \n")
			.append("  left join dblocal.tabvisita vis on vis.dataVisita = replace(rcli.dataProximaVisita, ' 00:00:00', '') and vis.codigoCLiente = rcli.codigoCliente \n")
			.append("  where 1 = 1 \n");
			
			// Filtering on vis.id also discards route entries without a visit, because their
			// vis.id is null.
			if (id != null && id > 0) {
				strSQL.append("  and vis.id = " + id + " \n");
			}
			
			// Compared by day only: date() drops any time part, and the Calendar is formatted as
			// yyyy-MM-dd.
			if (dataProximaVisita != null) {
				strSQL.append("  and date(rcli.dataProximaVisita) = '" + new SimpleDateFormat("yyyy-MM-dd").format(dataProximaVisita.getTime()) + "' \n");
			}
			
			if (codigoCliente != null && codigoCliente > 0) {
				strSQL.append("  and cli.codigoCliente = " + codigoCliente + " \n");
			}
			
			// Both halves must yield the same 14 columns in the same order, because the reader
			// maps them by position.
			strSQL.append(" union all \n");
		}
		
		// Type 'A' half: visits whose customer has no route entry on that visit's date. The
		// last-visit column is null. datetime() turns the visit date into 'yyyy-MM-dd HH:mm:ss' so
		// the reader parses it with the same pattern. Sequence 99999 sorts these rows after the
		// scheduled ones of the same date.
		strSQL
		.append(" select cli.codigoCliente, \n")
		.append("        cli.razaoSocialCliente, \n")
		.append("        cli.fantasiaCliente, \n")
		.append("        cli.cidadeEntregaCliente, \n")
		.append("        null, \n")
		.append("        datetime(vis.dataVisita), \n")
		.append("        99999, \n")
		.append("        coalesce(vis.tipoVisita, 'R') as tipoVisita, \n")
		.append("        coalesce(vis.situacaoVisita, 'P') as situacaoVisita, \n")
		.append("        vis.id as idVisita, \n")
		.append("        vis.codigoMotivoNaoVenda as codigoMotivoNaoVenda, \n")
		.append("        vis.observacao as observacao, \n")
		.append("        coalesce(vis.statusVisita, 'A') as statusVisita, \n")
		.append("        coalesce(vis.situacaoVenda, 'SV') as situacaoVendaVisita \n")
		.append("   from tabcliente cli \n")
		.append("  inner join dblocal.tabvisita vis on vis.codigoCLiente = cli.codigoCliente \n")
		.append("  where vis.tipoVisita = 'A' \n")
		.append("  and not exists (select rcli.codigoCliente from tabroteirocliente rcli where rcli.codigoCliente = cli.codigoCliente and vis.dataVisita = replace(rcli.dataProximaVisita, ' 00:00:00', '')) \n");
		
		if (id != null && id > 0) {
			strSQL.append("  and vis.id = " + id + " \n");
		}
		
		if (dataProximaVisita != null) {
			strSQL.append("  and date(vis.dataVisita) = '" + new SimpleDateFormat("yyyy-MM-dd").format(dataProximaVisita.getTime()) + "' \n");
		}
		
		if (codigoCliente != null && codigoCliente > 0) {
			strSQL.append("  and cli.codigoCliente = " + codigoCliente + " \n");
		}
		
		// Positional ordering: visit date, then route sequence, then visit situation, then company
		// name.
		strSQL.append("  order by 6, 7, 9, 2 \n");
		
		Cursor roteiroPreVendas = null;
		try {
			// Must run before the query because both halves read dblocal.tabvisita.
			getDao()
					.getDatabase()
					.execSQL(
							"attach database '" + LocalHelper.DATABASE_NAME
									+ "' as dblocal");
			
			roteiroPreVendas = getDao().getDatabase().rawQuery(strSQL.toString(), null);
	
			RoteiroClienteBean roteiroCliente = null;
			if ( roteiroPreVendas != null ) {
				while (roteiroPreVendas.moveToNext()) {
					// Columns 4 and 5 are parsed as yyyy-MM-dd HH:mm:ss, and each SQL null becomes
					// a null field.
					roteiroCliente = new RoteiroClienteBean(
							roteiroPreVendas.isNull(0) ? null : roteiroPreVendas.getLong(0),
							roteiroPreVendas.isNull(1) ? null : roteiroPreVendas.getString(1),
							roteiroPreVendas.isNull(2) ? null : roteiroPreVendas.getString(2),
							roteiroPreVendas.isNull(3) ? null : roteiroPreVendas.getString(3),
							roteiroPreVendas.isNull(4) ? null : Util.toDate(roteiroPreVendas.getString(4), "yyyy-MM-dd HH:mm:ss"),
							roteiroPreVendas.isNull(5) ? null : Util.toDate(roteiroPreVendas.getString(5), "yyyy-MM-dd HH:mm:ss"),
							roteiroPreVendas.isNull(6) ? null : roteiroPreVendas.getLong(6),
							roteiroPreVendas.isNull(7) ? null : roteiroPreVendas.getString(7),
							roteiroPreVendas.isNull(8) ? null : roteiroPreVendas.getString(8),
							roteiroPreVendas.isNull(9) ? null : roteiroPreVendas.getLong(9),
							roteiroPreVendas.isNull(10) ? null : roteiroPreVendas.getLong(10),
							roteiroPreVendas.isNull(11) ? null : roteiroPreVendas.getString(11),
							roteiroPreVendas.isNull(12) ? null : roteiroPreVendas.getString(12),
							roteiroPreVendas.isNull(13) ? null : roteiroPreVendas.getString(13));
					listaRetorno.add(roteiroCliente);
				}
			}
		} catch (Exception e) {
			
		} finally {
			if (roteiroPreVendas != null) {
				roteiroPreVendas.close();
			}
            // Detach errors are ignored, for example when the attach itself failed.
            try {
                getDao().getDatabase().execSQL("detach database dblocal");
            } catch (Exception ex) {}
		}
		
		return listaRetorno;
		
	}
	
	/**
	 * Returns the first matching row or null. A null or non-positive id drops the filter, so the
	 * first row of the whole route comes back.
	 */
	public RoteiroClienteBean procurarRoteiroBeanPorVisitaId(Long id) {
		List<RoteiroClienteBean> roteiroCliente = procurarTodosRoteiroBean(id, null, null);
		return roteiroCliente != null && !roteiroCliente.isEmpty() ? roteiroCliente.get(0) : null;
	}
	
	/**
	 * Date-only search that keeps the type 'A' rows.
	 */
	public List<RoteiroClienteBean> procurarTodosRoteiroBean(
			Calendar dataProximaVisita) {
		return procurarTodosRoteiroBean(null, dataProximaVisita, null);
	}

}
