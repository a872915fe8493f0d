/*
 * Stores PedidoItemDetalhe rows in a local SQLite table through greenDAO's AbstractDao, with a
 * Long id as the key. createTable builds the table and six indexes, and dropTable removes them.
 * bindValues writes an entity into a prepared statement, and readKey and both readEntity methods
 * rebuild entities from a cursor. All of them share the column order fixed by the Properties
 * ordinals: ordinal n is cursor column offset + n and statement parameter n + 1. After an insert,
 * updateKeyAfterInsert puts the generated id back on the entity.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PedidoItemDetalhe;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabpedidoitensdetalhe".
*/
public class PedidoItemDetalheDao extends AbstractDao<PedidoItemDetalhe, Long> {

    public static final String TABLENAME = "tabpedidoitensdetalhe";

    /**
     * Properties of entity PedidoItemDetalhe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give each column's place in every read and write; Id alone is flagged as
         * primary key, so it is the one value the DAO uses as the entity's identity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property PedidoId = new Property(1, Long.class, "pedidoId", false, "pedidoId");
        public final static Property CodigoPedidoRCA = new Property(2, Long.class, "codigoPedidoRCA", false, "codigoPedidoRCA");
        public final static Property CodigoRCA = new Property(3, Long.class, "codigoRCA", false, "codigoRCA");
        /**
         * Here the field name and the column name differ: the entity's dataHoraAbertura is stored
         * in column dataHoraAberturaPedido, and queries must use this Property, not the field
         * name, to reach it.
         */
        public final static Property DataHoraAbertura = new Property(4, String.class, "dataHoraAbertura", false, "dataHoraAberturaPedido");
        public final static Property CodigoProduto = new Property(5, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property Item = new Property(6, Long.class, "item", false, "item");
        public final static Property NumLote = new Property(7, String.class, "numLote", false, "numLote");
        public final static Property NumSerie = new Property(8, String.class, "numSerie", false, "numSerie");
        /**
         * quantidade is the only floating-point column, declared REAL and moved with bindDouble
         * and getDouble, so fractional quantities such as 2.5 survive a round trip.
         */
        public final static Property Quantidade = new Property(9, Double.class, "quantidade", false, "quantidade");
    }


    public PedidoItemDetalheDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to the base class along with the table config.
     */
    public PedidoItemDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards the table and all six indexes, so with true createTable can run
        // again on an existing database without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; the AUTOINCREMENT id is generated
        // when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tabpedidoitensdetalhe\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"pedidoId\" INTEGER," + // 1: pedidoId
                "\"codigoPedidoRCA\" INTEGER," + // 2: codigoPedidoRCA
                "\"codigoRCA\" INTEGER," + // 3: codigoRCA
                "\"dataHoraAberturaPedido\" TEXT," + // 4: dataHoraAbertura
                "\"codigoProduto\" TEXT," + // 5: codigoProduto
                "\"item\" INTEGER," + // 6: item
                "\"numLote\" TEXT," + // 7: numLote
                "\"numSerie\" TEXT," + // 8: numSerie
                "\"quantidade\" REAL);"); // 9: quantidade
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitensdetalhe_pedidoId ON tabpedidoitensdetalhe" +
                " (\"pedidoId\");");
        // Besides pedidoId, the indexed columns are codigoPedidoRCA, codigoRCA,
        // dataHoraAberturaPedido, codigoProduto and item; numLote, numSerie and quantidade have no
        // index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitensdetalhe_codigoPedidoRCA ON tabpedidoitensdetalhe" +
                " (\"codigoPedidoRCA\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitensdetalhe_codigoRCA ON tabpedidoitensdetalhe" +
                " (\"codigoRCA\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitensdetalhe_dataHoraAberturaPedido ON tabpedidoitensdetalhe" +
                " (\"dataHoraAberturaPedido\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitensdetalhe_codigoProduto ON tabpedidoitensdetalhe" +
                " (\"codigoProduto\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitensdetalhe_item ON tabpedidoitensdetalhe" +
                " (\"item\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabpedidoitensdetalhe\"";
        db.execSQL(sql);
    }

    /**
     * Binds field ordinal n at 1-based parameter n + 1; for example, quantidade at ordinal 9 goes
     * to parameter 10. A null field is not bound and is stored as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, PedidoItemDetalhe entity) {
        // Clearing first matters because the statement is reused, and a skipped null would
        // otherwise keep the previous entity's bound value.
        stmt.clearBindings();
 
        // Leaving a null id unbound makes it NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pedidoId = entity.getPedidoId();
        if (pedidoId != null) {
            stmt.bindLong(2, pedidoId);
        }
 
        Long codigoPedidoRCA = entity.getCodigoPedidoRCA();
        if (codigoPedidoRCA != null) {
            stmt.bindLong(3, codigoPedidoRCA);
        }
 
        Long codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindLong(4, codigoRCA);
        }
 
        String dataHoraAbertura = entity.getDataHoraAbertura();
        if (dataHoraAbertura != null) {
            stmt.bindString(5, dataHoraAbertura);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(6, codigoProduto);
        }
 
        Long item = entity.getItem();
        if (item != null) {
            stmt.bindLong(7, item);
        }
 
        String numLote = entity.getNumLote();
        if (numLote != null) {
            stmt.bindString(8, numLote);
        }
 
        String numSerie = entity.getNumSerie();
        if (numSerie != null) {
            stmt.bindString(9, numSerie);
        }
 
        Double quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindDouble(10, quantidade);
        }
    }

    /**
     * The key sits in the first column of the row slice that begins at offset; with offset 0 that
     * is column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PedidoItemDetalhe readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset to offset + 9, converting each SQL NULL to Java
        // null because the typed cursor getters have no way to signal a missing value.
        PedidoItemDetalhe entity = new PedidoItemDetalhe(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pedidoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // codigoPedidoRCA
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // codigoRCA
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataHoraAbertura
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoProduto
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // item
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // numLote
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // numSerie
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9) // quantidade
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PedidoItemDetalhe entity, int offset) {
        // Refreshes an existing object in place; each field, including NULL ones, is overwritten
        // from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPedidoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoPedidoRCA(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCodigoRCA(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDataHoraAbertura(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoProduto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItem(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setNumLote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumSerie(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQuantidade(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PedidoItemDetalhe entity, long rowId) {
        // Receives the row id from the insert; for example, 12 becomes both the entity's id and
        // the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PedidoItemDetalhe entity) {
        // Yields null both for a null entity and for one not yet inserted, since id is still null
        // then.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True because PedidoItemDetalhe has setters, which updateKeyAfterInsert and the in-place
        // readEntity rely on.
        return true;
    }
    
}
