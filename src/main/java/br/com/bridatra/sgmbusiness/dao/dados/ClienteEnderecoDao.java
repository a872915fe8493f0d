/*
 * Maps ClienteEndereco objects to rows of a SQLite table through greenDAO's AbstractDao, with
 * codigoCliente as the Long key. createTable and dropTable manage the schema. bindValues writes an
 * entity's thirteen fields into statement parameters, and readKey and the two readEntity methods
 * read them back from a cursor. Every path relies on one column order: property ordinal n is
 * cursor column offset + n and statement parameter n + 1. After an insert, updateKeyAfterInsert
 * stores the row id in the entity, and getKey returns it for later lookups.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabclienteendereco".
*/
public class ClienteEnderecoDao extends AbstractDao<ClienteEndereco, Long> {

    /**
     * The same name appears as a literal in createTable, dropTable and the index statement, so
     * renaming the table means changing all of them.
     */
    public static final String TABLENAME = "tabclienteendereco";

    /**
     * Properties of entity ClienteEndereco.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key flag (fourth argument true). Its ordinal 0 must
         * match the first column in createTable, parameter 1 in bindValues and offset + 0 when
         * reading.
         */
        public final static Property CodigoCliente = new Property(0, Long.class, "codigoCliente", true, "codigoCliente");
        public final static Property CodigoEndereco = new Property(1, String.class, "codigoEndereco", false, "codigoEndereco");
        public final static Property CodigoBairro = new Property(2, String.class, "codigoBairro", false, "codigoBairro");
        public final static Property Bairro = new Property(3, String.class, "bairro", false, "bairro");
        public final static Property Cidade = new Property(4, String.class, "cidade", false, "cidade");
        public final static Property UF = new Property(5, String.class, "UF", false, "UF");
        public final static Property CEP = new Property(6, String.class, "CEP", false, "CEP");
        public final static Property Endereco = new Property(7, String.class, "endereco", false, "endereco");
        public final static Property Complemento = new Property(8, String.class, "complemento", false, "complemento");
        public final static Property CodigoPraca = new Property(9, String.class, "codigoPraca", false, "codigoPraca");
        public final static Property Numero = new Property(10, String.class, "numero", false, "numero");
        public final static Property Observacao = new Property(11, String.class, "observacao", false, "observacao");
        /**
         * Ordinal 12 is the last column, so a row holds thirteen values. A new column needs
         * ordinal 13, parameter 14 and offset + 13 together.
         */
        public final static Property Telefone = new Property(12, String.class, "telefone", false, "telefone");
    };


    public ClienteEnderecoDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteEnderecoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One flag governs both the table and the index, so calling with true on an existing
        // database creates neither twice. Calling with false there makes execSQL throw an
        // SQLException.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because codigoCliente is declared INTEGER PRIMARY KEY, SQLite uses it as the row id:
        // inserting 42 stores row id 42, and inserting it as null makes SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclienteendereco\" (" + //
                "\"codigoCliente\" INTEGER PRIMARY KEY ," + // 0: codigoCliente
                "\"codigoEndereco\" TEXT," + // 1: codigoEndereco
                "\"codigoBairro\" TEXT," + // 2: codigoBairro
                "\"bairro\" TEXT," + // 3: bairro
                "\"cidade\" TEXT," + // 4: cidade
                "\"UF\" TEXT," + // 5: UF
                "\"CEP\" TEXT," + // 6: CEP
                "\"endereco\" TEXT," + // 7: endereco
                "\"complemento\" TEXT," + // 8: complemento
                "\"codigoPraca\" TEXT," + // 9: codigoPraca
                "\"numero\" TEXT," + // 10: numero
                "\"observacao\" TEXT," + // 11: observacao
                "\"telefone\" TEXT);"); // 12: telefone
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabclienteendereco_codigoCliente ON tabclienteendereco" +
                " (\"codigoCliente\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclienteendereco\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteEndereco entity) {
        // Clearing first sets every parameter to NULL, so a field skipped below for being null is
        // written as NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            // Parameters are 1-based while ordinals start at 0, so codigoCliente binds at 1 and
            // telefone at 13. A null codigoCliente stays NULL and lets SQLite assign the row id.
            stmt.bindLong(1, codigoCliente);
        }
 
        String codigoEndereco = entity.getCodigoEndereco();
        if (codigoEndereco != null) {
            stmt.bindString(2, codigoEndereco);
        }
 
        String codigoBairro = entity.getCodigoBairro();
        if (codigoBairro != null) {
            stmt.bindString(3, codigoBairro);
        }
 
        String bairro = entity.getBairro();
        if (bairro != null) {
            stmt.bindString(4, bairro);
        }
 
        String cidade = entity.getCidade();
        if (cidade != null) {
            stmt.bindString(5, cidade);
        }
 
        String UF = entity.getUF();
        if (UF != null) {
            stmt.bindString(6, UF);
        }
 
        String CEP = entity.getCEP();
        if (CEP != null) {
            stmt.bindString(7, CEP);
        }
 
        String endereco = entity.getEndereco();
        if (endereco != null) {
            stmt.bindString(8, endereco);
        }
 
        String complemento = entity.getComplemento();
        if (complemento != null) {
            stmt.bindString(9, complemento);
        }
 
        String codigoPraca = entity.getCodigoPraca();
        if (codigoPraca != null) {
            stmt.bindString(10, codigoPraca);
        }
 
        String numero = entity.getNumero();
        if (numero != null) {
            stmt.bindString(11, numero);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(12, observacao);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(13, telefone);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 0 the key
        // comes from column 0 and with offset 13 from column 13. A NULL column gives a null key
        // rather than the 0 that getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClienteEndereco readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, e.g. telefone at offset + 12. The null checks turn a
        // NULL codigoCliente into null instead of 0.
        ClienteEndereco entity = new ClienteEndereco( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoCliente
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoEndereco
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoBairro
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bairro
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cidade
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UF
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CEP
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endereco
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // complemento
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // codigoPraca
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // numero
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // observacao
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // telefone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteEndereco entity, int offset) {
        // Every field of the existing instance is overwritten, set to null for NULL columns, so no
        // earlier value survives.
        entity.setCodigoCliente(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoEndereco(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoBairro(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBairro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCidade(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUF(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCEP(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndereco(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComplemento(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCodigoPraca(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNumero(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setObservacao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTelefone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClienteEndereco entity, long rowId) {
        // Since codigoCliente is the row id, rowId equals the bound value when one was set and
        // SQLite's chosen value when it was null. It becomes both the entity's field and the
        // returned key.
        entity.setCodigoCliente(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClienteEndereco entity) {
        // A null entity yields a null key instead of a NullPointerException, and so does an entity
        // whose codigoCliente is still null.
        if(entity != null) {
            return entity.getCodigoCliente();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
