/*
 * Keeps one shared greenDAO connection to the dados database on external storage and merges a
 * second SQLite file into it. mergeBancoDados attaches that file as dbnovo and builds one copy
 * command per table from the current schema. It runs every command in a single transaction: listed
 * tables are emptied and refilled with inserts, and the other tables get replace commands. The
 * four retorna...Tabela methods build those commands, in pure SQL on Android O and later and by
 * reading column names first on earlier versions. fechar and apagarBase close the connection and
 * clear the singleton.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import br.com.bridatra.sgmbusiness.SGMBusiness;
import br.com.bridatra.sgmbusiness.dao.dados.DaoMaster;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DadosHelper implements Helper {

	private static DadosHelper instance;
	/**
	 * Absolute path under the external storage root; apagarBase also opens it directly as a File.
	 */
	public static final String DATABASE_NAME =  Environment.getExternalStorageDirectory().getAbsolutePath()+"/sgm_business/dados/dados.sqlite";
	private DaoMaster daoMaster;
	private DaoSession daoSession;

	/**
	 * Synchronized so two threads calling at once cannot each open a connection; after fechar
	 * clears the field, the next call opens the database again.
	 */
	public static synchronized DadosHelper getInstance(){
		if ( instance == null ){
			instance = new DadosHelper();
		}
		return instance;
	}

	/**
	 * getWritableDatabase runs DadosDbOpenHelper's onCreate or onUpgrade when the file is new or
	 * its version differs, so creation or upgrade finishes before the session is built.
	 */
	public DadosHelper(){
		DadosDbOpenHelper helper = new DadosDbOpenHelper(SGMBusiness.getAppContext(), DATABASE_NAME, null);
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
	 * This object keeps pointing at the closed database, so callers must take a new one from
	 * getInstance.
	 */
	public void fechar(){
		getDaoMaster().getDatabase().close();
		instance = null;		
	}
	
	public static boolean instanceExits(){
		return instance != null;
	}

	/**
	 * Copia os dados do banco recebido para o banco atual. As tabelas da lista
	 * sao apagadas e reinseridas; as demais recebem replace.
	 *
	 * @param caminhoBancoNovoObjetos
	 * @param listaTabelaDesconsiderar
     */
	public void mergeBancoDados(String caminhoBancoNovoObjetos, List<String> listaTabelaDesconsiderar) {
		// Keyed by table name, so each table gets one command; HashMap iteration means tables run
		// in no fixed order.
		Map<String, String> mapComando = new HashMap<String, String>();

		// Replace commands overwrite rows that clash on a primary or unique key and add the rest,
		// so rows found only in the current database are kept.
		for (String tabela : retornaTabelas(listaTabelaDesconsiderar)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				mapComando.put(tabela,retornaReplaceTabela(tabela));
			} else {
				mapComando.put(tabela,retornaReplaceTabelaManual(tabela));
			}
		}
		// These tables are deleted before their insert below, so they end up holding only the
		// received database's rows.
		for (String tabela : listaTabelaDesconsiderar) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				mapComando.put(tabela,retornaInsertTabela(tabela));
			} else {
				mapComando.put(tabela,retornaInsertTabelaManual(tabela));
			}
		}

		if (daoMaster != null && daoMaster.getDatabase().isOpen()){
			daoMaster.getDatabase().execSQL("attach database '" + caminhoBancoNovoObjetos + "' as dbnovo");
			Log.d("SGMBUSINESS", "attach database '" + caminhoBancoNovoObjetos + "' as dbnovo");
			daoMaster.getDatabase().beginTransaction();
			try {
				for (Map.Entry<String, String> stringStringEntry : mapComando.entrySet()) {
					if (Stream.of(listaTabelaDesconsiderar).anyMatch(u -> u.equals(stringStringEntry.getKey()))) {
						daoMaster.getDatabase().execSQL("delete from " + stringStringEntry.getKey() + ";");
					}
					// A failing command for any other table is logged and skipped, and the
					// transaction goes on. A listed table was just emptied by the delete above, so
					// its failure is rethrown and the whole merge rolls back.
					try {
						daoMaster.getDatabase().execSQL(stringStringEntry.getValue());
					}catch (Exception ex){
						Log.e("SGMBUSINESS","Tabela n\u00e3o encontrada no banco recebido: "+stringStringEntry.getValue());
						if (Stream.of(listaTabelaDesconsiderar).anyMatch(u -> u.equals(stringStringEntry.getKey()))) {
							throw ex;
						}
					}
					Log.d("SGMBUSINESS",stringStringEntry.getValue());
				}
				// Reached even when commands for unlisted tables failed, so whatever did succeed
				// is committed.
				daoMaster.getDatabase().setTransactionSuccessful();
			} finally {
				daoMaster.getDatabase().endTransaction();
				// Detached on a failure too, so that the next merge can attach again.
				daoMaster.getDatabase().execSQL("detach database dbnovo");
				Log.d("SGMBUSINESS","detach database dbnovo");
			}
			// A successful merge ends by closing the database, so callers must call getInstance()
			// again afterwards.
			fechar();
		}
	}

	/**
	 * For table T with columns a and b this yields 'insert into T( a,b ) select a,b from
	 * dbnovo.T;'. Columns come from the current database, so columns found only in the received
	 * file are not copied, and a column missing there makes the command fail. Returns an empty
	 * string when the database is closed or no sqlite_master name matches.
	 */
	private String retornaInsertTabelaManual(String tabela) {
		List<String> listaNomeColunaTabelaReplace = new ArrayList<>();
		StringBuffer sqlColuna = new StringBuffer().append(" pragma table_info('"+tabela+"')");
		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor c = daoMaster.getDatabase().rawQuery(sqlColuna.toString(), null);
			if (c != null) {
				while (c.moveToNext()) {
					String nomeColuna = c.getString(c.getColumnIndex("name"));
					listaNomeColunaTabelaReplace.add(nomeColuna);
				}
				c.close();
			}
		}

		String nomesColunas = Stream.of(listaNomeColunaTabelaReplace).collect(Collectors.joining(","));

		// sqlite_master turns the template into the final command; LIKE matches ASCII names
		// ignoring case and treats _ and % as wildcards, and order by 1 makes the first row the
		// alphabetically smallest command.
		StringBuffer sql = new StringBuffer()
				.append("SELECT 'insert into ' || m.name || '( " + nomesColunas + " ) " +
						"select " +  nomesColunas +
						" from dbnovo.' || m.name || ';'  as sqlReplace ")
				.append("FROM sqlite_master m ")
				.append("where m.name like '" + tabela + "' ")
				.append("order by 1 ");

		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor cursor = daoMaster.getDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						return cursor.getString(cursor.getColumnIndex("sqlReplace"));
					}
				} finally {
					cursor.close();
				}
			}
		}
		return "";
	}

	private String retornaInsertTabela(String tabela){
		StringBuffer sql = new StringBuffer()
				.append("SELECT 'insert into ' || m.name || '(' || GROUP_CONCAT(p.name) || ') " +
						"select ' || GROUP_CONCAT(p.name) || " +
						"' from dbnovo.' || m.name || ';'  as sqlReplace ")
				.append("FROM sqlite_master m ")
				.append("left outer join pragma_table_info((m.name)) p on m.name <> p.name ")
				.append("where m.name like '"+tabela+"' ")
				.append("order by 1 ");

		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor cursor = daoMaster.getDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						return cursor.getString(cursor.getColumnIndex("sqlReplace"));
					}
				} finally {
					cursor.close();
				}
			}
		}
		return "";
	}

	/**
	 * Replace-into counterpart of retornaInsertTabela, e.g. 'replace into T(a,b) select a,b from
	 * dbnovo.T;'.
	 */
	private String retornaReplaceTabela(String tabela){
		StringBuffer sql = new StringBuffer()
				.append("SELECT 'replace into ' || m.name || '(' || GROUP_CONCAT(p.name) || ') select ' || GROUP_CONCAT(p.name) || ' from dbnovo.' || m.name || ';'  as sqlReplace ")
				.append("FROM sqlite_master m ")
				.append("left outer join pragma_table_info((m.name)) p on m.name <> p.name ")
				.append("where m.name like '"+tabela+"' ")
				.append("order by 1 ");

		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor cursor = daoMaster.getDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						return cursor.getString(cursor.getColumnIndex("sqlReplace"));
					}
				} finally {
					cursor.close();
				}
			}
		}
		return "";
	}

	/**
	 * Replace-into counterpart of retornaInsertTabelaManual, used before O.
	 */
	private String retornaReplaceTabelaManual(String tabela){
		List<String> listaNomeColunaTabelaReplace = new ArrayList<>();
		StringBuffer sqlColuna = new StringBuffer().append(" pragma table_info('"+tabela+"')");
		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor c = daoMaster.getDatabase().rawQuery(sqlColuna.toString(), null);
			if (c != null) {
				while (c.moveToNext()) {
					String nomeColuna = c.getString(c.getColumnIndex("name"));
					listaNomeColunaTabelaReplace.add(nomeColuna);
				}
				c.close();
			}
		}

		String nomesColunas = Stream.of(listaNomeColunaTabelaReplace).collect(Collectors.joining(","));

		StringBuffer sql = new StringBuffer()
				.append("SELECT 'replace into ' || m.name || '( "+nomesColunas+" ) " +
						"select  "+nomesColunas+" from dbnovo.' || m.name || ';'  as sqlReplace ")
				.append("FROM sqlite_master m ")
				.append("where m.name like '"+tabela+"' ")
				.append("order by 1 ");

		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor cursor = daoMaster.getDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						return cursor.getString(cursor.getColumnIndex("sqlReplace"));
					}
				} finally {
					cursor.close();
				}
			}
		}
		return "";
	}

	/**
	 * Retorna as tabelas do banco, exceto as da lista informada.
	 *
	 * @param listaTabelaDesconsiderar
	 * @return
     */
	private List<String> retornaTabelas(List<String> listaTabelaDesconsiderar) {
		// Names match the skip list ignoring case; sqlite_sequence is left out because SQLite
		// maintains it for AUTOINCREMENT. Empty when the database is closed.
		List<String> listaTabela = new ArrayList<>();
		if (daoMaster != null && daoMaster.getDatabase().isOpen()) {
			Cursor c = daoMaster.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name <> 'sqlite_sequence'", null);
			if (c != null) {
				while (c.moveToNext()) {
					boolean adicionarTabela = true;
					for (String nomeTabela : listaTabelaDesconsiderar) {
						if (c.getString(c.getColumnIndex("name")).equalsIgnoreCase(nomeTabela)) {
							adicionarTabela = false;
							break;
						}
					}
					if (adicionarTabela)
						listaTabela.add(c.getString(c.getColumnIndex("name")));
				}
				c.close();
			}
		}
		return listaTabela;
	}

	public void apagarBase() {
    	// fechar runs before delete so the connection no longer holds the file; the next
    	// getInstance recreates it through onCreate.
    	File dados = new File(DATABASE_NAME);
    	if(dados.exists()){
			fechar();
    		dados.delete();
    	}
	}

}
