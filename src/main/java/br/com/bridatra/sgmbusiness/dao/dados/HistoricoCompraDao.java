/*
 * Maps HistoricoCompra objects to rows of an SQLite table with eight nullable columns and no
 * primary key, using greenDAO's AbstractDao. createTable and dropTable manage the table.
 * bindValues copies an entity's fields into a prepared statement, and the two readEntity methods
 * build or refill an entity from a cursor row. All of them share one column order, the ordinal in
 * Properties: position n is bind parameter n+1 and cursor column offset+n. The key type is Void
 * and every key method returns null, so the only row identity the schema enforces is the UNIQUE
 * column set.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabhistoricocompra".
*/
public class HistoricoCompraDao extends AbstractDao<HistoricoCompra, Void> {

    /**
     * The same table name is also written out as a quoted literal in createTable and dropTable, so
     * a rename has to change all three.
     */
    public static final String TABLENAME = "tabhistoricocompra";

    /**
     * Properties of entity HistoricoCompra.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its column position, Java type, field name, a primary-key flag
         * (false for every column here) and the column name used in SQL. Positions 0 to 7 must
         * stay in step with the column order in createTable and with the indices in bindValues and
         * readEntity.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoCliente = new Property(1, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property Ano = new Property(2, Long.class, "ano", false, "ano");
        public final static Property Mes = new Property(3, Long.class, "mes", false, "mes");
        public final static Property MesDescricao = new Property(4, String.class, "mesDescricao", false, "mesDescricao");
        public final static Property ValorComprado = new Property(5, Double.class, "valorComprado", false, "valorComprado");
        public final static Property ProdutosPositivados = new Property(6, Long.class, "produtosPositivados", false, "produtosPositivados");
        public final static Property CodigoRCA = new Property(7, String.class, "codigoRCA", false, "codigoRCA");
    };


    public HistoricoCompraDao(DaoConfig config) {
        super(config);
    }
    
    public HistoricoCompraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, and SQLite raises an error if the table
        // already exists. SQLite treats NULLs in a UNIQUE set as distinct, so two rows that match
        // on four key columns and both have codigoRCA NULL are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabhistoricocompra\" (" +
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoCliente\" INTEGER," + // 1: codigoCliente
                "\"ano\" INTEGER," + // 2: ano
                "\"mes\" INTEGER," + // 3: mes
                "\"mesDescricao\" TEXT," + // 4: mesDescricao
                "\"valorComprado\" REAL," + // 5: valorComprado
                "\"produtosPositivados\" INTEGER," + // 6: produtosPositivados
                "\"codigoRCA\" TEXT, UNIQUE (\"codigoUnidade\", \"codigoCliente\", \"ano\", \"mes\", \"codigoRCA\"));"); // 7: codigoRCA
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabhistoricocompra\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HistoricoCompra entity) {
        // The statement is reused from one entity to the next. Clearing it first means a field
        // that is null now stays unbound, and SQLite stores an unbound parameter as NULL, so the
        // previous entity's value is not carried over.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            // Bind indices start at 1, one above the Property ordinal. codigoUnidade (ordinal 0)
            // is parameter 1, and codigoRCA (ordinal 7) is parameter 8.
            stmt.bindString(1, codigoUnidade);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(2, codigoCliente);
        }
 
        Long ano = entity.getAno();
        if (ano != null) {
            stmt.bindLong(3, ano);
        }
 
        Long mes = entity.getMes();
        if (mes != null) {
            stmt.bindLong(4, mes);
        }
 
        String mesDescricao = entity.getMesDescricao();
        if (mesDescricao != null) {
            stmt.bindString(5, mesDescricao);
        }
 
        Double valorComprado = entity.getValorComprado();
        if (valorComprado != null) {
            stmt.bindDouble(6, valorComprado);
        }
 
        Long produtosPositivados = entity.getProdutosPositivados();
        if (produtosPositivados != null) {
            stmt.bindLong(7, produtosPositivados);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(8, codigoRCA);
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
    public HistoricoCompra readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so reading starts partway
        // through a wider row. For example, if these columns start at 3, ano (position 2) is read
        // from column 5. isNull is checked before each getter so that a NULL column becomes null
        // rather than a number.
        HistoricoCompra entity = new HistoricoCompra( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoCliente
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ano
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // mes
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mesDescricao
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valorComprado
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // produtosPositivados
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // codigoRCA
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoricoCompra entity, int offset) {
        // Uses the same column positions as the constructing readEntity but overwrites every field
        // of an existing instance. A field whose column is NULL is set to null, not left
        // unchanged.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAno(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMes(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMesDescricao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValorComprado(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setProdutosPositivados(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCodigoRCA(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HistoricoCompra entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HistoricoCompra entity) {
        // No entity carries a key value, so null is returned for every one.
        return null;
    }
    
}
