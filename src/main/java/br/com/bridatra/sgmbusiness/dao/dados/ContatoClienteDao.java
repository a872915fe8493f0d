/*
 * Maps ContatoCliente objects to rows of the SQLite table tabcontatocliente through greenDAO's
 * AbstractDao, with Void as the key type, so the entity has no primary key of its own. Properties
 * gives each field a column ordinal and a column name. createTable declares the columns in that
 * same order, bindValues writes fields into statement slots ordinal+1, and both readEntity methods
 * read cursor columns offset+ordinal. That shared ordinal order is the contract between all four,
 * so a column added or moved must change in every one of them at once.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ContatoCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ContatoClienteDao extends AbstractDao<ContatoCliente, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those build their SQL
     * from literals and not from this constant.
     */
    public static final String TABLENAME = "tabcontatocliente";

    /**
     * Properties of entity ContatoCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used by the cursor and bind code, and
         * false marks the property as not a primary key. The last argument is the real column
         * name, which differs from the property name for codigo, nome and tipo.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigoContato");
        /**
         * The only numeric column: it is read with getLong and written with bindLong into an
         * INTEGER column, while every other field is TEXT.
         */
        public final static Property CodigoCliente = new Property(1, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property Nome = new Property(2, String.class, "nome", false, "nomeContato");
        public final static Property Tipo = new Property(3, String.class, "tipo", false, "tipoContato");
        public final static Property DataNascimento = new Property(4, String.class, "dataNascimento", false, "dataNascimento");
        public final static Property Hobbie = new Property(5, String.class, "hobbie", false, "hobbie");
        public final static Property NomeConjuge = new Property(6, String.class, "nomeConjuge", false, "nomeConjuge");
        public final static Property DataNascimentoConjuge = new Property(7, String.class, "dataNascimentoConjuge", false, "dataNascimentoConjuge");
        public final static Property Cargo = new Property(8, String.class, "cargo", false, "cargo");
        public final static Property Telefone = new Property(9, String.class, "telefone", false, "telefone");
        public final static Property Celular = new Property(10, String.class, "celular", false, "celular");
        public final static Property Email = new Property(11, String.class, "email", false, "email");
    };


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public ContatoClienteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO tied to a session; DaoMaster.newSession supplies the config map that the
     * session uses to build it.
     */
    public ContatoClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips an existing table instead of failing, so calling
        // this on a database that already has the table is harmless; with false the statement
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcontatocliente\" (" + //
                "\"codigoContato\" TEXT," + // 0: codigo
                "\"codigoCliente\" INTEGER," + // 1: codigoCliente
                "\"nomeContato\" TEXT," + // 2: nome
                "\"tipoContato\" TEXT," + // 3: tipo
                "\"dataNascimento\" TEXT," + // 4: dataNascimento
                "\"hobbie\" TEXT," + // 5: hobbie
                "\"nomeConjuge\" TEXT," + // 6: nomeConjuge
                "\"dataNascimentoConjuge\" TEXT," + // 7: dataNascimentoConjuge
                "\"cargo\" TEXT," + // 8: cargo
                "\"telefone\" TEXT," + // 9: telefone
                "\"celular\" TEXT," + // 10: celular
                "\"email\" TEXT, UNIQUE (\"codigoContato\", \"codigoCliente\"));"); // 11: email
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true makes dropping a table that is absent a no-op; with false a missing table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcontatocliente\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ContatoCliente entity) {
        // The statement is reused across entities. A null field leaves its slot unbound, which
        // SQLite treats as NULL. Without clearing, that slot would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            // Slot 1 because SQLite parameters are 1-based: slot = property ordinal + 1, so email
            // (ordinal 11) goes to slot 12.
            stmt.bindString(1, codigo);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            // The Long is unboxed only after the null check, so a null client code can't throw
            // here and is stored as NULL.
            stmt.bindLong(2, codigoCliente);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(4, tipo);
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
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(9, cargo);
        }
 
        String telefone = entity.getTelefone();
        if (telefone != null) {
            stmt.bindString(10, telefone);
        }
 
        String celular = entity.getCelular();
        if (celular != null) {
            stmt.bindString(11, celular);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ContatoCliente readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals 0 to 11. The offset lets this entity's columns
        // start later in a wider row: with offset 5, codigo is read from column 5 and email from
        // column 16. The isNull checks keep SQL NULL as Java null instead of an empty or zero
        // value.
        ContatoCliente entity = new ContatoCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tipo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataNascimento
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hobbie
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nomeConjuge
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataNascimentoConjuge
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cargo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // telefone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // celular
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // email
        );
        // A new object is built for every call; no cache lookup happens here because there is no
        // key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContatoCliente entity, int offset) {
        // Refills an existing object in place with the same ordinal and offset rules as the
        // constructor form. Every field is overwritten, including with null when the column is
        // NULL.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTipo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataNascimento(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHobbie(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNomeConjuge(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataNascimentoConjuge(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCargo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelefone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCelular(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ContatoCliente entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ContatoCliente entity) {
        // With no key column there is no key to give back for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
