/*
 * Holds the schema version and the list of DAOs for the local database: createAllTables and
 * dropAllTables run each DAO's static table SQL, and the constructor registers the same ten DAO
 * classes so their configurations land in daoConfigMap. OpenHelper plugs into SQLiteOpenHelper so
 * that a new database gets every table on creation, while DevOpenHelper answers a version change
 * by dropping and rebuilding all tables. Sessions from newSession take their DAO configurations
 * from this map, so a DAO left out of the constructor is missing from every session.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 59): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it sends an existing database through onUpgrade the next
     * time it is opened.
     */
    public static final int SCHEMA_VERSION = 59;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each table is created independently; a new entity needs a line here, in dropAllTables
        // and in the constructor, or its table or DAO will be missing.
        PedidoDao.createTable(db, ifNotExists);
        PedidoItemDao.createTable(db, ifNotExists);
        ClienteLocalDao.createTable(db, ifNotExists);
        ClienteLocalContatoDao.createTable(db, ifNotExists);
        ClienteLocalReferenciaDao.createTable(db, ifNotExists);
        NotificacaoMensagemLocalDao.createTable(db, ifNotExists);
        PedidoItemDetalheDao.createTable(db, ifNotExists);
        VisitaDao.createTable(db, ifNotExists);
        RoteirizacaoClienteDao.createTable(db, ifNotExists);
        PosicaoRCADao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PedidoDao.dropTable(db, ifExists);
        PedidoItemDao.dropTable(db, ifExists);
        ClienteLocalDao.dropTable(db, ifExists);
        ClienteLocalContatoDao.dropTable(db, ifExists);
        ClienteLocalReferenciaDao.dropTable(db, ifExists);
        NotificacaoMensagemLocalDao.dropTable(db, ifExists);
        PedidoItemDetalheDao.dropTable(db, ifExists);
        VisitaDao.dropTable(db, ifExists);
        RoteirizacaoClienteDao.dropTable(db, ifExists);
        PosicaoRCADao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper also requires onUpgrade, which subclasses must
     * supply.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database with no version yet,
            // where none of these tables exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped with its rows; ifExists true avoids an error for a table the
            // old version never had, then onCreate rebuilds all tables at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PedidoDao.class);
        registerDaoClass(PedidoItemDao.class);
        registerDaoClass(ClienteLocalDao.class);
        registerDaoClass(ClienteLocalContatoDao.class);
        registerDaoClass(ClienteLocalReferenciaDao.class);
        registerDaoClass(NotificacaoMensagemLocalDao.class);
        registerDaoClass(PedidoItemDetalheDao.class);
        registerDaoClass(VisitaDao.class);
        registerDaoClass(RoteirizacaoClienteDao.class);
        registerDaoClass(PosicaoRCADao.class);
    }
    
    public DaoSession newSession() {
        // The no-argument form uses IdentityScopeType.Session as its default scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
