/*
 * Maps SeriesProduto objects to rows of the SQLite table tabseriesproduto for greenDAO's
 * AbstractDao, which runs inserts, queries and updates through these overrides. createTable and
 * dropTable manage the schema. bindValues copies the seven fields into a prepared statement in
 * column order, and the two readEntity methods copy a cursor row back in that same order. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets are
 * all positional, so they must stay aligned. The key type is Void and each key method returns
 * null, so rows are told apart only by the four-column UNIQUE clause.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.SeriesProduto;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabseriesproduto".
*/
public class SeriesProdutoDao extends AbstractDao<SeriesProduto, Void> {

    /**
     * The same name is also written out literally in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "tabseriesproduto";

    /**
     * Properties of entity SeriesProduto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, a false primary-key flag
         * and its column name. The ordinal equals the column's position in CREATE TABLE and its
         * cursor offset in readEntity.
         */
        public final static Property NumeroCarregamento = new Property(0, Long.class, "numeroCarregamento", false, "numeroCarregamento");
        public final static Property NumeroNota = new Property(1, Long.class, "numeroNota", false, "numeroNota");
        public final static Property CodigoProduto = new Property(2, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property NumeroSerie = new Property(3, String.class, "numeroSerie", false, "numeroSerie");
        public final static Property Utilizado = new Property(4, String.class, "utilizado", false, "utilizado");
        public final static Property NumPedERP = new Property(5, Long.class, "numPedERP", false, "numPedERP");
        public final static Property NumSeqOrigem = new Property(6, Long.class, "numSeqOrigem", false, "numSeqOrigem");
    };


    /**
     * Both constructors pass the DaoConfig, which carries the database and table metadata, to
     * AbstractDao; the second one also passes the owning DaoSession.
     */
    public SeriesProdutoDao(DaoConfig config) {
        super(config);
    }
    
    public SeriesProdutoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails on an existing table. SQLite treats NULLs as distinct in a UNIQUE
        // constraint, so two rows that both have a null numeroSerie and otherwise equal values are
        // both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabseriesproduto\" (" + //
                "\"numeroCarregamento\" INTEGER," + // 0: numeroCarregamento
                "\"numeroNota\" INTEGER," + // 1: numeroNota
                "\"codigoProduto\" TEXT," + // 2: codigoProduto
                "\"numeroSerie\" TEXT," + // 3: numeroSerie
                "\"utilizado\" TEXT," + // 4: utilizado
                "\"numPedERP\" INTEGER," + // 5: numPedERP
                "\"numSeqOrigem\" INTEGER, UNIQUE (\"numeroCarregamento\", \"numeroNota\", \"codigoProduto\", \"numeroSerie\"));"); // 6: numSeqOrigem
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabseriesproduto\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SeriesProduto entity) {
        // The statement is reused from one entity to the next, and a null field skips its bind.
        // Clearing first leaves that parameter NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long numeroCarregamento = entity.getNumeroCarregamento();
        if (numeroCarregamento != null) {
            // Statement parameters are 1-based while Property ordinals are 0-based, so
            // numeroCarregamento (ordinal 0) binds at 1 and numSeqOrigem (ordinal 6) binds at 7.
            stmt.bindLong(1, numeroCarregamento);
        }
 
        Long numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindLong(2, numeroNota);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(3, codigoProduto);
        }
 
        String numeroSerie = entity.getNumeroSerie();
        if (numeroSerie != null) {
            stmt.bindString(4, numeroSerie);
        }
 
        String utilizado = entity.getUtilizado();
        if (utilizado != null) {
            stmt.bindString(5, utilizado);
        }
 
        Long numPedERP = entity.getNumPedERP();
        if (numPedERP != null) {
            stmt.bindLong(6, numPedERP);
        }
 
        Long numSeqOrigem = entity.getNumSeqOrigem();
        if (numSeqOrigem != null) {
            stmt.bindLong(7, numSeqOrigem);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key type there is no key column to read, so the result is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SeriesProduto readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor: with offset 0,
        // numeroSerie comes from column 3, and with offset 5 it comes from column 8. The isNull
        // checks keep SQL NULL as Java null rather than whatever getLong or getString would return
        // for it.
        SeriesProduto entity = new SeriesProduto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // numeroCarregamento
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // numeroNota
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoProduto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // numeroSerie
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // utilizado
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // numPedERP
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // numSeqOrigem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SeriesProduto entity, int offset) {
        // Fills an existing instance using the same column-to-field mapping as the constructor
        // call above, so the two readEntity methods must change together.
        entity.setNumeroCarregamento(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumeroNota(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoProduto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumeroSerie(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUtilizado(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNumPedERP(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setNumSeqOrigem(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(SeriesProduto entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SeriesProduto entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
