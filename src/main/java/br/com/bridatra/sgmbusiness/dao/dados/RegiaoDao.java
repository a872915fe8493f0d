/*
 * Maps Regiao objects to rows of the SQLite table tabregiao through greenDAO's AbstractDao, keyed
 * by the text column codigoRegiao. Properties, the column list in createTable, the bind positions
 * in bindValues and the cursor offsets in both readEntity methods all follow the same ordinals 0
 * to 8, and any change to one must be repeated in the others. Five fields are boxed Double values
 * stored as REAL. Each write and read checks for null, so a missing number stays null in both
 * directions instead of turning into 0.0.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Regiao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabregiao".
*/
public class RegiaoDao extends AbstractDao<Regiao, String> {

    /**
     * The table name is repeated as a literal in createTable, dropTable and the index statement,
     * so renaming it means changing each of them.
     */
    public static final String TABLENAME = "tabregiao";

    /**
     * Properties of entity Regiao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The field codigo is the primary key and is stored in column codigoRegiao.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoRegiao");
        /**
         * The field descricao is stored in column descricaoRegiao.
         */
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoRegiao");
        /**
         * Typed Double, not double, so a missing value can be held as null; stored in a REAL
         * column.
         */
        public final static Property PercFreteEspecial = new Property(2, Double.class, "percFreteEspecial", false, "percFreteEspecial");
        public final static Property PercFreteTerceiros = new Property(3, Double.class, "percFreteTerceiros", false, "percFreteTerceiros");
        public final static Property ValorFreteKG = new Property(4, Double.class, "valorFreteKG", false, "valorFreteKG");
        public final static Property PercFrete = new Property(5, Double.class, "percFrete", false, "percFrete");
        public final static Property QuebraPedidoFrete = new Property(6, String.class, "quebraPedidoFrete", false, "quebraPedidoFrete");
        public final static Property PercentualFreteOutraFilial = new Property(7, Double.class, "percentualFreteOutraFilial", false, "percentualFreteOutraFilial");
        /**
         * The last ordinal, 8, which bindValues writes to position 9.
         */
        public final static Property ValidaTipoCargaProduto = new Property(8, String.class, "validaTipoCargaProduto", false, "validaTipoCargaProduto");
    }


    public RegiaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession, which is passed to the superclass along with the
     * table configuration.
     */
    public RegiaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One prefix serves both the table and the index, so with ifNotExists true a repeated call
        // keeps the existing objects.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The REAL columns sit at ordinals 2, 3, 4, 5 and 7, with the TEXT column
        // quebraPedidoFrete at 6 between them, so each type must be matched by position rather
        // than as one block.
        db.execSQL("CREATE TABLE " + constraint + "\"tabregiao\" (" + //
                "\"codigoRegiao\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoRegiao\" TEXT," + // 1: descricao
                "\"percFreteEspecial\" REAL," + // 2: percFreteEspecial
                "\"percFreteTerceiros\" REAL," + // 3: percFreteTerceiros
                "\"valorFreteKG\" REAL," + // 4: valorFreteKG
                "\"percFrete\" REAL," + // 5: percFrete
                "\"quebraPedidoFrete\" TEXT," + // 6: quebraPedidoFrete
                "\"percentualFreteOutraFilial\" REAL," + // 7: percentualFreteOutraFilial
                "\"validaTipoCargaProduto\" TEXT);"); // 8: validaTipoCargaProduto
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabregiao_codigoRegiao ON tabregiao (\"codigoRegiao\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabregiao\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Regiao entity) {
        // Clearing first means a null field leaves its position unbound, stored as NULL, rather
        // than keeping a value bound for the previous entity.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            // Position 1 holds codigoRegiao, which is NOT NULL, so a null codigo makes the insert
            // fail.
            stmt.bindString(1, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        // bindDouble takes a primitive, so the Double is unboxed here; the null check avoids a
        // NullPointerException and leaves the column NULL.
        Double percFreteEspecial = entity.getPercFreteEspecial();
        if (percFreteEspecial != null) {
            stmt.bindDouble(3, percFreteEspecial);
        }
 
        Double percFreteTerceiros = entity.getPercFreteTerceiros();
        if (percFreteTerceiros != null) {
            stmt.bindDouble(4, percFreteTerceiros);
        }
 
        Double valorFreteKG = entity.getValorFreteKG();
        if (valorFreteKG != null) {
            stmt.bindDouble(5, valorFreteKG);
        }
 
        Double percFrete = entity.getPercFrete();
        if (percFrete != null) {
            stmt.bindDouble(6, percFrete);
        }
 
        String quebraPedidoFrete = entity.getQuebraPedidoFrete();
        if (quebraPedidoFrete != null) {
            // Ordinal 6 is a string between the numeric fields, so it uses bindString at position
            // 7.
            stmt.bindString(7, quebraPedidoFrete);
        }
 
        Double percentualFreteOutraFilial = entity.getPercentualFreteOutraFilial();
        if (percentualFreteOutraFilial != null) {
            stmt.bindDouble(8, percentualFreteOutraFilial);
        }
 
        String validaTipoCargaProduto = entity.getValidaTipoCargaProduto();
        if (validaTipoCargaProduto != null) {
            stmt.bindString(9, validaTipoCargaProduto);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Regiao readEntity(Cursor cursor, int offset) {
        // The isNull checks are what give null for a NULL REAL column, since getDouble returns a
        // primitive; e.g. a NULL percFrete at offset+5 yields null, not a number.
        Regiao entity = new Regiao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // percFreteEspecial
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // percFreteTerceiros
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // valorFreteKG
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // percFrete
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // quebraPedidoFrete
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // percentualFreteOutraFilial
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // validaTipoCargaProduto
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Regiao entity, int offset) {
        // Refills an existing instance in place, with the same offsets and null handling as the
        // constructor form above.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPercFreteEspecial(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setPercFreteTerceiros(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setValorFreteKG(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPercFrete(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setQuebraPedidoFrete(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPercentualFreteOutraFilial(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setValidaTipoCargaProduto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Regiao entity, long rowId) {
        // The rowId is ignored because the key is the codigo string the caller already set.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Regiao entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks this entity as updatable, so the superclass allows update
        // operations on it.
        return true;
    }
    
}
