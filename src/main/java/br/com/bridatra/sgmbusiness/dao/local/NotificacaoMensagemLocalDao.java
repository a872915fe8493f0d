/*
 * Stores NotificacaoMensagemLocal objects as rows of a local SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the table and its four
 * indexes. bindValues copies an entity into an insert or update statement, and readKey and the two
 * readEntity methods turn cursor rows back into objects. Every method relies on one column order,
 * the ordinals in Properties: ordinal n is cursor column offset + n and statement parameter n + 1,
 * so adding or moving a column means changing all of them together.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabnotificacaomensagemlocal".
*/
public class NotificacaoMensagemLocalDao extends AbstractDao<NotificacaoMensagemLocal, Long> {

    public static final String TABLENAME = "tabnotificacaomensagemlocal";

    /**
     * Properties of entity NotificacaoMensagemLocal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, and ordinals 0 to 9 must match the column order used in createTable,
         * bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property IdOrigem = new Property(1, Long.class, "idOrigem", false, "idOrigem");
        public final static Property TipoMensagem = new Property(2, String.class, "tipoMensagem", false, "tipoMensagem");
        public final static Property Remetente = new Property(3, String.class, "remetente", false, "remetente");
        public final static Property Mensagem = new Property(4, String.class, "mensagem", false, "mensagem");
        public final static Property DataMensagem = new Property(5, String.class, "dataMensagem", false, "dataMensagem");
        public final static Property IdUsuarioRemetente = new Property(6, Long.class, "idUsuarioRemetente", false, "idUsuarioRemetente");
        public final static Property IdUsuarioDestino = new Property(7, Long.class, "idUsuarioDestino", false, "idUsuarioDestino");
        public final static Property IdObjeto = new Property(8, Long.class, "idObjeto", false, "idObjeto");
        public final static Property Lida = new Property(9, String.class, "lida", false, "lida");
    }


    public NotificacaoMensagemLocalDao(DaoConfig config) {
        super(config);
    }
    
    public NotificacaoMensagemLocalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One flag covers the table and every index, so with true a repeated call on an existing
        // database does nothing, while with false it fails at the first CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An id inserted as NULL is filled by SQLite, and AUTOINCREMENT keeps the ids of deleted
        // rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"tabnotificacaomensagemlocal\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"idOrigem\" INTEGER," + // 1: idOrigem
                "\"tipoMensagem\" TEXT," + // 2: tipoMensagem
                "\"remetente\" TEXT," + // 3: remetente
                "\"mensagem\" TEXT," + // 4: mensagem
                "\"dataMensagem\" TEXT," + // 5: dataMensagem
                "\"idUsuarioRemetente\" INTEGER," + // 6: idUsuarioRemetente
                "\"idUsuarioDestino\" INTEGER," + // 7: idUsuarioDestino
                "\"idObjeto\" INTEGER," + // 8: idObjeto
                "\"lida\" TEXT);"); // 9: lida
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabnotificacaomensagemlocal_idOrigem ON tabnotificacaomensagemlocal" +
                " (\"idOrigem\");");
        // Indexes follow the pattern IDX_<table>_<column> and cover idOrigem, tipoMensagem,
        // dataMensagem and lida, speeding lookups on them at some cost on each write.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabnotificacaomensagemlocal_tipoMensagem ON tabnotificacaomensagemlocal" +
                " (\"tipoMensagem\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabnotificacaomensagemlocal_dataMensagem ON tabnotificacaomensagemlocal" +
                " (\"dataMensagem\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabnotificacaomensagemlocal_lida ON tabnotificacaomensagemlocal" +
                " (\"lida\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops the table's indexes along with it; with ifExists false a missing table
        // makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabnotificacaomensagemlocal\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so lida (ordinal 9) goes to parameter 10; a null field is skipped
     * and so stays NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, NotificacaoMensagemLocal entity) {
        // SQLite keeps bindings across statement resets, so without clearing them a null field
        // would silently reuse the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long idOrigem = entity.getIdOrigem();
        if (idOrigem != null) {
            stmt.bindLong(2, idOrigem);
        }
 
        String tipoMensagem = entity.getTipoMensagem();
        if (tipoMensagem != null) {
            stmt.bindString(3, tipoMensagem);
        }
 
        String remetente = entity.getRemetente();
        if (remetente != null) {
            stmt.bindString(4, remetente);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(5, mensagem);
        }
 
        String dataMensagem = entity.getDataMensagem();
        if (dataMensagem != null) {
            stmt.bindString(6, dataMensagem);
        }
 
        Long idUsuarioRemetente = entity.getIdUsuarioRemetente();
        if (idUsuarioRemetente != null) {
            stmt.bindLong(7, idUsuarioRemetente);
        }
 
        Long idUsuarioDestino = entity.getIdUsuarioDestino();
        if (idUsuarioDestino != null) {
            stmt.bindLong(8, idUsuarioDestino);
        }
 
        Long idObjeto = entity.getIdObjeto();
        if (idObjeto != null) {
            stmt.bindLong(9, idObjeto);
        }
 
        String lida = entity.getLida();
        if (lida != null) {
            stmt.bindString(10, lida);
        }
    }

    /**
     * The key is the first column of the slice that starts at offset, so with offset 5 the id is
     * read from column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NotificacaoMensagemLocal readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 9 in Properties order, checking isNull first so a SQL
        // NULL reaches the entity as null instead of a value from the typed getter.
        NotificacaoMensagemLocal entity = new NotificacaoMensagemLocal(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idOrigem
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tipoMensagem
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remetente
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mensagem
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataMensagem
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // idUsuarioRemetente
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // idUsuarioDestino
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // idObjeto
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // lida
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotificacaoMensagemLocal entity, int offset) {
        // Overwrites every field of an existing object, so a NULL column also clears the matching
        // field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdOrigem(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTipoMensagem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemetente(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMensagem(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataMensagem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdUsuarioRemetente(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIdUsuarioDestino(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIdObjeto(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLida(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NotificacaoMensagemLocal entity, long rowId) {
        // rowId is the id SQLite assigned; for example, rowId 7 sets id to 7 and 7 becomes the
        // returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NotificacaoMensagemLocal entity) {
        // Both a null entity and one not yet inserted yield a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True because the entity has setters, which updateKeyAfterInsert and the in-place
        // readEntity use.
        return true;
    }
    
}
