/*
 * Stores EstoqueVeiculo objects in the SQLite table tabestoqueveiculo and reads them back, through
 * the AbstractDao base class. That class calls bindValues to write an entity into a compiled
 * statement, and one of the readEntity methods to rebuild an entity from a cursor. Both directions
 * share one column order, set by the Properties ordinals and the CREATE TABLE text. Ordinal n is
 * cursor column offset + n and statement parameter n + 1. The table has no primary key and the key
 * type is Void, so every key hook returns null.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.EstoqueVeiculo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabestoqueveiculo".
 */
public class EstoqueVeiculoDao extends AbstractDao<EstoqueVeiculo, Void> {

    public static final String TABLENAME = "tabestoqueveiculo";

    /**
     * Properties of entity EstoqueVeiculo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal that bindValues and readEntity depend on, and false
         * means the property is not a primary key. In this class every property name matches its
         * column name.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property NumeroCarregamento = new Property(2, Long.class, "numeroCarregamento", false, "numeroCarregamento");
        public final static Property Estoque = new Property(3, Double.class, "estoque", false, "estoque");
        public final static Property Saldo = new Property(4, Double.class, "saldo", false, "saldo");
        public final static Property PrecoUnitario = new Property(5, Double.class, "precoUnitario", false, "precoUnitario");
    }


    public EstoqueVeiculoDao(DaoConfig config) {
        super(config);
    }
    
    public EstoqueVeiculoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, CREATE throws if the table already exists. SQLite treats NULLs as
        // distinct in a UNIQUE constraint, so two rows with the same unit and product and a null
        // numeroCarregamento are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabestoqueveiculo\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"numeroCarregamento\" INTEGER," + // 2: numeroCarregamento
                "\"estoque\" REAL," + // 3: estoque
                "\"saldo\" REAL," + // 4: saldo
                "\"precoUnitario\" REAL, UNIQUE (\"codigoUnidade\", \"codigoProduto\", \"numeroCarregamento\"));"); // 5: precoUnitario
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabestoqueveiculo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EstoqueVeiculo entity) {
        // The statement can be reused, and fields that are null below are skipped rather than
        // bound. Clearing first makes those fields NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            // Parameters are 1-based, so codigoUnidade (ordinal 0) goes to parameter 1 and
            // precoUnitario (ordinal 5) goes to parameter 6.
            stmt.bindString(1, codigoUnidade);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        Long numeroCarregamento = entity.getNumeroCarregamento();
        if (numeroCarregamento != null) {
            // Unboxing happens here, and the null check above prevents a NullPointerException when
            // the value is missing.
            stmt.bindLong(3, numeroCarregamento);
        }
 
        Double estoque = entity.getEstoque();
        if (estoque != null) {
            stmt.bindDouble(4, estoque);
        }
 
        Double saldo = entity.getSaldo();
        if (saldo != null) {
            stmt.bindDouble(5, saldo);
        }
 
        Double precoUnitario = entity.getPrecoUnitario();
        if (precoUnitario != null) {
            stmt.bindDouble(6, precoUnitario);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EstoqueVeiculo readEntity(Cursor cursor, int offset) {
        // Reads six consecutive columns starting at offset. For example, offset 0 reads columns 0
        // to 5 and offset 3 reads columns 3 to 8. Each isNull check keeps SQL NULL as a Java null,
        // which getLong or getDouble would otherwise return as 0.
        EstoqueVeiculo entity = new EstoqueVeiculo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // numeroCarregamento
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // estoque
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // saldo
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // precoUnitario
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EstoqueVeiculo entity, int offset) {
        // Same column mapping as the constructor form, but it overwrites an existing object. Both
        // methods must change together if a column is added or moved.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumeroCarregamento(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEstoque(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setSaldo(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPrecoUnitario(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EstoqueVeiculo entity, long rowId) {
        // The SQLite row id is dropped because the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EstoqueVeiculo entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
