/*
 * Opens the dados SQLite database for the generated greenDAO DaoMaster, switching write-ahead
 * logging off each time a connection opens on Jelly Bean and later. A new file gets all tables. A
 * version change first creates any missing tables and then runs DadosUpgradeHelper. If either step
 * throws, onCreate runs as the fallback.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import br.com.bridatra.sgmbusiness.dao.dados.DaoMaster;
import br.com.bridatra.sgmbusiness.util.DadosUpgradeHelper;

public class DadosDbOpenHelper extends DaoMaster.OpenHelper {

	public DadosDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
    	super.onOpen(db);
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    		db.disableWriteAheadLogging();
    	}
    }

	@Override
    public void onCreate(SQLiteDatabase db) {
        DaoMaster.createAllTables(db, true);
    }

	// Em caso de falha na atualizacao, tenta recriar as tabelas
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try{			
			DadosUpgradeHelper dadosUpgradeHelper = new DadosUpgradeHelper();
			DaoMaster.createAllTables(db, true);
			dadosUpgradeHelper.onUpgrade(db,oldVersion,newVersion);
		}catch(Exception e){
			onCreate(db);
		}
	}
}
