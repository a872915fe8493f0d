/*
 * Persists AutorizacaoPreco records in tabautorizacaopreco through greenDAO's AbstractDao, keyed
 * by the Long numeroAutorizacao. That column is declared INTEGER PRIMARY KEY, which in SQLite
 * makes it an alias of the rowid, so an entity inserted with a null number gets one from SQLite,
 * and updateKeyAfterInsert copies it back onto the entity. bindValues fills nine parameters in
 * Property order, and readKey and both readEntity methods read the same nine columns relative to
 * an offset. Adding or reordering a column means changing the DDL, the Property ordinals, the bind
 * indices and the cursor offsets together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.AutorizacaoPreco;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AutorizacaoPrecoDao extends AbstractDao<AutorizacaoPreco, Long> {

    public static final String TABLENAME = "tabautorizacaopreco";

    /**
     * Properties of entity AutorizacaoPreco.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag is the primary key; the Long wrapper lets null stand for a
         * number not yet assigned.
         */
        public final static Property NumeroAutorizacao = new Property(0, Long.class, "numeroAutorizacao", true, "numeroAutorizacao");
        public final static Property CodigoUnidade = new Property(1, String.class, "codigoUnidade", false, "codigoUnidade");
        /**
         * Stored as TEXT; nothing in this class parses or checks the format, so the entity's
         * string is written and read back as is.
         */
        public final static Property DataAutorizacao = new Property(2, String.class, "dataAutorizacao", false, "dataAutorizacao");
        public final static Property CodigoUsuario = new Property(3, String.class, "codigoUsuario", false, "codigoUsuario");
        public final static Property CodigoCliente = new Property(4, String.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoProduto = new Property(5, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property CodigoPlanoPagamento = new Property(6, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        /**
         * A Double mapped to a REAL column, so null and 0.0 stay distinct through both binding and
         * reading.
         */
        public final static Property PercentualDescontoAutorizado = new Property(7, Double.class, "percentualDescontoAutorizado", false, "percentualDescontoAutorizado");
        public final static Property CodigoRegiao = new Property(8, String.class, "codigoRegiao", false, "codigoRegiao");
    }


    public AutorizacaoPrecoDao(DaoConfig config) {
        super(config);
    }

    public AutorizacaoPrecoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column has no NOT NULL, so an insert with numeroAutorizacao unbound lets SQLite
        // pick the rowid, usually one above the largest present, e.g. 8 when the highest existing
        // number is 7.
        db.execSQL("CREATE TABLE " + constraint + "\"tabautorizacaopreco\" (" +
                "\"numeroAutorizacao\" INTEGER PRIMARY KEY ," + // 0: numeroAutorizacao
                "\"codigoUnidade\" TEXT," + // 1: codigoUnidade
                "\"dataAutorizacao\" TEXT," + // 2: dataAutorizacao
                "\"codigoUsuario\" TEXT," + // 3: codigoUsuario
                "\"codigoCliente\" TEXT," + // 4: codigoCliente
                "\"codigoProduto\" TEXT," + // 5: codigoProduto
                "\"codigoPlanoPagamento\" TEXT," + // 6: codigoPlanoPagamento
                "\"percentualDescontoAutorizado\" REAL," + // 7: percentualDescontoAutorizado
                "\"codigoRegiao\" TEXT);"); // 8: codigoRegiao
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabautorizacaopreco\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override    
    protected void bindValues(SQLiteStatement stmt, AutorizacaoPreco entity) {
        // The statement is reused, so clearing makes each null field below bind SQL NULL instead
        // of a value left from the previous entity.
        stmt.clearBindings();
 
        // A null number is left unbound rather than bound as 0, which is what lets SQLite generate
        // the key on insert.
        Long numeroAutorizacao = entity.getNumeroAutorizacao();
        if (numeroAutorizacao != null) {
            stmt.bindLong(1, numeroAutorizacao);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(2, codigoUnidade);
        }
 
        String dataAutorizacao = entity.getDataAutorizacao();
        if (dataAutorizacao != null) {
            stmt.bindString(3, dataAutorizacao);
        }
 
        String codigoUsuario = entity.getCodigoUsuario();
        if (codigoUsuario != null) {
            stmt.bindString(4, codigoUsuario);
        }
 
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(5, codigoCliente);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(6, codigoProduto);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(7, codigoPlanoPagamento);
        }
 
        Double percentualDescontoAutorizado = entity.getPercentualDescontoAutorizado();
        if (percentualDescontoAutorizado != null) {
            // Bind index 8 pairs with Property ordinal 7; indices here are always one more than
            // the ordinal.
            stmt.bindDouble(8, percentualDescontoAutorizado);
        }
 
        String codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            // Index 9 pairs with ordinal 8, the last column of the DDL.
            stmt.bindString(9, codigoRegiao);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, mapping SQL NULL to a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AutorizacaoPreco readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor row: with offset 3,
        // numeroAutorizacao comes from column 3 and codigoRegiao from column 11. Constructor
        // arguments must keep the DDL column order.
        AutorizacaoPreco entity = new AutorizacaoPreco(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // numeroAutorizacao
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoUnidade
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAutorizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoUsuario
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codigoCliente
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoProduto
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoPlanoPagamento
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // percentualDescontoAutorizado
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // codigoRegiao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AutorizacaoPreco entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form;
        // a NULL column overwrites the field with null instead of leaving it unchanged.
        entity.setNumeroAutorizacao(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoUnidade(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataAutorizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoUsuario(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigoCliente(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoProduto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPercentualDescontoAutorizado(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setCodigoRegiao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AutorizacaoPreco entity, long rowId) {
        // Because the key aliases the rowid, the id SQLite returns from the insert is the key;
        // storing it lets later key-based updates and deletes find the row, e.g. rowId 42 sets
        // numeroAutorizacao to 42 and returns 42.
        entity.setNumeroAutorizacao(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AutorizacaoPreco entity) {
        // A null entity yields a null key instead of a NullPointerException; an entity not yet
        // inserted may also return null here.
        if(entity != null) {
            return entity.getNumeroAutorizacao();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
