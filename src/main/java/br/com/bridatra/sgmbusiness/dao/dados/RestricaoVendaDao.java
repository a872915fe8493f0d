/*
 * Maps RestricaoVenda objects to rows of the SQLite table tabrestricaovenda through greenDAO's
 * AbstractDao, keyed by the text column codigoRestricao. createTable and dropTable build or remove
 * the schema. bindValues turns an entity into statement parameters for writes, and readEntity and
 * readKey turn cursor rows back into entities and keys. Every one of these methods relies on one
 * shared column order, fixed by the ordinals in Properties: column i is Property ordinal i, cursor
 * column offset + i, and statement parameter i + 1. The key comes from the entity itself rather
 * than from SQLite's row id, so it has to be set before an insert.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.RestricaoVenda;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The String key type matches codigoRestricao, the only Property whose primary-key flag (fourth
 * constructor argument) is true.
 */
public class RestricaoVendaDao extends AbstractDao<RestricaoVenda, String> {

    /**
     * Holds the same name that createTable and dropTable write literally into their SQL; changing
     * one without the others points this DAO at different tables.
     */
    public static final String TABLENAME = "tabrestricaovenda";

    /**
     * Properties of entity RestricaoVenda.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is the column position that bindValues, readKey and both
         * readEntity methods assume, so reordering here without matching createTable and those
         * methods misreads or miswrites data.
         */
        public final static Property CodigoRestricao = new Property(0, String.class, "codigoRestricao", true, "codigoRestricao");
        public final static Property CodigoCliente = new Property(1, String.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoProduto = new Property(2, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property CodigoRegiao = new Property(3, String.class, "codigoRegiao", false, "codigoRegiao");
        public final static Property CodigoFornecedor = new Property(4, String.class, "codigoFornecedor", false, "codigoFornecedor");
        public final static Property CodigoPraca = new Property(5, String.class, "codigoPraca", false, "codigoPraca");
        public final static Property CodigoUsuario = new Property(6, String.class, "codigoUsuario", false, "codigoUsuario");
        public final static Property CodigoAtividade = new Property(7, String.class, "codigoAtividade", false, "codigoAtividade");
        public final static Property ClasseProduto = new Property(8, String.class, "classeProduto", false, "classeProduto");
        public final static Property CodigoDepartamento = new Property(9, String.class, "codigoDepartamento", false, "codigoDepartamento");
        public final static Property CodigoSecao = new Property(10, String.class, "codigoSecao", false, "codigoSecao");
        public final static Property CodigoSupervisor = new Property(11, String.class, "codigoSupervisor", false, "codigoSupervisor");
        public final static Property TipoCliente = new Property(12, String.class, "tipoCliente", false, "tipoCliente");
        public final static Property CondicaoVenda = new Property(13, String.class, "condicaoVenda", false, "condicaoVenda");
        public final static Property FreteDespacho = new Property(14, String.class, "freteDespacho", false, "freteDespacho");
        /**
         * The only non-text column: Double here, REAL in createTable, bound with bindDouble at
         * parameter 16 and read with getDouble at offset + 15, that is ordinal 15 plus one for the
         * 1-based bind index.
         */
        public final static Property ValorMinimoVenda = new Property(15, Double.class, "valorMinimoVenda", false, "valorMinimoVenda");
        public final static Property OrigemPedido = new Property(16, String.class, "origemPedido", false, "origemPedido");
        public final static Property CodigoAuxiliar = new Property(17, String.class, "codigoAuxiliar", false, "codigoAuxiliar");
        public final static Property CodigoUnidade = new Property(18, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoCobranca = new Property(19, String.class, "codigoCobranca", false, "codigoCobranca");
        public final static Property CodigoPlanoPagamento = new Property(20, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        /**
         * Last of twenty-two columns, ordinals 0 to 21; readEntity reads up to offset + 21 and
         * bindValues binds up to parameter 22.
         */
        public final static Property CodigoMarca = new Property(21, String.class, "codigoMarca", false, "codigoMarca");
    };


    /**
     * Builds the DAO from a DaoConfig alone; the two-argument form also hands a DaoSession to
     * AbstractDao.
     */
    public RestricaoVendaDao(DaoConfig config) {
        super(config);
    }
    
    public RestricaoVendaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statement, so with ifNotExists
        // true a second call on an existing schema does nothing instead of failing on either
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // codigoRestricao is TEXT PRIMARY KEY NOT NULL, so an entity whose codigoRestricao is
        // null, which bindValues leaves unbound and thus NULL, is rejected by SQLite on insert;
        // every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tabrestricaovenda\" (" +
                "\"codigoRestricao\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigoRestricao
                "\"codigoCliente\" TEXT," + // 1: codigoCliente
                "\"codigoProduto\" TEXT," + // 2: codigoProduto
                "\"codigoRegiao\" TEXT," + // 3: codigoRegiao
                "\"codigoFornecedor\" TEXT," + // 4: codigoFornecedor
                "\"codigoPraca\" TEXT," + // 5: codigoPraca
                "\"codigoUsuario\" TEXT," + // 6: codigoUsuario
                "\"codigoAtividade\" TEXT," + // 7: codigoAtividade
                "\"classeProduto\" TEXT," + // 8: classeProduto
                "\"codigoDepartamento\" TEXT," + // 9: codigoDepartamento
                "\"codigoSecao\" TEXT," + // 10: codigoSecao
                "\"codigoSupervisor\" TEXT," + // 11: codigoSupervisor
                "\"tipoCliente\" TEXT," + // 12: tipoCliente
                "\"condicaoVenda\" TEXT," + // 13: condicaoVenda
                "\"freteDespacho\" TEXT," + // 14: freteDespacho
                "\"valorMinimoVenda\" REAL," + // 15: valorMinimoVenda
                "\"origemPedido\" TEXT," + // 16: origemPedido
                "\"codigoAuxiliar\" TEXT," + // 17: codigoAuxiliar
                "\"codigoUnidade\" TEXT," + // 18: codigoUnidade
                "\"codigoCobranca\" TEXT," + // 19: codigoCobranca
                "\"codigoPlanoPagamento\" TEXT," + // 20: codigoPlanoPagamento
                "\"codigoMarca\" TEXT);"); // 21: codigoMarca
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabrestricaovenda_codigoRestricao ON tabrestricaovenda" +
                " (\"codigoRestricao\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabrestricaovenda\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RestricaoVenda entity) {
        // Clearing first means a field skipped below because it is null is written as NULL, not as
        // a value bound to this statement for an earlier entity.
        stmt.clearBindings();
 
        // Each field is bound only when non-null. Parameter numbers are 1-based, one above the
        // Property ordinal, so codigoRestricao (ordinal 0) goes to parameter 1 and codigoMarca
        // (ordinal 21) to 22.
        String codigoRestricao = entity.getCodigoRestricao();
        if (codigoRestricao != null) {
            stmt.bindString(1, codigoRestricao);
        }
 
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(2, codigoCliente);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(3, codigoProduto);
        }
 
        String codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            stmt.bindString(4, codigoRegiao);
        }
 
        String codigoFornecedor = entity.getCodigoFornecedor();
        if (codigoFornecedor != null) {
            stmt.bindString(5, codigoFornecedor);
        }
 
        String codigoPraca = entity.getCodigoPraca();
        if (codigoPraca != null) {
            stmt.bindString(6, codigoPraca);
        }
 
        String codigoUsuario = entity.getCodigoUsuario();
        if (codigoUsuario != null) {
            stmt.bindString(7, codigoUsuario);
        }
 
        String codigoAtividade = entity.getCodigoAtividade();
        if (codigoAtividade != null) {
            stmt.bindString(8, codigoAtividade);
        }
 
        String classeProduto = entity.getClasseProduto();
        if (classeProduto != null) {
            stmt.bindString(9, classeProduto);
        }
 
        String codigoDepartamento = entity.getCodigoDepartamento();
        if (codigoDepartamento != null) {
            stmt.bindString(10, codigoDepartamento);
        }
 
        String codigoSecao = entity.getCodigoSecao();
        if (codigoSecao != null) {
            stmt.bindString(11, codigoSecao);
        }
 
        String codigoSupervisor = entity.getCodigoSupervisor();
        if (codigoSupervisor != null) {
            stmt.bindString(12, codigoSupervisor);
        }
 
        String tipoCliente = entity.getTipoCliente();
        if (tipoCliente != null) {
            stmt.bindString(13, tipoCliente);
        }
 
        String condicaoVenda = entity.getCondicaoVenda();
        if (condicaoVenda != null) {
            stmt.bindString(14, condicaoVenda);
        }
 
        String freteDespacho = entity.getFreteDespacho();
        if (freteDespacho != null) {
            stmt.bindString(15, freteDespacho);
        }
 
        // The null check comes before bindDouble because passing a null Double there would unbox
        // it and throw a NullPointerException.
        Double valorMinimoVenda = entity.getValorMinimoVenda();
        if (valorMinimoVenda != null) {
            stmt.bindDouble(16, valorMinimoVenda);
        }
 
        String origemPedido = entity.getOrigemPedido();
        if (origemPedido != null) {
            stmt.bindString(17, origemPedido);
        }
 
        String codigoAuxiliar = entity.getCodigoAuxiliar();
        if (codigoAuxiliar != null) {
            stmt.bindString(18, codigoAuxiliar);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(19, codigoUnidade);
        }
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(20, codigoCobranca);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(21, codigoPlanoPagamento);
        }
 
        String codigoMarca = entity.getCodigoMarca();
        if (codigoMarca != null) {
            // Highest parameter, 22, equal to the number of columns in createTable.
            stmt.bindString(22, codigoMarca);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building an entity. offset shifts every column index,
        // so the same code works when this entity's columns do not start at cursor column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);    
    }    

    @Override
    public RestricaoVenda readEntity(Cursor cursor, int offset) {
        // Arguments go to the RestricaoVenda constructor in ordinal order 0 to 21, so that
        // constructor's parameter order must match exactly; swapping two String arguments still
        // compiles but stores values in the wrong fields. Each column is tested with isNull so a
        // NULL yields null rather than whatever getString or getDouble return for NULL.
        RestricaoVenda entity = new RestricaoVenda(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoRestricao
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoProduto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoRegiao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codigoFornecedor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoPraca
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoUsuario
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // codigoAtividade
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // classeProduto
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // codigoDepartamento
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigoSecao
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // codigoSupervisor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tipoCliente
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // condicaoVenda
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // freteDespacho
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // valorMinimoVenda
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // origemPedido
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // codigoAuxiliar
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // codigoUnidade
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // codigoCobranca
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // codigoPlanoPagamento
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // codigoMarca
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RestricaoVenda entity, int offset) {
        // Fills an existing instance in place with the same offsets as the constructor path. Every
        // setter is called, so all fields of the passed entity are overwritten, with null where
        // the column is NULL.
        entity.setCodigoRestricao(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoProduto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoRegiao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigoFornecedor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoPraca(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCodigoUsuario(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCodigoAtividade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClasseProduto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCodigoDepartamento(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoSecao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCodigoSupervisor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTipoCliente(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCondicaoVenda(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFreteDespacho(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setValorMinimoVenda(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setOrigemPedido(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCodigoAuxiliar(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCodigoUnidade(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCodigoCobranca(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCodigoMarca(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    protected String updateKeyAfterInsert(RestricaoVenda entity, long rowId) {
        // The SQLite row id is ignored: the key is the codigoRestricao already held by the entity,
        // which is returned as is.
        return entity.getCodigoRestricao();
    }
    
    @Override
    public String getKey(RestricaoVenda entity) {
        // A null entity yields a null key instead of a NullPointerException from the getter.
        if(entity != null) {
            return entity.getCodigoRestricao();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform update operations for this entity type.
        return true;
    }
    
}
