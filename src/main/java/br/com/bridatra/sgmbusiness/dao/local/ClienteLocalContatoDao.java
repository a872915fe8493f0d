/*
 * Maps ClienteLocalContato objects to rows of the SQLite table tabclientelocalcontato through
 * greenDAO's AbstractDao, with a Long primary key. Four places describe the same twelve-column
 * layout: the Properties ordinals, the column order in createTable, the bind indexes in bindValues
 * and the cursor positions in readEntity. A column must therefore be changed in all four together.
 * Writes go from entity to statement through bindValues, reads go from cursor to entity through
 * readEntity, and after an insert updateKeyAfterInsert copies the generated row id back into the
 * entity.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ClienteLocalContatoDao extends AbstractDao<ClienteLocalContato, Long> {

    /**
     * Table name used by greenDAO; it must equal the quoted name that createTable and dropTable
     * repeat as a literal.
     */
    public static final String TABLENAME = "tabclientelocalcontato";

    /**
     * Properties of entity ClienteLocalContato.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, which is why the DAO's key type is Long.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CnpjCpf = new Property(1, String.class, "cnpjCpf", false, "cnpjCpf");
        public final static Property NomeContato = new Property(2, String.class, "nomeContato", false, "nomeContato");
        public final static Property TipoPessoaContato = new Property(3, String.class, "tipoPessoaContato", false, "tipoPessoaContato");
        public final static Property DataNascimento = new Property(4, String.class, "dataNascimento", false, "dataNascimento");
        public final static Property Hobbie = new Property(5, String.class, "hobbie", false, "hobbie");
        public final static Property NomeConjuge = new Property(6, String.class, "nomeConjuge", false, "nomeConjuge");
        public final static Property DataNascimentoConjuge = new Property(7, String.class, "dataNascimentoConjuge", false, "dataNascimentoConjuge");
        public final static Property Telefone = new Property(8, String.class, "telefone", false, "telefone");
        public final static Property Celular = new Property(9, String.class, "celular", false, "celular");
        public final static Property Email = new Property(10, String.class, "email", false, "email");
        public final static Property Observacao = new Property(11, String.class, "observacao", false, "observacao");
    }


    public ClienteLocalContatoDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteLocalContatoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. AUTOINCREMENT keeps SQLite from
        // reusing ids of deleted rows. Every other column is nullable TEXT, dates included.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclientelocalcontato\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"cnpjCpf\" TEXT," + // 1: cnpjCpf
                "\"nomeContato\" TEXT," + // 2: nomeContato
                "\"tipoPessoaContato\" TEXT," + // 3: tipoPessoaContato
                "\"dataNascimento\" TEXT," + // 4: dataNascimento
                "\"hobbie\" TEXT," + // 5: hobbie
                "\"nomeConjuge\" TEXT," + // 6: nomeConjuge
                "\"dataNascimentoConjuge\" TEXT," + // 7: dataNascimentoConjuge
                "\"telefone\" TEXT," + // 8: telefone
                "\"celular\" TEXT," + // 9: celular
                "\"email\" TEXT," + // 10: email
                "\"observacao\" TEXT);"); // 11: observacao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclientelocalcontato\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteLocalContato entity) {
        // The statement can be reused across entities, so old bindings are cleared first; a field
        // skipped below because it is null then goes in as SQL NULL, not as the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cnpjCpf = entity.getCnpjCpf();
        if (cnpjCpf != null) {
            // Bind indexes are one-based, so each is the Property ordinal plus one: cnpjCpf has
            // ordinal 1 and binds at 2, and observacao, ordinal 11, binds at 12.
            stmt.bindString(2, cnpjCpf);
        }
 
        String nomeContato = entity.getNomeContato();
        if (nomeContato != null) {
            stmt.bindString(3, nomeContato);
        }
 
        String tipoPessoaContato = entity.getTipoPessoaContato();
        if (tipoPessoaContato != null) {
            stmt.bindString(4, tipoPessoaContato);
        }
 
        String dataNascimento = entity.getDataNascimento();
        if (dataNascimento != null) {
            stmt.bindString(5, dataNascimento);
        }
 
        String hobbie = entity.getHobbie();
        if (hobbie != null) {
            stmt.bindString(6, hobbie);
        }
 
        String nomeConjuge = entity.getNomeConjuge();
        if (nomeConjuge != null) {
            stmt.bindString(7, nomeConjuge);
        }
 
        String dataNascimentoConjuge = entity.getDataNascimentoConjuge();
        if (dataNascimentoConjuge != null) {
            stmt.bindString(8, dataNascimentoConjuge);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(9, telefone);
        }
 
        String celular = entity.getCelular();
        if (celular != null) {
            stmt.bindString(10, celular);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(12, observacao);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is at offset + 0;
        // a NULL id reads back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClienteLocalContato readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so both read
        // paths share one column mapping.
        ClienteLocalContato entity = new ClienteLocalContato();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteLocalContato entity, int offset) {
        // Each column is read at offset plus its ordinal, e.g. observacao at offset + 11. Checking
        // isNull first keeps NULL columns as null in the entity, and for the id it stops getLong
        // from turning NULL into 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCnpjCpf(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNomeContato(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTipoPessoaContato(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataNascimento(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHobbie(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNomeConjuge(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataNascimentoConjuge(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTelefone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCelular(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setObservacao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClienteLocalContato entity, long rowId) {
        // rowId is what SQLite returned for the new row; since id is an INTEGER PRIMARY KEY it is
        // the row's id, so the entity now carries its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClienteLocalContato entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId(); 
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells greenDAO it may write into the entity, such as setting the
        // generated id after an insert.
        return true;
    }
    
}
