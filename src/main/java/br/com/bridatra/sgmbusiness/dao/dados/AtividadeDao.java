/*
 * Maps Atividade objects to the SQLite table tabatividade through greenDAO's AbstractDao, keyed by
 * the text code stored in column codigoAtividade. createTable and dropTable run the schema
 * statements. bindValues writes an entity's three fields into statement parameters 1 to 3, and
 * readKey and the two readEntity methods read them back from a cursor starting at a column offset,
 * so the DDL column order, Property ordinals, bind indices and cursor offsets must stay aligned.
 * The caller supplies the key, so updateKeyAfterInsert ignores SQLite's row id.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Atividade;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AtividadeDao extends AbstractDao<Atividade, String> {

    public static final String TABLENAME = "tabatividade";

    /**
     * Properties of entity Atividade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with cursor offset + 0 and bind index 1, and the true flag marks it as
         * the primary key; the Java name codigo differs from the column name codigoAtividade,
         * which is the name SQL must use.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoAtividade");
        public final static Property Ramo = new Property(1, String.class, "ramo", false, "ramoAtividade");
        public final static Property AcrescimoDescontoMaximo = new Property(2, Double.class, "acrescimoDescontoMaximo", false, "acrescimoDescontoMaximo");
    }


    public AtividadeDao(DaoConfig config) {
        super(config);
    }

    public AtividadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a repeated call leaves an existing table alone; with false a
        // second call fails because the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column is NOT NULL, so an entity whose codigo is null is rejected on insert,
        // because bindValues then leaves parameter 1 unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"tabatividade\" (" +
                "\"codigoAtividade\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"ramoAtividade\" TEXT," + // 1: ramo
                "\"acrescimoDescontoMaximo\" REAL);"); // 2: acrescimoDescontoMaximo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabatividade\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override    
    protected void bindValues(SQLiteStatement stmt, Atividade entity) {
        // The statement is reused across entities, so clearing first makes a field skipped below
        // as null bind SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String ramo = entity.getRamo();
        if (ramo != null) {
            stmt.bindString(2, ramo);
        }
 
        Double acrescimoDescontoMaximo = entity.getAcrescimoDescontoMaximo();
        if (acrescimoDescontoMaximo != null) {
            stmt.bindDouble(3, acrescimoDescontoMaximo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the same column position that readEntity uses for codigo, without building the
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Atividade readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getDouble returns a primitive that
        // cannot carry null, and the arguments must follow the DDL column order.
        Atividade entity = new Atividade(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ramo
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2) // acrescimoDescontoMaximo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Atividade entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRamo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAcrescimoDescontoMaximo(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Atividade entity, long rowId) {
        // The key is the text code already set on the entity, so the numeric rowId is not used and
        // the entity is left unchanged.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Atividade entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getCodigo();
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
