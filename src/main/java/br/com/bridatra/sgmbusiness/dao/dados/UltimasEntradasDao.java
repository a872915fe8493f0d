/*
 * Maps UltimasEntradas objects to rows of the SQLite table tabultimasentradas through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity's nine
 * fields into a prepared statement, and the two readEntity methods either build a new entity or
 * refill an existing one from a cursor row. All of these share one column order: a field's
 * Properties ordinal is its cursor position after the offset, and that ordinal plus one is its
 * statement parameter index. The entity has no key column, so every key method returns null and a
 * row is told apart only by the UNIQUE constraint declared in createTable.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabultimasentradas".
*/
public class UltimasEntradasDao extends AbstractDao<UltimasEntradas, Void> {

    public static final String TABLENAME = "tabultimasentradas";

    /**
     * Properties of entity UltimasEntradas.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, a primary-key flag and column
         * name; the flag is false on every entry here, so no field is a key. The ordinal must
         * match the column order in createTable, bindValues and readEntity, so adding or moving a
         * field means changing all of them together.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property DataEntrada = new Property(1, String.class, "dataEntrada", false, "dataEntrada");
        public final static Property NumeroNota = new Property(2, String.class, "numeroNota", false, "numeroNota");
        public final static Property CodigoFornecedor = new Property(3, String.class, "codigoFornecedor", false, "codigoFornecedor");
        public final static Property NomeFornecedor = new Property(4, String.class, "nomeFornecedor", false, "nomeFornecedor");
        public final static Property CodigoProduto = new Property(5, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DescricaoProduto = new Property(6, String.class, "descricaoProduto", false, "descricaoProduto");
        public final static Property UnidadeEntrada = new Property(7, String.class, "unidadeEntrada", false, "unidadeEntrada");
        /**
         * Quantidade is the only numeric field: a Double stored in a REAL column, bound as
         * parameter 9 (ordinal 8 plus one) and read from offset + 8.
         */
        public final static Property Quantidade = new Property(8, Double.class, "quantidade", false, "quantidade");
    };


    public UltimasEntradasDao(DaoConfig config) {
        super(config);
    }
    
    public UltimasEntradasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabultimasentradas\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"dataEntrada\" TEXT," + // 1: dataEntrada
                "\"numeroNota\" TEXT," + // 2: numeroNota
                "\"codigoFornecedor\" TEXT," + // 3: codigoFornecedor
                "\"nomeFornecedor\" TEXT," + // 4: nomeFornecedor
                "\"codigoProduto\" TEXT," + // 5: codigoProduto
                "\"descricaoProduto\" TEXT," + // 6: descricaoProduto
                "\"unidadeEntrada\" TEXT," + // 7: unidadeEntrada
                "\"quantidade\" REAL, UNIQUE (\"codigoUnidade\", \"numeroNota\", \"codigoFornecedor\", \"codigoProduto\"));"); // 8: quantidade
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabultimasentradas\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UltimasEntradas entity) {
        // The statement is reused between entities, so clearing first matters: any field left null
        // below stays unbound and is stored as NULL, instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        // SQLite treats NULLs as distinct inside a UNIQUE constraint, so two rows that both leave
        // codigoUnidade (or any other of the four unique columns) null do not conflict with each
        // other.
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        String dataEntrada = entity.getDataEntrada();
        if (dataEntrada != null) {
            stmt.bindString(2, dataEntrada);
        }
 
        String numeroNota = entity.getNumeroNota();
        if (numeroNota != null) {
            stmt.bindString(3, numeroNota);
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
            stmt.bindDouble(9, quantidade);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this returns null, as getKey and updateKeyAfterInsert
        // do.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UltimasEntradas readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 0 column
        // 8 is quantidade. isNull is checked before each getter so a NULL column becomes a null
        // field; for quantidade this keeps a missing value apart from 0.0, which getDouble could
        // not express.
        UltimasEntradas entity = new UltimasEntradas( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataEntrada
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // numeroNota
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
    public void readEntity(Cursor cursor, UltimasEntradas entity, int offset) {
        // Refills an existing entity in place, setting every field, null ones included, so nothing
        // from its previous contents survives.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataEntrada(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumeroNota(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoFornecedor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNomeFornecedor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoProduto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescricaoProduto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnidadeEntrada(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuantidade(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(UltimasEntradas entity, long rowId) {
        // rowId is ignored because there is no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UltimasEntradas entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
