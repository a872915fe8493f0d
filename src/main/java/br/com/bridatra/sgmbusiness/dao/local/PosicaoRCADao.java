/*
 * Maps PosicaoRCA objects to rows of the SQLite table tabposicaorca for greenDAO's AbstractDao,
 * which calls these methods for inserts, loads and key lookups. The column layout appears in
 * parallel places: the column list in createTable, the 1-based bind positions in bindValues and
 * the cursor offsets in both readEntity methods, all following the ordinals in Properties. An
 * insert runs bindValues and then updateKeyAfterInsert, which copies SQLite's new row id back into
 * the entity. Reads go through readKey and readEntity at an offset the caller gives.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PosicaoRCA;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabposicaorca".
*/
public class PosicaoRCADao extends AbstractDao<PosicaoRCA, Long> {

    /**
     * The SQL in createTable and dropTable repeats this literal instead of reading the constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "tabposicaorca";

    /**
     * Properties of entity PosicaoRCA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which must match the column's position in
         * createTable, its cursor offset, and its bind index minus one; the true flag marks id as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property DataHora = new Property(1, String.class, "dataHora", false, "dataHora");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(3, String.class, "longitude", false, "longitude");
        public final static Property Descricao = new Property(4, String.class, "descricao", false, "descricao");
        public final static Property TipoEvento = new Property(5, String.class, "tipoEvento", false, "tipoEvento");
        public final static Property CodigoRCA = new Property(6, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property CodigoCliente = new Property(7, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property NumeroPedido = new Property(8, Long.class, "numeroPedido", false, "numeroPedido");
        public final static Property Enviado = new Property(9, String.class, "enviado", false, "enviado");
        public final static Property IdUsuario = new Property(10, Long.class, "idUsuario", false, "idUsuario");
    };


    public PosicaoRCADao(DaoConfig config) {
        super(config);
    }
    
    public PosicaoRCADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on the table and on all three indexes, so a call with true on an
        // existing database changes nothing, while false makes execSQL throw if any of them
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it unbound gets a
        // new row id from SQLite; every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"tabposicaorca\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"dataHora\" TEXT," + // 1: dataHora
                "\"latitude\" TEXT," + // 2: latitude
                "\"longitude\" TEXT," + // 3: longitude
                "\"descricao\" TEXT," + // 4: descricao
                "\"tipoEvento\" TEXT," + // 5: tipoEvento
                "\"codigoRCA\" TEXT," + // 6: codigoRCA
                "\"codigoCliente\" INTEGER," + // 7: codigoCliente
                "\"numeroPedido\" INTEGER," + // 8: numeroPedido
                "\"enviado\" TEXT," + // 9: enviado
                "\"idUsuario\" INTEGER);"); // 10: idUsuario
        // The indexes on dataHora, codigoCliente and numeroPedido come after CREATE TABLE because
        // an index needs its table to exist.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabposicaorca_dataHora ON tabposicaorca" +
                " (\"dataHora\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabposicaorca_codigoCliente ON tabposicaorca" +
                " (\"codigoCliente\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabposicaorca_numeroPedido ON tabposicaorca" +
                " (\"numeroPedido\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping a table also drops its indexes, so no DROP INDEX is needed; with
        // ifExists false, a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabposicaorca\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PosicaoRCA entity) {
        // The statement can be reused across entities, so clearing it first makes every field
        // skipped below go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // SQLiteStatement positions are 1-based, so each bind index is the Properties ordinal plus
        // one: id at 1, dataHora at 2, up to idUsuario at 11. A null id leaves position 1 NULL,
        // and AUTOINCREMENT then picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataHora = entity.getDataHora();
        if (dataHora != null) {
            stmt.bindString(2, dataHora);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(4, longitude);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(5, descricao);
        }
 
        String tipoEvento = entity.getTipoEvento();
        if (tipoEvento != null) {
            stmt.bindString(6, tipoEvento);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(7, codigoRCA);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(8, codigoCliente);
        }
 
        Long numeroPedido = entity.getNumeroPedido();
        if (numeroPedido != null) {
            stmt.bindLong(9, numeroPedido);
        }
 
        String enviado = entity.getEnviado();
        if (enviado != null) {
            stmt.bindString(10, enviado);
        }
 
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(11, idUsuario);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor; it is not zero when other
        // columns come before it in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PosicaoRCA readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor, so the argument order must
        // match that constructor's parameters as well as the column order. Each column is checked
        // with isNull first so that a SQL NULL becomes a Java null and not a value from getLong or
        // getString.
        PosicaoRCA entity = new PosicaoRCA( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataHora
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // longitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descricao
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoEvento
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoRCA
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // codigoCliente
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // numeroPedido
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // enviado
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // idUsuario
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PosicaoRCA entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor path above; when a
        // column is added, both methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataHora(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescricao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTipoEvento(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCodigoRCA(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCodigoCliente(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setNumeroPedido(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEnviado(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdUsuario(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PosicaoRCA entity, long rowId) {
        // rowId is the id SQLite assigned. For example, with a null id and 41 as the largest id
        // ever used, AUTOINCREMENT gives 42, which is written into the entity and returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PosicaoRCA entity) {
        // A null entity gives a null key rather than an exception, and so does an entity whose id
        // was never set.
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
