/*
 * Maps Permissao objects to the SQLite table tabpermissao through greenDAO's AbstractDao, using
 * Void as key type because the table has no primary key. Rows are distinguished only by the
 * idPermissao and idModulo pair, so every key hook returns null. Column order is shared by the
 * Properties ordinals, createTable, the bindValues indices and the readEntity offsets, and must
 * stay aligned across all of them.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Permissao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabpermissao".
*/
public class PermissaoDao extends AbstractDao<Permissao, Void> {

    public static final String TABLENAME = "tabpermissao";

    /**
     * Properties of entity Permissao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No Property here is marked as primary key (fourth argument false throughout), which is
         * why the key type is Void.
         */
        public final static Property IdPermissao = new Property(0, Long.class, "idPermissao", false, "idPermissao");
        public final static Property IdModulo = new Property(1, Long.class, "idModulo", false, "idModulo");
        public final static Property Sigla = new Property(2, String.class, "sigla", false, "siglaPermissao");
        public final static Property Nome = new Property(3, String.class, "nome", false, "nomePermissao");
        /**
         * Queries built from this Property use the column name exactly as spelled,
         * valorPermmissao, which has to keep matching the name in createTable.
         */
        public final static Property Valor = new Property(4, String.class, "valor", false, "valorPermmissao");
    }


    public PermissaoDao(DaoConfig config) {
        super(config);
    }
    
    public PermissaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix turns a repeated creation into a no-op instead of an SQLite error. SQLite
        // treats NULLs in a UNIQUE column as distinct, so rows with a null idPermissao or idModulo
        // never collide with each other.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabpermissao\" (" + //
                "\"idPermissao\" INTEGER," + // 0: idPermissao
                "\"idModulo\" INTEGER," + // 1: idModulo
                "\"siglaPermissao\" TEXT," + // 2: sigla
                "\"nomePermissao\" TEXT," + // 3: nome
                "\"valorPermmissao\" TEXT, UNIQUE (\"idPermissao\", \"idModulo\"));"); // 4: valor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabpermissao\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Permissao entity) {
        // Resets all five parameters to NULL so a null field skipped below does not carry over the
        // previous entity's value.
        stmt.clearBindings();
 
        // Indices 1 to 5 are ordinals 0 to 4 plus one.
        Long idPermissao = entity.getIdPermissao();
        if (idPermissao != null) {
            stmt.bindLong(1, idPermissao);
        }
 
        Long idModulo = entity.getIdModulo();
        if (idModulo != null) {
            stmt.bindLong(2, idModulo);
        }
 
        String sigla = entity.getSigla();
        if (sigla != null) {
            stmt.bindString(3, sigla);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(4, nome);
        }
 
        String valor = entity.getValor();
        if (valor != null) {
            stmt.bindString(5, valor);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Permissao readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, NULL becoming null; for example, with offset 3
        // the valor column comes from cursor index 7.
        Permissao entity = new Permissao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idPermissao
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idModulo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sigla
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nome
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // valor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Permissao entity, int offset) {
        // Overwrites all five fields of the given entity in place, with null for NULL columns.
        entity.setIdPermissao(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdModulo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSigla(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNome(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Permissao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Permissao entity) {
        // Returns null even for a saved entity, since there is no key field to hand back.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, so AbstractDao treats the entity as updateable even though it has no key.
        return true;
    }
    
}
