/*
 * Maps Visita objects to rows of the SQLite table tabvisita through greenDAO's AbstractDao, keyed
 * by the Long id column. createTable and dropTable manage the table itself, bindValues fills an
 * insert or update statement from an entity, and readKey plus the two readEntity methods turn a
 * cursor row back into an entity. All of them rely on one column order, the ordinals 0 to 14
 * declared in Properties: statement parameters are ordinal + 1 and cursor columns are offset +
 * ordinal. Adding or moving a column therefore means changing the schema string, Properties,
 * bindValues and both readEntity methods together.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Visita;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabvisita".
 */
public class VisitaDao extends AbstractDao<Visita, Long> {

    /**
     * Must stay equal to the quoted name in createTable and dropTable, which spell the name out
     * again instead of reading this constant.
     */
    public static final String TABLENAME = "tabvisita";

    /**
     * Properties of entity Visita.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in createTable and in cursor reads; the true
         * flag marks id as the primary key that getKey and readKey return.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CodigoCliente = new Property(1, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property DataVisita = new Property(2, String.class, "dataVisita", false, "dataVisita");
        public final static Property CodigoRCA = new Property(3, Long.class, "codigoRCA", false, "codigoRCA");
        public final static Property DataHoraInicial = new Property(4, String.class, "dataHoraInicial", false, "dataHoraInicial");
        public final static Property DataHoraFinal = new Property(5, String.class, "dataHoraFinal", false, "dataHoraFinal");
        public final static Property Observacao = new Property(6, String.class, "observacao", false, "observacao");
        public final static Property TipoVisita = new Property(7, String.class, "tipoVisita", false, "tipoVisita");
        public final static Property SituacaoVisita = new Property(8, String.class, "situacaoVisita", false, "situacaoVisita");
        public final static Property SituacaoVenda = new Property(9, String.class, "situacaoVenda", false, "situacaoVenda");
        public final static Property CodigoMotivoNaoVenda = new Property(10, Long.class, "codigoMotivoNaoVenda", false, "codigoMotivoNaoVenda");
        public final static Property CodigoRoteiro = new Property(11, Long.class, "codigoRoteiro", false, "codigoRoteiro");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "longitude");
        public final static Property StatusVisita = new Property(14, String.class, "statusVisita", false, "statusVisita");
    }


    /**
     * Builds the DAO from its config alone, with no DaoSession.
     */
    public VisitaDao(DaoConfig config) {
        super(config);
    }

    public VisitaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "tabvisita" (..., which does
        // nothing on an existing table; with false the statement fails if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and AUTOINCREMENT assigns a
        // fresh, never reused value when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tabvisita\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"codigoCliente\" INTEGER," + // 1: codigoCliente
                "\"dataVisita\" TEXT," + // 2: dataVisita
                "\"codigoRCA\" INTEGER," + // 3: codigoRCA
                "\"dataHoraInicial\" TEXT," + // 4: dataHoraInicial
                "\"dataHoraFinal\" TEXT," + // 5: dataHoraFinal
                "\"observacao\" TEXT," + // 6: observacao
                "\"tipoVisita\" TEXT," + // 7: tipoVisita
                "\"situacaoVisita\" TEXT," + // 8: situacaoVisita
                "\"situacaoVenda\" TEXT," + // 9: situacaoVenda
                "\"codigoMotivoNaoVenda\" INTEGER," + // 10: codigoMotivoNaoVenda
                "\"codigoRoteiro\" INTEGER," + // 11: codigoRoteiro
                "\"latitude\" TEXT," + // 12: latitude
                "\"longitude\" TEXT," + // 13: longitude
                "\"statusVisita\" TEXT);"); // 14: statusVisita
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is not an error; when the table exists, all of its
        // rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabvisita\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Visita entity) {
        // One compiled statement is reused across entities, so old bindings are cleared first; a
        // parameter left unbound afterwards stays NULL, which is how each null field below is
        // written.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one more than the Property ordinal: id (ordinal 0) binds
        // to 1 and statusVisita (ordinal 14) to 15. A null id leaves the key NULL so SQLite
        // generates it on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(2, codigoCliente);
        }
 
        // Date and time fields are stored as whatever text the entity holds; no format is checked
        // here.
        String dataVisita = entity.getDataVisita();
        if (dataVisita != null) {
            stmt.bindString(3, dataVisita);
        }
 
        Long codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindLong(4, codigoRCA);
        }
 
        String dataHoraInicial = entity.getDataHoraInicial();
        if (dataHoraInicial != null) {
            stmt.bindString(5, dataHoraInicial);
        }
 
        String dataHoraFinal = entity.getDataHoraFinal();
        if (dataHoraFinal != null) {
            stmt.bindString(6, dataHoraFinal);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(7, observacao);
        }
 
        String tipoVisita = entity.getTipoVisita();
        if (tipoVisita != null) {
            stmt.bindString(8, tipoVisita);
        }
 
        String situacaoVisita = entity.getSituacaoVisita();
        if (situacaoVisita != null) {
            stmt.bindString(9, situacaoVisita);
        }
 
        String situacaoVenda = entity.getSituacaoVenda();
        if (situacaoVenda != null) {
            stmt.bindString(10, situacaoVenda);
        }
 
        Long codigoMotivoNaoVenda = entity.getCodigoMotivoNaoVenda();
        if (codigoMotivoNaoVenda != null) {
            stmt.bindLong(11, codigoMotivoNaoVenda);
        }
 
        Long codigoRoteiro = entity.getCodigoRoteiro();
        if (codigoRoteiro != null) {
            stmt.bindLong(12, codigoRoteiro);
        }
 
        // Coordinates are TEXT columns and are bound as the entity's strings, unchanged.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String statusVisita = entity.getStatusVisita();
        if (statusVisita != null) {
            stmt.bindString(15, statusVisita);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, which is nonzero when this entity's columns
        // start later in a wider row. The isNull check returns null for a NULL key instead of the
        // 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Visita readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 14 in constructor argument order, the same order as the
        // Property ordinals; each NULL column becomes null, so an absent number is never read as
        // 0.
        Visita entity = new Visita( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataVisita
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // codigoRCA
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataHoraInicial
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataHoraFinal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // observacao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tipoVisita
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // situacaoVisita
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // situacaoVenda
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // codigoMotivoNaoVenda
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // codigoRoteiro
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // statusVisita
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Visita entity, int offset) {
        // Refreshes an existing instance in place with the same mapping, overwriting every field,
        // with null wherever the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataVisita(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoRCA(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDataHoraInicial(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataHoraFinal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObservacao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTipoVisita(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSituacaoVisita(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSituacaoVenda(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoMotivoNaoVenda(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCodigoRoteiro(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatusVisita(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Visita entity, long rowId) {
        // Writes the generated rowid back into the entity after an insert; since id aliases the
        // rowid, this is the value stored in the id column.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Visita entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets greenDAO's update operations work on Visita rows.
        return true;
    }
    
}
