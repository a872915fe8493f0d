/*
 * Maps rows of tabembalagemproduto to EmbalagemProduto objects through greenDAO's AbstractDao; its
 * fourteen columns hold unit, product, packaging, price and offer data. AbstractDao calls
 * bindValues to copy an entity into a prepared statement and the readEntity methods to build or
 * refill an entity from a cursor row. Both walk the same fourteen fields in ordinal order. So a
 * column added or moved needs the same change in four places: the Properties ordinal, the CREATE
 * TABLE column list, the bind index and the cursor offset. No primary key is mapped, so the key
 * methods return null. Rows are kept apart only by the UNIQUE clause over codigoUnidade,
 * codigoProduto and codigoAuxiliar.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabembalagemproduto".
*/
public class EmbalagemProdutoDao extends AbstractDao<EmbalagemProduto, Void> {

    public static final String TABLENAME = "tabembalagemproduto";

    /**
     * Properties of entity EmbalagemProduto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is read from cursor column offset + n and bound at statement index n + 1.
         * Double properties map to REAL columns, Long to INTEGER and String to TEXT.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoProduto = new Property(1, Long.class, "codigoProduto", false, "codigoProduto");
        public final static Property CodigoAuxiliar = new Property(2, String.class, "codigoAuxiliar", false, "codigoAuxiliar");
        public final static Property Embalagem = new Property(3, String.class, "embalagem", false, "embalagem");
        public final static Property Unidade = new Property(4, String.class, "unidade", false, "unidade");
        public final static Property DescricaoUnidade = new Property(5, String.class, "descricaoUnidade", false, "descricaoUnidade");
        public final static Property QuantidadeUnitaria = new Property(6, Double.class, "quantidadeUnitaria", false, "quantidadeUnitaria");
        public final static Property Excluido = new Property(7, String.class, "excluido", false, "excluido");
        public final static Property EnviaFV = new Property(8, String.class, "enviaFV", false, "enviaFV");
        public final static Property PrecoVenda = new Property(9, Double.class, "precoVenda", false, "precoVenda");
        public final static Property PrecoOferta = new Property(10, Double.class, "precoOferta", false, "precoOferta");
        public final static Property DataInicialOferta = new Property(11, String.class, "dataInicialOferta", false, "dataInicialOferta");
        public final static Property DataFinalOferta = new Property(12, String.class, "dataFinalOferta", false, "dataFinalOferta");
        /**
         * The last ordinal, 13, gives the highest bind index, 14, and the last cursor column,
         * offset + 13.
         */
        public final static Property FatorPreco = new Property(13, Double.class, "fatorPreco", false, "fatorPreco");
    }


    public EmbalagemProdutoDao(DaoConfig config) {
        super(config);
    }
    
    public EmbalagemProdutoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without IF NOT EXISTS, execSQL throws if the table exists. SQLite treats NULLs as
        // distinct under UNIQUE, so rows with a null codigoAuxiliar are not rejected as duplicates
        // even when unit and product match.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabembalagemproduto\" (" +
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoProduto\" INTEGER," + // 1: codigoProduto
                "\"codigoAuxiliar\" TEXT," + // 2: codigoAuxiliar
                "\"embalagem\" TEXT," + // 3: embalagem
                "\"unidade\" TEXT," + // 4: unidade
                "\"descricaoUnidade\" TEXT," + // 5: descricaoUnidade
                "\"quantidadeUnitaria\" REAL," + // 6: quantidadeUnitaria
                "\"excluido\" TEXT," + // 7: excluido
                "\"enviaFV\" TEXT," + // 8: enviaFV
                "\"precoVenda\" REAL," + // 9: precoVenda
                "\"precoOferta\" REAL," + // 10: precoOferta
                "\"dataInicialOferta\" TEXT," + // 11: dataInicialOferta
                "\"dataFinalOferta\" TEXT," + // 12: dataFinalOferta
                "\"fatorPreco\" REAL, UNIQUE (\"codigoUnidade\", \"codigoProduto\", \"codigoAuxiliar\"));"); // 13: fatorPreco
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabembalagemproduto\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EmbalagemProduto entity) {
        // Clearing first sets every parameter to NULL. A field skipped below as null is then
        // stored as NULL and does not keep a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        // Each getter returns a wrapper or String that may be null, so each field is checked
        // before binding. For example, codigoUnidade at ordinal 0 goes to bind index 1.
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        Long codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindLong(2, codigoProduto);
        }
 
        String codigoAuxiliar = entity.getCodigoAuxiliar();
        if (codigoAuxiliar != null) {
            stmt.bindString(3, codigoAuxiliar);
        }
 
        String embalagem = entity.getEmbalagem();
        if (embalagem != null) {
            stmt.bindString(4, embalagem);
        }
 
        String unidade = entity.getUnidade();
        if (unidade != null) {
            stmt.bindString(5, unidade);
        }
 
        String descricaoUnidade = entity.getDescricaoUnidade();
        if (descricaoUnidade != null) {
            stmt.bindString(6, descricaoUnidade);
        }
 
        // Double fields use bindDouble to match their REAL columns. A null quantity stays NULL
        // instead of becoming 0.0.
        Double quantidadeUnitaria = entity.getQuantidadeUnitaria();
        if (quantidadeUnitaria != null) {
            stmt.bindDouble(7, quantidadeUnitaria);
        }
 
        String excluido = entity.getExcluido();
        if (excluido != null) {
            stmt.bindString(8, excluido);
        }
 
        String enviaFV = entity.getEnviaFV();
        if (enviaFV != null) {
            stmt.bindString(9, enviaFV);
        }
 
        Double precoVenda = entity.getPrecoVenda();
        if (precoVenda != null) {
            stmt.bindDouble(10, precoVenda);
        }
 
        Double precoOferta = entity.getPrecoOferta();
        if (precoOferta != null) {
            stmt.bindDouble(11, precoOferta);
        }
 
        String dataInicialOferta = entity.getDataInicialOferta();
        if (dataInicialOferta != null) {
            stmt.bindString(12, dataInicialOferta);
        }
 
        String dataFinalOferta = entity.getDataFinalOferta();
        if (dataFinalOferta != null) {
            stmt.bindString(13, dataFinalOferta);
        }
 
        // fatorPreco is the last field: ordinal 13, bind index 14.
        Double fatorPreco = entity.getFatorPreco();
        if (fatorPreco != null) {
            stmt.bindDouble(14, fatorPreco);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so reading a key from the cursor gives null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EmbalagemProduto readEntity(Cursor cursor, int offset) {
        // The fourteen arguments follow ordinal order. Each isNull check turns SQL NULL into a
        // Java null instead of relying on what getLong or getDouble return for NULL. With offset
        // 2, codigoUnidade comes from column 2 and fatorPreco from column 15.
        EmbalagemProduto entity = new EmbalagemProduto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoAuxiliar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // embalagem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unidade
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricaoUnidade
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // quantidadeUnitaria
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // excluido
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // enviaFV
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // precoVenda
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // precoOferta
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dataInicialOferta
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dataFinalOferta
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13) // fatorPreco
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmbalagemProduto entity, int offset) {
        // Refills an existing entity in place. Every one of the fourteen fields is set, to null
        // where the column is NULL, so no earlier value survives.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoAuxiliar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmbalagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnidade(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescricaoUnidade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuantidadeUnitaria(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setExcluido(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEnviaFV(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrecoVenda(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setPrecoOferta(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setDataInicialOferta(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataFinalOferta(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFatorPreco(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EmbalagemProduto entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EmbalagemProduto entity) {
        // No key value exists for any entity, so none can be given.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
