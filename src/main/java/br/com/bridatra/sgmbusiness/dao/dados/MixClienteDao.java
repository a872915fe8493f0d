/*
 * Stores a REAL quantity for each pair of client code and product code in tabmixcliente through
 * greenDAO. The table has no primary key, so the DAO uses Void as its key type and its key methods
 * return null; a row is identified only by the UNIQUE pair of codigoCliente and codigoProduto.
 * bindValues maps an entity to statement slots 1 to 3, and the readEntity methods map cursor
 * columns offset to offset plus 2 back, both in the order declared in Properties.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.MixCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO para tabela tabmixcliente.
 * */
public class MixClienteDao extends AbstractDao<MixCliente, Void> {


    public static final String TABLENAME = "tabmixcliente";

    /**
     * Propriedades do relacionamento objeto-relacional, podendo ser usadas para consultas.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 fix the column order that bindValues and both readEntity methods rely
         * on.
         */
        public final static Property CodigoCliente = new Property(0, String.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property QtComprada = new Property(2, Double.class, "qtComprada", false, "qtComprada");
    };


    public MixClienteDao(DaoConfig config) {
        super(config);
    }
    
   public MixClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Cria a tabela na base de dados. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmixcliente\" (" + //
                "\"codigoCliente\" TEXT," + // 0: codigoCliente
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"qtComprada\" REAL, UNIQUE (\"codigoCliente\", \"codigoProduto\"));"); // 2: qtComprada
    }

    /**
     * Apaga a tabela no banco de dados
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmixcliente\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MixCliente entity) {
        // Null fields below are skipped, so clearing first keeps a reused statement from reusing
        // the previous entity's codes or quantity.
        stmt.clearBindings();
 
        // With a null code the slot stays NULL, and since SQLite treats NULLs as distinct under
        // UNIQUE such rows never collide; client "10" with product "500" inserted twice fails on
        // the second insert, while "10" with "501" is accepted.
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(1, codigoCliente);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        // A null quantity is stored as NULL, not as 0.
        Double qtComprada = entity.getQtComprada();
        if (qtComprada != null) {
            stmt.bindDouble(3, qtComprada);
        }
    }

    /** Tabela sem chave primária. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the offset is not used and the result is always null.
        return null;
    }

    @Override
    public MixCliente readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order, so reordering columns also requires
        // changing this call.
        MixCliente entity = new MixCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoCliente
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2) // qtComprada
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixCliente entity, int offset) {
        entity.setCodigoCliente(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQtComprada(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
     }
    
    @Override
    protected Void updateKeyAfterInsert(MixCliente entity, long rowId) {
        // rowId is discarded because there is no key field to set.
        return null;
    }
    
    @Override
    public Void getKey(MixCliente entity) {
        // Returning null for every entity means rows cannot be looked up by key; queries have to
        // filter on the two code columns.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
