/*
 * Maps HistoricoPedidoItem objects to rows of an SQLite table with twenty nullable columns and no
 * primary key, using greenDAO's AbstractDao. The static createTable and dropTable build and remove
 * the table. bindValues fills a prepared statement from an entity's getters, and the readEntity
 * pair turns a cursor row back into an entity, either a new one or an existing one refilled in
 * place. Every step relies on the single column order fixed by the Properties ordinals 0 to 19:
 * bind parameter ordinal+1 and cursor column offset+ordinal. The key type is Void and every key
 * accessor returns null, so uniqueness comes only from the UNIQUE clause on three columns.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabhistoricopedidoitem".
*/
public class HistoricoPedidoItemDao extends AbstractDao<HistoricoPedidoItem, Void> {

    /**
     * The same table name is repeated as a quoted literal inside createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "tabhistoricopedidoitem";

    /**
     * Properties of entity HistoricoPedidoItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are column position, Java type, field name, primary-key flag and SQL column
         * name. No column is flagged as a primary key. The position must match where the column
         * appears in createTable and the index used in bindValues and readEntity. Inserting a
         * column in the middle would shift every later index in all of those places.
         */
        public final static Property NumeroPedido = new Property(0, Long.class, "numeroPedido", false, "numeroPedido");
        /**
         * Kept as a String and stored as TEXT, so whatever text the entity holds is written and
         * read back unchanged. No date parsing or formatting happens in this class.
         */
        public final static Property DataPedido = new Property(1, String.class, "dataPedido", false, "dataPedido");
        public final static Property CodigoProduto = new Property(2, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property Sequencia = new Property(3, Long.class, "sequencia", false, "sequencia");
        public final static Property DescricaoProduto = new Property(4, String.class, "descricaoProduto", false, "descricaoProduto");
        public final static Property Embalagem = new Property(5, String.class, "embalagem", false, "embalagem");
        public final static Property UnidadeVenda = new Property(6, String.class, "unidadeVenda", false, "unidadeVenda");
        public final static Property Marca = new Property(7, String.class, "marca", false, "marca");
        public final static Property CodigoNCM = new Property(8, String.class, "codigoNCM", false, "codigoNCM");
        public final static Property CodigoFabrica = new Property(9, String.class, "codigoFabrica", false, "codigoFabrica");
        public final static Property ComplementoDescricao = new Property(10, String.class, "complementoDescricao", false, "complementoDescricao");
        public final static Property CodigoBarrasVenda = new Property(11, String.class, "codigoBarrasVenda", false, "codigoBarrasVenda");
        /**
         * From here to IPI every column is a Double stored as REAL, so prices, costs and
         * percentages keep binary floating-point rounding on the way through.
         */
        public final static Property QuantidadeFaturada = new Property(12, Double.class, "quantidadeFaturada", false, "quantidadeFaturada");
        public final static Property PrecoVenda = new Property(13, Double.class, "precoVenda", false, "precoVenda");
        public final static Property PrecoTabela = new Property(14, Double.class, "precoTabela", false, "precoTabela");
        public final static Property PercentualComissao = new Property(15, Double.class, "percentualComissao", false, "percentualComissao");
        public final static Property ValorCustoReal = new Property(16, Double.class, "valorCustoReal", false, "valorCustoReal");
        public final static Property ValorCustoFinanceiro = new Property(17, Double.class, "valorCustoFinanceiro", false, "valorCustoFinanceiro");
        public final static Property SubstituicaoTributaria = new Property(18, Double.class, "substituicaoTributaria", false, "substituicaoTributaria");
        /**
         * The property and the column keep the upper-case name IPI, while the entity accessors are
         * getIPI and setIPI.
         */
        public final static Property IPI = new Property(19, Double.class, "IPI", false, "IPI");
    };


    public HistoricoPedidoItemDao(DaoConfig config) {
        super(config);
    }
    
    public HistoricoPedidoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so calling this when the table exists makes
        // SQLite raise an error. SQLite counts NULLs in a UNIQUE set as distinct, so two items
        // with the same numeroPedido and codigoProduto but a NULL sequencia are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabhistoricopedidoitem\" (" +
                "\"numeroPedido\" INTEGER," + // 0: numeroPedido
                "\"dataPedido\" TEXT," + // 1: dataPedido
                "\"codigoProduto\" TEXT," + // 2: codigoProduto
                "\"sequencia\" INTEGER," + // 3: sequencia
                "\"descricaoProduto\" TEXT," + // 4: descricaoProduto
                "\"embalagem\" TEXT," + // 5: embalagem
                "\"unidadeVenda\" TEXT," + // 6: unidadeVenda
                "\"marca\" TEXT," + // 7: marca
                "\"codigoNCM\" TEXT," + // 8: codigoNCM
                "\"codigoFabrica\" TEXT," + // 9: codigoFabrica
                "\"complementoDescricao\" TEXT," + // 10: complementoDescricao
                "\"codigoBarrasVenda\" TEXT," + // 11: codigoBarrasVenda
                "\"quantidadeFaturada\" REAL," + // 12: quantidadeFaturada
                "\"precoVenda\" REAL," + // 13: precoVenda
                "\"precoTabela\" REAL," + // 14: precoTabela
                "\"percentualComissao\" REAL," + // 15: percentualComissao
                "\"valorCustoReal\" REAL," + // 16: valorCustoReal
                "\"valorCustoFinanceiro\" REAL," + // 17: valorCustoFinanceiro
                "\"substituicaoTributaria\" REAL," + // 18: substituicaoTributaria
                "\"IPI\" REAL, UNIQUE (\"numeroPedido\", \"codigoProduto\", \"sequencia\"));"); // 19: IPI
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabhistoricopedidoitem\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HistoricoPedidoItem entity) {
        // The statement is reused across entities. Clearing it makes each null field an unbound
        // parameter, which SQLite stores as NULL, instead of keeping a value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // Bind parameters are 1-based and sit one above the Property ordinal, so numeroPedido
        // (ordinal 0) goes to parameter 1.
        Long numeroPedido = entity.getNumeroPedido();
        if (numeroPedido != null) {
            stmt.bindLong(1, numeroPedido);
        }
 
        String dataPedido = entity.getDataPedido();
        if (dataPedido != null) {
            stmt.bindString(2, dataPedido);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(3, codigoProduto);
        }
 
        // sequencia is the third column of the UNIQUE set. Together with numeroPedido and
        // codigoProduto it decides whether an insert conflicts with a stored row.
        Long sequencia = entity.getSequencia();
        if (sequencia != null) {
            stmt.bindLong(4, sequencia);
        }
 
        String descricaoProduto = entity.getDescricaoProduto();
        if (descricaoProduto != null) {
            stmt.bindString(5, descricaoProduto);
        }
 
        String embalagem = entity.getEmbalagem();
        if (embalagem != null) {
            stmt.bindString(6, embalagem);
        }
 
        String unidadeVenda = entity.getUnidadeVenda();
        if (unidadeVenda != null) {
            stmt.bindString(7, unidadeVenda);
        }
 
        String marca = entity.getMarca();
        if (marca != null) {
            stmt.bindString(8, marca);
        }
 
        // Ordinal 8 maps to parameter 9. The same +1 shift holds for every field down to IPI.
        String codigoNCM = entity.getCodigoNCM();
        if (codigoNCM != null) {
            stmt.bindString(9, codigoNCM);
        }
 
        String codigoFabrica = entity.getCodigoFabrica();
        if (codigoFabrica != null) {
            stmt.bindString(10, codigoFabrica);
        }
 
        String complementoDescricao = entity.getComplementoDescricao();
        if (complementoDescricao != null) {
            stmt.bindString(11, complementoDescricao);
        }
 
        String codigoBarrasVenda = entity.getCodigoBarrasVenda();
        if (codigoBarrasVenda != null) {
            stmt.bindString(12, codigoBarrasVenda);
        }
 
        // From here on the values are bound as doubles into the REAL columns. A null Double is
        // skipped rather than unboxed, because unboxing null would throw a NullPointerException.
        Double quantidadeFaturada = entity.getQuantidadeFaturada();
        if (quantidadeFaturada != null) {
            stmt.bindDouble(13, quantidadeFaturada);
        }
 
        Double precoVenda = entity.getPrecoVenda();
        if (precoVenda != null) {
            stmt.bindDouble(14, precoVenda);
        }
 
        Double precoTabela = entity.getPrecoTabela();
        if (precoTabela != null) {
            stmt.bindDouble(15, precoTabela);
        }
 
        Double percentualComissao = entity.getPercentualComissao();
        if (percentualComissao != null) {
            stmt.bindDouble(16, percentualComissao);
        }
 
        Double valorCustoReal = entity.getValorCustoReal();
        if (valorCustoReal != null) {
            stmt.bindDouble(17, valorCustoReal);
        }
 
        Double valorCustoFinanceiro = entity.getValorCustoFinanceiro();
        if (valorCustoFinanceiro != null) {
            stmt.bindDouble(18, valorCustoFinanceiro);
        }
 
        Double substituicaoTributaria = entity.getSubstituicaoTributaria();
        if (substituicaoTributaria != null) {
            stmt.bindDouble(19, substituicaoTributaria);
        }
 
        // IPI is ordinal 19 and so the last parameter, 20, which means the statement must have
        // twenty placeholders in this column order.
        Double iPI = entity.getIPI();
        if (iPI != null) {
            stmt.bindDouble(20, iPI);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HistoricoPedidoItem readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's twenty columns begin, which lets a wider
        // row carry other data first. With offset 0, precoVenda (position 13) is read from column
        // 13; with offset 5 it comes from column 18. isNull is checked before each getter so that
        // a NULL column becomes null rather than a number. The constructor argument order must
        // match the Property ordinals.
        HistoricoPedidoItem entity = new HistoricoPedidoItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // numeroPedido
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataPedido
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoProduto
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sequencia
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descricaoProduto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // embalagem
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unidadeVenda
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // marca
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // codigoNCM
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // codigoFabrica
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // complementoDescricao
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // codigoBarrasVenda
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // quantidadeFaturada
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // precoVenda
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // precoTabela
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // percentualComissao
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // valorCustoReal
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // valorCustoFinanceiro
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // substituicaoTributaria
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19) // IPI
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoricoPedidoItem entity, int offset) {
        // Refills an existing instance using the same positions as the constructing readEntity.
        // Every field is overwritten, and a NULL column sets its field to null rather than leaving
        // the old value.
        entity.setNumeroPedido(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataPedido(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoProduto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSequencia(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDescricaoProduto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmbalagem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnidadeVenda(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMarca(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCodigoNCM(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCodigoFabrica(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComplementoDescricao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCodigoBarrasVenda(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The Double columns from quantidadeFaturada to IPI are read with getDouble, matching the
        // REAL type they were created with.
        entity.setQuantidadeFaturada(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setPrecoVenda(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setPrecoTabela(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setPercentualComissao(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setValorCustoReal(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setValorCustoFinanceiro(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setSubstituicaoTributaria(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        // IPI is the last column, at offset+19, so the cursor must expose at least offset+20
        // columns.
        entity.setIPI(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HistoricoPedidoItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HistoricoPedidoItem entity) {
        // No entity carries a key value, so null is returned for every one.
        return null;
    }
    
}
