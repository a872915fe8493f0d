/*
 * Keeps one shared greenDAO connection to the local database on external storage and copies orders
 * from it into the remessa database. Each transfer method first has RemessaHelper create and close
 * its file and sets the orders' status to V. It then attaches that file as dbremessa and copies
 * orders, their items and their item details in one transaction, detaching afterwards.
 * getSchemaTable reads table and index definitions from sqlite_master. fechar and apagarBase close
 * the connection and clear the singleton.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.database.Cursor;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.SGMBusiness;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.dao.local.DaoMaster;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalHelper implements Helper {

	private static LocalHelper instance;
	public static final String DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath()+"/sgm_business/dados/local.sqlite";
	private DaoMaster daoMaster;
	private DaoSession daoSession;

	/**
	 * Synchronized lazy creation; after fechar clears the field, the next call opens the database
	 * again.
	 */
	public static synchronized LocalHelper getInstance(){
		if ( instance == null ){
			instance = new LocalHelper();
		}
		return instance;
	}

	public LocalHelper(){
		LocalDbOpenHelper helper = new LocalDbOpenHelper(SGMBusiness.getAppContext(), DATABASE_NAME, null);
		this.daoMaster = new DaoMaster(helper.getWritableDatabase());
		this.daoSession = daoMaster.newSession();
	}

	@Override
	public DaoMaster getDaoMaster(){
		return daoMaster;
	}

	@Override
	public DaoSession getDaoSession(){
		return daoSession;
	}

    /**
     * Retorna os comandos de criacao da tabela e de seus indices.
     *
     * @param nomeTabela
     * @return
     */
	public List<String> getSchemaTable(String nomeTabela) {
        // The table's row and its index rows share its tbl_name. order by type desc puts 'table'
        // before 'index', then rootpage orders the rest, so a table with one explicit index gives
        // [CREATE TABLE ..., CREATE INDEX ...]. Automatic indexes have null sql and are skipped.
        // Empty when the database is closed.
        StringBuffer sql = new StringBuffer()
				.append(" select sql ")
				.append(" from sqlite_master ")
				.append(" where tbl_name like '"+nomeTabela+"' ")
				.append(" and not sql is null ")
				.append(" order by type desc, rootpage asc ");

        List<String> listaSql = new ArrayList<>();

		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor cursor = daoMaster.getDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
                    String sqlTabela = cursor.getString(cursor.getColumnIndex("sql"));
                    listaSql.add(sqlTabela);
				}
				cursor.close();
			}
		}
		return listaSql;
	}

	public void fechar(){
		getDaoMaster().getDatabase().close();
		instance = null;		
	}
	
	public static boolean instanceExits(){
		return instance != null;
	}	

	/**
	 * Copia os pedidos da unidade informada para o banco de remessa.
	 *
	 * @param codigoUnidadePedido
	 * @return
	 */
	public boolean transferePedidoLocalRemessa(String codigoUnidadePedido) {
		// The remessa file is created and closed before the attach so that its tables exist; the F
		// to V status change runs before the open check below.
		RemessaHelper remessa = RemessaHelper.getInstance();
		remessa.criarRemessa();
		remessa.fechar();

		new PedidoBO().alterarStatusPedidosDePara("F", "V", codigoUnidadePedido);

		// select * copies columns by position, so both databases need the same column order for
		// these tables; LIKE 'V' also matches lowercase v.
		StringBuffer sqlPedido =new StringBuffer()
				.append(" insert into dbremessa.tabpedido ")
				.append(" select * ")
				.append(" from tabpedido where statusPedido like 'V' and codigoUnidadePedido = ? ");
		
		StringBuffer sqlItenPedido =new StringBuffer()
				.append(" insert into dbremessa.tabpedidoitens ")
				.append(" select ite.* ")
				.append(" from tabpedidoitens ite, tabpedido ped where ite.pedidoId = ped.id and ped.statusPedido like 'V' and ped.codigoUnidadePedido = ? ");		

		StringBuffer sqlDetalhePedido =new StringBuffer()
				.append(" insert into dbremessa.tabpedidoitensdetalhe ")
				.append(" select ite.* ")
				.append(" from tabpedidoitensdetalhe ite, tabpedido ped where ite.pedidoId = ped.id and ped.statusPedido like 'V' and ped.codigoUnidadePedido = ? ");
		
		if (daoMaster != null && daoMaster.getDatabase().isOpen()){
			// The attach runs before beginTransaction because SQLite does not allow attaching
			// inside a transaction.
			daoMaster.getDatabase().execSQL("attach database '" + remessa.getWritableDatabase().getPath() + "' as dbremessa");

			// All three inserts commit together or not at all; the detach in finally also runs
			// after a failure.
			daoMaster.getDatabase().beginTransaction();
			try {
				daoMaster.getDatabase().execSQL(sqlPedido.toString(), new Object[]{codigoUnidadePedido});
				daoMaster.getDatabase().execSQL(sqlItenPedido.toString(), new Object[]{codigoUnidadePedido});
				daoMaster.getDatabase().execSQL(sqlDetalhePedido.toString(), new Object[]{codigoUnidadePedido});
				daoMaster.getDatabase().setTransactionSuccessful();
			} finally {
				daoMaster.getDatabase().endTransaction();
				daoMaster.getDatabase().execSQL("detach database dbremessa");
			}
		}
		// Returns true whenever nothing throws, even when the database was closed and nothing was
		// copied.
		return true;
	}

	public void apagarBase() {
    	// The file is deleted after its connection is closed, and only when it exists; the next
    	// getInstance recreates it through onCreate.
    	File dados = new File(DATABASE_NAME);
    	if(dados.exists()){
			fechar();
    		dados.delete();
    	}
	}

	/**
	 * Copia o pedido informado para o banco de remessa.
	 *
	 * @param pedido
	 * @return
	 */
	public boolean transferePedidoLocalRemessa(Pedido pedido) {		
		// Same flow for one order: its status is set to V directly, and its id is concatenated
		// into the SQL rather than bound.
		RemessaHelper remessa = RemessaHelper.getInstance();
		remessa.criarRemessa();
		remessa.fechar();

		new PedidoBO().alterarStatusPedido(pedido, "V");

		StringBuffer sqlPedido =new StringBuffer()
				.append(" insert into dbremessa.tabpedido ")
				.append(" select * ")
				.append(" from tabpedido where statusPedido like 'V' and id = "+pedido.getId()+" ");
		
		StringBuffer sqlItenPedido =new StringBuffer()
				.append(" insert into dbremessa.tabpedidoitens ")
				.append(" select ite.* ")
				.append(" from tabpedidoitens ite, tabpedido ped where ite.pedidoId = ped.id and ped.statusPedido like 'V' and ped.id = "+pedido.getId()+" ");

		StringBuffer sqlDetalhePedido =new StringBuffer()
				.append(" insert into dbremessa.tabpedidoitensdetalhe ")
				.append(" select ite.* ")
				.append(" from tabpedidoitensdetalhe ite, tabpedido ped where ite.pedidoId = ped.id and ped.statusPedido like 'V' and ped.id = "+pedido.getId()+" ");
		
		if (daoMaster != null && daoMaster.getDatabase().isOpen()){
			daoMaster.getDatabase().execSQL("attach database '" + remessa.getWritableDatabase().getPath() + "' as dbremessa");

			daoMaster.getDatabase().beginTransaction();
			try {
				daoMaster.getDatabase().execSQL(sqlPedido.toString());
				daoMaster.getDatabase().execSQL(sqlItenPedido.toString());
				daoMaster.getDatabase().execSQL(sqlDetalhePedido.toString());
				daoMaster.getDatabase().setTransactionSuccessful();
			} finally {
				daoMaster.getDatabase().endTransaction();
				daoMaster.getDatabase().execSQL("detach database dbremessa");
			}
		}		
		return true;
	}	

}
