/*
 * Maps PedidoItem objects to rows of the SQLite table tabpedidoitens through greenDAO's
 * AbstractDao, keyed by a Long id. Four lists share one column order and must stay aligned: the
 * Properties ordinals, the column list in createTable, the statement indexes in bindValues and the
 * cursor offsets in both readEntity methods. Column n of a row is statement parameter n+1 and
 * cursor index offset+n. On writes, bindValues clears and refills a reused statement, and after an
 * insert updateKeyAfterInsert stores the new SQLite row id in the entity. On reads, readKey and
 * readEntity turn SQL NULL into Java null for every column.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PedidoItem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabpedidoitens".
 * Columns in the order of the full PedidoItem constructor; the ones LocalUpgradeHelper adds keep its names.
 * Copied as is into remessa.sqlite and sent.
 */
public class PedidoItemDao extends AbstractDao<PedidoItem, Long> {

    /**
     * Table name for greenDAO. createTable and dropTable do not read this constant: they spell the
     * name literally, and so does the index name. Renaming the table therefore means editing this
     * constant, both SQL statements in createTable and the one in dropTable.
     */
    public static final String TABLENAME = "tabpedidoitens";

    /**
     * Properties of entity PedidoItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and a column name, and every field name here equals its column name. Id is the only
         * Property with the primary-key flag set to true. Its ordinal 0 is the column that readKey
         * reads and that updateKeyAfterInsert fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * createTable puts the index IDX_tabpedidoitens_pedidoId on this column. A QueryBuilder
         * condition such as PedidoId.eq(x) can therefore be answered by SQLite through the index
         * rather than a full table scan.
         */
        public final static Property PedidoId = new Property(1, Long.class, "pedidoId", false, "pedidoId");
        public final static Property CodigoPedidoRCA = new Property(2, Long.class, "codigoPedidoRCA", false, "codigoPedidoRCA");
        public final static Property Item = new Property(3, Long.class, "item", false, "item");
        public final static Property CodigoProduto = new Property(4, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DescricaoProduto = new Property(5, String.class, "descricaoProduto", false, "descricaoProduto");
        /**
         * Worked example of the shared order: ordinal 6 is the seventh column in createTable and
         * is bound at statement index 7 in bindValues. Both readEntity methods read it at cursor
         * index offset + 6. Its Java type is Double, so the column is declared REAL and read with
         * getDouble.
         */
        public final static Property Quantidade = new Property(6, Double.class, "quantidade", false, "quantidade");
        /**
         * PrecoVendaOriginal and PrecoVenda are neighbouring Double columns (ordinals 7 and 8). A
         * mistake that swaps them in bindValues or readEntity still compiles but silently
         * exchanges the two prices, so keep their indexes paired with these ordinals.
         */
        public final static Property PrecoVendaOriginal = new Property(7, Double.class, "precoVendaOriginal", false, "precoVendaOriginal");
        public final static Property PrecoVenda = new Property(8, Double.class, "precoVenda", false, "precoVenda");
        public final static Property CodigoBarras = new Property(9, String.class, "codigoBarras", false, "codigoBarras");
        public final static Property QuantidadeFaturada = new Property(10, Double.class, "quantidadeFaturada", false, "quantidadeFaturada");
        public final static Property Bonificacao = new Property(11, String.class, "bonificacao", false, "bonificacao");
        /**
         * Long properties such as this one are declared INTEGER in createTable. bindValues binds
         * them with bindLong, and the readEntity methods read them back with getLong.
         */
        public final static Property CodigoCombo = new Property(12, Long.class, "codigoCombo", false, "codigoCombo");
        public final static Property Corte = new Property(13, String.class, "corte", false, "corte");
        public final static Property PercentualDesconto = new Property(14, Double.class, "percentualDesconto", false, "percentualDesconto");
        public final static Property PercentualDescontoBoleto = new Property(15, Double.class, "percentualDescontoBoleto", false, "percentualDescontoBoleto");
        public final static Property Sugestao = new Property(16, String.class, "sugestao", false, "sugestao");
        public final static Property CodigoPedido = new Property(17, Long.class, "codigoPedido", false, "codigoPedido");
        public final static Property PrecoVendaDesconto = new Property(18, Double.class, "precoVendaDesconto", false, "precoVendaDesconto");
        public final static Property ValorTotal = new Property(19, Double.class, "valorTotal", false, "valorTotal");
        public final static Property ValorTotalComImposto = new Property(20, Double.class, "valorTotalComImposto", false, "valorTotalComImposto");
        /**
         * String properties are declared TEXT, bound with bindString and read with getString. The
         * digits in names such as this one are part of the name as written and are used unchanged
         * as the column name.
         */
        public final static Property CodigoDesconto3306 = new Property(21, String.class, "codigoDesconto3306", false, "codigoDesconto3306");
        public final static Property DescricaoDesconto3306 = new Property(22, String.class, "descricaoDesconto3306", false, "descricaoDesconto3306");
        public final static Property CodigoProdutoPrincipal = new Property(23, String.class, "codigoProdutoPrincipal", false, "codigoProdutoPrincipal");
        public final static Property ObservacaoRetorno = new Property(24, String.class, "observacaoRetorno", false, "observacaoRetorno");
        public final static Property CodigoUnidadeRetira = new Property(25, String.class, "codigoUnidadeRetira", false, "codigoUnidadeRetira");
        public final static Property TipoEntrega = new Property(26, String.class, "tipoEntrega", false, "tipoEntrega");
        public final static Property CodigoDesconto561 = new Property(27, String.class, "codigoDesconto561", false, "codigoDesconto561");
        public final static Property DiferencaPreco = new Property(28, Double.class, "diferencaPreco", false, "diferencaPreco");
        public final static Property SaldoVerba = new Property(29, Double.class, "saldoVerba", false, "saldoVerba");
        public final static Property BaseCredDebRcaDesconto561 = new Property(30, String.class, "baseCredDebRcaDesconto561", false, "baseCredDebRcaDesconto561");
        public final static Property AplicaAutomaticoDesconto561 = new Property(31, String.class, "aplicaAutomaticoDesconto561", false, "aplicaAutomaticoDesconto561");
        public final static Property PercentualDesconto561 = new Property(32, Double.class, "percentualDesconto561", false, "percentualDesconto561");
        public final static Property CodigoAuxiliarEmbalagem = new Property(33, String.class, "codigoAuxiliarEmbalagem", false, "codigoAuxiliarEmbalagem");
        public final static Property QuantidadeUnitariaEmbalagem = new Property(34, Double.class, "quantidadeUnitariaEmbalagem", false, "quantidadeUnitariaEmbalagem");
        public final static Property UtilizaVendaPorEmbalagem = new Property(35, String.class, "utilizaVendaPorEmbalagem", false, "utilizaVendaPorEmbalagem");
        public final static Property TipoCargaProduto = new Property(36, String.class, "tipoCargaProduto", false, "tipoCargaProduto");
        public final static Property ExibeComboEmbalagem = new Property(37, String.class, "exibeComboEmbalagem", false, "exibeComboEmbalagem");
        public final static Property ItemNegociado = new Property(38, String.class, "itemNegociado", false, "itemNegociado");
        public final static Property UnidadeVenda = new Property(39, String.class, "unidadeVenda", false, "unidadeVenda");
        public final static Property TipoEstoqueProduto = new Property(40, String.class, "tipoEstoqueProduto", false, "tipoEstoqueProduto");
        public final static Property CodigoRegiao = new Property(41, Long.class, "codigoRegiao", false, "codigoRegiao");
        public final static Property PercentualAcrescimo = new Property(42, Double.class, "percentualAcrescimo", false, "percentualAcrescimo");
        public final static Property Comissao = new Property(43, Double.class, "comissao", false, "comissao");
        public final static Property Peso = new Property(44, Double.class, "peso", false, "peso");
        public final static Property ValorST = new Property(45, Double.class, "valorST", false, "valorST");
        public final static Property PrecoComST = new Property(46, Double.class, "precoComST", false, "precoComST");
        public final static Property ValorTotalComST = new Property(47, Double.class, "valorTotalComST", false, "valorTotalComST");
        public final static Property DescontoAcrescimoAutomatico = new Property(48, Double.class, "descontoAcrescimoAutomatico", false, "descontoAcrescimoAutomatico");
        public final static Property PrecoDescontoAcrescimoAutomatico = new Property(49, Double.class, "precoDescontoAcrescimoAutomatico", false, "precoDescontoAcrescimoAutomatico");
        public final static Property NumeroCarregamento = new Property(50, Long.class, "numeroCarregamento", false, "numeroCarregamento");
        public final static Property PercentualIcm = new Property(51, Double.class, "percentualIcm", false, "percentualIcm");
        public final static Property PercentualBaseRed = new Property(52, Double.class, "percentualBaseRed", false, "percentualBaseRed");
        public final static Property CodigoCampanhaShelf = new Property(53, String.class, "codigoCampanhaShelf", false, "codigoCampanhaShelf");
        public final static Property DataValidadeCampanhaShelf = new Property(54, String.class, "dataValidadeCampanhaShelf", false, "dataValidadeCampanhaShelf");
        public final static Property PrecoCampanhaShelf = new Property(55, Double.class, "precoCampanhaShelf", false, "precoCampanhaShelf");
        public final static Property UnidadeFrios = new Property(56, String.class, "unidadeFrios", false, "unidadeFrios");
        public final static Property AliqICMS1Fonte = new Property(57, Double.class, "aliqICMS1Fonte", false, "aliqICMS1Fonte");
        public final static Property AliqICMS2Fonte = new Property(58, Double.class, "aliqICMS2Fonte", false, "aliqICMS2Fonte");
        public final static Property IvaFonte = new Property(59, Double.class, "ivaFonte", false, "ivaFonte");
        public final static Property SaldoNominal = new Property(60, Double.class, "saldoNominal", false, "saldoNominal");
        public final static Property ComissaoOriginalProduto = new Property(61, Double.class, "comissaoOriginalProduto", false, "comissaoOriginalProduto");
        public final static Property ValorSTOriginal = new Property(62, Double.class, "valorSTOriginal", false, "valorSTOriginal");
        public final static Property UsaUnidadeMaster = new Property(63, String.class, "usaUnidadeMaster", false, "usaUnidadeMaster");
        public final static Property DataUltimoSincronismo = new Property(64, String.class, "dataUltimoSincronismo", false, "dataUltimoSincronismo");
        public final static Property PrecoVendaOriginalAlteradoBase = new Property(65, Double.class, "precoVendaOriginalAlteradoBase", false, "precoVendaOriginalAlteradoBase");
        /**
         * AutorizarLote has the last ordinal, 66, so the table has 67 columns. A new column needs
         * all of these to agree: ordinal 67 here, a new last entry in createTable, bind index 68
         * in bindValues, cursor index offset + 67 in both readEntity methods, and a matching
         * argument position in the PedidoItem constructor.
         */
        public final static Property AutorizarLote = new Property(66, String.class, "autorizarLote", false, "autorizarLote");
    }


    /**
     * Constructor without a session; the config it passes to AbstractDao carries the table
     * metadata.
     */
    public PedidoItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor that also links the DAO to a DaoSession. DaoSession is not imported, so it
     * resolves from this same package.
     */
    public PedidoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to both the CREATE TABLE and the CREATE INDEX statements.
        // With ifNotExists true, both become no-ops when the objects already exist. With false, an
        // existing table makes execSQL throw an SQLException.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes id an alias of the SQLite rowid. AUTOINCREMENT keeps SQLite
        // from reusing the ids of deleted rows. For example, with rows 1, 2 and 3, deleting row 3
        // and inserting again yields id 4, not 3. Identifiers are double-quoted, and the trailing
        // comments give each column's ordinal in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"tabpedidoitens\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"pedidoId\" INTEGER," + // 1: pedidoId
                "\"codigoPedidoRCA\" INTEGER," + // 2: codigoPedidoRCA
                "\"item\" INTEGER," + // 3: item
                "\"codigoProduto\" TEXT," + // 4: codigoProduto
                "\"descricaoProduto\" TEXT," + // 5: descricaoProduto
                "\"quantidade\" REAL," + // 6: quantidade
                "\"precoVendaOriginal\" REAL," + // 7: precoVendaOriginal
                "\"precoVenda\" REAL," + // 8: precoVenda
                "\"codigoBarras\" TEXT," + // 9: codigoBarras
                "\"quantidadeFaturada\" REAL," + // 10: quantidadeFaturada
                "\"bonificacao\" TEXT," + // 11: bonificacao
                "\"codigoCombo\" INTEGER," + // 12: codigoCombo
                "\"corte\" TEXT," + // 13: corte
                "\"percentualDesconto\" REAL," + // 14: percentualDesconto
                "\"percentualDescontoBoleto\" REAL," + // 15: percentualDescontoBoleto
                "\"sugestao\" TEXT," + // 16: sugestao
                "\"codigoPedido\" INTEGER," + // 17: codigoPedido
                "\"precoVendaDesconto\" REAL," + // 18: precoVendaDesconto
                "\"valorTotal\" REAL," + // 19: valorTotal
                "\"valorTotalComImposto\" REAL," + // 20: valorTotalComImposto
                "\"codigoDesconto3306\" TEXT," + // 21: codigoDesconto3306
                "\"descricaoDesconto3306\" TEXT," + // 22: descricaoDesconto3306
                "\"codigoProdutoPrincipal\" TEXT," + // 23: codigoProdutoPrincipal
                "\"observacaoRetorno\" TEXT," + // 24: observacaoRetorno
                "\"codigoUnidadeRetira\" TEXT," + // 25: codigoUnidadeRetira
                "\"tipoEntrega\" TEXT," + // 26: tipoEntrega
                "\"codigoDesconto561\" TEXT," + // 27: codigoDesconto561
                "\"diferencaPreco\" REAL," + // 28: diferencaPreco
                "\"saldoVerba\" REAL," + // 29: saldoVerba
                "\"baseCredDebRcaDesconto561\" TEXT," + // 30: baseCredDebRcaDesconto561
                "\"aplicaAutomaticoDesconto561\" TEXT," + // 31: aplicaAutomaticoDesconto561
                "\"percentualDesconto561\" REAL," + // 32: percentualDesconto561
                "\"codigoAuxiliarEmbalagem\" TEXT," + // 33: codigoAuxiliarEmbalagem
                "\"quantidadeUnitariaEmbalagem\" REAL," + // 34: quantidadeUnitariaEmbalagem
                "\"utilizaVendaPorEmbalagem\" TEXT," + // 35: utilizaVendaPorEmbalagem
                "\"tipoCargaProduto\" TEXT," + // 36: tipoCargaProduto
                "\"exibeComboEmbalagem\" TEXT," + // 37: exibeComboEmbalagem
                "\"itemNegociado\" TEXT," + // 38: itemNegociado
                "\"unidadeVenda\" TEXT," + // 39: unidadeVenda
                "\"tipoEstoqueProduto\" TEXT," + // 40: tipoEstoqueProduto
                "\"codigoRegiao\" INTEGER," + // 41: codigoRegiao
                "\"percentualAcrescimo\" REAL," + // 42: percentualAcrescimo
                "\"comissao\" REAL," + // 43: comissao
                "\"peso\" REAL," + // 44: peso
                "\"valorST\" REAL," + // 45: valorST
                "\"precoComST\" REAL," + // 46: precoComST
                "\"valorTotalComST\" REAL," + // 47: valorTotalComST
                "\"descontoAcrescimoAutomatico\" REAL," + // 48: descontoAcrescimoAutomatico
                "\"precoDescontoAcrescimoAutomatico\" REAL," + // 49: precoDescontoAcrescimoAutomatico
                "\"numeroCarregamento\" INTEGER," + // 50: numeroCarregamento
                "\"percentualIcm\" REAL," + // 51: percentualIcm
                "\"percentualBaseRed\" REAL," + // 52: percentualBaseRed
                "\"codigoCampanhaShelf\" TEXT," + // 53: codigoCampanhaShelf
                "\"dataValidadeCampanhaShelf\" TEXT," + // 54: dataValidadeCampanhaShelf
                "\"precoCampanhaShelf\" REAL," + // 55: precoCampanhaShelf
                "\"unidadeFrios\" TEXT," + // 56: unidadeFrios
                "\"aliqICMS1Fonte\" REAL," + // 57: aliqICMS1Fonte
                "\"aliqICMS2Fonte\" REAL," + // 58: aliqICMS2Fonte
                "\"ivaFonte\" REAL," + // 59: ivaFonte
                "\"saldoNominal\" REAL," + // 60: saldoNominal
                "\"comissaoOriginalProduto\" REAL," + // 61: comissaoOriginalProduto
                "\"valorSTOriginal\" REAL," + // 62: valorSTOriginal
                "\"usaUnidadeMaster\" TEXT," + // 63: usaUnidadeMaster
                "\"dataUltimoSincronismo\" TEXT," + // 64: dataUltimoSincronismo
                "\"precoVendaOriginalAlteradoBase\" REAL," + // 65: precoVendaOriginalAlteradoBase
                "\"autorizarLote\" TEXT);"); // 66: autorizarLote
        // Runs after the table is created, because an index can only be built on an existing
        // table. Unlike the CREATE TABLE statement, the table name is unquoted here. If the first
        // execSQL throws, this statement never runs.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabpedidoitens_pedidoId ON tabpedidoitens" +
                " (\"pedidoId\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Only the table is dropped: SQLite removes a table's indexes together with it, so
        // IDX_tabpedidoitens_pedidoId needs no separate DROP INDEX. With ifExists false, dropping
        // a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabpedidoitens\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PedidoItem entity) {
        // greenDAO reuses compiled insert and update statements across entities, and this method
        // expresses a null field by leaving its parameter unbound. Clearing first is what makes
        // that work. Without it, if item A had quantidade 2.0 and item B has quantidade null, B
        // would be saved with A's 2.0.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQL NULL goes into the INTEGER PRIMARY KEY
        // column and SQLite assigns a fresh row id on insert. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQLite statement parameters are numbered from 1 while Property ordinals start at 0, so
        // each bind index is the ordinal plus one: pedidoId has ordinal 1 and binds at 2.
        Long pedidoId = entity.getPedidoId();
        if (pedidoId != null) {
            stmt.bindLong(2, pedidoId);
        }
 
        Long codigoPedidoRCA = entity.getCodigoPedidoRCA();
        if (codigoPedidoRCA != null) {
            stmt.bindLong(3, codigoPedidoRCA);
        }
 
        Long item = entity.getItem();
        if (item != null) {
            stmt.bindLong(4, item);
        }
 
        // String values pass to bindString without conversion. An empty string is still bound as
        // text and is stored distinct from NULL.
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(5, codigoProduto);
        }
 
        String descricaoProduto = entity.getDescricaoProduto();
        if (descricaoProduto != null) {
            stmt.bindString(6, descricaoProduto);
        }
 
        // bindDouble and bindLong take primitives, so passing a null Double or Long would
        // auto-unbox and throw a NullPointerException. Each null check avoids that and lets the
        // column stay NULL thanks to the earlier clearBindings.
        Double quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindDouble(7, quantidade);
        }
 
        Double precoVendaOriginal = entity.getPrecoVendaOriginal();
        if (precoVendaOriginal != null) {
            stmt.bindDouble(8, precoVendaOriginal);
        }
 
        Double precoVenda = entity.getPrecoVenda();
        if (precoVenda != null) {
            stmt.bindDouble(9, precoVenda);
        }
 
        String codigoBarras = entity.getCodigoBarras();
        if (codigoBarras != null) {
            stmt.bindString(10, codigoBarras);
        }
 
        // quantidadeFaturada uses ordinal 10 and bind index 11. Like every field here it is copied
        // straight from the entity, with no arithmetic or validation.
        Double quantidadeFaturada = entity.getQuantidadeFaturada();
        if (quantidadeFaturada != null) {
            stmt.bindDouble(11, quantidadeFaturada);
        }
 
        String bonificacao = entity.getBonificacao();
        if (bonificacao != null) {
            stmt.bindString(12, bonificacao);
        }
 
        Long codigoCombo = entity.getCodigoCombo();
        if (codigoCombo != null) {
            stmt.bindLong(13, codigoCombo);
        }
 
        String corte = entity.getCorte();
        if (corte != null) {
            stmt.bindString(14, corte);
        }
 
        Double percentualDesconto = entity.getPercentualDesconto();
        if (percentualDesconto != null) {
            stmt.bindDouble(15, percentualDesconto);
        }
 
        Double percentualDescontoBoleto = entity.getPercentualDescontoBoleto();
        if (percentualDescontoBoleto != null) {
            stmt.bindDouble(16, percentualDescontoBoleto);
        }
 
        String sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindString(17, sugestao);
        }
 
        Long codigoPedido = entity.getCodigoPedido();
        if (codigoPedido != null) {
            stmt.bindLong(18, codigoPedido);
        }
 
        Double precoVendaDesconto = entity.getPrecoVendaDesconto();
        if (precoVendaDesconto != null) {
            stmt.bindDouble(19, precoVendaDesconto);
        }
 
        // This method computes nothing: totals such as valorTotal and the other derived amounts
        // are stored exactly as the entity holds them. They must already be set on PedidoItem
        // before insert or update.
        Double valorTotal = entity.getValorTotal();
        if (valorTotal != null) {
            stmt.bindDouble(20, valorTotal);
        }
 
        Double valorTotalComImposto = entity.getValorTotalComImposto();
        if (valorTotalComImposto != null) {
            stmt.bindDouble(21, valorTotalComImposto);
        }
 
        String codigoDesconto3306 = entity.getCodigoDesconto3306();
        if (codigoDesconto3306 != null) {
            stmt.bindString(22, codigoDesconto3306);
        }
 
        String descricaoDesconto3306 = entity.getDescricaoDesconto3306();
        if (descricaoDesconto3306 != null) {
            stmt.bindString(23, descricaoDesconto3306);
        }
 
        String codigoProdutoPrincipal = entity.getCodigoProdutoPrincipal();
        if (codigoProdutoPrincipal != null) {
            stmt.bindString(24, codigoProdutoPrincipal);
        }
 
        String observacaoRetorno = entity.getObservacaoRetorno();
        if (observacaoRetorno != null) {
            stmt.bindString(25, observacaoRetorno);
        }
 
        String codigoUnidadeRetira = entity.getCodigoUnidadeRetira();
        if (codigoUnidadeRetira != null) {
            stmt.bindString(26, codigoUnidadeRetira);
        }
 
        String tipoEntrega = entity.getTipoEntrega();
        if (tipoEntrega != null) {
            stmt.bindString(27, tipoEntrega);
        }
 
        String codigoDesconto561 = entity.getCodigoDesconto561();
        if (codigoDesconto561 != null) {
            stmt.bindString(28, codigoDesconto561);
        }
 
        Double diferencaPreco = entity.getDiferencaPreco();
        if (diferencaPreco != null) {
            stmt.bindDouble(29, diferencaPreco);
        }
 
        Double saldoVerba = entity.getSaldoVerba();
        if (saldoVerba != null) {
            stmt.bindDouble(30, saldoVerba);
        }
 
        // baseCredDebRcaDesconto561 has ordinal 30 and binds at 31. Its name is used exactly as
        // written in both the Property and the column list.
        String baseCredDebRcaDesconto561 = entity.getBaseCredDebRcaDesconto561();
        if (baseCredDebRcaDesconto561 != null) {
            stmt.bindString(31, baseCredDebRcaDesconto561);
        }
 
        String aplicaAutomaticoDesconto561 = entity.getAplicaAutomaticoDesconto561();
        if (aplicaAutomaticoDesconto561 != null) {
            stmt.bindString(32, aplicaAutomaticoDesconto561);
        }
 
        Double percentualDesconto561 = entity.getPercentualDesconto561();
        if (percentualDesconto561 != null) {
            stmt.bindDouble(33, percentualDesconto561);
        }
 
        String codigoAuxiliarEmbalagem = entity.getCodigoAuxiliarEmbalagem();
        if (codigoAuxiliarEmbalagem != null) {
            stmt.bindString(34, codigoAuxiliarEmbalagem);
        }
 
        Double quantidadeUnitariaEmbalagem = entity.getQuantidadeUnitariaEmbalagem();
        if (quantidadeUnitariaEmbalagem != null) {
            stmt.bindDouble(35, quantidadeUnitariaEmbalagem);
        }
 
        String utilizaVendaPorEmbalagem = entity.getUtilizaVendaPorEmbalagem();
        if (utilizaVendaPorEmbalagem != null) {
            stmt.bindString(36, utilizaVendaPorEmbalagem);
        }
 
        String tipoCargaProduto = entity.getTipoCargaProduto();
        if (tipoCargaProduto != null) {
            stmt.bindString(37, tipoCargaProduto);
        }
 
        String exibeComboEmbalagem = entity.getExibeComboEmbalagem();
        if (exibeComboEmbalagem != null) {
            stmt.bindString(38, exibeComboEmbalagem);
        }
 
        String itemNegociado = entity.getItemNegociado();
        if (itemNegociado != null) {
            stmt.bindString(39, itemNegociado);
        }
 
        String unidadeVenda = entity.getUnidadeVenda();
        if (unidadeVenda != null) {
            stmt.bindString(40, unidadeVenda);
        }
 
        String tipoEstoqueProduto = entity.getTipoEstoqueProduto();
        if (tipoEstoqueProduto != null) {
            stmt.bindString(41, tipoEstoqueProduto);
        }
 
        // codigoRegiao is a Long (ordinal 41), so it goes through bindLong at index 42, even
        // though the columns on either side hold text and real values.
        Long codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            stmt.bindLong(42, codigoRegiao);
        }
 
        Double percentualAcrescimo = entity.getPercentualAcrescimo();
        if (percentualAcrescimo != null) {
            stmt.bindDouble(43, percentualAcrescimo);
        }
 
        Double comissao = entity.getComissao();
        if (comissao != null) {
            stmt.bindDouble(44, comissao);
        }
 
        Double peso = entity.getPeso();
        if (peso != null) {
            stmt.bindDouble(45, peso);
        }
 
        Double valorST = entity.getValorST();
        if (valorST != null) {
            stmt.bindDouble(46, valorST);
        }
 
        Double precoComST = entity.getPrecoComST();
        if (precoComST != null) {
            stmt.bindDouble(47, precoComST);
        }
 
        Double valorTotalComST = entity.getValorTotalComST();
        if (valorTotalComST != null) {
            stmt.bindDouble(48, valorTotalComST);
        }
 
        Double descontoAcrescimoAutomatico = entity.getDescontoAcrescimoAutomatico();
        if (descontoAcrescimoAutomatico != null) {
            stmt.bindDouble(49, descontoAcrescimoAutomatico);
        }
 
        Double precoDescontoAcrescimoAutomatico = entity.getPrecoDescontoAcrescimoAutomatico();
        if (precoDescontoAcrescimoAutomatico != null) {
            stmt.bindDouble(50, precoDescontoAcrescimoAutomatico);
        }
 
        // numeroCarregamento is one of the later Long columns, ordinal 50 bound at 51. The bind
        // method chosen must match the Property's type, or the value is stored with a different
        // SQLite storage class.
        Long numeroCarregamento = entity.getNumeroCarregamento();
        if (numeroCarregamento != null) {
            stmt.bindLong(51, numeroCarregamento);
        }
 
        Double percentualIcm = entity.getPercentualIcm();
        if (percentualIcm != null) {
            stmt.bindDouble(52, percentualIcm);
        }
 
        Double percentualBaseRed = entity.getPercentualBaseRed();
        if (percentualBaseRed != null) {
            stmt.bindDouble(53, percentualBaseRed);
        }
 
        String codigoCampanhaShelf = entity.getCodigoCampanhaShelf();
        if (codigoCampanhaShelf != null) {
            stmt.bindString(54, codigoCampanhaShelf);
        }
 
        String dataValidadeCampanhaShelf = entity.getDataValidadeCampanhaShelf();
        if (dataValidadeCampanhaShelf != null) {
            stmt.bindString(55, dataValidadeCampanhaShelf);
        }
 
        Double precoCampanhaShelf = entity.getPrecoCampanhaShelf();
        if (precoCampanhaShelf != null) {
            stmt.bindDouble(56, precoCampanhaShelf);
        }
 
        String unidadeFrios = entity.getUnidadeFrios();
        if (unidadeFrios != null) {
            stmt.bindString(57, unidadeFrios);
        }
 
        // The two aliq columns and ivaFonte (ordinals 57 to 59) are consecutive Doubles bound at
        // 58 to 60. Their order in this method must follow Properties exactly.
        Double aliqICMS1Fonte = entity.getAliqICMS1Fonte();
        if (aliqICMS1Fonte != null) {
            stmt.bindDouble(58, aliqICMS1Fonte);
        }
 
        Double aliqICMS2Fonte = entity.getAliqICMS2Fonte();
        if (aliqICMS2Fonte != null) {
            stmt.bindDouble(59, aliqICMS2Fonte);
        }
 
        Double ivaFonte = entity.getIvaFonte();
        if (ivaFonte != null) {
            stmt.bindDouble(60, ivaFonte);
        }
 
        Double saldoNominal = entity.getSaldoNominal();
        if (saldoNominal != null) {
            stmt.bindDouble(61, saldoNominal);
        }
 
        Double comissaoOriginalProduto = entity.getComissaoOriginalProduto();
        if (comissaoOriginalProduto != null) {
            stmt.bindDouble(62, comissaoOriginalProduto);
        }
 
        Double valorSTOriginal = entity.getValorSTOriginal();
        if (valorSTOriginal != null) {
            stmt.bindDouble(63, valorSTOriginal);
        }
 
        String usaUnidadeMaster = entity.getUsaUnidadeMaster();
        if (usaUnidadeMaster != null) {
            stmt.bindString(64, usaUnidadeMaster);
        }
 
        String dataUltimoSincronismo = entity.getDataUltimoSincronismo();
        if (dataUltimoSincronismo != null) {
            stmt.bindString(65, dataUltimoSincronismo);
        }
 
        // precoVendaOriginalAlteradoBase has ordinal 65 and binds at 66. It sits apart from
        // precoVendaOriginal at index 8, so the two must not be confused when editing.
        Double precoVendaOriginalAlteradoBase = entity.getPrecoVendaOriginalAlteradoBase();
        if (precoVendaOriginalAlteradoBase != null) {
            stmt.bindDouble(66, precoVendaOriginalAlteradoBase);
        }
 
        // Index 67 is the last parameter and matches the 67 columns of the table. Any column added
        // later must be bound after this one with index 68.
        String autorizarLote = entity.getAutorizarLote();
        if (autorizarLote != null) {
            stmt.bindString(67, autorizarLote);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; it is non-zero when other
        // columns come before them. isNull is checked first because getLong cannot report NULL and
        // would return a number instead. A NULL key becomes null rather than a plausible id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PedidoItem readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the PedidoItem constructor's parameter order,
        // which is the column order. Swapping two arguments of the same type, for example two
        // Doubles, compiles without error but puts each value in the wrong field. Every argument
        // maps NULL to null.
        PedidoItem entity = new PedidoItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pedidoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // codigoPedidoRCA
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // item
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codigoProduto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricaoProduto
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // quantidade
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // precoVendaOriginal
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // precoVenda
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // codigoBarras
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // quantidadeFaturada
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bonificacao
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // codigoCombo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // corte
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // percentualDesconto
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // percentualDescontoBoleto
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sugestao
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // codigoPedido
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // precoVendaDesconto
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // valorTotal
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // valorTotalComImposto
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // codigoDesconto3306
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // descricaoDesconto3306
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // codigoProdutoPrincipal
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // observacaoRetorno
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // codigoUnidadeRetira
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tipoEntrega
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // codigoDesconto561
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // diferencaPreco
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // saldoVerba
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // baseCredDebRcaDesconto561
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // aplicaAutomaticoDesconto561
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // percentualDesconto561
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // codigoAuxiliarEmbalagem
            cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34), // quantidadeUnitariaEmbalagem
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // utilizaVendaPorEmbalagem
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // tipoCargaProduto
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // exibeComboEmbalagem
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // itemNegociado
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // unidadeVenda
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // tipoEstoqueProduto
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41), // codigoRegiao
            cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42), // percentualAcrescimo
            cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43), // comissao
            cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44), // peso
            cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45), // valorST
            cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46), // precoComST
            cursor.isNull(offset + 47) ? null : cursor.getDouble(offset + 47), // valorTotalComST
            cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48), // descontoAcrescimoAutomatico
            cursor.isNull(offset + 49) ? null : cursor.getDouble(offset + 49), // precoDescontoAcrescimoAutomatico
            cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50), // numeroCarregamento
            cursor.isNull(offset + 51) ? null : cursor.getDouble(offset + 51), // percentualIcm
            cursor.isNull(offset + 52) ? null : cursor.getDouble(offset + 52), // percentualBaseRed
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // codigoCampanhaShelf
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // dataValidadeCampanhaShelf
            cursor.isNull(offset + 55) ? null : cursor.getDouble(offset + 55), // precoCampanhaShelf
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // unidadeFrios
            cursor.isNull(offset + 57) ? null : cursor.getDouble(offset + 57), // aliqICMS1Fonte
            cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58), // aliqICMS2Fonte
            cursor.isNull(offset + 59) ? null : cursor.getDouble(offset + 59), // ivaFonte
            cursor.isNull(offset + 60) ? null : cursor.getDouble(offset + 60), // saldoNominal
            cursor.isNull(offset + 61) ? null : cursor.getDouble(offset + 61), // comissaoOriginalProduto
            cursor.isNull(offset + 62) ? null : cursor.getDouble(offset + 62), // valorSTOriginal
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // usaUnidadeMaster
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // dataUltimoSincronismo
            cursor.isNull(offset + 65) ? null : cursor.getDouble(offset + 65), // precoVendaOriginalAlteradoBase
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66) // autorizarLote
        );
        // Returns a new object on each call. The overload below refreshes an existing object
        // instead of allocating one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PedidoItem entity, int offset) {
        // Overwrites every field, including id, with the cursor's values. A NULL column sets its
        // field to null rather than keeping the old value, so after a refresh the object matches
        // the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPedidoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoPedidoRCA(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItem(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCodigoProduto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescricaoProduto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Worked example of offset: when the cursor holds only this table's columns, offset is 0
        // and quantidade is read at index 6. If ten other columns came first, offset would be 10
        // and quantidade would be read at 16.
        entity.setQuantidade(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setPrecoVendaOriginal(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setPrecoVenda(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setCodigoBarras(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuantidadeFaturada(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setBonificacao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCodigoCombo(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCorte(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPercentualDesconto(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setPercentualDescontoBoleto(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setSugestao(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCodigoPedido(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setPrecoVendaDesconto(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setValorTotal(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setValorTotalComImposto(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setCodigoDesconto3306(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDescricaoDesconto3306(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCodigoProdutoPrincipal(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setObservacaoRetorno(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCodigoUnidadeRetira(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTipoEntrega(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCodigoDesconto561(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDiferencaPreco(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setSaldoVerba(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setBaseCredDebRcaDesconto561(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAplicaAutomaticoDesconto561(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPercentualDesconto561(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setCodigoAuxiliarEmbalagem(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setQuantidadeUnitariaEmbalagem(cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34));
        entity.setUtilizaVendaPorEmbalagem(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTipoCargaProduto(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setExibeComboEmbalagem(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setItemNegociado(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUnidadeVenda(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTipoEstoqueProduto(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // codigoRegiao is read with getLong because its Property is Long. Reading it with another
        // getter would not fail at compile time but would convert or mangle the value.
        entity.setCodigoRegiao(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setPercentualAcrescimo(cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42));
        entity.setComissao(cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43));
        entity.setPeso(cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44));
        entity.setValorST(cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45));
        entity.setPrecoComST(cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46));
        entity.setValorTotalComST(cursor.isNull(offset + 47) ? null : cursor.getDouble(offset + 47));
        entity.setDescontoAcrescimoAutomatico(cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48));
        entity.setPrecoDescontoAcrescimoAutomatico(cursor.isNull(offset + 49) ? null : cursor.getDouble(offset + 49));
        // numeroCarregamento is read at offset + 50, the same ordinal used for its Property and
        // one less than its bind index 51.
        entity.setNumeroCarregamento(cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50));
        entity.setPercentualIcm(cursor.isNull(offset + 51) ? null : cursor.getDouble(offset + 51));
        entity.setPercentualBaseRed(cursor.isNull(offset + 52) ? null : cursor.getDouble(offset + 52));
        entity.setCodigoCampanhaShelf(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setDataValidadeCampanhaShelf(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setPrecoCampanhaShelf(cursor.isNull(offset + 55) ? null : cursor.getDouble(offset + 55));
        entity.setUnidadeFrios(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setAliqICMS1Fonte(cursor.isNull(offset + 57) ? null : cursor.getDouble(offset + 57));
        entity.setAliqICMS2Fonte(cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58));
        entity.setIvaFonte(cursor.isNull(offset + 59) ? null : cursor.getDouble(offset + 59));
        entity.setSaldoNominal(cursor.isNull(offset + 60) ? null : cursor.getDouble(offset + 60));
        entity.setComissaoOriginalProduto(cursor.isNull(offset + 61) ? null : cursor.getDouble(offset + 61));
        entity.setValorSTOriginal(cursor.isNull(offset + 62) ? null : cursor.getDouble(offset + 62));
        entity.setUsaUnidadeMaster(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setDataUltimoSincronismo(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setPrecoVendaOriginalAlteradoBase(cursor.isNull(offset + 65) ? null : cursor.getDouble(offset + 65));
        // The last read, offset + 66, must stay in step with the final argument of the constructor
        // call above and with bind index 67.
        entity.setAutorizarLote(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PedidoItem entity, long rowId) {
        // rowId is the id SQLite assigned to the row just inserted. Storing it lets the same
        // object be updated or deleted later by key. For example, inserting an item with a null id
        // that SQLite stores as row 15 leaves entity.getId() at 15.
        entity.setId(rowId);
        // Returns the same value as the entity's new key, boxed as Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PedidoItem entity) {
        // A null entity gives null, and so does an entity that has not been inserted yet (null
        // id). Callers cannot tell those two cases apart from this result alone.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Constant true, which tells AbstractDao that PedidoItem objects may be modified. This
        // class depends on that, since updateKeyAfterInsert and the in-place readEntity both write
        // into the entity.
        return true;
    }
    
}
