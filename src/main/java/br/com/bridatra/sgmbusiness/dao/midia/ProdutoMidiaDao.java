package br.com.bridatra.sgmbusiness.dao.midia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ProdutoMidia;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabprodutomidia".
*/
public class ProdutoMidiaDao extends AbstractDao<ProdutoMidia, String> {

    /**
     * Must match the table name in createTable and dropTable.
     */
    public static final String TABLENAME = "tabprodutomidia";

    /**
     * Properties of entity ProdutoMidia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal sets the column position in createTable and the cursor offset in readEntity,
         * and bindValues uses ordinal plus one. The field "codigo" is stored in column
         * "codigoProduto", so raw SQL must use the column name.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoProduto");
        public final static Property CodigoProdutoPrincipal = new Property(1, String.class, "codigoProdutoPrincipal", false, "codigoProdutoPrincipal");
        /**
         * The field "descricao" is stored in column "descricaoProduto".
         */
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "descricaoProduto");
        public final static Property CaminhoArquivo = new Property(3, String.class, "caminhoArquivo", false, "caminhoArquivo");
        public final static Property NomeArquivo = new Property(4, String.class, "nomeArquivo", false, "nomeArquivo");
        public final static Property TipoArquivo = new Property(5, String.class, "tipoArquivo", false, "tipoArquivo");
        public final static Property Operacao = new Property(6, String.class, "operacao", false, "operacao");
        public final static Property DataUltimaAtualizacao = new Property(7, String.class, "dataUltimaAtualizacao", false, "dataUltimaAtualizacao");
        /**
         * Stored as a BLOB, and the whole byte array is bound and read in one piece.
         */
        public final static Property Midia = new Property(8, byte[].class, "midia", false, "midia");
    }


    public ProdutoMidiaDao(DaoConfig config) {
        super(config);
    }
    
    public ProdutoMidiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One flag governs the table and both indexes, so with false a second call throws on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabprodutomidia\" (" + //
                "\"codigoProduto\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"codigoProdutoPrincipal\" TEXT," + // 1: codigoProdutoPrincipal
                "\"descricaoProduto\" TEXT," + // 2: descricao
                "\"caminhoArquivo\" TEXT," + // 3: caminhoArquivo
                "\"nomeArquivo\" TEXT," + // 4: nomeArquivo
                "\"tipoArquivo\" TEXT," + // 5: tipoArquivo
                "\"operacao\" TEXT," + // 6: operacao
                "\"dataUltimaAtualizacao\" TEXT," + // 7: dataUltimaAtualizacao
                "\"midia\" BLOB);"); // 8: midia
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabprodutomidia_codigoProduto ON tabprodutomidia (\"codigoProduto\");");
        // Makes lookups by description use an index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabprodutomidia_descricaoProduto ON tabprodutomidia (\"descricaoProduto\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabprodutomidia\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProdutoMidia entity) {
        // The statement is reused across rows. Clearing first makes every null field bind as SQL
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // codigo is the NOT NULL primary key. When it is null nothing is bound, and the insert
        // fails that constraint.
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String codigoProdutoPrincipal = entity.getCodigoProdutoPrincipal();
        if (codigoProdutoPrincipal != null) {
            stmt.bindString(2, codigoProdutoPrincipal);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        String caminhoArquivo = entity.getCaminhoArquivo();
        if (caminhoArquivo != null) {
            stmt.bindString(4, caminhoArquivo);
        }
 
        String nomeArquivo = entity.getNomeArquivo();
        if (nomeArquivo != null) {
            stmt.bindString(5, nomeArquivo);
        }
 
        String tipoArquivo = entity.getTipoArquivo();
        if (tipoArquivo != null) {
            stmt.bindString(6, tipoArquivo);
        }
 
        String operacao = entity.getOperacao();
        if (operacao != null) {
            stmt.bindString(7, operacao);
        }
 
        String dataUltimaAtualizacao = entity.getDataUltimaAtualizacao();
        if (dataUltimaAtualizacao != null) {
            stmt.bindString(8, dataUltimaAtualizacao);
        }
 
        byte[] midia = entity.getMidia();
        if (midia != null) {
            // Index 9 is Property ordinal 8 plus one.
            stmt.bindBlob(9, midia);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first entity column. Offset lets this read a cursor whose entity columns
        // start later, as in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProdutoMidia readEntity(Cursor cursor, int offset) {
        // Argument order follows the Property ordinals. Moving a column means changing this,
        // bindValues, readKey and createTable together.
        ProdutoMidia entity = new ProdutoMidia( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProdutoPrincipal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // caminhoArquivo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nomeArquivo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoArquivo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // operacao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataUltimaAtualizacao
            cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8) // midia
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProdutoMidia entity, int offset) {
        // Refreshes an existing instance in place. Every field is overwritten, including with
        // null.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProdutoPrincipal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCaminhoArquivo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNomeArquivo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTipoArquivo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperacao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataUltimaAtualizacao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMidia(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ProdutoMidia entity, long rowId) {
        // The key is the string codigo, not the SQLite rowid, so rowId is ignored and codigo must
        // be set before insert.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ProdutoMidia entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets greenDAO update rows by key and refresh loaded entities in place.
        return true;
    }
    
}
