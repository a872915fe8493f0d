/*
 * Maps rows of tabresumovendapeso to ResumoVendaPeso objects through greenDAO's AbstractDao, with
 * Void keys because no column is a primary key. The six fields keep one order throughout: the
 * Properties ordinal, the createTable column position, the bindValues parameter at ordinal plus
 * one, and the readEntity cursor column at offset plus ordinal. String, Long and Double fields are
 * nullable in both directions: null fields become SQL NULL, and NULL columns become null.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPeso;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabresumovendapeso".
*/
public class ResumoVendaPesoDao extends AbstractDao<ResumoVendaPeso, Void> {

    public static final String TABLENAME = "tabresumovendapeso";
    /**
     * Properties of entity ResumoVendaPeso.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must stay in step with the column order in createTable; the false flag
         * marks none of the properties as a primary key.
         */
        public final static Property CodigoRCAUsuario = new Property(0, String.class, "codigoRCAUsuario", false, "codigoRCAUsuario");
        public final static Property NomeUsuario = new Property(1, String.class, "nomeUsuario", false, "nomeUsuario");
        public final static Property QtdClientes = new Property(2, Long.class, "qtdClientes", false, "qtdClientes");
        public final static Property QtdClientesPositivados = new Property(3, Long.class, "qtdClientesPositivados", false, "qtdClientesPositivados");
        public final static Property ValorVendido = new Property(4, Double.class, "valorVendido", false, "valorVendido");
        public final static Property PesoTotal = new Property(5, Double.class, "pesoTotal", false, "pesoTotal");
    };


    public ResumoVendaPesoDao(DaoConfig config) {
        super(config);
    }
    
    public ResumoVendaPesoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on codigoRCAUsuario makes a plain INSERT of a second row with the same non-null
        // code fail; rows with a null code are not constrained by it, since SQLite treats NULLs as
        // distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"tabresumovendapeso\" (" + //
                "\"codigoRCAUsuario\" TEXT UNIQUE ," + // 0: codigoRCAUsuario
                "\"nomeUsuario\" TEXT," + // 1: nomeUsuario
                "\"qtdClientes\" INTEGER," + // 2: qtdClientes
                "\"qtdClientesPositivados\" INTEGER," + // 3: qtdClientesPositivados
                "\"valorVendido\" REAL," + // 4: valorVendido
                "\"pesoTotal\" REAL);"); // 5: pesoTotal
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabresumovendapeso\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ResumoVendaPeso entity) {
        // Clearing first matters because each field is bound only if non-null; otherwise a value
        // from an earlier binding could remain in that parameter.
        stmt.clearBindings();
 
        // The two text fields bind with bindString at parameters 1 and 2, and the counts and
        // amounts follow at 3 to 6; for example pesoTotal, ordinal 5, binds at parameter 6.
        String codigoRCAUsuario = entity.getCodigoRCAUsuario();
        if (codigoRCAUsuario != null) {
            stmt.bindString(1, codigoRCAUsuario);
        }
 
        String nomeUsuario = entity.getNomeUsuario();
        if (nomeUsuario != null) {
            stmt.bindString(2, nomeUsuario);
        }
 
        Long qtdClientes = entity.getQtdClientes();
        if (qtdClientes != null) {
            stmt.bindLong(3, qtdClientes);
        }
 
        Long qtdClientesPositivados = entity.getQtdClientesPositivados();
        if (qtdClientesPositivados != null) {
            stmt.bindLong(4, qtdClientesPositivados);
        }
 
        Double valorVendido = entity.getValorVendido();
        if (valorVendido != null) {
            stmt.bindDouble(5, valorVendido);
        }
 
        Double pesoTotal = entity.getPesoTotal();
        if (pesoTotal != null) {
            stmt.bindDouble(6, pesoTotal);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ResumoVendaPeso readEntity(Cursor cursor, int offset) {
        // Creates the entity empty and delegates to the setter overload below, so the column
        // mapping exists only there.
        ResumoVendaPeso entity = new ResumoVendaPeso();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResumoVendaPeso entity, int offset) {
        // Each getter is guarded by isNull so that a NULL column becomes null rather than an empty
        // or zero value; with offset 2, codigoRCAUsuario comes from column 2 and pesoTotal from
        // column 7.
        entity.setCodigoRCAUsuario(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNomeUsuario(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQtdClientes(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQtdClientesPositivados(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValorVendido(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPesoTotal(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ResumoVendaPeso entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ResumoVendaPeso entity) {
        // No field serves as a key, so null is returned for every entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true; ResumoVendaPeso is filled through setters, so an existing instance can be
        // refilled by the three-argument readEntity.
        return true;
    }

}
