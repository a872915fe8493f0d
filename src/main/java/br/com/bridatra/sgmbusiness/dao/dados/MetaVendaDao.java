/*
 * Stores MetaVenda records in tabmetavenda through greenDAO without a primary key, so the DAO uses
 * Void as its key type. Rows are written by bindValues and read back column by column, while
 * readKey, getKey and updateKeyAfterInsert all return null. As a result, these entities have no
 * key for lookups by id, and the rowId from an insert is discarded. The only table constraint is
 * UNIQUE on codigoUnidade.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.MetaVenda;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table tabmetavenda.
*/
public class MetaVendaDao extends AbstractDao<MetaVenda, Void> {

    public static final String TABLENAME = "tabmetavenda";

    /**
     * Properties of entity MetaVenda.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key flag is false on all five properties, since no column here is a primary key.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoRCA = new Property(1, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property MetaValorVenda = new Property(2, Double.class, "metaValorVenda", false, "metaValorVenda");
        public final static Property MetaPesoVenda = new Property(3, Double.class, "metaPesoVenda", false, "metaPesoVenda");
        public final static Property MetaClientesPositivados = new Property(4, Long.class, "metaClientesPositivados", false, "metaClientesPositivados");
    };


    public MetaVendaDao(DaoConfig config) {
        super(config);
    }
    
    public MetaVendaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Create the table in the database. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // UNIQUE on codigoUnidade rejects a second row with the same unit code; SQLite treats
        // NULLs as distinct, so several rows with a null unit code are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmetavenda\" (" + //
                "\"codigoUnidade\" TEXT UNIQUE ," + // 0: codigoUnidade
                "\"codigoRCA\" TEXT," + // 1: codigoRCA
                "\"metaValorVenda\" REAL," + // 2: metaValorVenda
                "\"metaPesoVenda\" REAL," + // 3: metaPesoVenda
                "\"metaClientesPositivados\" INTEGER);"); // 4: metaClientesPositivados
    }

    /** Drop the table in the database. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmetavenda\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MetaVenda entity) {
        // Null fields below are skipped, so clearing first makes their slots bind as NULL instead
        // of holding the previous entity's values.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(2, codigoRCA);
        }
 
        // The Double and Long wrappers let a missing goal reach the column as NULL rather than as
        // 0.
        Double metaValorVenda = entity.getMetaValorVenda();
        if (metaValorVenda != null) {
            stmt.bindDouble(3, metaValorVenda);
        }
 
        Double metaPesoVenda = entity.getMetaPesoVenda();
        if (metaPesoVenda != null) {
            stmt.bindDouble(4, metaPesoVenda);
        }
 
        Long metaClientesPositivados = entity.getMetaClientesPositivados();
        if (metaClientesPositivados != null) {
            stmt.bindLong(5, metaClientesPositivados);
        }
    }

    /** Table has no primary key. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column there is nothing to read, so any offset gives null.
        return null;
    }

    @Override
    public MetaVenda readEntity(Cursor cursor, int offset) {
        // The entity is built empty and filled through the three-argument readEntity, so both read
        // paths share a single column mapping.
        MetaVenda entity = new MetaVenda();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
 
    @Override
    public void readEntity(Cursor cursor, MetaVenda entity, int offset) {
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoRCA(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Checking isNull first keeps a NULL column as null on the entity rather than whatever
        // number getDouble returns for NULL.
        entity.setMetaValorVenda(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setMetaPesoVenda(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setMetaClientesPositivados(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected Void updateKeyAfterInsert(MetaVenda entity, long rowId) {
        // rowId is dropped because there is no key property to receive it.
        return null;
    }
    
    @Override
    public Void getKey(MetaVenda entity) {
        // A null key for every entity means none of them can be found by key.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
