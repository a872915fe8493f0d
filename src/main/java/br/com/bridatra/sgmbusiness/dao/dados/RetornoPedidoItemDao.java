/*
 * Maps RetornoPedidoItem entities to and from rows of the SQLite table tabretornopedidoitem for
 * the greenDAO AbstractDao machinery. AbstractDao calls bindValues to fill insert and update
 * statements, and calls the readEntity methods to build or refill entities from query cursors.
 * Column order ties the parts together: Properties ordinal i is CREATE TABLE column i, bind index
 * i+1 and cursor column offset+i. The entity has no primary key, so the key type is Void and every
 * key method yields null. Rows are told apart only by the UNIQUE constraint on the two order
 * numbers and the product code.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.RetornoPedidoItem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabretornopedidoitem".
*/
public class RetornoPedidoItemDao extends AbstractDao<RetornoPedidoItem, Void> {

    /**
     * Same name as used in the CREATE and DROP statements below, so callers building raw SQL can
     * use this constant instead of repeating the literal.
     */
    public static final String TABLENAME = "tabretornopedidoitem";

    /**
     * Properties of entity RetornoPedidoItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must match the column position in createTable, bindValues and
         * readEntity. The flag is false for all eleven properties, which matches the Void key.
         */
        public final static Property NumeroPedidoFV = new Property(0, Long.class, "numeroPedidoFV", false, "numeroPedidoFV");
        public final static Property NumeroPedidoERP = new Property(1, Long.class, "numeroPedidoERP", false, "numeroPedidoERP");
        public final static Property CodigoProduto = new Property(2, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DescricaoProduto = new Property(3, String.class, "descricaoProduto", false, "descricaoProduto");
        public final static Property Embalagem = new Property(4, String.class, "embalagem", false, "embalagem");
        public final static Property QuantidadePedida = new Property(5, Double.class, "quantidadePedida", false, "quantidadePedida");
        public final static Property QuantidadeAtendida = new Property(6, Double.class, "quantidadeAtendida", false, "quantidadeAtendida");
        public final static Property PrecoVenda = new Property(7, Double.class, "precoVenda", false, "precoVenda");
        public final static Property ValorTotalItem = new Property(8, Double.class, "valorTotalItem", false, "valorTotalItem");
        public final static Property ValorTotalAtendido = new Property(9, Double.class, "valorTotalAtendido", false, "valorTotalAtendido");
        public final static Property Observacao = new Property(10, String.class, "observacao", false, "observacao");
    };


    public RetornoPedidoItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form attaches this DAO to a DaoSession; the single-argument form builds it from
     * the configuration alone.
     */
    public RetornoPedidoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // on a database that already has the table does nothing instead of failing. SQLite treats
        // NULLs in a UNIQUE constraint as distinct, so two rows with numeroPedidoFV 10,
        // codigoProduto "A" and a null numeroPedidoERP are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabretornopedidoitem\" (" + //
                "\"numeroPedidoFV\" INTEGER," + // 0: numeroPedidoFV
                "\"numeroPedidoERP\" INTEGER," + // 1: numeroPedidoERP
                "\"codigoProduto\" TEXT," + // 2: codigoProduto
                "\"descricaoProduto\" TEXT," + // 3: descricaoProduto
                "\"embalagem\" TEXT," + // 4: embalagem
                "\"quantidadePedida\" REAL," + // 5: quantidadePedida
                "\"quantidadeAtendida\" REAL," + // 6: quantidadeAtendida
                "\"precoVenda\" REAL," + // 7: precoVenda
                "\"valorTotalItem\" REAL," + // 8: valorTotalItem
                "\"valorTotalAtendido\" REAL," + // 9: valorTotalAtendido
                "\"observacao\" TEXT, UNIQUE (\"numeroPedidoFV\", \"numeroPedidoERP\", \"codigoProduto\"));"); // 10: observacao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is absent; with it the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabretornopedidoitem\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RetornoPedidoItem entity) {
        // The statement is reused for every entity, so bindings left from the previous one are
        // cleared first. A null field then stays unbound and is written as SQL NULL.
        stmt.clearBindings();
 
        Long numeroPedidoFV = entity.getNumeroPedidoFV();
        if (numeroPedidoFV != null) {
            stmt.bindLong(1, numeroPedidoFV);
        }
 
        Long numeroPedidoERP = entity.getNumeroPedidoERP();
        if (numeroPedidoERP != null) {
            stmt.bindLong(2, numeroPedidoERP);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(3, codigoProduto);
        }
 
        String descricaoProduto = entity.getDescricaoProduto();
        if (descricaoProduto != null) {
            stmt.bindString(4, descricaoProduto);
        }
 
        String embalagem = entity.getEmbalagem();
        if (embalagem != null) {
            stmt.bindString(5, embalagem);
        }
 
        // Numeric fields are boxed Doubles so that null can reach the database. The bind index is
        // the ordinal plus one: quantidadePedida is ordinal 5 and goes to parameter 6.
        Double quantidadePedida = entity.getQuantidadePedida();
        if (quantidadePedida != null) {
            stmt.bindDouble(6, quantidadePedida);
        }
 
        Double quantidadeAtendida = entity.getQuantidadeAtendida();
        if (quantidadeAtendida != null) {
            stmt.bindDouble(7, quantidadeAtendida);
        }
 
        Double precoVenda = entity.getPrecoVenda();
        if (precoVenda != null) {
            stmt.bindDouble(8, precoVenda);
        }
 
        Double valorTotalItem = entity.getValorTotalItem();
        if (valorTotalItem != null) {
            stmt.bindDouble(9, valorTotalItem);
        }
 
        Double valorTotalAtendido = entity.getValorTotalAtendido();
        if (valorTotalAtendido != null) {
            stmt.bindDouble(10, valorTotalAtendido);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(11, observacao);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so no loaded row carries a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RetornoPedidoItem readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the row's columns starting at offset, so the same method
        // works when these columns follow others in a wider result. Each isNull test keeps a
        // stored NULL as null, instead of letting getLong or getDouble return a primitive default.
        RetornoPedidoItem entity = new RetornoPedidoItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // numeroPedidoFV
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // numeroPedidoERP
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoProduto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // descricaoProduto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // embalagem
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // quantidadePedida
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // quantidadeAtendida
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // precoVenda
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // valorTotalItem
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // valorTotalAtendido
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // observacao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RetornoPedidoItem entity, int offset) {
        // Refills an existing instance in place, reading the same columns in the same order as the
        // constructor path above, so both must change together when a column is added.
        entity.setNumeroPedidoFV(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumeroPedidoERP(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoProduto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescricaoProduto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmbalagem(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuantidadePedida(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setQuantidadeAtendida(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setPrecoVenda(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setValorTotalItem(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setValorTotalAtendido(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setObservacao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(RetornoPedidoItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RetornoPedidoItem entity) {
        // No property is the key, so every entity maps to a null key whatever its field values.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
