/*
 * Opens the local SQLite database for the generated greenDAO DaoMaster, switching write-ahead
 * logging off on each open from Jelly Bean on. A new file gets all tables. A version change first
 * creates any missing tables and then runs LocalUpgradeHelper, and if that throws, onCreate runs
 * as the fallback. The Context is kept only to hand to LocalUpgradeHelper.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import br.com.bridatra.sgmbusiness.dao.local.DaoMaster;
import br.com.bridatra.sgmbusiness.util.LocalUpgradeHelper;

public class LocalDbOpenHelper extends DaoMaster.OpenHelper {

	private Context context;

	public LocalDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
		this.context = context;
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
			LocalUpgradeHelper localUpgradeHelper = new LocalUpgradeHelper(context);
			DaoMaster.createAllTables(db, true);
			localUpgradeHelper.onUpgrade(db,oldVersion,newVersion);
		}catch(Exception e){
			onCreate(db);
		}
	}

}
