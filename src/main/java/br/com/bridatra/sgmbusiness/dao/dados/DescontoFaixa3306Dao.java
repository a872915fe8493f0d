/*
 * Maps DescontoFaixa3306 objects to the keyless tabdescontofaixa3306 SQLite table through
 * greenDAO, mixing text, integer and real columns. createTable declares codigo, codigoProduto and
 * sequencia as a UNIQUE triple. There is no primary key, so the generic key type is Void and every
 * key method returns null. bindValues and the readEntity overloads convert each field with the
 * bind call and cursor getter that match its column type. Property ordinal N, bind index N+1 and
 * cursor column offset+N must stay in step.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabdescontofaixa3306".
*/
public class DescontoFaixa3306Dao extends AbstractDao<DescontoFaixa3306, Void> {

    public static final String TABLENAME = "tabdescontofaixa3306";

    /**
     * Properties of entity DescontoFaixa3306.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigo");
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        /**
         * Sequencia is a Long stored as INTEGER, and the two quantities and the percentage are
         * Doubles stored as REAL. Changing a type here requires changing the column type and the
         * matching bind and get calls.
         */
        public final static Property Sequencia = new Property(2, Long.class, "sequencia", false, "sequencia");
        public final static Property QuantidadeMinima = new Property(3, Double.class, "quantidadeMinima", false, "quantidadeMinima");
        public final static Property QuantidadeMaxima = new Property(4, Double.class, "quantidadeMaxima", false, "quantidadeMaxima");
        public final static Property PercentualDesconto = new Property(5, Double.class, "percentualDesconto", false, "percentualDesconto");
        public final static Property TipoDesconto = new Property(6, String.class, "tipoDesconto", false, "tipoDesconto");
    };


    public DescontoFaixa3306Dao(DaoConfig config) {
        super(config);
    }
    
    public DescontoFaixa3306Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, creation fails if the table already exists. The UNIQUE triple is
        // the only constraint; no primary key is declared.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabdescontofaixa3306\" (" + //
                "\"codigo\" TEXT," + // 0: codigo
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"sequencia\" INTEGER," + // 2: sequencia
                "\"quantidadeMinima\" REAL," + // 3: quantidadeMinima
                "\"quantidadeMaxima\" REAL," + // 4: quantidadeMaxima
                "\"percentualDesconto\" REAL," + // 5: percentualDesconto
                "\"tipoDesconto\" TEXT, UNIQUE (\"codigo\", \"codigoProduto\", \"sequencia\"));"); // 6: tipoDesconto
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table discards all its rows. With ifExists false, a missing table makes
        // execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdescontofaixa3306\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DescontoFaixa3306 entity) {
        // Clearing first matters because the statement is reused. Null fields are skipped below,
        // so without this they would keep the previous entity's values instead of becoming NULL.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        Long sequencia = entity.getSequencia();
        if (sequencia != null) {
            // The boxed Long is unboxed for bindLong only after the null check. A null sequencia
            // leaves parameter 3 NULL, and SQLite counts NULLs as distinct in the UNIQUE triple,
            // so such rows are never rejected as duplicates.
            stmt.bindLong(3, sequencia);
        }
 
        Double quantidadeMinima = entity.getQuantidadeMinima();
        if (quantidadeMinima != null) {
            // quantidadeMinima (ordinal 3) binds at 4 and quantidadeMaxima (ordinal 4) at 5.
            // Nothing here compares the two values.
            stmt.bindDouble(4, quantidadeMinima);
        }
 
        Double quantidadeMaxima = entity.getQuantidadeMaxima();
        if (quantidadeMaxima != null) {
            stmt.bindDouble(5, quantidadeMaxima);
        }
 
        Double percentualDesconto = entity.getPercentualDesconto();
        if (percentualDesconto != null) {
            stmt.bindDouble(6, percentualDesconto);
        }
 
        String tipoDesconto = entity.getTipoDesconto();
        if (tipoDesconto != null) {
            stmt.bindString(7, tipoDesconto);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row's key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DescontoFaixa3306 readEntity(Cursor cursor, int offset) {
        // The isNull checks matter most for the numeric columns. getLong and getDouble return
        // primitives, so without the check a NULL could not come back as null. With offset 0,
        // sequencia is read from column 2 and percentualDesconto from column 5.
        DescontoFaixa3306 entity = new DescontoFaixa3306( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // sequencia
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // quantidadeMinima
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // quantidadeMaxima
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // percentualDesconto
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // tipoDesconto
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DescontoFaixa3306 entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor path. A NULL
        // column sets the field to null, overwriting any earlier value.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSequencia(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuantidadeMinima(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setQuantidadeMaxima(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPercentualDesconto(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setTipoDesconto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DescontoFaixa3306 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DescontoFaixa3306 entity) {
        // Always null, since the table has no primary key to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares that entity objects may be refilled in place through the setter-based
        // readEntity overload.
        return true;
    }
    
}
