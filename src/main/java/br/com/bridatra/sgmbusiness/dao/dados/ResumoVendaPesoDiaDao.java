/*
 * Maps ResumoVendaPesoDia objects to rows of the tabresumovendapesodia SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the table, bindValues writes an
 * entity's six fields into a statement, and the readEntity overloads copy a cursor row back into
 * an entity. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets all follow one sequence, so changing a column means changing each of them. The
 * key type is Void, so the key methods return null.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDia;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabresumovendapesodia".
*/
public class ResumoVendaPesoDiaDao extends AbstractDao<ResumoVendaPesoDia, Void> {

    public static final String TABLENAME = "tabresumovendapesodia";

    /**
     * Properties of entity ResumoVendaPesoDia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, the Java type, the field name, the primary-key flag
         * (false for all six) and the column name. The ordinal equals the column position in
         * createTable and is one less than the bind index in bindValues: QtdClientes is ordinal 2,
         * column 2 and bind index 3.
         */
        public final static Property CodigoRCAUsuario = new Property(0, String.class, "codigoRCAUsuario", false, "codigoRCAUsuario");
        public final static Property NomeUsuario = new Property(1, String.class, "nomeUsuario", false, "nomeUsuario");
        public final static Property QtdClientes = new Property(2, Long.class, "qtdClientes", false, "qtdClientes");
        public final static Property QtdClientesPositivados = new Property(3, Long.class, "qtdClientesPositivados", false, "qtdClientesPositivados");
        public final static Property ValorVendido = new Property(4, Double.class, "valorVendido", false, "valorVendido");
        public final static Property PesoTotal = new Property(5, Double.class, "pesoTotal", false, "pesoTotal");
    };


    public ResumoVendaPesoDiaDao(DaoConfig config) {
        super(config);
    }
    
    public ResumoVendaPesoDiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE on codigoRCAUsuario is the only constraint and no primary key is declared. A
        // plain insert that repeats an existing code fails, while SQLite allows several rows with
        // NULL in that column.
        db.execSQL("CREATE TABLE " + constraint + "\"tabresumovendapesodia\" (" + //
                "\"codigoRCAUsuario\" TEXT UNIQUE ," + // 0: codigoRCAUsuario
                "\"nomeUsuario\" TEXT," + // 1: nomeUsuario
                "\"qtdClientes\" INTEGER," + // 2: qtdClientes
                "\"qtdClientesPositivados\" INTEGER," + // 3: qtdClientesPositivados
                "\"valorVendido\" REAL," + // 4: valorVendido
                "\"pesoTotal\" REAL);"); // 5: pesoTotal
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabresumovendapesodia\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ResumoVendaPesoDia entity) {
        // The null checks below depend on this reset. A skipped bind leaves that parameter NULL
        // instead of a value still bound from an earlier entity on the same statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above each Property ordinal. A null field is simply not
        // bound and is stored as NULL.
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

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column serves as a key, so nothing is read from the cursor and the key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ResumoVendaPesoDia readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so the
        // column-to-field mapping for reads lives in that one method.
        ResumoVendaPesoDia entity = new ResumoVendaPesoDia();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResumoVendaPesoDia entity, int offset) {
        // Columns are read relative to offset, so with offset 4 codigoRCAUsuario comes from column
        // 4 and pesoTotal from column 9. The isNull checks keep SQL NULL as a Java null, because
        // getLong and getDouble would return 0 for it.
        entity.setCodigoRCAUsuario(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNomeUsuario(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQtdClientes(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQtdClientesPositivados(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setValorVendido(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPesoTotal(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ResumoVendaPesoDia entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ResumoVendaPesoDia entity) {
        return null;
    }

}
