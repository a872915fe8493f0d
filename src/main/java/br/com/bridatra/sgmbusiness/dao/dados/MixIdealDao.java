/*
 * Stores MixIdeal rows in tabmixideal through greenDAO: a REAL quantity for each combination of
 * representative code, activity code and product code, plus start and end values kept as TEXT.
 * Having no primary key, the DAO uses Void as its key type and all its key methods return null, so
 * rows are told apart only by the UNIQUE triple. bindValues fills statement slots 1 to 6, and the
 * readEntity methods read columns offset to offset plus 5, both in Properties order.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.MixIdeal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table tabmixideal.
*/
public class MixIdealDao extends AbstractDao<MixIdeal, Void> {


    public static final String TABLENAME = "tabmixideal";

    /**
     * Properties of entity MixIdeal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CodigoRepresentante = new Property(0, String.class, "codigoRepresentante", false, "codigoRepresentante");
        public final static Property CodigoRamoAtividade = new Property(1, String.class, "codigoRamoAtividade", false, "codigoRamoAtividade");
        public final static Property CodigoProduto = new Property(2, String.class, "codigoProduto", false, "codigoProduto");
        /**
         * The start and end values are TEXT properties; the DAO stores and returns the entity's
         * string as it is, without parsing it as a date.
         */
        public final static Property DtInicioMix = new Property(3, String.class, "dtInicioMix", false, "dtInicioMix");
        public final static Property DtFimMix = new Property(4, String.class, "dtFimMix", false, "dtFimMix");
        public final static Property QtIdeal = new Property(5, Double.class, "qtIdeal", false, "qtIdeal");
    };


    public MixIdealDao(DaoConfig config) {
        super(config);
    }
    
    public MixIdealDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Create the table in the database. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The two date columns are outside the UNIQUE triple, so the same representative, activity
        // and product with a different period still conflicts; inserting ("R1","A1","P1") a second
        // time with other dates is rejected.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmixideal\" (" + //
                "\"codigoRepresentante\" TEXT," + // 0: codigoRepresentante
                "\"codigoRamoAtividade\" TEXT," + // 1: codigoRamoAtividade
                "\"codigoProduto\" TEXT," + // 2: codigoProduto
                "\"dtInicioMix\" TEXT," + // 3: dtInicioMix
                "\"dtFimMix\" TEXT," + // 4: dtFimMix
                "\"qtIdeal\" REAL, UNIQUE (\"codigoRepresentante\", \"codigoRamoAtividade\", \"codigoProduto\"));"); // 5: qtIdeal
    }

    /** Drop the table in the database. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmixideal\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MixIdeal entity) {
        // Null fields below are skipped, so clearing first ensures their slots bind as NULL
        // instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        // A null code leaves its slot NULL; SQLite treats NULLs as distinct under UNIQUE, so rows
        // with any null code in the triple never conflict with each other.
        String codigoRepresentante = entity.getCodigoRepresentante();
        if (codigoRepresentante != null) {
            stmt.bindString(1, codigoRepresentante);
        }
 
        String codigoRamoAtividade = entity.getCodigoRamoAtividade();
        if (codigoRamoAtividade != null) {
            stmt.bindString(2, codigoRamoAtividade);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(3, codigoProduto);
        }
        // The two date fields follow the same rule as the codes: null leaves slot 4 or 5 NULL, and
        // any other string is bound unchanged.
        String dtInicioMix = entity.getDtInicioMix();
        if(dtInicioMix != null) {
            stmt.bindString(4, dtInicioMix);
        }
        String dtFimMix = entity.getDtFimMix();
        if(dtFimMix != null) {
            stmt.bindString(5, dtFimMix);
        }
        // A null quantity stays NULL in the column rather than becoming 0.
        Double qtIdeal = entity.getQtIdeal();
        if (qtIdeal != null) {
            stmt.bindDouble(6, qtIdeal);
        }
    }

    /** Table has no primary key. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column the offset is not used, and the result is always null.
        return null;
    }

    @Override
    public MixIdeal readEntity(Cursor cursor, int offset) {
        // The six constructor arguments must stay in Properties order, matching columns offset to
        // offset plus 5.
        MixIdeal entity = new MixIdeal( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoRepresentante
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRamoAtividade
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoProduto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dtInicioMix
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dtFimMix
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // qtIdeal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixIdeal entity, int offset) {
        // This overload refills an existing entity in place, using the same offsets as the
        // constructor path above.
        entity.setCodigoRepresentante(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoRamoAtividade(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoProduto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDtInicioMix(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDtFimMix(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Checking isNull first keeps a NULL quantity as null on the entity instead of a number
        // from getDouble.
        entity.setQtIdeal(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    @Override
    protected Void updateKeyAfterInsert(MixIdeal entity, long rowId) {
        // rowId is discarded because there is no key field to receive it.
        return null;
    }
    
    @Override
    public Void getKey(MixIdeal entity) {
        // Every entity reports a null key, so rows are reachable only through queries on their
        // columns.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
