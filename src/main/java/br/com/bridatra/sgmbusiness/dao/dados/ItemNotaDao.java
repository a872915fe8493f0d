/*
 * Maps ItemNota objects to rows of tabitemnota through greenDAO with Void as the key type, so the
 * DAO has no key of its own: readKey, getKey and updateKeyAfterInsert all return null. Rows are
 * told apart only by the UNIQUE pair of codigoPedidoRCA and codigoProduto declared in createTable.
 * The Properties ordinals fix one column order shared by createTable, bindValues and both
 * readEntity forms, with Long fields stored as INTEGER, String as TEXT and Double as REAL.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ItemNota;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabitemnota".
*/
public class ItemNotaDao extends AbstractDao<ItemNota, Void> {

    /**
     * The same name is written, quoted, in the SQL of createTable and dropTable, so all three
     * change together.
     */
    public static final String TABLENAME = "tabitemnota";

    /**
     * Properties of entity ItemNota.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * None of the eleven properties carries the primary key flag, and each column name equals
         * its field name.
         */
        public final static Property CodigoPedidoRCA = new Property(0, Long.class, "codigoPedidoRCA", false, "codigoPedidoRCA");
        public final static Property CodigoRCA = new Property(1, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property NumeroNota = new Property(2, String.class, "numeroNota", false, "numeroNota");
        public final static Property CodigoProduto = new Property(3, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DescricaoProduto = new Property(4, String.class, "descricaoProduto", false, "descricaoProduto");
        public final static Property Unidade = new Property(5, String.class, "unidade", false, "unidade");
        public final static Property CST = new Property(6, String.class, "CST", false, "CST");
        public final static Property CFOP = new Property(7, String.class, "CFOP", false, "CFOP");
        public final static Property Qtd = new Property(8, Double.class, "qtd", false, "qtd");
        public final static Property PrecoUnitario = new Property(9, Double.class, "precoUnitario", false, "precoUnitario");
        public final static Property VlTotal = new Property(10, Double.class, "vlTotal", false, "vlTotal");
    }

    public ItemNotaDao(DaoConfig config) {
        super(config);
    }
    
    public ItemNotaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing tabitemnota is left as it is; with false execSQL
        // throws if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without a primary key SQLite gives each row its own hidden rowid; the UNIQUE clause
        // makes a plain insert fail when a row with the same codigoPedidoRCA and codigoProduto
        // already exists. SQLite treats NULLs as distinct in UNIQUE, so rows with a null
        // codigoPedidoRCA or codigoProduto never conflict with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"tabitemnota\" (" + //
                "\"codigoPedidoRCA\" INTEGER," + // 0: codigoPedidoRCA
                "\"codigoRCA\" TEXT," + // 1: codigoRCA
                "\"numeroNota\" TEXT," + // 2: numeroNota
                "\"codigoProduto\" TEXT," + // 3: codigoProduto
                "\"descricaoProduto\" TEXT," + // 4: descricaoProduto
                "\"unidade\" TEXT," + // 5: unidade
                "\"CST\" TEXT," + // 6: CST
                "\"CFOP\" TEXT," + // 7: CFOP
                "\"qtd\" REAL," + // 8: qtd
                "\"precoUnitario\" REAL," + // 9: precoUnitario
                "\"vlTotal\" REAL, UNIQUE (\"codigoPedidoRCA\", \"codigoProduto\"));"); // 10: vlTotal
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the DROP fails when tabitemnota is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabitemnota\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemNota entity) {
        // The statement can be reused for many items, so bindings are cleared first; otherwise a
        // null field would keep the previous item's value instead of being stored as NULL.
        stmt.clearBindings();
 
        // Parameter index is ordinal plus one: codigoPedidoRCA (ordinal 0) binds to parameter 1
        // and vlTotal (ordinal 10) to parameter 11. Each null field is left unbound and ends up as
        // NULL in its column.
        Long codigoPedidoRCA = entity.getCodigoPedidoRCA();
        if (codigoPedidoRCA != null) {
            stmt.bindLong(1, codigoPedidoRCA);
        }
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindString(2, codigoRCA);
        }
 
        String numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindString(3, numeroNota);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(4, codigoProduto);
        }
 
        String descricaoProduto = entity.getDescricaoProduto();
        if (descricaoProduto != null) {
            stmt.bindString(5, descricaoProduto);
        }
 
        String unidade = entity.getUnidade();
        if (unidade != null) {
            stmt.bindString(6, unidade);
        }
 
        String CST = entity.getCST();
        if (CST != null) {
            stmt.bindString(7, CST);
        }
 
        String CFOP = entity.getCFOP();
        if (CFOP != null) {
            stmt.bindString(8, CFOP);
        }
 
        // Double values go through bindDouble to match the REAL columns qtd, precoUnitario and
        // vlTotal.
        Double qtd = entity.getQtd();
        if (qtd != null) {
            stmt.bindDouble(9, qtd);
        }
 
        Double precoUnitario = entity.getPrecoUnitario();
        if (precoUnitario != null) {
            stmt.bindDouble(10, precoUnitario);
        }
 
        Double vlTotal = entity.getVlTotal();
        if (vlTotal != null) {
            stmt.bindDouble(11, vlTotal);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is no key column to read, so the result is null whatever the
        // offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ItemNota readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull first, so a NULL becomes a null field instead of the
        // value getLong or getDouble reports for NULL; a missing qtd stays distinct from 0.0.
        // Columns are read at offset plus ordinal, for example vlTotal at offset + 10.
        ItemNota entity = new ItemNota( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoPedidoRCA
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRCA
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // numeroNota
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoProduto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descricaoProduto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unidade
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CST
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CFOP
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // qtd
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // precoUnitario
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10) // vlTotal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemNota entity, int offset) {
        // Fills an existing ItemNota in place with the same mapping, setting each field to null
        // where the row holds NULL, so no earlier value survives.
        entity.setCodigoPedidoRCA(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoRCA(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumeroNota(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoProduto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescricaoProduto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnidade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCST(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCFOP(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQtd(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setPrecoUnitario(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setVlTotal(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ItemNota entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ItemNota entity) {
        // Returns null for every entity, a non-null one included, since no ItemNota property is
        // marked as key.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
