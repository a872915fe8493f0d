/*
 * Maps PrevisaoChegada objects to rows of the SQLite table tabprevisaochegada through greenDAO's
 * AbstractDao, with Void as the key type. The static createTable and dropTable set up or remove
 * the schema. bindValues writes an entity's nine fields into a prepared statement, and both
 * readEntity overloads rebuild fields from a cursor, using the same column order as the Properties
 * ordinals. Every key method returns null, so the DAO keeps no key for an entity, and rows are
 * told apart only by the table's UNIQUE constraint.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PrevisaoChegada;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The Void type argument matches the key methods below, which all return null instead of a key
 * value.
 */
public class PrevisaoChegadaDao extends AbstractDao<PrevisaoChegada, Void> {

    /**
     * The same table name is also written as a literal inside createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "tabprevisaochegada";

    /**
     * Properties of entity PrevisaoChegada.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is the cursor offset in readEntity and
         * one less than the bind index in bindValues. The false flag marks the property as not a
         * primary key, and none of the nine is one.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property NumeroPedido = new Property(1, String.class, "numeroPedido", false, "numeroPedido");
        public final static Property DataPrevista = new Property(2, String.class, "dataPrevista", false, "dataPrevista");
        public final static Property CodigoFornecedor = new Property(3, String.class, "codigoFornecedor", false, "codigoFornecedor");
        public final static Property NomeFornecedor = new Property(4, String.class, "nomeFornecedor", false, "nomeFornecedor");
        public final static Property CodigoProduto = new Property(5, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DescricaoProduto = new Property(6, String.class, "descricaoProduto", false, "descricaoProduto");
        public final static Property UnidadeEntrada = new Property(7, String.class, "unidadeEntrada", false, "unidadeEntrada");
        /**
         * Quantidade is the only non-text property: it is stored as REAL and bound with
         * bindDouble.
         */
        public final static Property Quantidade = new Property(8, Double.class, "quantidade", false, "quantidade");
    }


    public PrevisaoChegadaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also hands the session to the base class; the other constructor passes only
     * the config.
     */
    public PrevisaoChegadaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS" and does
        // nothing when the table is already there. With false, SQLite raises an error if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabprevisaochegada\" (" +
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"numeroPedido\" TEXT," + // 1: numeroPedido
                "\"dataPrevista\" TEXT," + // 2: dataPrevista
                "\"codigoFornecedor\" TEXT," + // 3: codigoFornecedor
                "\"nomeFornecedor\" TEXT," + // 4: nomeFornecedor
                "\"codigoProduto\" TEXT," + // 5: codigoProduto
                "\"descricaoProduto\" TEXT," + // 6: descricaoProduto
                "\"unidadeEntrada\" TEXT," + // 7: unidadeEntrada
                "\"quantidade\" REAL, UNIQUE (\"codigoUnidade\", \"numeroPedido\", \"codigoProduto\"));"); // 8: quantidade
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabprevisaochegada\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PrevisaoChegada entity) {
        // A null field is skipped rather than bound. Clearing first resets every slot to NULL, so
        // a value from the entity bound earlier can't stay in a skipped slot.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            // SQLite bind indices start at 1, so the property with ordinal 0 binds at index 1 and
            // quantidade, ordinal 8, binds at index 9.
            stmt.bindString(1, codigoUnidade);
        }
 
        String numeroPedido = entity.getNumeroPedido();
        if (numeroPedido != null) {
            stmt.bindString(2, numeroPedido);
        }
 
        String dataPrevista = entity.getDataPrevista();
        if (dataPrevista != null) {
            stmt.bindString(3, dataPrevista);
        }
 
        String codigoFornecedor = entity.getCodigoFornecedor();
        if (codigoFornecedor != null) {
            stmt.bindString(4, codigoFornecedor);
        }
 
        String nomeFornecedor = entity.getNomeFornecedor();
        if (nomeFornecedor != null) {
            stmt.bindString(5, nomeFornecedor);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(6, codigoProduto);
        }
 
        String descricaoProduto = entity.getDescricaoProduto();
        if (descricaoProduto != null) {
            stmt.bindString(7, descricaoProduto);
        }
 
        String unidadeEntrada = entity.getUnidadeEntrada();
        if (unidadeEntrada != null) {
            stmt.bindString(8, unidadeEntrada);
        }
 
        Double quantidade = entity.getQuantidade();
        if (quantidade != null) {
            // The Double is unboxed here, which only happens after the null check above.
            stmt.bindDouble(9, quantidade);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read, so nothing is taken from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PrevisaoChegada readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at cursor index offset + i. With offset 0, codigoUnidade
        // is at 0 and quantidade at 8; a larger offset moves all nine reads by the same amount.
        PrevisaoChegada entity = new PrevisaoChegada(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // numeroPedido
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataPrevista
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoFornecedor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nomeFornecedor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoProduto
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // descricaoProduto
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unidadeEntrada
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8) // quantidade
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrevisaoChegada entity, int offset) {
        // Every field is overwritten, including with null when the column is NULL, so nothing
        // already in the entity survives.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNumeroPedido(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataPrevista(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoFornecedor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNomeFornecedor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoProduto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescricaoProduto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnidadeEntrada(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The isNull check keeps a NULL quantidade as null, because getDouble alone would give
        // 0.0.
        entity.setQuantidade(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(PrevisaoChegada entity, long rowId) {
        // The rowId is dropped because the entity has no field to take it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PrevisaoChegada entity) {
        // With a null key, the entity can't be found by key. SQLite treats NULLs in a UNIQUE
        // constraint as distinct, so two rows with a null numeroPedido and otherwise equal values
        // don't conflict.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated.
        return true;
    }

}
