/*
 * Maps Comissao objects to rows of tabcomissao through greenDAO's AbstractDao, keyed by the
 * integer column codigoFaixa. createTable declares eight columns, with codigoFaixa as INTEGER
 * PRIMARY KEY so SQLite can generate it. bindValues writes parameters 1 to 8, and readKey and the
 * two readEntity overloads read columns offset to offset+7. updateKeyAfterInsert copies the
 * generated row id back into the entity. Column order, Property ordinals, bind indexes and cursor
 * offsets must change together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Comissao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabcomissao".
 */
public class ComissaoDao extends AbstractDao<Comissao, Long> {

    public static final String TABLENAME = "tabcomissao";

    /**
     * Properties of entity Comissao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * CodigoFaixa is the only key property. CodigoPlanoPagamento is typed Double and stored as
         * REAL, the fields from PercDescIni to PerComRep are Double too, and only TipoAplicComiss
         * is text.
         */
        public final static Property CodigoFaixa = new Property(0, Long.class, "codigoFaixa", true, "codigoFaixa");
        public final static Property CodigoPlanoPagamento = new Property(1, Double.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        public final static Property PercDescIni = new Property(2, Double.class, "percDescIni", false, "percDescIni");
        public final static Property PercDescFim = new Property(3, Double.class, "percDescFim", false, "percDescFim");
        public final static Property PerComInt = new Property(4, Double.class, "perComInt", false, "perComInt");
        public final static Property PerComExt = new Property(5, Double.class, "perComExt", false, "perComExt");
        public final static Property PerComRep = new Property(6, Double.class, "perComRep", false, "perComRep");
        public final static Property TipoAplicComiss = new Property(7, String.class, "tipoAplicComiss", false, "tipoAplicComiss");
    }


    public ComissaoDao(DaoConfig config) {
        super(config);
    }

    public ComissaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A column declared exactly INTEGER PRIMARY KEY is an alias of the SQLite rowid, so
        // inserting a NULL key makes SQLite choose one, normally one above the current largest,
        // e.g. 8 after 7.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcomissao\" (" + //
                "\"codigoFaixa\" INTEGER PRIMARY KEY ," + // 0: codigoFaixa
                "\"codigoPlanoPagamento\" REAL," + // 1: codigoPlanoPagamento
                "\"percDescIni\" REAL," + // 2: percDescIni
                "\"percDescFim\" REAL," + // 3: percDescFim
                "\"perComInt\" REAL," + // 4: perComInt
                "\"perComExt\" REAL," + // 5: perComExt
                "\"perComRep\" REAL," + // 6: perComRep
                "\"tipoAplicComiss\" TEXT);"); // 7: tipoAplicComiss
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabcomissao_codigoFaixa ON tabcomissao" +
                " (\"codigoFaixa\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcomissao\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Comissao entity) {
        // Clears the earlier bindings of the reused statement so that null fields become NULL
        // rather than a previous row's values.
        stmt.clearBindings();
 
        // A null codigoFaixa stays unbound, so the key is NULL and SQLite generates it; a set
        // value such as 12 is inserted as that id.
        Long codigoFaixa = entity.getCodigoFaixa();
        if (codigoFaixa != null) {
            stmt.bindLong(1, codigoFaixa);
        }
 
        // codigoPlanoPagamento is bound as a double, e.g. 3 goes in as 3.0.
        Double codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindDouble(2, codigoPlanoPagamento);
        }
 
        Double percDescIni = entity.getPercDescIni();
        if (percDescIni != null) {
            stmt.bindDouble(3, percDescIni);
        }
 
        Double percDescFim = entity.getPercDescFim();
        if (percDescFim != null) {
            stmt.bindDouble(4, percDescFim);
        }
 
        Double perComInt = entity.getPerComInt();
        if (perComInt != null) {
            stmt.bindDouble(5, perComInt);
        }
 
        Double perComExt = entity.getPerComExt();
        if (perComExt != null) {
            stmt.bindDouble(6, perComExt);
        }
 
        Double perComRep = entity.getPerComRep();
        if (perComRep != null) {
            stmt.bindDouble(7, perComRep);
        }
 
        // tipoAplicComiss is the only text column, at bind index 8.
        String tipoAplicComiss = entity.getTipoAplicComiss();
        if (tipoAplicComiss != null) {
            stmt.bindString(8, tipoAplicComiss);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key as a long from the first column; a NULL cell gives null instead of a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Comissao readEntity(Cursor cursor, int offset) {
        // With offset 0, codigoFaixa comes from column 0 and tipoAplicComiss from column 7; each
        // isNull check turns a NULL cell into a null boxed field.
        Comissao entity = new Comissao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoFaixa
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // codigoPlanoPagamento
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // percDescIni
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // percDescFim
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // perComInt
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // perComExt
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // perComRep
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tipoAplicComiss
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comissao entity, int offset) {
        // Overwrites every field of the given object from the row, nulls included, in the same
        // order as the constructor.
        entity.setCodigoFaixa(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setPercDescIni(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setPercDescFim(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setPerComInt(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPerComExt(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setPerComRep(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setTipoAplicComiss(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Comissao entity, long rowId) {
        // Writes the SQLite rowId into the entity, which equals the stored key because codigoFaixa
        // aliases the rowid. For example, an insert with a null key that lands in row 8 leaves the
        // entity with codigoFaixa 8.
        entity.setCodigoFaixa(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Comissao entity) {
        // A null entity yields null; otherwise returns the held codigoFaixa, which is null for an
        // entity created without one and not yet inserted.
        if(entity != null) {
            return entity.getCodigoFaixa();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets AbstractDao write into Comissao objects, which updateKeyAfterInsert needs in
        // order to set the generated key.
        return true;
    }
    
}
