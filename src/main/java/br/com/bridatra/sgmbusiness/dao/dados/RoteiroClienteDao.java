/*
 * Maps RoteiroCliente entities to rows of tabroteirocliente, a table keyed by an autoincrementing
 * integer id with indexes on codigoRCA, codigoCliente and dataProximaVisita. bindValues fills
 * insert and update statements, and the readEntity methods turn cursor rows back into entities.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity, so later operations
 * find it through getKey. Dates are kept as INTEGER milliseconds, converted with Date.getTime on
 * write and new Date(long) on read.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.RoteiroCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "tabroteirocliente".
*/
public class RoteiroClienteDao extends AbstractDao<RoteiroCliente, Long> {

    public static final String TABLENAME = "tabroteirocliente";

    /**
     * Properties of entity RoteiroCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Only Id has the primary-key flag set. Its INTEGER PRIMARY KEY column is also the SQLite
         * rowid, which is why the row id from an insert can serve directly as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CodigoRCA = new Property(1, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property CodigoCliente = new Property(2, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property Semana = new Property(3, Long.class, "semana", false, "semana");
        public final static Property DiaAtendimento = new Property(4, String.class, "diaAtendimento", false, "diaAtendimento");
        public final static Property Periodicidade = new Property(5, String.class, "periodicidade", false, "periodicidade");
        public final static Property Sequencia = new Property(6, Long.class, "sequencia", false, "sequencia");
        /**
         * Both date properties are declared as Date but stored in INTEGER columns; see the
         * conversions in bindValues and readEntity.
         */
        public final static Property DataProximaVisita = new Property(7, Date.class, "dataProximaVisita", false, "dataProximaVisita");
        public final static Property DataUltimaVisita = new Property(8, Date.class, "dataUltimaVisita", false, "dataUltimaVisita");
    };


    public RoteiroClienteDao(DaoConfig config) {
        super(config);
    }
    
    public RoteiroClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is reused for the CREATE INDEX statements, so a repeated call with
        // ifNotExists true skips the existing indexes as well as the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabroteirocliente\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"codigoRCA\" TEXT," + // 1: codigoRCA
                "\"codigoCliente\" INTEGER," + // 2: codigoCliente
                "\"semana\" INTEGER," + // 3: semana
                "\"diaAtendimento\" TEXT," + // 4: diaAtendimento
                "\"periodicidade\" TEXT," + // 5: periodicidade
                "\"sequencia\" INTEGER," + // 6: sequencia
                "\"dataProximaVisita\" INTEGER," + // 7: dataProximaVisita
                "\"dataUltimaVisita\" INTEGER);"); // 8: dataUltimaVisita
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabroteirocliente_codigoRCA ON tabroteirocliente" +
                " (\"codigoRCA\");");
        // Indexes on the client code and next-visit date serve lookups by client and range or
        // ordering queries on the visit date. Because the date is stored as an integer of
        // milliseconds, index order is chronological order.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabroteirocliente_codigoCliente ON tabroteirocliente" +
                " (\"codigoCliente\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabroteirocliente_dataProximaVisita ON tabroteirocliente" +
                " (\"dataProximaVisita\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabroteirocliente\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RoteiroCliente entity) {
        // Clearing first keeps a value bound for the previous entity from leaking into a field
        // that is null on this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the next id, which AUTOINCREMENT
        // makes greater than any id used before in this table. An id that is set is written as
        // given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(2, codigoRCA);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(3, codigoCliente);
        }
 
        Long semana = entity.getSemana();
        if (semana != null) {
            stmt.bindLong(4, semana);
        }
 
        String diaAtendimento = entity.getDiaAtendimento();
        if (diaAtendimento != null) {
            stmt.bindString(5, diaAtendimento);
        }
 
        String periodicidade = entity.getPeriodicidade();
        if (periodicidade != null) {
            stmt.bindString(6, periodicidade);
        }
 
        Long sequencia = entity.getSequencia();
        if (sequencia != null) {
            stmt.bindLong(7, sequencia);
        }
 
        Date dataProximaVisita = entity.getDataProximaVisita();
        // Stored as milliseconds since the epoch: a Date whose getTime() is 1500 is written as
        // 1500.
        if (dataProximaVisita != null) {
            stmt.bindLong(8, dataProximaVisita.getTime());
        }
 
        Date dataUltimaVisita = entity.getDataUltimaVisita();
        if (dataUltimaVisita != null) {
            stmt.bindLong(9, dataUltimaVisita.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, read relative to offset; a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RoteiroCliente readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+8. The date columns are wrapped back
        // into Date objects, so 1500 read from the cursor becomes new Date(1500), equal to the
        // value written.
        RoteiroCliente entity = new RoteiroCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRCA
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // codigoCliente
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // semana
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diaAtendimento
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // periodicidade
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // sequencia
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // dataProximaVisita
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)) // dataUltimaVisita
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RoteiroCliente entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order as the
        // constructor path, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoRCA(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoCliente(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSemana(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDiaAtendimento(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPeriodicidade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSequencia(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDataProximaVisita(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setDataUltimaVisita(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RoteiroCliente entity, long rowId) {
        // Copies the id SQLite assigned into the entity. For example, inserting with a null id
        // when the highest id ever used is 41 leaves the entity with id 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RoteiroCliente entity) {
        // A null entity yields a null key rather than throwing, and an entity not yet inserted
        // also yields null.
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
