/*
 * Maps NotificacaoMensagem objects to tabnotificacaomensagem through greenDAO; each row has an
 * AUTOINCREMENT id, four text columns and three numeric user and object ids. greenDAO fills insert
 * and update statements with bindValues and turns cursor rows back into objects with readEntity.
 * It reads just the key with readKey and, after an insert, writes the generated id onto the entity
 * through updateKeyAfterInsert. Property ordinals, the createTable column order, the bind slots
 * (ordinal plus one) and the cursor offsets must agree, since each is written out by hand.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabnotificacaomensagem".
 * Notifications sent by the back-end; NotificacaoMensagemLocalBO copies them into
 * tabnotificacaomensagemlocal, where the read flag is kept.
 */
public class NotificacaoMensagemDao extends AbstractDao<NotificacaoMensagem, Long> {

    /**
     * greenDAO uses this name in its generated SQL, so it has to match createTable and dropTable.
     */
    public static final String TABLENAME = "tabnotificacaomensagem";

    /**
     * Properties of entity NotificacaoMensagem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property; the field and the column share the plain name id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property TipoMensagem = new Property(1, String.class, "tipoMensagem", false, "tipoMensagem");
        public final static Property Remetente = new Property(2, String.class, "remetente", false, "remetente");
        public final static Property Mensagem = new Property(3, String.class, "mensagem", false, "mensagem");
        /**
         * dataMensagem is a String, so ordering or filtering on it in a query compares text, not
         * dates.
         */
        public final static Property DataMensagem = new Property(4, String.class, "dataMensagem", false, "dataMensagem");
        /**
         * The three id fields are Long so that a missing value can be held as null and stored as
         * NULL.
         */
        public final static Property IdUsuarioRemetente = new Property(5, Long.class, "idUsuarioRemetente", false, "idUsuarioRemetente");
        public final static Property IdUsuarioDestino = new Property(6, Long.class, "idUsuarioDestino", false, "idUsuarioDestino");
        public final static Property IdObjeto = new Property(7, Long.class, "idObjeto", false, "idObjeto");
    }


    public NotificacaoMensagemDao(DaoConfig config) {
        super(config);
    }

    public NotificacaoMensagemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so the id of a
        // deleted notification is never reused; an entity inserted with its id already set keeps
        // that id.
        db.execSQL("CREATE TABLE " + constraint + "\"tabnotificacaomensagem\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"tipoMensagem\" TEXT," + // 1: tipoMensagem
                "\"remetente\" TEXT," + // 2: remetente
                "\"mensagem\" TEXT," + // 3: mensagem
                "\"dataMensagem\" TEXT," + // 4: dataMensagem
                "\"idUsuarioRemetente\" INTEGER," + // 5: idUsuarioRemetente
                "\"idUsuarioDestino\" INTEGER," + // 6: idUsuarioDestino
                "\"idObjeto\" INTEGER);"); // 7: idObjeto
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops only this table; when ifExists is false, a missing table is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabnotificacaomensagem\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NotificacaoMensagem entity) {
        // This statement is reused and null fields below are skipped rather than bound, so earlier
        // bindings are cleared to leave those slots NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so AUTOINCREMENT picks the next id; for example, if the
        // highest id ever issued is 12, the row gets 13 even when row 12 was deleted.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipoMensagem = entity.getTipoMensagem();
        if (tipoMensagem != null) {
            stmt.bindString(2, tipoMensagem);
        }
 
        String remetente = entity.getRemetente();
        if (remetente != null) {
            stmt.bindString(3, remetente);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(4, mensagem);
        }
 
        String dataMensagem = entity.getDataMensagem();
        if (dataMensagem != null) {
            stmt.bindString(5, dataMensagem);
        }
 
        // idUsuarioRemetente is ordinal 5 and goes to slot 6; the slot numbers here follow the
        // column order in createTable.
        Long idUsuarioRemetente = entity.getIdUsuarioRemetente();
        if (idUsuarioRemetente != null) {
            stmt.bindLong(6, idUsuarioRemetente);
        }
 
        Long idUsuarioDestino = entity.getIdUsuarioDestino();
        if (idUsuarioDestino != null) {
            stmt.bindLong(7, idUsuarioDestino);
        }
 
        Long idObjeto = entity.getIdObjeto();
        if (idObjeto != null) {
            stmt.bindLong(8, idObjeto);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id at offset and returns null for NULL, so greenDAO can get the key
        // without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NotificacaoMensagem readEntity(Cursor cursor, int offset) {
        // Each Long column is checked with isNull first because getLong on a NULL column would not
        // give null; for example, a NULL idObjeto stays null instead of turning into a number.
        NotificacaoMensagem entity = new NotificacaoMensagem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipoMensagem
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remetente
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mensagem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataMensagem
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // idUsuarioRemetente
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // idUsuarioDestino
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // idObjeto
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotificacaoMensagem entity, int offset) {
        // Refills an existing entity, id included, as when greenDAO refreshes it; the offsets must
        // match the constructing version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipoMensagem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemetente(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMensagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataMensagem(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdUsuarioRemetente(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIdUsuarioDestino(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIdObjeto(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NotificacaoMensagem entity, long rowId) {
        // rowId is the id SQLite generated for the insert; it is stored on the entity so later
        // updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NotificacaoMensagem entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these rows by id.
        return true;
    }
    
}
