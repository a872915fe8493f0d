/*
 * Maps TabelaCliente objects to rows of tabtabelacliente for greenDAO's AbstractDao, linking a
 * unit code and a numeric client code to a region code. createTable and dropTable build and remove
 * the schema. bindValues and the readEntity methods move the three fields between the entity and
 * SQLite in the fixed order unit, client, region. With a Void key the key methods return null, and
 * uniqueness rests on the (codigoUnidade, codigoCliente) pair.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.TabelaCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabtabelacliente".
*/
public class TabelaClienteDao extends AbstractDao<TabelaCliente, Void> {

    public static final String TABLENAME = "tabtabelacliente";

    /**
     * Properties of entity TabelaCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions used by the bind and read methods;
         * codigoCliente is the only Long and is stored as INTEGER.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoCliente = new Property(1, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoRegiao = new Property(2, String.class, "codigoRegiao", false, "codigoRegiao");
    };


    public TabelaClienteDao(DaoConfig config) {
        super(config);
    }
    
    public TabelaClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Each unit and client pair can hold at most one region. Pairs with a null in either
        // column are not checked against each other, since SQLite counts NULLs as distinct.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabtabelacliente\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoCliente\" INTEGER," + // 1: codigoCliente
                "\"codigoRegiao\" TEXT, UNIQUE (\"codigoUnidade\", \"codigoCliente\"));"); // 2: codigoRegiao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtabelacliente\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TabelaCliente entity) {
        // A null field is skipped below, so clearing first makes its parameter NULL instead of the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            // bindLong is used because codigoCliente is a Long in an INTEGER column; the two text
            // fields use bindString.
            stmt.bindLong(2, codigoCliente);
        }
 
        String codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            stmt.bindString(3, codigoRegiao);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The Void key type has no key column to read, so the result is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TabelaCliente readEntity(Cursor cursor, int offset) {
        // With offset 0, codigoCliente is read from column 1; if a query places three other
        // columns first, offset is 3 and it is read from column 4.
        TabelaCliente entity = new TabelaCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // codigoRegiao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabelaCliente entity, int offset) {
        // Same column-to-field mapping as the constructor call above, applied to an existing
        // instance.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoRegiao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(TabelaCliente entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TabelaCliente entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
