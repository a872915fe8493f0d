/*
 * Maps ClienteReferencia objects to an eight-column SQLite table through greenDAO's AbstractDao,
 * where a row is identified only by the pair codigoCliente and sequencia. Its key type is Void, so
 * readKey, getKey and updateKeyAfterInsert return null and no identity comes back after an insert.
 * bindValues writes the fields as statement parameters 1 to 8. The readEntity methods read them
 * from cursor columns offset to offset + 7, in the same order as the Properties ordinals and the
 * CREATE TABLE columns.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabclientereferencia".
*/
public class ClienteReferenciaDao extends AbstractDao<ClienteReferencia, Void> {

    public static final String TABLENAME = "tabclientereferencia";

    /**
     * Properties of entity ClienteReferencia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CodigoCliente = new Property(0, Long.class, "codigoCliente", false, "codigoCliente");
        /**
         * Together with codigoCliente, sequencia forms the UNIQUE pair in createTable. One client
         * can therefore hold several references as long as each has its own sequencia, e.g. (10,
         * 1) and (10, 2).
         */
        public final static Property Sequencia = new Property(1, Long.class, "sequencia", false, "sequencia");
        public final static Property Empresa = new Property(2, String.class, "empresa", false, "empresa");
        public final static Property Telefone = new Property(3, String.class, "telefone", false, "telefone");
        public final static Property Contato = new Property(4, String.class, "contato", false, "contato");
        /**
         * This is the only Double property; it maps to a REAL column, is bound with bindDouble and
         * is read with getDouble.
         */
        public final static Property LimiteCreditoReferencia = new Property(5, Double.class, "limiteCreditoReferencia", false, "limiteCreditoReferencia");
        public final static Property DataUltimaCompraReferencia = new Property(6, String.class, "dataUltimaCompraReferencia", false, "dataUltimaCompraReferencia");
        /**
         * Ordinal 7 is the last column. Adding a property needs ordinal 8, parameter 9, offset + 8
         * and a new column in createTable, all together.
         */
        public final static Property ObservacaoReferencia = new Property(7, String.class, "observacaoReferencia", false, "observacaoReferencia");
    };


    public ClienteReferenciaDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteReferenciaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without the flag, creating an existing table makes execSQL throw an SQLException.
        // Because SQLite treats NULLs as distinct under UNIQUE, rows with a null sequencia for the
        // same client are never rejected as duplicates.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclientereferencia\" (" + //
                "\"codigoCliente\" INTEGER," + // 0: codigoCliente
                "\"sequencia\" INTEGER," + // 1: sequencia
                "\"empresa\" TEXT," + // 2: empresa
                "\"telefone\" TEXT," + // 3: telefone
                "\"contato\" TEXT," + // 4: contato
                "\"limiteCreditoReferencia\" REAL," + // 5: limiteCreditoReferencia
                "\"dataUltimaCompraReferencia\" TEXT," + // 6: dataUltimaCompraReferencia
                "\"observacaoReferencia\" TEXT, UNIQUE (\"codigoCliente\", \"sequencia\"));"); // 7: observacaoReferencia
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclientereferencia\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteReferencia entity) {
        // Clearing first leaves every skipped null field bound as NULL instead of a value left
        // from the previously bound entity.
        stmt.clearBindings();
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(1, codigoCliente);
        }
 
        Long sequencia = entity.getSequencia();
        if (sequencia != null) {
            stmt.bindLong(2, sequencia);
        }
 
        String empresa = entity.getEmpresa();
        if (empresa != null) {
            stmt.bindString(3, empresa);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(4, telefone);
        }
 
        String contato = entity.getContato();
        if (contato != null) {
            stmt.bindString(5, contato);
        }
 
        // The value is unboxed only after the null check, so a null limit becomes a NULL column
        // rather than a NullPointerException.
        Double limiteCreditoReferencia = entity.getLimiteCreditoReferencia();
        if (limiteCreditoReferencia != null) {
            stmt.bindDouble(6, limiteCreditoReferencia);
        }
 
        String dataUltimaCompraReferencia = entity.getDataUltimaCompraReferencia();
        if (dataUltimaCompraReferencia != null) {
            stmt.bindString(7, dataUltimaCompraReferencia);
        }
 
        String observacaoReferencia = entity.getObservacaoReferencia();
        if (observacaoReferencia != null) {
            stmt.bindString(8, observacaoReferencia);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ClienteReferencia readEntity(Cursor cursor, int offset) {
        // The null checks keep NULL numeric columns as null fields; without them codigoCliente,
        // sequencia or limiteCreditoReferencia would come back as 0 or 0.0. With offset 0,
        // observacaoReferencia is read from column 7.
        ClienteReferencia entity = new ClienteReferencia( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoCliente
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sequencia
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // empresa
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // telefone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contato
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // limiteCreditoReferencia
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataUltimaCompraReferencia
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // observacaoReferencia
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteReferencia entity, int offset) {
        // All eight fields of the existing instance are overwritten, nulls included, so none keeps
        // an earlier value.
        entity.setCodigoCliente(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSequencia(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEmpresa(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTelefone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContato(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLimiteCreditoReferencia(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDataUltimaCompraReferencia(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObservacaoReferencia(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ClienteReferencia entity, long rowId) {
        // The row id SQLite reports is dropped because no entity field holds it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ClienteReferencia entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
