/*
 * Maps ClienteLocalReferencia entities to and from rows of the SQLite table
 * tabclientelocalreferencia for greenDAO, whose AbstractDao base class drives inserts, loads and
 * updates by calling the hooks overridden here. The nine columns keep one fixed order in four
 * places: the Properties ordinals, the CREATE TABLE column list, the 1-based statement parameters
 * in bindValues (ordinal plus one), and the 0-based cursor positions read from an offset. When id
 * is null on insert, SQLite assigns a row id, and updateKeyAfterInsert writes it back into the
 * entity. Adding or reordering a column means editing all four places together.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabclientelocalreferencia".
*/
public class ClienteLocalReferenciaDao extends AbstractDao<ClienteLocalReferencia, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming it here alone leaves
     * their SQL on the old name.
     */
    public static final String TABLENAME = "tabclientelocalreferencia";


    /** Properties of entity ClienteLocalReferencia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity field name, primary-key flag and column
         * name; the ordinal must match the column's position in createTable and readEntity, and
         * only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CnpjCpf = new Property(1, String.class, "cnpjCpf", false, "cnpjCpf");
        public final static Property CodigoReferencia = new Property(2, Long.class, "codigoReferencia", false, "codigoReferencia");
        public final static Property NomeReferencia = new Property(3, String.class, "nomeReferencia", false, "nomeReferencia");
        public final static Property TelefoneReferencia = new Property(4, String.class, "telefoneReferencia", false, "telefoneReferencia");
        public final static Property ContatoReferencia = new Property(5, String.class, "contatoReferencia", false, "contatoReferencia");
        /**
         * Stored as a SQLite REAL column and read back with getDouble, so the limit has double
         * precision rather than an exact decimal amount.
         */
        public final static Property LimiteCreditoReferencia = new Property(6, Double.class, "limiteCreditoReferencia", false, "limiteCreditoReferencia");
        public final static Property DataCadastroReferencia = new Property(7, String.class, "dataCadastroReferencia", false, "dataCadastroReferencia");
        public final static Property Observacao = new Property(8, String.class, "observacao", false, "observacao");
    };


    public ClienteLocalReferenciaDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteLocalReferenciaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists; with true, an
        // existing table and its rows are left as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out increasing row ids that are not reused after
        // deletes; no other column has NOT NULL or a default, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclientelocalreferencia\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"cnpjCpf\" TEXT," + // 1: cnpjCpf
                "\"codigoReferencia\" INTEGER," + // 2: codigoReferencia
                "\"nomeReferencia\" TEXT," + // 3: nomeReferencia
                "\"telefoneReferencia\" TEXT," + // 4: telefoneReferencia
                "\"contatoReferencia\" TEXT," + // 5: contatoReferencia
                "\"limiteCreditoReferencia\" REAL," + // 6: limiteCreditoReferencia
                "\"dataCadastroReferencia\" TEXT," + // 7: dataCadastroReferencia
                "\"observacao\" TEXT);"); // 8: observacao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true makes dropping a missing table a no-op instead of an error; an existing
        // table is dropped with all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclientelocalreferencia\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteLocalReferencia entity) {
        // A null field is skipped and its parameter left unbound, which SQLite reads as NULL, so
        // earlier bindings are cleared first to keep a value from a previous entity out of that
        // slot on a reused statement.
        stmt.clearBindings();
 
        // Parameter index is ordinal plus one; for example, cnpjCpf has ordinal 1 and binds at 2.
        // A null id stays NULL, so SQLite picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cnpjCpf = entity.getCnpjCpf();
        if (cnpjCpf != null) {
            stmt.bindString(2, cnpjCpf);
        }
 
        Long codigoReferencia = entity.getCodigoReferencia();
        if (codigoReferencia != null) {
            stmt.bindLong(3, codigoReferencia);
        }
 
        String nomeReferencia = entity.getNomeReferencia();
        if (nomeReferencia != null) {
            stmt.bindString(4, nomeReferencia);
        }
 
        String telefoneReferencia = entity.getTelefoneReferencia();
        if (telefoneReferencia != null) {
            stmt.bindString(5, telefoneReferencia);
        }
 
        String contatoReferencia = entity.getContatoReferencia();
        if (contatoReferencia != null) {
            stmt.bindString(6, contatoReferencia);
        }
 
        Double limiteCreditoReferencia = entity.getLimiteCreditoReferencia();
        if (limiteCreditoReferencia != null) {
            // Reached only after the null check, because unboxing a null Double for bindDouble
            // would throw a NullPointerException.
            stmt.bindDouble(7, limiteCreditoReferencia);
        }
 
        String dataCadastroReferencia = entity.getDataCadastroReferencia();
        if (dataCadastroReferencia != null) {
            stmt.bindString(8, dataCadastroReferencia);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(9, observacao);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the first column of this entity's block, and checks isNull so a
        // NULL column comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClienteLocalReferencia readEntity(Cursor cursor, int offset) {
        // offset is where this entity's nine columns start in the row: offset 0 reads columns 0 to
        // 8, and offset 9 reads columns 9 to 17, after nine other columns. Each isNull check turns
        // SQL NULL into a null field.
        ClienteLocalReferencia entity = new ClienteLocalReferencia( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cnpjCpf
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // codigoReferencia
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nomeReferencia
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // telefoneReferencia
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // contatoReferencia
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // limiteCreditoReferencia
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataCadastroReferencia
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // observacao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteLocalReferencia entity, int offset) {
        // Uses the same column mapping as the constructor form, but overwrites every field of an
        // existing instance, including id; a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCnpjCpf(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoReferencia(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNomeReferencia(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTelefoneReferencia(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContatoReferencia(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLimiteCreditoReferencia(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setDataCadastroReferencia(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObservacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClienteLocalReferencia entity, long rowId) {
        // Receives the row id SQLite assigned; for example, an entity inserted with a null id and
        // given row 5 leaves with getId() equal to 5, which later updates and deletes use to find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClienteLocalReferencia entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this entity may be updated.
        return true;
    }
    
}
