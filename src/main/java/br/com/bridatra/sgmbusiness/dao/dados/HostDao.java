/*
 * Maps Host objects to rows of the SQLite table tabhost through greenDAO's AbstractDao, keyed by
 * the nome string stored in column nomeHost. The Properties ordinals fix one column order that
 * createTable writes, that bindValues turns into statement parameters and that both readEntity
 * forms read back from a cursor offset, so these four must change together. greenDAO calls
 * bindValues when writing and readKey or readEntity when loading, and uses getKey and
 * updateKeyAfterInsert to learn the key of an entity.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Host;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabhost".
*/
public class HostDao extends AbstractDao<Host, String> {

    /**
     * The same table name is also written, quoted, inside the SQL of createTable and dropTable, so
     * a rename has to touch all three.
     */
    public static final String TABLENAME = "tabhost";

    /**
     * Properties of entity Host.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true); each
         * field maps to a column with a Host suffix, such as nome to nomeHost, and QueryBuilder
         * conditions use those column names.
         */
        public final static Property Nome = new Property(0, String.class, "nome", true, "nomeHost");
        public final static Property NumeroTentativas = new Property(1, Long.class, "numeroTentativas", false, "numeroTentativasHost");
        public final static Property OrdemPrioridade = new Property(2, Long.class, "ordemPrioridade", false, "ordemPrioridadeHost");
        public final static Property Tipo = new Property(3, Long.class, "tipo", false, "tipoHost");
        public final static Property Usuario = new Property(4, String.class, "usuario", false, "usuarioHost");
        public final static Property Senha = new Property(5, String.class, "senha", false, "senhaHost");
        public final static Property Porta = new Property(6, String.class, "porta", false, "portaHost");
    }

    public HostDao(DaoConfig config) {
        super(config);
    }
    
    public HostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when tabhost already exists; with false
        // an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Property ordinals 0 to 6; nomeHost is TEXT PRIMARY KEY NOT NULL, so a
        // Host with a null nome cannot be inserted and a second row with the same nome conflicts
        // on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"tabhost\" (" + //
                "\"nomeHost\" TEXT PRIMARY KEY NOT NULL ," + // 0: nome
                "\"numeroTentativasHost\" INTEGER," + // 1: numeroTentativas
                "\"ordemPrioridadeHost\" INTEGER," + // 2: ordemPrioridade
                "\"tipoHost\" INTEGER," + // 3: tipo
                "\"usuarioHost\" TEXT," + // 4: usuario
                "\"senhaHost\" TEXT," + // 5: senha
                "\"portaHost\" TEXT);"); // 6: porta
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabhost\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Host entity) {
        // A compiled statement can be reused for several entities, so earlier bindings are cleared
        // first; otherwise a null field would keep the value bound for the previous entity instead
        // of being stored as NULL.
        stmt.clearBindings();
 
        // Parameter index is the property ordinal plus one, because SQLite parameters start at 1:
        // nome (ordinal 0) goes to parameter 1, porta (ordinal 6) to parameter 7. A null field is
        // left unbound and stored as NULL.
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(1, nome);
        }
 
        Long numeroTentativas = entity.getNumeroTentativas();
        if (numeroTentativas != null) {
            stmt.bindLong(2, numeroTentativas);
        }
 
        Long ordemPrioridade = entity.getOrdemPrioridade();
        if (ordemPrioridade != null) {
            stmt.bindLong(3, ordemPrioridade);
        }
 
        Long tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindLong(4, tipo);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(5, usuario);
        }
 
        String senha = entity.getSenha();
        if (senha != null) {
            stmt.bindString(6, senha);
        }
 
        String porta = entity.getPorta();
        if (porta != null) {
            stmt.bindString(7, porta);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset itself; with offset 0 it
        // is column 0, and if another entity's seven columns come first in the cursor, offset is
        // 7.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Host readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL column becomes a null field rather
        // than whatever getLong or getString reports for NULL; an unset numeroTentativas thus
        // stays distinct from 0.
        Host entity = new Host( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // nome
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // numeroTentativas
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ordemPrioridade
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // tipo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usuario
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senha
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // porta
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Host entity, int offset) {
        // Same mapping as the constructor form, but it overwrites every field of an existing Host,
        // nome included, and sets fields to null where the row holds NULL.
        entity.setNome(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNumeroTentativas(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrdemPrioridade(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTipo(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUsuario(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenha(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPorta(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Host entity, long rowId) {
        // The key is the text nome, not the SQLite rowid, so rowId is ignored and the key already
        // held by the entity is returned.
        return entity.getNome();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Host entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getNome();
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
