/*
 * Persists Mensagem objects in tabmensagem through greenDAO, using an auto-increment integer id as
 * the key. bindValues writes an entity into an insert or update statement, the readEntity methods
 * build or refill an entity from a cursor row, and updateKeyAfterInsert copies the id SQLite
 * assigned back into the entity. The property ordinal, the table column order, the bind index
 * minus one and the cursor offset delta must stay aligned.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Mensagem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO para tabela tabmensagem.
*/
public class MensagemDao extends AbstractDao<Mensagem, Long> {


    public static final String TABLENAME = "tabmensagem";

    /**
     * Propriedades do relacionamento objeto relacional, podendo ser usadas para consultas.
     */
    public static class Properties {
        /**
         * The column and the property are both named id; ordinal 0 puts it first in every row that
         * is bound or read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Tipo = new Property(1, String.class, "tipo", false, "tipoMensagem");
        public final static Property Mensagem = new Property(2, String.class, "mensagem", false, "mensagem");
    };


    public MensagemDao(DaoConfig config) {
        super(config);
    }
    
    public MensagemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Cria a tabela no banco de dados. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id larger than any ever used in the
        // table, so ids of deleted messages are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmensagem\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"tipoMensagem\" TEXT," + // 1: tipo
                "\"mensagem\" TEXT);"); // 2: mensagem
        // Índices
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabmensagem_tipoMensagem ON tabmensagem" +
                " (\"tipoMensagem\");");
    }

    /** Apaga a tabela no banco de dados. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmensagem\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Mensagem entity) {
        // Null fields below are skipped, so clearing first keeps a reused statement from carrying
        // values bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, slot 1 stays NULL and SQLite picks the next id; a non-null id is stored
        // exactly as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(2, tipo);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(3, mensagem);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the row section that starts at offset; a NULL
        // there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Mensagem readEntity(Cursor cursor, int offset) {
        Mensagem entity = new Mensagem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mensagem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mensagem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMensagem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Mensagem entity, long rowId) {
        // rowId equals the INTEGER PRIMARY KEY value, so storing it lets later updates and deletes
        // find the row; if 7 is the highest id ever used, a new message gets 8 and getId() then
        // returns 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Mensagem entity) {
        if(entity != null) {
            return entity.getId();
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
