/*
 * Maps Produto objects to rows of the SQLite table tabproduto using greenDAO's AbstractDao, with
 * the text product code as primary key. The static createTable and dropTable methods build or
 * remove the table and its two indexes. For writes, bindValues copies each entity field into a
 * prepared statement; for reads, readEntity and readKey take values from a cursor by column
 * position. Column order must be the same in four places: the Properties ordinals, the CREATE
 * TABLE statement, the bind indexes and the cursor offsets. A column added or moved in only one
 * place shifts every value after it.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Produto;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabproduto".
*/
public class ProdutoDao extends AbstractDao<Produto, String> {

    /**
     * The same name appears literally in the SQL built by createTable, the index statements and
     * dropTable. Renaming the table means changing all of them together.
     */
    public static final String TABLENAME = "tabproduto";

    /**
     * Properties of entity Produto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name. Codigo is the only property flagged as primary key, and it maps field
         * codigo to column codigoProduto. Each ordinal equals the cursor offset used in readEntity
         * and is one less than the bind index used in bindValues.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoProduto");
        public final static Property CodigoProdutoPrincipal = new Property(1, String.class, "codigoProdutoPrincipal", false, "codigoProdutoPrincipal");
        /**
         * Field and column names differ here (descricao vs descricaoProduto), as they do for
         * codigo and embalagem. Queries built from these Properties use the column name, so raw
         * SQL must use descricaoProduto too.
         */
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "descricaoProduto");
        public final static Property Embalagem = new Property(3, String.class, "embalagem", false, "embalagemProduto");
        public final static Property UnidadeVenda = new Property(4, String.class, "unidadeVenda", false, "unidadeVenda");
        /**
         * Double properties (ordinals 5, 11, 14, 24 and 30) match REAL columns and are written
         * with bindDouble and read with getDouble. All other properties are TEXT and go through
         * bindString and getString.
         */
        public final static Property PesoEmbalagemVenda = new Property(5, Double.class, "pesoEmbalagemVenda", false, "pesoEmbalagemVenda");
        public final static Property CodigoDepartamento = new Property(6, String.class, "codigoDepartamento", false, "codigoDepartamento");
        public final static Property CodigoSecao = new Property(7, String.class, "codigoSecao", false, "codigoSecao");
        public final static Property CodigoCategoria = new Property(8, String.class, "codigoCategoria", false, "codigoCategoria");
        public final static Property CodigoSubCategoria = new Property(9, String.class, "codigoSubCategoria", false, "codigoSubCategoria");
        public final static Property CodigoMarca = new Property(10, String.class, "codigoMarca", false, "codigoMarca");
        public final static Property QtEmbalagemVenda = new Property(11, Double.class, "qtEmbalagemVenda", false, "qtEmbalagemVenda");
        public final static Property EmbalagemCompra = new Property(12, String.class, "embalagemCompra", false, "embalagemCompra");
        public final static Property UnidadeCompra = new Property(13, String.class, "unidadeCompra", false, "unidadeCompra");
        public final static Property QtEmbalagemCompra = new Property(14, Double.class, "qtEmbalagemCompra", false, "qtEmbalagemCompra");
        public final static Property CodigoFornecedor = new Property(15, String.class, "codigoFornecedor", false, "codigoFornecedor");
        /**
         * Declared as String and stored as TEXT, so any ordering or range filter on this column in
         * a query compares text, not dates.
         */
        public final static Property DataCadastro = new Property(16, String.class, "dataCadastro", false, "dataCadastro");
        public final static Property CodigoEAN = new Property(17, String.class, "codigoEAN", false, "codigoEAN");
        public final static Property CodigoDUN = new Property(18, String.class, "codigoDUN", false, "codigoDUN");
        public final static Property ClasseVenda = new Property(19, String.class, "classeVenda", false, "classeVenda");
        public final static Property Referencia = new Property(20, String.class, "referencia", false, "referencia");
        public final static Property CodigoDistribuicao = new Property(21, String.class, "codigoDistribuicao", false, "codigoDistribuicao");
        public final static Property InformacoesTecnicas = new Property(22, String.class, "informacoesTecnicas", false, "informacoesTecnicas");
        public final static Property TipoCargaProduto = new Property(23, String.class, "tipoCargaProduto", false, "tipoCargaProduto");
        public final static Property MultiploProduto = new Property(24, Double.class, "multiploProduto", false, "multiploProduto");
        public final static Property TipoEstoqueProduto = new Property(25, String.class, "tipoEstoqueProduto", false, "tipoEstoqueProduto");
        public final static Property NcmProduto = new Property(26, String.class, "ncmProduto", false, "ncmProduto");
        public final static Property PesoVariavel = new Property(27, String.class, "pesoVariavel", false, "pesoVariavel");
        public final static Property AceitaVendaFracao = new Property(28, String.class, "aceitaVendaFracao", false, "aceitaVendaFracao");
        public final static Property TipoEstoque = new Property(29, String.class, "tipoEstoque", false, "tipoEstoque");
        public final static Property PercentualIPIVenda = new Property(30, Double.class, "percentualIPIVenda", false, "percentualIPIVenda");
        public final static Property PrecoFixo = new Property(31, String.class, "precoFixo", false, "precoFixo");
        /**
         * 32 is the last ordinal, so the table has 33 columns and bindValues uses indexes 1
         * through 33.
         */
        public final static Property ControlaLote = new Property(32, String.class, "controlaLote", false, "controlaLote");
    }


    /**
     * Passes the configuration straight to AbstractDao without a session.
     */
    public ProdutoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also hands the DaoSession to AbstractDao.
     */
    public ProdutoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on the table and on both indexes. With ifNotExists true, calling
        // createTable again leaves the existing schema alone. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that readEntity reads by offset and that
        // bindValues binds by index. codigoProduto is NOT NULL, so inserting an entity whose
        // codigo is null fails, because bindValues leaves that parameter unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"tabproduto\" (" + //
                "\"codigoProduto\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"codigoProdutoPrincipal\" TEXT," + // 1: codigoProdutoPrincipal
                "\"descricaoProduto\" TEXT," + // 2: descricao
                "\"embalagemProduto\" TEXT," + // 3: embalagem
                "\"unidadeVenda\" TEXT," + // 4: unidadeVenda
                "\"pesoEmbalagemVenda\" REAL," + // 5: pesoEmbalagemVenda
                "\"codigoDepartamento\" TEXT," + // 6: codigoDepartamento
                "\"codigoSecao\" TEXT," + // 7: codigoSecao
                "\"codigoCategoria\" TEXT," + // 8: codigoCategoria
                "\"codigoSubCategoria\" TEXT," + // 9: codigoSubCategoria
                "\"codigoMarca\" TEXT," + // 10: codigoMarca
                "\"qtEmbalagemVenda\" REAL," + // 11: qtEmbalagemVenda
                "\"embalagemCompra\" TEXT," + // 12: embalagemCompra
                "\"unidadeCompra\" TEXT," + // 13: unidadeCompra
                "\"qtEmbalagemCompra\" REAL," + // 14: qtEmbalagemCompra
                "\"codigoFornecedor\" TEXT," + // 15: codigoFornecedor
                "\"dataCadastro\" TEXT," + // 16: dataCadastro
                "\"codigoEAN\" TEXT," + // 17: codigoEAN
                "\"codigoDUN\" TEXT," + // 18: codigoDUN
                "\"classeVenda\" TEXT," + // 19: classeVenda
                "\"referencia\" TEXT," + // 20: referencia
                "\"codigoDistribuicao\" TEXT," + // 21: codigoDistribuicao
                "\"informacoesTecnicas\" TEXT," + // 22: informacoesTecnicas
                "\"tipoCargaProduto\" TEXT," + // 23: tipoCargaProduto
                "\"multiploProduto\" REAL," + // 24: multiploProduto
                "\"tipoEstoqueProduto\" TEXT," + // 25: tipoEstoqueProduto
                "\"ncmProduto\" TEXT," + // 26: ncmProduto
                "\"pesoVariavel\" TEXT," + // 27: pesoVariavel
                "\"aceitaVendaFracao\" TEXT," + // 28: aceitaVendaFracao
                "\"tipoEstoque\" TEXT," + // 29: tipoEstoque
                "\"percentualIPIVenda\" REAL," + // 30: percentualIPIVenda
                "\"precoFixo\" TEXT," + // 31: precoFixo
                "\"controlaLote\" TEXT);"); // 32: controlaLote
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabproduto_codigoProduto ON tabproduto" +
                " (\"codigoProduto\");");
        // Indexes the description column so lookups and ordering by description can use an index
        // instead of scanning the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabproduto_descricaoProduto ON tabproduto" +
                " (\"descricaoProduto\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no table present, execSQL throws. SQLite drops the table's
        // indexes along with the table, so no separate index drops are issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabproduto\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Produto entity) {
        // Clearing matters because the statement may be reused for many entities and null fields
        // below are skipped, not bound. Without it, a null field would keep the value bound for
        // the previous entity instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // SQLite parameters count from 1, so each bind index is the property ordinal plus one. For
        // example, codigo has ordinal 0 and binds at 1, and controlaLote has ordinal 32 and binds
        // at 33.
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
 
        String embalagem = entity.getEmbalagem();
        if (embalagem != null) {
            stmt.bindString(4, embalagem);
        }
 
        String unidadeVenda = entity.getUnidadeVenda();
        if (unidadeVenda != null) {
            stmt.bindString(5, unidadeVenda);
        }
 
        // The null check comes before bindDouble because unboxing a null Double would throw
        // NullPointerException. When the value is null, the parameter stays cleared and is stored
        // as NULL.
        Double pesoEmbalagemVenda = entity.getPesoEmbalagemVenda();
        if (pesoEmbalagemVenda != null) {
            stmt.bindDouble(6, pesoEmbalagemVenda);
        }
 
        // codigoDepartamento has ordinal 6 and binds at 7, keeping the plus-one pattern that every
        // later field repeats.
        String codigoDepartamento = entity.getCodigoDepartamento();
        if (codigoDepartamento != null) {
            stmt.bindString(7, codigoDepartamento);
        }
 
        String codigoSecao = entity.getCodigoSecao();
        if (codigoSecao != null) {
            stmt.bindString(8, codigoSecao);
        }
 
        String codigoCategoria = entity.getCodigoCategoria();
        if (codigoCategoria != null) {
            stmt.bindString(9, codigoCategoria);
        }
 
        String codigoSubCategoria = entity.getCodigoSubCategoria();
        if (codigoSubCategoria != null) {
            stmt.bindString(10, codigoSubCategoria);
        }
 
        String codigoMarca = entity.getCodigoMarca();
        if (codigoMarca != null) {
            stmt.bindString(11, codigoMarca);
        }
 
        Double qtEmbalagemVenda = entity.getQtEmbalagemVenda();
        if (qtEmbalagemVenda != null) {
            stmt.bindDouble(12, qtEmbalagemVenda);
        }
 
        String embalagemCompra = entity.getEmbalagemCompra();
        if (embalagemCompra != null) {
            stmt.bindString(13, embalagemCompra);
        }
 
        String unidadeCompra = entity.getUnidadeCompra();
        if (unidadeCompra != null) {
            stmt.bindString(14, unidadeCompra);
        }
 
        Double qtEmbalagemCompra = entity.getQtEmbalagemCompra();
        if (qtEmbalagemCompra != null) {
            stmt.bindDouble(15, qtEmbalagemCompra);
        }
 
        String codigoFornecedor = entity.getCodigoFornecedor();
        if (codigoFornecedor != null) {
            stmt.bindString(16, codigoFornecedor);
        }
 
        // The string is stored exactly as the entity holds it. No date conversion happens in
        // either direction.
        String dataCadastro = entity.getDataCadastro();
        if (dataCadastro != null) {
            stmt.bindString(17, dataCadastro);
        }
 
        String codigoEAN = entity.getCodigoEAN();
        if (codigoEAN != null) {
            stmt.bindString(18, codigoEAN);
        }
 
        String codigoDUN = entity.getCodigoDUN();
        if (codigoDUN != null) {
            stmt.bindString(19, codigoDUN);
        }
 
        String classeVenda = entity.getClasseVenda();
        if (classeVenda != null) {
            stmt.bindString(20, classeVenda);
        }
 
        String referencia = entity.getReferencia();
        if (referencia != null) {
            stmt.bindString(21, referencia);
        }
 
        String codigoDistribuicao = entity.getCodigoDistribuicao();
        if (codigoDistribuicao != null) {
            stmt.bindString(22, codigoDistribuicao);
        }
 
        String informacoesTecnicas = entity.getInformacoesTecnicas();
        if (informacoesTecnicas != null) {
            stmt.bindString(23, informacoesTecnicas);
        }
 
        String tipoCargaProduto = entity.getTipoCargaProduto();
        if (tipoCargaProduto != null) {
            stmt.bindString(24, tipoCargaProduto);
        }
 
        // multiploProduto is the fourth Double field (ordinal 24) and binds at 25 with bindDouble,
        // using the same null guard as pesoEmbalagemVenda.
        Double multiploProduto = entity.getMultiploProduto();
        if (multiploProduto != null) {
            stmt.bindDouble(25, multiploProduto);
        }
 
        String tipoEstoqueProduto = entity.getTipoEstoqueProduto();
        if (tipoEstoqueProduto != null) {
            stmt.bindString(26, tipoEstoqueProduto);
        }
 
        String ncmProduto = entity.getNcmProduto();
        if (ncmProduto != null) {
            stmt.bindString(27, ncmProduto);
        }
 
        String pesoVariavel = entity.getPesoVariavel();
        if (pesoVariavel != null) {
            stmt.bindString(28, pesoVariavel);
        }
 
        String aceitaVendaFracao = entity.getAceitaVendaFracao();
        if (aceitaVendaFracao != null) {
            stmt.bindString(29, aceitaVendaFracao);
        }
 
        String tipoEstoque = entity.getTipoEstoque();
        if (tipoEstoque != null) {
            stmt.bindString(30, tipoEstoque);
        }
 
        // percentualIPIVenda (ordinal 30) is the last REAL column. It binds at 31 and is
        // null-guarded before unboxing in the same way.
        Double percentualIPIVenda = entity.getPercentualIPIVenda();
        if (percentualIPIVenda != null) {
            stmt.bindDouble(31, percentualIPIVenda);
        }
 
        String precoFixo = entity.getPrecoFixo();
        if (precoFixo != null) {
            stmt.bindString(32, precoFixo);
        }
 
        // controlaLote is the 33rd and last column, so this bind must stay at index 33 to match
        // the CREATE TABLE order.
        String controlaLote = entity.getControlaLote();
        if (controlaLote != null) {
            stmt.bindString(33, controlaLote);
        }
    }

    /**
     * Reads the key from the first column of this entity's block, which is codigoProduto. Adding
     * offset lets the entity's columns start partway through a wider row. A NULL column gives a
     * null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Produto readEntity(Cursor cursor, int offset) {
        // Arguments go to the Produto constructor by position in column order, from offset+0
        // through offset+32. Each isNull check turns SQL NULL into Java null instead of a value
        // read from an empty column. For example, with offset 0 and a NULL pesoEmbalagemVenda,
        // position 5 passes null rather than a number.
        Produto entity = new Produto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProdutoPrincipal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // embalagem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unidadeVenda
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // pesoEmbalagemVenda
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // codigoDepartamento
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // codigoSecao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // codigoCategoria
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // codigoSubCategoria
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigoMarca
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // qtEmbalagemVenda
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // embalagemCompra
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // unidadeCompra
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // qtEmbalagemCompra
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // codigoFornecedor
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dataCadastro
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // codigoEAN
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // codigoDUN
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // classeVenda
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // referencia
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // codigoDistribuicao
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // informacoesTecnicas
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tipoCargaProduto
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // multiploProduto
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tipoEstoqueProduto
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ncmProduto
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pesoVariavel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // aceitaVendaFracao
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // tipoEstoque
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // percentualIPIVenda
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // precoFixo
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // controlaLote
        );
        // Returns a new object holding every column of the row, including nulls, so nothing is
        // shared with earlier reads.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Produto entity, int offset) {
        // Fills an existing Produto in place using the same offsets as the constructor-based
        // readEntity. Every field is overwritten, so a NULL column resets that field to null
        // instead of keeping the old value.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProdutoPrincipal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmbalagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnidadeVenda(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Double fields use the same isNull guard, so a NULL REAL column sets the field to null
        // rather than to a number.
        entity.setPesoEmbalagemVenda(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCodigoDepartamento(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCodigoSecao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCodigoCategoria(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCodigoSubCategoria(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoMarca(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQtEmbalagemVenda(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setEmbalagemCompra(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnidadeCompra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQtEmbalagemCompra(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setCodigoFornecedor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDataCadastro(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCodigoEAN(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCodigoDUN(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setClasseVenda(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReferencia(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCodigoDistribuicao(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInformacoesTecnicas(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTipoCargaProduto(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMultiploProduto(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setTipoEstoqueProduto(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNcmProduto(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPesoVariavel(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAceitaVendaFracao(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTipoEstoque(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPercentualIPIVenda(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setPrecoFixo(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Offset 32 is the last column. Any column appended to the table must be read after this
        // line at offset 33.
        entity.setControlaLote(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Produto entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied text code, not SQLite's numeric
        // rowid. The entity's own codigo is returned unchanged, and it is what was bound to
        // codigoProduto.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Produto entity) {
        // A null entity yields a null key instead of throwing. Otherwise the key is the same
        // codigo that readKey reads from codigoProduto.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing tabproduto rows may be updated through
        // this DAO, matched by codigoProduto.
        return true;
    }
    
}
