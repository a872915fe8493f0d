/*
 * Maps CampanhaShelf objects to rows of one SQLite table through greenDAO's AbstractDao, with a
 * text campaign code as primary key. createTable and dropTable manage the schema. bindValues
 * writes an entity's six fields into a prepared statement, and the two readEntity methods turn a
 * cursor row back into an entity; both follow the column order that the Properties ordinals
 * declare. The key comes from the entity itself, so an insert does not change it, and entities can
 * be updated in place.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.CampanhaShelf;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabcampanhashelf".
*/
public class CampanhaShelfDao extends AbstractDao<CampanhaShelf, String> {

    public static final String TABLENAME = "tabcampanhashelf";

    /**
     * Properties of entity CampanhaShelf.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match three things: the column order in createTable, the bind
         * indexes in bindValues (ordinal plus one) and the cursor offsets in readEntity.
         * Reordering one without the others puts values into the wrong fields. Only this property
         * is flagged as the primary key.
         */
        public final static Property CodigoCampanha = new Property(0, String.class, "codigoCampanha", true, "codigoCampanha");
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DataValidade = new Property(2, String.class, "dataValidade", false, "dataValidade");
        public final static Property Preco = new Property(3, Double.class, "preco", false, "preco");
        public final static Property DataInicio = new Property(4, String.class, "dataInicio", false, "dataInicio");
        public final static Property DataFinal = new Property(5, String.class, "dataFinal", false, "dataFinal");
    };


    public CampanhaShelfDao(DaoConfig config) {
        super(config);
    }
    
    public CampanhaShelfDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the table and both index statements get "IF NOT EXISTS ". Calling
        // this on a database that already has them then changes nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabcampanhashelf\" (" +
                "\"codigoCampanha\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigoCampanha
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"dataValidade\" TEXT," + // 2: dataValidade
                "\"preco\" REAL," + // 3: preco
                "\"dataInicio\" TEXT," + // 4: dataInicio
                "\"dataFinal\" TEXT);"); // 5: dataFinal
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabcampanhashelf_codigoCampanha ON tabcampanhashelf" +
                " (\"codigoCampanha\");");
        // Indexes the product code so queries that filter shelf campaigns by product can use an
        // index lookup.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabcampanhashelf_codigoProduto ON tabcampanhashelf" +
                " (\"codigoProduto\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table also removes the indexes created on it in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcampanhashelf\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CampanhaShelf entity) {
        // The statement is reused between entities, so it is cleared first. Any field skipped
        // below is then written as NULL rather than as the value bound for the previous entity.
        stmt.clearBindings();
 
        String codigoCampanha = entity.getCodigoCampanha();
        // A null campaign code leaves parameter 1 NULL, which the NOT NULL primary key rejects, so
        // inserting such an entity fails.
        if (codigoCampanha != null) {
            stmt.bindString(1, codigoCampanha);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        String dataValidade = entity.getDataValidade();
        if (dataValidade != null) {
            stmt.bindString(3, dataValidade);
        }
 
        Double preco = entity.getPreco();
        if (preco != null) {
            // Example: preco 12.5 is bound as REAL at index 4. A null Double is skipped, so the
            // column stays NULL rather than 0.
            stmt.bindDouble(4, preco);
        }
 
        String dataInicio = entity.getDataInicio();
        if (dataInicio != null) {
            stmt.bindString(5, dataInicio);
        }
 
        String dataFinal = entity.getDataFinal();
        if (dataFinal != null) {
            stmt.bindString(6, dataFinal);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the cursor. The offset
        // lets one cursor row hold several entities' columns side by side.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CampanhaShelf readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so an SQL NULL becomes a Java null instead of
        // depending on what getString or getDouble return for NULL.
        CampanhaShelf entity = new CampanhaShelf(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoCampanha
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataValidade
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // preco
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataInicio
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // dataFinal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CampanhaShelf entity, int offset) {
        // Overwrites every field, including the key, so a reused entity keeps no value from the
        // row it held before.
        entity.setCodigoCampanha(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataValidade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreco(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setDataInicio(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataFinal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CampanhaShelf entity, long rowId) {
        // The key is the entity's own text code, so the SQLite rowId of the insert is ignored and
        // the entity is left as it was.
        return entity.getCodigoCampanha();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CampanhaShelf entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCodigoCampanha();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for these entities, matched by the
        // campaign code.
        return true;
    }
    
}
