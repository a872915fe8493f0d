/*
 * Opens a version-1 SQLite file from the sgm_business/temp folder on external storage and answers
 * whether it holds users and licences. getInstance keeps one helper per file name: a different
 * name closes the current helper and opens a new one. onCreate and onUpgrade do nothing, so the
 * file must already contain its tables.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.SGMBusiness;

public class DadosTempHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME =  Environment.getExternalStorageDirectory().getAbsolutePath()+"/sgm_business/temp/";
	private static DadosTempHelper dadosTempHelper = null;
	private static String nomeArquivoDados = "";

	public static synchronized DadosTempHelper getInstance(String arquivo) {
		if (dadosTempHelper == null || !nomeArquivoDados.equals(arquivo)) {
			if (dadosTempHelper != null) {
				dadosTempHelper.close();
			}
			// Set before construction because the constructor builds the file path from this
			// static field.
			nomeArquivoDados = arquivo;
			dadosTempHelper = new DadosTempHelper();
		}
		return dadosTempHelper;
	}

	public DadosTempHelper() {
		super(SGMBusiness.getAppContext(), DATABASE_NAME+nomeArquivoDados, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Counts rows in tabusuario through the static instance, not this. Any exception, such as a
	 * missing table, is printed and gives false, and a null cursor falls through to false.
	 */
	public boolean existeRepresentante() {
		StringBuffer sql = new StringBuffer()
				.append(" select count(*) as Quantidade ")
				.append(" from tabusuario ");

		Cursor cursor = null; Integer quantidade = 0;
		try {
			cursor = dadosTempHelper.getReadableDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				cursor.moveToFirst();
				quantidade = cursor.getInt(cursor.getColumnIndex("Quantidade"));
				if (quantidade > 0) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return (quantidade > 0);
	}

	/**
	 * Same check against tablicenca.
	 */
	public boolean existeLicenca() {
		StringBuffer sql = new StringBuffer()
				.append(" select count(*) as Quantidade ")
				.append(" from tablicenca ");

		Cursor cursor = null; Integer quantidade = 0;
		try {
			cursor = dadosTempHelper.getReadableDatabase().rawQuery(sql.toString(), null);
			if (cursor != null) {
				cursor.moveToFirst();
				quantidade = cursor.getInt(cursor.getColumnIndex("Quantidade"));
				if (quantidade > 0) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return (quantidade > 0);
	}

	/**
	 * The static instance is cleared even when the database was not open, so the next getInstance
	 * builds a new helper for any name.
	 */
	public void fechar() {
		if(dadosTempHelper != null){
			if ( dadosTempHelper.getReadableDatabase().isOpen()) {
				dadosTempHelper.getReadableDatabase().close();
				dadosTempHelper.close();
			}
			dadosTempHelper  = null;
		}
	}
}
