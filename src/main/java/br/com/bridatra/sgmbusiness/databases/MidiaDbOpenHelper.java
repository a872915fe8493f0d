/*
 * Opens the midia SQLite database for the generated greenDAO DaoMaster, switching write-ahead
 * logging off on each open from Jelly Bean on. A new file gets all tables. A version change first
 * creates any missing tables and then runs MidiaUpgradeHelper, and if either step throws, onCreate
 * runs as the fallback.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import br.com.bridatra.sgmbusiness.dao.midia.DaoMaster;
import br.com.bridatra.sgmbusiness.util.MidiaUpgradeHelper;

public class MidiaDbOpenHelper extends DaoMaster.OpenHelper {

	public MidiaDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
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
			MidiaUpgradeHelper midiaUpgradeHelper = new MidiaUpgradeHelper();
			DaoMaster.createAllTables(db, true);
			midiaUpgradeHelper.onUpgrade(db,oldVersion,newVersion);
		}catch(Exception e){
			onCreate(db);
		}
	}
}
