/*
 * Maps Pedido objects to rows of the SQLite table tabpedido through greenDAO's AbstractDao, keyed
 * by the Long id column. The Properties list fixes each field's ordinal, Java type and SQL column
 * name. createTable lays the columns out in that same ordinal order, bindValues writes field n
 * into statement slot n+1, and both readEntity methods read field n from cursor column offset+n.
 * Every non-key column is nullable, and null travels both ways: a null field leaves its slot
 * unbound, and a NULL column becomes a null field. After an insert, updateKeyAfterInsert copies
 * the row id back into the entity, and getKey returns it.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Pedido;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabpedido".
 * Columns in the order of the full Pedido constructor. Columns added later by LocalUpgradeHelper keep
 * its names. The table is copied as is into remessa.sqlite and sent, so its column names are what
 * the back-end reads.
 */
public class PedidoDao extends AbstractDao<Pedido, Long> {

    /**
     * Name of the table handled by this DAO. createTable and dropTable spell the same name as a
     * literal instead of reading this constant, so a rename must edit all three places together.
     */
    public static final String TABLENAME = "tabpedido";

    /**
     * Properties of entity Pedido.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the ordinal, the Java type, the entity property name,
         * whether it is the primary key, and the SQL column name. bindValues uses the ordinal plus
         * one and readEntity uses offset plus the ordinal, so ordinals must run 0..112 without
         * gaps and match the column order in createTable. Id is the only property flagged as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Types map one to one. Long goes to an INTEGER column and uses bindLong/getLong, Double
         * goes to REAL and uses bindDouble/getDouble, and String goes to TEXT and uses
         * bindString/getString. Changing a type here means changing the DDL, bindValues and both
         * readEntity methods together, along with the matching Pedido constructor argument and
         * accessors.
         */
        public final static Property CodigoPedidoRCA = new Property(1, Long.class, "codigoPedidoRCA", false, "codigoPedidoRCA");
        public final static Property CodigoPedido = new Property(2, Long.class, "codigoPedido", false, "codigoPedido");
        public final static Property CodigoRCA = new Property(3, Long.class, "codigoRCA", false, "codigoRCA");
        public final static Property NomeRCA = new Property(4, String.class, "nomeRCA", false, "nomeRCA");
        public final static Property CodigoCliente = new Property(5, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property FantasiaCliente = new Property(6, String.class, "fantasiaCliente", false, "fantasiaCliente");
        public final static Property RazaoSocialCliente = new Property(7, String.class, "razaoSocialCliente", false, "razaoSocialCliente");
        /**
         * Property and column are both named CNPJCPFCliente, fully capitalised at the front unlike
         * the camelCase neighbours. The accessor pair is getCNPJCPFCliente / setCNPJCPFCliente,
         * and the bindValues local keeps the same spelling.
         */
        public final static Property CNPJCPFCliente = new Property(8, String.class, "CNPJCPFCliente", false, "CNPJCPFCliente");
        /**
         * Property name and column name differ here: dataHoraAbertura against
         * dataHoraAberturaPedido. QueryBuilder conditions built from this constant emit the column
         * name, so raw SQL or string-based ordering must use dataHoraAberturaPedido.
         * CodigoUnidade, PosicaoAtual and Status follow the same split, with columns
         * codigoUnidadePedido, posicaoAtualPedido and statusPedido.
         */
        public final static Property DataHoraAbertura = new Property(9, String.class, "dataHoraAbertura", false, "dataHoraAberturaPedido");
        public final static Property DataHoraFechamento = new Property(10, String.class, "dataHoraFechamento", false, "dataHoraFechamento");
        public final static Property NumeroPedidoCliente = new Property(11, String.class, "numeroPedidoCliente", false, "numeroPedidoCliente");
        /**
         * Date and time fields such as this one are TEXT. Ordering or range filters on them
         * compare strings character by character, so chronological order holds only when every
         * stored value uses a format that sorts that way.
         */
        public final static Property DataEntrega = new Property(12, String.class, "dataEntrega", false, "dataEntrega");
        public final static Property CodigoUnidade = new Property(13, String.class, "codigoUnidade", false, "codigoUnidadePedido");
        public final static Property CodigoUnidadeNF = new Property(14, String.class, "codigoUnidadeNF", false, "codigoUnidadeNF");
        public final static Property CodigoUnidadeRetirada = new Property(15, String.class, "codigoUnidadeRetirada", false, "codigoUnidadeRetirada");
        /**
         * Money and percentage fields are Double/REAL, which is binary floating point. Adding 0.1
         * and 0.2 gives 0.30000000000000004, so equality checks or sums on these totals need
         * rounding before comparison.
         */
        public final static Property ValorFrete = new Property(16, Double.class, "valorFrete", false, "valorFrete");
        /**
         * Several codes are TEXT rather than INTEGER. An ORDER BY on such a column is lexical, so
         * "10" sorts before "9", and a numeric-looking value is kept exactly as the string that
         * was bound.
         */
        public final static Property CodigoCobranca = new Property(17, String.class, "codigoCobranca", false, "codigoCobranca");
        public final static Property CodigoPlanoPagamento = new Property(18, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        public final static Property CondicaoVenda = new Property(19, String.class, "condicaoVenda", false, "condicaoVenda");
        public final static Property Observacao = new Property(20, String.class, "observacao", false, "observacao");
        public final static Property ObservacaoEntrega = new Property(21, String.class, "observacaoEntrega", false, "observacaoEntrega");
        public final static Property FreteDespacho = new Property(22, String.class, "freteDespacho", false, "freteDespacho");
        public final static Property FreteRedespacho = new Property(23, String.class, "freteRedespacho", false, "freteRedespacho");
        public final static Property CodigoFornecedorFrete = new Property(24, String.class, "codigoFornecedorFrete", false, "codigoFornecedorFrete");
        /**
         * prazo1 to prazo12 are twelve independent nullable INTEGER columns at ordinals 25 to 36,
         * bound to slots 26 to 37. This DAO enforces no relation between them, and any subset may
         * be NULL.
         */
        public final static Property Prazo1 = new Property(25, Long.class, "prazo1", false, "prazo1");
        public final static Property Prazo2 = new Property(26, Long.class, "prazo2", false, "prazo2");
        public final static Property Prazo3 = new Property(27, Long.class, "prazo3", false, "prazo3");
        public final static Property Prazo4 = new Property(28, Long.class, "prazo4", false, "prazo4");
        public final static Property Prazo5 = new Property(29, Long.class, "prazo5", false, "prazo5");
        public final static Property Prazo6 = new Property(30, Long.class, "prazo6", false, "prazo6");
        public final static Property Prazo7 = new Property(31, Long.class, "prazo7", false, "prazo7");
        public final static Property Prazo8 = new Property(32, Long.class, "prazo8", false, "prazo8");
        public final static Property Prazo9 = new Property(33, Long.class, "prazo9", false, "prazo9");
        public final static Property Prazo10 = new Property(34, Long.class, "prazo10", false, "prazo10");
        public final static Property Prazo11 = new Property(35, Long.class, "prazo11", false, "prazo11");
        public final static Property Prazo12 = new Property(36, Long.class, "prazo12", false, "prazo12");
        public final static Property OrigemPedido = new Property(37, String.class, "origemPedido", false, "origemPedido");
        public final static Property NumeroPedidoComprador = new Property(38, String.class, "numeroPedidoComprador", false, "numeroPedidoComprador");
        /**
         * PosicaoAtual is stored in column posicaoAtualPedido. Its ordinal, 39, is what places it,
         * so renaming the column would not move its slot or cursor index.
         */
        public final static Property PosicaoAtual = new Property(39, String.class, "posicaoAtual", false, "posicaoAtualPedido");
        public final static Property SaldoAtualRCA = new Property(40, Double.class, "saldoAtualRCA", false, "saldoAtualRCA");
        public final static Property TipoPrioridadeEntrega = new Property(41, String.class, "tipoPrioridadeEntrega", false, "tipoPrioridadeEntrega");
        public final static Property PercentualDescontoAbatimento = new Property(42, Double.class, "percentualDescontoAbatimento", false, "percentualDescontoAbatimento");
        public final static Property CustoBonificacao = new Property(43, String.class, "custoBonificacao", false, "custoBonificacao");
        public final static Property CodigoFornecedorBonificacao = new Property(44, String.class, "codigoFornecedorBonificacao", false, "codigoFornecedorBonificacao");
        public final static Property CodigoBonificacao = new Property(45, String.class, "codigoBonificacao", false, "codigoBonificacao");
        public final static Property Agrupamento = new Property(46, String.class, "agrupamento", false, "agrupamento");
        public final static Property CodigoEnderecoEntrega = new Property(47, String.class, "codigoEnderecoEntrega", false, "codigoEnderecoEntrega");
        public final static Property Orcamento = new Property(48, String.class, "orcamento", false, "orcamento");
        public final static Property ValorDescontoAbatimento = new Property(49, Double.class, "valorDescontoAbatimento", false, "valorDescontoAbatimento");
        public final static Property ValorEntrada = new Property(50, Double.class, "valorEntrada", false, "valorEntrada");
        /**
         * Status is written to and read from column statusPedido at ordinal 51. A hand-written
         * query that filters on a column named status would fail, because no such column exists in
         * the DDL.
         */
        public final static Property Status = new Property(51, String.class, "status", false, "statusPedido");
        public final static Property TotalItens = new Property(52, Double.class, "totalItens", false, "totalItens");
        public final static Property Total = new Property(53, Double.class, "total", false, "total");
        public final static Property TotalComImposto = new Property(54, Double.class, "totalComImposto", false, "totalComImposto");
        public final static Property ObservacaoRetorno = new Property(55, String.class, "observacaoRetorno", false, "observacaoRetorno");
        public final static Property SaldoVerba = new Property(56, Double.class, "saldoVerba", false, "saldoVerba");
        public final static Property QuebraPedidoFrete = new Property(57, String.class, "quebraPedidoFrete", false, "quebraPedidoFrete");
        public final static Property PercentualFreteOutraFilial = new Property(58, Double.class, "percentualFreteOutraFilial", false, "percentualFreteOutraFilial");
        public final static Property CodigoFilialPedidoFrete = new Property(59, String.class, "codigoFilialPedidoFrete", false, "codigoFilialPedidoFrete");
        public final static Property CodigoProdutoPedidoFrete = new Property(60, String.class, "codigoProdutoPedidoFrete", false, "codigoProdutoPedidoFrete");
        public final static Property PrecoProdutoPedidoFrete = new Property(61, Double.class, "precoProdutoPedidoFrete", false, "precoProdutoPedidoFrete");
        public final static Property CodigoPedidoRCAPedidoFrete = new Property(62, Long.class, "codigoPedidoRCAPedidoFrete", false, "codigoPedidoRCAPedidoFrete");
        public final static Property CidadeCliente = new Property(63, String.class, "cidadeCliente", false, "cidadeCliente");
        public final static Property TipoEmissao = new Property(64, Long.class, "tipoEmissao", false, "tipoEmissao");
        public final static Property QuebraPedidoPreVenda = new Property(65, String.class, "quebraPedidoPreVenda", false, "quebraPedidoPreVenda");
        public final static Property CodigoPedidoRCAPedidoPreVenda = new Property(66, Long.class, "codigoPedidoRCAPedidoPreVenda", false, "codigoPedidoRCAPedidoPreVenda");
        public final static Property CodigoFilialPedidoPreVenda = new Property(67, String.class, "codigoFilialPedidoPreVenda", false, "codigoFilialPedidoPreVenda");
        public final static Property RetornoNumeroPedidoERP = new Property(68, Long.class, "retornoNumeroPedidoERP", false, "retornoNumeroPedidoERP");
        public final static Property RetornoMotivoBloqueio = new Property(69, String.class, "retornoMotivoBloqueio", false, "retornoMotivoBloqueio");
        public final static Property RetornoValorPedido = new Property(70, Double.class, "retornoValorPedido", false, "retornoValorPedido");
        public final static Property RetornoValorAtendido = new Property(71, Double.class, "retornoValorAtendido", false, "retornoValorAtendido");
        /**
         * Types are mixed around ordinals 68 to 74. retornoNumeroPedidoERP and
         * numeroPedidoERPOriginal are Long/INTEGER, while numeroPedidoVenda and dataEmissaoMapa
         * are String/TEXT. The bind and read calls for each must use the getter matching its
         * declared type.
         */
        public final static Property NumeroPedidoVenda = new Property(72, String.class, "numeroPedidoVenda", false, "numeroPedidoVenda");
        public final static Property DataEmissaoMapa = new Property(73, String.class, "dataEmissaoMapa", false, "dataEmissaoMapa");
        public final static Property NumeroPedidoERPOriginal = new Property(74, Long.class, "numeroPedidoERPOriginal", false, "numeroPedidoERPOriginal");
        public final static Property Comissao = new Property(75, Double.class, "comissao", false, "comissao");
        public final static Property Peso = new Property(76, Double.class, "peso", false, "peso");
        public final static Property GerouBrinde = new Property(77, String.class, "gerouBrinde", false, "gerouBrinde");
        public final static Property CodigoMotorista = new Property(78, String.class, "codigoMotorista", false, "codigoMotorista");
        public final static Property NomeMotorista = new Property(79, String.class, "nomeMotorista", false, "nomeMotorista");
        public final static Property CelularMotorista = new Property(80, String.class, "celularMotorista", false, "celularMotorista");
        /**
         * idUsuario and idVisita are plain INTEGER columns. The DDL declares no foreign key, so
         * SQLite does not check that any referenced row exists, and nothing here clears these
         * values when such rows go away.
         */
        public final static Property IdUsuario = new Property(81, Long.class, "idUsuario", false, "idUsuario");
        public final static Property EnderecoCliente = new Property(82, String.class, "enderecoCliente", false, "enderecoCliente");
        public final static Property TabelaEspecial = new Property(83, String.class, "tabelaEspecial", false, "tabelaEspecial");
        public final static Property ClienteFonteST = new Property(84, String.class, "clienteFonteST", false, "clienteFonteST");
        public final static Property TotalST = new Property(85, Double.class, "totalST", false, "totalST");
        public final static Property ValorTotalST = new Property(86, Double.class, "valorTotalST", false, "valorTotalST");
        public final static Property SaldoNominal = new Property(87, Double.class, "saldoNominal", false, "saldoNominal");
        public final static Property PercentualDescontoAcrescimo = new Property(88, Double.class, "percentualDescontoAcrescimo", false, "percentualDescontoAcrescimo");
        public final static Property ClienteCalculaST = new Property(89, String.class, "clienteCalculaST", false, "clienteCalculaST");
        public final static Property GeraBrinde = new Property(90, String.class, "geraBrinde", false, "geraBrinde");
        public final static Property GerarBoletoAutomatico = new Property(91, String.class, "gerarBoletoAutomatico", false, "gerarBoletoAutomatico");
        public final static Property IdVisita = new Property(92, Long.class, "idVisita", false, "idVisita");
        public final static Property VersaoApp = new Property(93, String.class, "versaoApp", false, "versaoApp");
        public final static Property ItemPrecoVendaOriginalAlteradoBase = new Property(94, String.class, "itemPrecoVendaOriginalAlteradoBase", false, "itemPrecoVendaOriginalAlteradoBase");
        public final static Property InformaDadosCF = new Property(95, String.class, "informaDadosCF", false, "informaDadosCF");
        /**
         * Only the letter case differs between property cpfCnpjCF and column CPFCNPJCF;
         * CEPCF/cepCF and UFCF/ufCF follow the same pattern. SQLite matches identifiers
         * case-insensitively, so raw SQL works with either spelling. The accessors used below are
         * still getCPFCNPJCF and setCPFCNPJCF, not the property name.
         */
        public final static Property CPFCNPJCF = new Property(96, String.class, "cpfCnpjCF", false, "CPFCNPJCF");
        public final static Property TipoPessoaCF = new Property(97, String.class, "tipoPessoaCF", false, "tipoPessoaCF");
        /**
         * The constant and property keep the capital L (nomeCLienteCF), while the column is
         * nomeClienteCF. Case-insensitive identifier matching makes these the same SQL column, but
         * Java callers must still use NomeCLienteCF and getNomeCLienteCF/setNomeCLienteCF exactly
         * as spelled.
         */
        public final static Property NomeCLienteCF = new Property(98, String.class, "nomeCLienteCF", false, "nomeClienteCF");
        public final static Property CEPCF = new Property(99, String.class, "cepCF", false, "CEPCF");
        public final static Property EnderecoCF = new Property(100, String.class, "enderecoCF", false, "enderecoCF");
        public final static Property BairroCF = new Property(101, String.class, "bairroCF", false, "bairroCF");
        public final static Property CidadeCF = new Property(102, String.class, "cidadeCF", false, "cidadeCF");
        /**
         * CodigoCidadeCF is the only Long among the CF fields at ordinals 95 to 107; every
         * neighbour in that group is a String. Its bind and read calls therefore use bindLong and
         * getLong.
         */
        public final static Property CodigoCidadeCF = new Property(103, Long.class, "codigoCidadeCF", false, "codigoCidadeCF");
        public final static Property UFCF = new Property(104, String.class, "ufCF", false, "UFCF");
        public final static Property NumeroEnderecoCF = new Property(105, String.class, "numeroEnderecoCF", false, "numeroEnderecoCF");
        public final static Property ComplementoEnderecoCF = new Property(106, String.class, "complementoEnderecoCF", false, "complementoEnderecoCF");
        public final static Property EmailCF = new Property(107, String.class, "emailCF", false, "emailCF");
        public final static Property DataCopiaPedido = new Property(108, String.class, "dataCopiaPedido", false, "dataCopiaPedido");
        /**
         * codigoPedidoRCACopiaOriginal is a nullable INTEGER with no constraint tying it to
         * another row's codigoPedidoRCA. The value is stored and returned as given, and SQLite
         * checks no match.
         */
        public final static Property CodigoPedidoRCACopiaOriginal = new Property(109, Long.class, "codigoPedidoRCACopiaOriginal", false, "codigoPedidoRCACopiaOriginal");
        /**
         * dataExclusao and dataCancelamento are ordinary nullable TEXT columns. This DAO applies
         * no filter on them, so loads and queries return rows whatever these hold unless a
         * condition on these Properties is added.
         */
        public final static Property DataExclusao = new Property(110, String.class, "dataExclusao", false, "dataExclusao");
        public final static Property DataCancelamento = new Property(111, String.class, "dataCancelamento", false, "dataCancelamento");
        /**
         * MotivoCancelamento has the last ordinal, 112, giving 113 properties. bindValues
         * therefore ends at slot 113 and readEntity at offset + 112. A column appended after it
         * would take ordinal 113, slot 114 and offset + 113.
         */
        public final static Property MotivoCancelamento = new Property(112, String.class, "motivoCancelamento", false, "motivoCancelamento");
    }


    /**
     * Creates the DAO without a session. AbstractDao takes the table name, column list and key
     * column from the DaoConfig.
     */
    public PedidoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also hands the DaoSession to AbstractDao.
     */
    public PedidoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix ends with a space, so the concatenation yields CREATE TABLE IF NOT EXISTS
        // "tabpedido" when ifNotExists is true and CREATE TABLE "tabpedido" otherwise. With false,
        // running this against an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the Property ordinals shown in the trailing comments. Every column
        // except id is nullable with no default, so an unbound slot stores NULL. id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, which makes it an alias of the SQLite rowid. An unbound id
        // gets a value larger than any used before, and ids of deleted rows are not handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"tabpedido\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"codigoPedidoRCA\" INTEGER," + // 1: codigoPedidoRCA
                "\"codigoPedido\" INTEGER," + // 2: codigoPedido
                "\"codigoRCA\" INTEGER," + // 3: codigoRCA
                "\"nomeRCA\" TEXT," + // 4: nomeRCA
                "\"codigoCliente\" INTEGER," + // 5: codigoCliente
                "\"fantasiaCliente\" TEXT," + // 6: fantasiaCliente
                "\"razaoSocialCliente\" TEXT," + // 7: razaoSocialCliente
                "\"CNPJCPFCliente\" TEXT," + // 8: CNPJCPFCliente
                "\"dataHoraAberturaPedido\" TEXT," + // 9: dataHoraAbertura
                "\"dataHoraFechamento\" TEXT," + // 10: dataHoraFechamento
                "\"numeroPedidoCliente\" TEXT," + // 11: numeroPedidoCliente
                "\"dataEntrega\" TEXT," + // 12: dataEntrega
                "\"codigoUnidadePedido\" TEXT," + // 13: codigoUnidade
                "\"codigoUnidadeNF\" TEXT," + // 14: codigoUnidadeNF
                "\"codigoUnidadeRetirada\" TEXT," + // 15: codigoUnidadeRetirada
                "\"valorFrete\" REAL," + // 16: valorFrete
                "\"codigoCobranca\" TEXT," + // 17: codigoCobranca
                "\"codigoPlanoPagamento\" TEXT," + // 18: codigoPlanoPagamento
                "\"condicaoVenda\" TEXT," + // 19: condicaoVenda
                "\"observacao\" TEXT," + // 20: observacao
                "\"observacaoEntrega\" TEXT," + // 21: observacaoEntrega
                "\"freteDespacho\" TEXT," + // 22: freteDespacho
                "\"freteRedespacho\" TEXT," + // 23: freteRedespacho
                "\"codigoFornecedorFrete\" TEXT," + // 24: codigoFornecedorFrete
                "\"prazo1\" INTEGER," + // 25: prazo1
                "\"prazo2\" INTEGER," + // 26: prazo2
                "\"prazo3\" INTEGER," + // 27: prazo3
                "\"prazo4\" INTEGER," + // 28: prazo4
                "\"prazo5\" INTEGER," + // 29: prazo5
                "\"prazo6\" INTEGER," + // 30: prazo6
                "\"prazo7\" INTEGER," + // 31: prazo7
                "\"prazo8\" INTEGER," + // 32: prazo8
                "\"prazo9\" INTEGER," + // 33: prazo9
                "\"prazo10\" INTEGER," + // 34: prazo10
                "\"prazo11\" INTEGER," + // 35: prazo11
                "\"prazo12\" INTEGER," + // 36: prazo12
                "\"origemPedido\" TEXT," + // 37: origemPedido
                "\"numeroPedidoComprador\" TEXT," + // 38: numeroPedidoComprador
                "\"posicaoAtualPedido\" TEXT," + // 39: posicaoAtual
                "\"saldoAtualRCA\" REAL," + // 40: saldoAtualRCA
                "\"tipoPrioridadeEntrega\" TEXT," + // 41: tipoPrioridadeEntrega
                "\"percentualDescontoAbatimento\" REAL," + // 42: percentualDescontoAbatimento
                "\"custoBonificacao\" TEXT," + // 43: custoBonificacao
                "\"codigoFornecedorBonificacao\" TEXT," + // 44: codigoFornecedorBonificacao
                "\"codigoBonificacao\" TEXT," + // 45: codigoBonificacao
                "\"agrupamento\" TEXT," + // 46: agrupamento
                "\"codigoEnderecoEntrega\" TEXT," + // 47: codigoEnderecoEntrega
                "\"orcamento\" TEXT," + // 48: orcamento
                "\"valorDescontoAbatimento\" REAL," + // 49: valorDescontoAbatimento
                "\"valorEntrada\" REAL," + // 50: valorEntrada
                "\"statusPedido\" TEXT," + // 51: status
                "\"totalItens\" REAL," + // 52: totalItens
                "\"total\" REAL," + // 53: total
                "\"totalComImposto\" REAL," + // 54: totalComImposto
                "\"observacaoRetorno\" TEXT," + // 55: observacaoRetorno
                "\"saldoVerba\" REAL," + // 56: saldoVerba
                "\"quebraPedidoFrete\" TEXT," + // 57: quebraPedidoFrete
                "\"percentualFreteOutraFilial\" REAL," + // 58: percentualFreteOutraFilial
                "\"codigoFilialPedidoFrete\" TEXT," + // 59: codigoFilialPedidoFrete
                "\"codigoProdutoPedidoFrete\" TEXT," + // 60: codigoProdutoPedidoFrete
                "\"precoProdutoPedidoFrete\" REAL," + // 61: precoProdutoPedidoFrete
                "\"codigoPedidoRCAPedidoFrete\" INTEGER," + // 62: codigoPedidoRCAPedidoFrete
                "\"cidadeCliente\" TEXT," + // 63: cidadeCliente
                "\"tipoEmissao\" INTEGER," + // 64: tipoEmissao
                "\"quebraPedidoPreVenda\" TEXT," + // 65: quebraPedidoPreVenda
                "\"codigoPedidoRCAPedidoPreVenda\" INTEGER," + // 66: codigoPedidoRCAPedidoPreVenda
                "\"codigoFilialPedidoPreVenda\" TEXT," + // 67: codigoFilialPedidoPreVenda
                "\"retornoNumeroPedidoERP\" INTEGER," + // 68: retornoNumeroPedidoERP
                "\"retornoMotivoBloqueio\" TEXT," + // 69: retornoMotivoBloqueio
                "\"retornoValorPedido\" REAL," + // 70: retornoValorPedido
                "\"retornoValorAtendido\" REAL," + // 71: retornoValorAtendido
                "\"numeroPedidoVenda\" TEXT," + // 72: numeroPedidoVenda
                "\"dataEmissaoMapa\" TEXT," + // 73: dataEmissaoMapa
                "\"numeroPedidoERPOriginal\" INTEGER," + // 74: numeroPedidoERPOriginal
                "\"comissao\" REAL," + // 75: comissao
                "\"peso\" REAL," + // 76: peso
                "\"gerouBrinde\" TEXT," + // 77: gerouBrinde
                "\"codigoMotorista\" TEXT," + // 78: codigoMotorista
                "\"nomeMotorista\" TEXT," + // 79: nomeMotorista
                "\"celularMotorista\" TEXT," + // 80: celularMotorista
                "\"idUsuario\" INTEGER," + // 81: idUsuario
                "\"enderecoCliente\" TEXT," + // 82: enderecoCliente
                "\"tabelaEspecial\" TEXT," + // 83: tabelaEspecial
                "\"clienteFonteST\" TEXT," + // 84: clienteFonteST
                "\"totalST\" REAL," + // 85: totalST
                "\"valorTotalST\" REAL," + // 86: valorTotalST
                "\"saldoNominal\" REAL," + // 87: saldoNominal
                "\"percentualDescontoAcrescimo\" REAL," + // 88: percentualDescontoAcrescimo
                "\"clienteCalculaST\" TEXT," + // 89: clienteCalculaST
                "\"geraBrinde\" TEXT," + // 90: geraBrinde
                "\"gerarBoletoAutomatico\" TEXT," + // 91: gerarBoletoAutomatico
                "\"idVisita\" INTEGER," + // 92: idVisita
                "\"versaoApp\" TEXT," + // 93: versaoApp
                "\"itemPrecoVendaOriginalAlteradoBase\" TEXT," + // 94: itemPrecoVendaOriginalAlteradoBase
                "\"informaDadosCF\" TEXT," + // 95: informaDadosCF
                "\"CPFCNPJCF\" TEXT," + // 96: cpfCnpjCF
                "\"tipoPessoaCF\" TEXT," + // 97: tipoPessoaCF
                "\"nomeClienteCF\" TEXT," + // 98: nomeCLienteCF
                "\"CEPCF\" TEXT," + // 99: cepCF
                "\"enderecoCF\" TEXT," + // 100: enderecoCF
                "\"bairroCF\" TEXT," + // 101: bairroCF
                "\"cidadeCF\" TEXT," + // 102: cidadeCF
                "\"codigoCidadeCF\" INTEGER," + // 103: codigoCidadeCF
                "\"UFCF\" TEXT," + // 104: ufCF
                "\"numeroEnderecoCF\" TEXT," + // 105: numeroEnderecoCF
                "\"complementoEnderecoCF\" TEXT," + // 106: complementoEnderecoCF
                "\"emailCF\" TEXT," + // 107: emailCF
                "\"dataCopiaPedido\" TEXT," + // 108: dataCopiaPedido
                "\"codigoPedidoRCACopiaOriginal\" INTEGER," + // 109: codigoPedidoRCACopiaOriginal
                "\"dataExclusao\" TEXT," + // 110: dataExclusao
                "\"dataCancelamento\" TEXT," + // 111: dataCancelamento
                "\"motivoCancelamento\" TEXT);"); // 112: motivoCancelamento
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, the statement fails and execSQL throws when the table is absent;
        // with true, nothing happens in that case. A successful drop removes every stored Pedido
        // row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabpedido\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Pedido entity) {
        // The compiled statement can be reused across entities. clearBindings resets every slot to
        // NULL first, so a field that is null now does not inherit the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // Slot numbers are the Property ordinal plus one, because SQLite parameters count from 1.
        // A null id leaves slot 1 NULL, and an insert then lets SQLite assign the next row id,
        // which updateKeyAfterInsert writes back.
        Long id = entity.getId();
        if (id != null) {
            // bindLong takes a primitive long, so the Long is unboxed here. The null check above
            // is what keeps a null id from throwing a NullPointerException at this call.
            stmt.bindLong(1, id);
        }
 
        // Each block below repeats one pattern: read the field through its getter, then bind it
        // only when non-null, using bindLong for Long, bindString for String and bindDouble for
        // Double. For example, codigoPedidoRCA = 1234 binds 1234 to slot 2, while codigoPedidoRCA
        // = null leaves slot 2 NULL after clearBindings.
        Long codigoPedidoRCA = entity.getCodigoPedidoRCA();
        if (codigoPedidoRCA != null) {
            stmt.bindLong(2, codigoPedidoRCA);
        }
 
        Long codigoPedido = entity.getCodigoPedido();
        if (codigoPedido != null) {
            stmt.bindLong(3, codigoPedido);
        }
 
        Long codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            stmt.bindLong(4, codigoRCA);
        }
 
        // Strings are bound as TEXT with no trimming or length check. A TEXT column has no
        // declared length, so long values are stored whole.
        String nomeRCA = entity.getNomeRCA();
        if (nomeRCA != null) {
            stmt.bindString(5, nomeRCA);
        }
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(6, codigoCliente);
        }
 
        String fantasiaCliente = entity.getFantasiaCliente();
        if (fantasiaCliente != null) {
            stmt.bindString(7, fantasiaCliente);
        }
 
        String razaoSocialCliente = entity.getRazaoSocialCliente();
        if (razaoSocialCliente != null) {
            stmt.bindString(8, razaoSocialCliente);
        }
 
        // The local is named CNPJCPFCliente after the property. It binds to slot 9, which is
        // ordinal 8 plus one.
        String CNPJCPFCliente = entity.getCNPJCPFCliente();
        if (CNPJCPFCliente != null) {
            stmt.bindString(9, CNPJCPFCliente);
        }
 
        // dataHoraAbertura lands in column dataHoraAberturaPedido. The slot, 10, comes from the
        // ordinal and not from either name.
        String dataHoraAbertura = entity.getDataHoraAbertura();
        if (dataHoraAbertura != null) {
            stmt.bindString(10, dataHoraAbertura);
        }
 
        String dataHoraFechamento = entity.getDataHoraFechamento();
        if (dataHoraFechamento != null) {
            stmt.bindString(11, dataHoraFechamento);
        }
 
        String numeroPedidoCliente = entity.getNumeroPedidoCliente();
        if (numeroPedidoCliente != null) {
            stmt.bindString(12, numeroPedidoCliente);
        }
 
        String dataEntrega = entity.getDataEntrega();
        if (dataEntrega != null) {
            stmt.bindString(13, dataEntrega);
        }
 
        // An empty String is not null, so it is bound as empty TEXT and read back as "" rather
        // than null. Only a null field produces NULL in the column.
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(14, codigoUnidade);
        }
 
        String codigoUnidadeNF = entity.getCodigoUnidadeNF();
        if (codigoUnidadeNF != null) {
            stmt.bindString(15, codigoUnidadeNF);
        }
 
        String codigoUnidadeRetirada = entity.getCodigoUnidadeRetirada();
        if (codigoUnidadeRetirada != null) {
            stmt.bindString(16, codigoUnidadeRetirada);
        }
 
        // Example: valorFrete = 12.5 is stored as REAL 12.5 through slot 17. readEntity later
        // returns it via getDouble at offset + 16, and a null valorFrete leaves the column NULL.
        Double valorFrete = entity.getValorFrete();
        if (valorFrete != null) {
            stmt.bindDouble(17, valorFrete);
        }
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(18, codigoCobranca);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(19, codigoPlanoPagamento);
        }
 
        String condicaoVenda = entity.getCondicaoVenda();
        if (condicaoVenda != null) {
            stmt.bindString(20, condicaoVenda);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(21, observacao);
        }
 
        String observacaoEntrega = entity.getObservacaoEntrega();
        if (observacaoEntrega != null) {
            stmt.bindString(22, observacaoEntrega);
        }
 
        String freteDespacho = entity.getFreteDespacho();
        if (freteDespacho != null) {
            stmt.bindString(23, freteDespacho);
        }
 
        String freteRedespacho = entity.getFreteRedespacho();
        if (freteRedespacho != null) {
            stmt.bindString(24, freteRedespacho);
        }
 
        String codigoFornecedorFrete = entity.getCodigoFornecedorFrete();
        if (codigoFornecedorFrete != null) {
            stmt.bindString(25, codigoFornecedorFrete);
        }
 
        // prazo1 through prazo12 occupy slots 26 to 37, one slot per ordinal 25 to 36, each bound
        // independently of the others.
        Long prazo1 = entity.getPrazo1();
        if (prazo1 != null) {
            stmt.bindLong(26, prazo1);
        }
 
        Long prazo2 = entity.getPrazo2();
        if (prazo2 != null) {
            stmt.bindLong(27, prazo2);
        }
 
        Long prazo3 = entity.getPrazo3();
        if (prazo3 != null) {
            stmt.bindLong(28, prazo3);
        }
 
        Long prazo4 = entity.getPrazo4();
        if (prazo4 != null) {
            stmt.bindLong(29, prazo4);
        }
 
        Long prazo5 = entity.getPrazo5();
        if (prazo5 != null) {
            stmt.bindLong(30, prazo5);
        }
 
        Long prazo6 = entity.getPrazo6();
        if (prazo6 != null) {
            stmt.bindLong(31, prazo6);
        }
 
        Long prazo7 = entity.getPrazo7();
        if (prazo7 != null) {
            stmt.bindLong(32, prazo7);
        }
 
        Long prazo8 = entity.getPrazo8();
        if (prazo8 != null) {
            stmt.bindLong(33, prazo8);
        }
 
        Long prazo9 = entity.getPrazo9();
        if (prazo9 != null) {
            stmt.bindLong(34, prazo9);
        }
 
        Long prazo10 = entity.getPrazo10();
        if (prazo10 != null) {
            stmt.bindLong(35, prazo10);
        }
 
        Long prazo11 = entity.getPrazo11();
        if (prazo11 != null) {
            stmt.bindLong(36, prazo11);
        }
 
        Long prazo12 = entity.getPrazo12();
        if (prazo12 != null) {
            stmt.bindLong(37, prazo12);
        }
 
        String origemPedido = entity.getOrigemPedido();
        if (origemPedido != null) {
            stmt.bindString(38, origemPedido);
        }
 
        String numeroPedidoComprador = entity.getNumeroPedidoComprador();
        if (numeroPedidoComprador != null) {
            stmt.bindString(39, numeroPedidoComprador);
        }
 
        // posicaoAtual goes to column posicaoAtualPedido through slot 40, which is ordinal 39 plus
        // one.
        String posicaoAtual = entity.getPosicaoAtual();
        if (posicaoAtual != null) {
            stmt.bindString(40, posicaoAtual);
        }
 
        Double saldoAtualRCA = entity.getSaldoAtualRCA();
        if (saldoAtualRCA != null) {
            stmt.bindDouble(41, saldoAtualRCA);
        }
 
        String tipoPrioridadeEntrega = entity.getTipoPrioridadeEntrega();
        if (tipoPrioridadeEntrega != null) {
            stmt.bindString(42, tipoPrioridadeEntrega);
        }
 
        // Percentages are bound as plain doubles with no range check, so any value the entity
        // holds, including negatives or values above 100, is stored as is.
        Double percentualDescontoAbatimento = entity.getPercentualDescontoAbatimento();
        if (percentualDescontoAbatimento != null) {
            stmt.bindDouble(43, percentualDescontoAbatimento);
        }
 
        String custoBonificacao = entity.getCustoBonificacao();
        if (custoBonificacao != null) {
            stmt.bindString(44, custoBonificacao);
        }
 
        String codigoFornecedorBonificacao = entity.getCodigoFornecedorBonificacao();
        if (codigoFornecedorBonificacao != null) {
            stmt.bindString(45, codigoFornecedorBonificacao);
        }
 
        String codigoBonificacao = entity.getCodigoBonificacao();
        if (codigoBonificacao != null) {
            stmt.bindString(46, codigoBonificacao);
        }
 
        String agrupamento = entity.getAgrupamento();
        if (agrupamento != null) {
            stmt.bindString(47, agrupamento);
        }
 
        String codigoEnderecoEntrega = entity.getCodigoEnderecoEntrega();
        if (codigoEnderecoEntrega != null) {
            stmt.bindString(48, codigoEnderecoEntrega);
        }
 
        String orcamento = entity.getOrcamento();
        if (orcamento != null) {
            stmt.bindString(49, orcamento);
        }
 
        Double valorDescontoAbatimento = entity.getValorDescontoAbatimento();
        if (valorDescontoAbatimento != null) {
            stmt.bindDouble(50, valorDescontoAbatimento);
        }
 
        Double valorEntrada = entity.getValorEntrada();
        if (valorEntrada != null) {
            stmt.bindDouble(51, valorEntrada);
        }
 
        // status is written to column statusPedido through slot 52, which is ordinal 51 plus one.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(52, status);
        }
 
        Double totalItens = entity.getTotalItens();
        if (totalItens != null) {
            stmt.bindDouble(53, totalItens);
        }
 
        // total (slot 54), totalItens (slot 53) and totalComImposto (slot 55) are stored
        // independently. This method does not compute one from the others, so it writes whatever
        // the entity holds.
        Double total = entity.getTotal();
        if (total != null) {
            stmt.bindDouble(54, total);
        }
 
        Double totalComImposto = entity.getTotalComImposto();
        if (totalComImposto != null) {
            stmt.bindDouble(55, totalComImposto);
        }
 
        String observacaoRetorno = entity.getObservacaoRetorno();
        if (observacaoRetorno != null) {
            stmt.bindString(56, observacaoRetorno);
        }
 
        Double saldoVerba = entity.getSaldoVerba();
        if (saldoVerba != null) {
            stmt.bindDouble(57, saldoVerba);
        }
 
        String quebraPedidoFrete = entity.getQuebraPedidoFrete();
        if (quebraPedidoFrete != null) {
            stmt.bindString(58, quebraPedidoFrete);
        }
 
        Double percentualFreteOutraFilial = entity.getPercentualFreteOutraFilial();
        if (percentualFreteOutraFilial != null) {
            stmt.bindDouble(59, percentualFreteOutraFilial);
        }
 
        String codigoFilialPedidoFrete = entity.getCodigoFilialPedidoFrete();
        if (codigoFilialPedidoFrete != null) {
            stmt.bindString(60, codigoFilialPedidoFrete);
        }
 
        String codigoProdutoPedidoFrete = entity.getCodigoProdutoPedidoFrete();
        if (codigoProdutoPedidoFrete != null) {
            stmt.bindString(61, codigoProdutoPedidoFrete);
        }
 
        Double precoProdutoPedidoFrete = entity.getPrecoProdutoPedidoFrete();
        if (precoProdutoPedidoFrete != null) {
            stmt.bindDouble(62, precoProdutoPedidoFrete);
        }
 
        Long codigoPedidoRCAPedidoFrete = entity.getCodigoPedidoRCAPedidoFrete();
        if (codigoPedidoRCAPedidoFrete != null) {
            stmt.bindLong(63, codigoPedidoRCAPedidoFrete);
        }
 
        String cidadeCliente = entity.getCidadeCliente();
        if (cidadeCliente != null) {
            stmt.bindString(64, cidadeCliente);
        }
 
        // tipoEmissao is a Long bound with bindLong at slot 65, even though it sits among String
        // neighbours.
        Long tipoEmissao = entity.getTipoEmissao();
        if (tipoEmissao != null) {
            stmt.bindLong(65, tipoEmissao);
        }
 
        String quebraPedidoPreVenda = entity.getQuebraPedidoPreVenda();
        if (quebraPedidoPreVenda != null) {
            stmt.bindString(66, quebraPedidoPreVenda);
        }
 
        Long codigoPedidoRCAPedidoPreVenda = entity.getCodigoPedidoRCAPedidoPreVenda();
        if (codigoPedidoRCAPedidoPreVenda != null) {
            stmt.bindLong(67, codigoPedidoRCAPedidoPreVenda);
        }
 
        String codigoFilialPedidoPreVenda = entity.getCodigoFilialPedidoPreVenda();
        if (codigoFilialPedidoPreVenda != null) {
            stmt.bindString(68, codigoFilialPedidoPreVenda);
        }
 
        Long retornoNumeroPedidoERP = entity.getRetornoNumeroPedidoERP();
        if (retornoNumeroPedidoERP != null) {
            stmt.bindLong(69, retornoNumeroPedidoERP);
        }
 
        String retornoMotivoBloqueio = entity.getRetornoMotivoBloqueio();
        if (retornoMotivoBloqueio != null) {
            stmt.bindString(70, retornoMotivoBloqueio);
        }
 
        Double retornoValorPedido = entity.getRetornoValorPedido();
        if (retornoValorPedido != null) {
            stmt.bindDouble(71, retornoValorPedido);
        }
 
        Double retornoValorAtendido = entity.getRetornoValorAtendido();
        if (retornoValorAtendido != null) {
            stmt.bindDouble(72, retornoValorAtendido);
        }
 
        String numeroPedidoVenda = entity.getNumeroPedidoVenda();
        if (numeroPedidoVenda != null) {
            stmt.bindString(73, numeroPedidoVenda);
        }
 
        String dataEmissaoMapa = entity.getDataEmissaoMapa();
        if (dataEmissaoMapa != null) {
            stmt.bindString(74, dataEmissaoMapa);
        }
 
        Long numeroPedidoERPOriginal = entity.getNumeroPedidoERPOriginal();
        if (numeroPedidoERPOriginal != null) {
            stmt.bindLong(75, numeroPedidoERPOriginal);
        }
 
        Double comissao = entity.getComissao();
        if (comissao != null) {
            stmt.bindDouble(76, comissao);
        }
 
        Double peso = entity.getPeso();
        if (peso != null) {
            stmt.bindDouble(77, peso);
        }
 
        String gerouBrinde = entity.getGerouBrinde();
        if (gerouBrinde != null) {
            stmt.bindString(78, gerouBrinde);
        }
 
        String codigoMotorista = entity.getCodigoMotorista();
        if (codigoMotorista != null) {
            stmt.bindString(79, codigoMotorista);
        }
 
        String nomeMotorista = entity.getNomeMotorista();
        if (nomeMotorista != null) {
            stmt.bindString(80, nomeMotorista);
        }
 
        String celularMotorista = entity.getCelularMotorista();
        if (celularMotorista != null) {
            stmt.bindString(81, celularMotorista);
        }
 
        // idUsuario binds at slot 82 as INTEGER, and SQLite checks no matching user row.
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(82, idUsuario);
        }
 
        String enderecoCliente = entity.getEnderecoCliente();
        if (enderecoCliente != null) {
            stmt.bindString(83, enderecoCliente);
        }
 
        String tabelaEspecial = entity.getTabelaEspecial();
        if (tabelaEspecial != null) {
            stmt.bindString(84, tabelaEspecial);
        }
 
        String clienteFonteST = entity.getClienteFonteST();
        if (clienteFonteST != null) {
            stmt.bindString(85, clienteFonteST);
        }
 
        // totalST (slot 86) and valorTotalST (slot 87) are separate REAL columns, and each is
        // bound only from its own getter.
        Double totalST = entity.getTotalST();
        if (totalST != null) {
            stmt.bindDouble(86, totalST);
        }
 
        Double valorTotalST = entity.getValorTotalST();
        if (valorTotalST != null) {
            stmt.bindDouble(87, valorTotalST);
        }
 
        Double saldoNominal = entity.getSaldoNominal();
        if (saldoNominal != null) {
            stmt.bindDouble(88, saldoNominal);
        }
 
        Double percentualDescontoAcrescimo = entity.getPercentualDescontoAcrescimo();
        if (percentualDescontoAcrescimo != null) {
            stmt.bindDouble(89, percentualDescontoAcrescimo);
        }
 
        String clienteCalculaST = entity.getClienteCalculaST();
        if (clienteCalculaST != null) {
            stmt.bindString(90, clienteCalculaST);
        }
 
        String geraBrinde = entity.getGeraBrinde();
        if (geraBrinde != null) {
            stmt.bindString(91, geraBrinde);
        }
 
        String gerarBoletoAutomatico = entity.getGerarBoletoAutomatico();
        if (gerarBoletoAutomatico != null) {
            stmt.bindString(92, gerarBoletoAutomatico);
        }
 
        // idVisita binds at slot 93. A null value leaves the column NULL and is read back as null.
        Long idVisita = entity.getIdVisita();
        if (idVisita != null) {
            stmt.bindLong(93, idVisita);
        }
 
        String versaoApp = entity.getVersaoApp();
        if (versaoApp != null) {
            stmt.bindString(94, versaoApp);
        }
 
        String itemPrecoVendaOriginalAlteradoBase = entity.getItemPrecoVendaOriginalAlteradoBase();
        if (itemPrecoVendaOriginalAlteradoBase != null) {
            stmt.bindString(95, itemPrecoVendaOriginalAlteradoBase);
        }
 
        String informaDadosCF = entity.getInformaDadosCF();
        if (informaDadosCF != null) {
            stmt.bindString(96, informaDadosCF);
        }
 
        // The getter is getCPFCNPJCF, while the local and the property name are cpfCnpjCF. Slot 97
        // feeds column CPFCNPJCF.
        String cpfCnpjCF = entity.getCPFCNPJCF();
        if (cpfCnpjCF != null) {
            stmt.bindString(97, cpfCnpjCF);
        }
 
        String tipoPessoaCF = entity.getTipoPessoaCF();
        if (tipoPessoaCF != null) {
            stmt.bindString(98, tipoPessoaCF);
        }
 
        // nomeCLienteCF, with its capital L, binds to slot 99 and is stored in column
        // nomeClienteCF.
        String nomeCLienteCF = entity.getNomeCLienteCF();
        if (nomeCLienteCF != null) {
            stmt.bindString(99, nomeCLienteCF);
        }
 
        // cepCF binds to slot 100 and is stored in column CEPCF. ufCF below does the same with
        // slot 105 and column UFCF.
        String cepCF = entity.getCEPCF();
        if (cepCF != null) {
            stmt.bindString(100, cepCF);
        }
 
        String enderecoCF = entity.getEnderecoCF();
        if (enderecoCF != null) {
            stmt.bindString(101, enderecoCF);
        }
 
        String bairroCF = entity.getBairroCF();
        if (bairroCF != null) {
            stmt.bindString(102, bairroCF);
        }
 
        String cidadeCF = entity.getCidadeCF();
        if (cidadeCF != null) {
            stmt.bindString(103, cidadeCF);
        }
 
        // codigoCidadeCF uses bindLong at slot 104, while every other CF field around it uses
        // bindString.
        Long codigoCidadeCF = entity.getCodigoCidadeCF();
        if (codigoCidadeCF != null) {
            stmt.bindLong(104, codigoCidadeCF);
        }
 
        String ufCF = entity.getUFCF();
        if (ufCF != null) {
            stmt.bindString(105, ufCF);
        }
 
        String numeroEnderecoCF = entity.getNumeroEnderecoCF();
        if (numeroEnderecoCF != null) {
            stmt.bindString(106, numeroEnderecoCF);
        }
 
        String complementoEnderecoCF = entity.getComplementoEnderecoCF();
        if (complementoEnderecoCF != null) {
            stmt.bindString(107, complementoEnderecoCF);
        }
 
        String emailCF = entity.getEmailCF();
        if (emailCF != null) {
            stmt.bindString(108, emailCF);
        }
 
        String dataCopiaPedido = entity.getDataCopiaPedido();
        if (dataCopiaPedido != null) {
            stmt.bindString(109, dataCopiaPedido);
        }
 
        // codigoPedidoRCACopiaOriginal binds at slot 110 as INTEGER and stays NULL when the entity
        // holds null.
        Long codigoPedidoRCACopiaOriginal = entity.getCodigoPedidoRCACopiaOriginal();
        if (codigoPedidoRCACopiaOriginal != null) {
            stmt.bindLong(110, codigoPedidoRCACopiaOriginal);
        }
 
        String dataExclusao = entity.getDataExclusao();
        if (dataExclusao != null) {
            stmt.bindString(111, dataExclusao);
        }
 
        String dataCancelamento = entity.getDataCancelamento();
        if (dataCancelamento != null) {
            stmt.bindString(112, dataCancelamento);
        }
 
        // Last field: slot 113 equals the number of columns. A new appended column would bind at
        // 114 and must also be added to Properties, the DDL, both readEntity methods and the
        // Pedido constructor.
        String motivoCancelamento = entity.getMotivoCancelamento();
        if (motivoCancelamento != null) {
            stmt.bindString(113, motivoCancelamento);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, where the id of a Pedido sits for any row read
        // with this offset. getLong returns a primitive and cannot report NULL, so the isNull
        // check is what yields null for a missing key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Pedido readEntity(Cursor cursor, int offset) {
        // Builds a new Pedido with the 113-argument constructor, passing columns offset + 0
        // through offset + 112 in ordinal order. The offset lets callers read a Pedido whose
        // columns start later in a wider cursor row. With offset 4, id comes from column 4 and
        // motivoCancelamento from column 116. Each argument is guarded by isNull, so NULL columns
        // become null fields rather than primitive defaults.
        Pedido entity = new Pedido( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoPedidoRCA
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // codigoPedido
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // codigoRCA
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nomeRCA
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // codigoCliente
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fantasiaCliente
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // razaoSocialCliente
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CNPJCPFCliente
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataHoraAbertura
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataHoraFechamento
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // numeroPedidoCliente
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dataEntrega
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // codigoUnidade
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codigoUnidadeNF
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // codigoUnidadeRetirada
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // valorFrete
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // codigoCobranca
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // codigoPlanoPagamento
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // condicaoVenda
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // observacao
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // observacaoEntrega
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // freteDespacho
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // freteRedespacho
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // codigoFornecedorFrete
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // prazo1
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // prazo2
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // prazo3
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // prazo4
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // prazo5
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // prazo6
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // prazo7
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // prazo8
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // prazo9
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // prazo10
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // prazo11
            cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36), // prazo12
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // origemPedido
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // numeroPedidoComprador
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // posicaoAtual
            cursor.isNull(offset + 40) ? null : cursor.getDouble(offset + 40), // saldoAtualRCA
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // tipoPrioridadeEntrega
            cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42), // percentualDescontoAbatimento
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // custoBonificacao
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // codigoFornecedorBonificacao
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // codigoBonificacao
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // agrupamento
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // codigoEnderecoEntrega
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // orcamento
            cursor.isNull(offset + 49) ? null : cursor.getDouble(offset + 49), // valorDescontoAbatimento
            cursor.isNull(offset + 50) ? null : cursor.getDouble(offset + 50), // valorEntrada
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // status
            cursor.isNull(offset + 52) ? null : cursor.getDouble(offset + 52), // totalItens
            cursor.isNull(offset + 53) ? null : cursor.getDouble(offset + 53), // total
            cursor.isNull(offset + 54) ? null : cursor.getDouble(offset + 54), // totalComImposto
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // observacaoRetorno
            cursor.isNull(offset + 56) ? null : cursor.getDouble(offset + 56), // saldoVerba
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // quebraPedidoFrete
            cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58), // percentualFreteOutraFilial
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // codigoFilialPedidoFrete
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // codigoProdutoPedidoFrete
            cursor.isNull(offset + 61) ? null : cursor.getDouble(offset + 61), // precoProdutoPedidoFrete
            cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62), // codigoPedidoRCAPedidoFrete
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // cidadeCliente
            cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64), // tipoEmissao
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // quebraPedidoPreVenda
            cursor.isNull(offset + 66) ? null : cursor.getLong(offset + 66), // codigoPedidoRCAPedidoPreVenda
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // codigoFilialPedidoPreVenda
            cursor.isNull(offset + 68) ? null : cursor.getLong(offset + 68), // retornoNumeroPedidoERP
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // retornoMotivoBloqueio
            cursor.isNull(offset + 70) ? null : cursor.getDouble(offset + 70), // retornoValorPedido
            cursor.isNull(offset + 71) ? null : cursor.getDouble(offset + 71), // retornoValorAtendido
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // numeroPedidoVenda
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // dataEmissaoMapa
            cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74), // numeroPedidoERPOriginal
            cursor.isNull(offset + 75) ? null : cursor.getDouble(offset + 75), // comissao
            cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76), // peso
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // gerouBrinde
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // codigoMotorista
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // nomeMotorista
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // celularMotorista
            cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81), // idUsuario
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // enderecoCliente
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // tabelaEspecial
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // clienteFonteST
            cursor.isNull(offset + 85) ? null : cursor.getDouble(offset + 85), // totalST
            cursor.isNull(offset + 86) ? null : cursor.getDouble(offset + 86), // valorTotalST
            cursor.isNull(offset + 87) ? null : cursor.getDouble(offset + 87), // saldoNominal
            cursor.isNull(offset + 88) ? null : cursor.getDouble(offset + 88), // percentualDescontoAcrescimo
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // clienteCalculaST
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // geraBrinde
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // gerarBoletoAutomatico
            cursor.isNull(offset + 92) ? null : cursor.getLong(offset + 92), // idVisita
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // versaoApp
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // itemPrecoVendaOriginalAlteradoBase
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // informaDadosCF
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // cpfCnpjCF
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // tipoPessoaCF
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // nomeCLienteCF
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // cepCF
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // enderecoCF
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // bairroCF
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // cidadeCF
            cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103), // codigoCidadeCF
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // ufCF
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // numeroEnderecoCF
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // complementoEnderecoCF
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // emailCF
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // dataCopiaPedido
            cursor.isNull(offset + 109) ? null : cursor.getLong(offset + 109), // codigoPedidoRCACopiaOriginal
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // dataExclusao
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // dataCancelamento
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112) // motivoCancelamento
        );
        // The new instance is returned without being stored anywhere by this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Pedido entity, int offset) {
        // Refills an existing Pedido in place, using the same column layout as the
        // constructor-based readEntity. Every setter is called, so a NULL column overwrites any
        // previous value with null instead of leaving it. Example: if the entity holds observacao
        // = "x" and the row's observacao is NULL, setObservacao receives null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoPedidoRCA(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoPedido(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCodigoRCA(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // String columns are read with getString. A stored empty TEXT comes back as "", distinct
        // from the null produced for a NULL column.
        entity.setNomeRCA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoCliente(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFantasiaCliente(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRazaoSocialCliente(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCNPJCPFCliente(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // dataHoraAbertura is read from offset + 9, the column stored under the name
        // dataHoraAberturaPedido.
        entity.setDataHoraAbertura(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataHoraFechamento(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNumeroPedidoCliente(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataEntrega(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCodigoUnidade(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCodigoUnidadeNF(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCodigoUnidadeRetirada(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Double columns are read with getDouble and boxed when passed to the setter. A REAL 12.5
        // comes back as 12.5, and a NULL comes back as null because of the isNull guard.
        entity.setValorFrete(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setCodigoCobranca(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCondicaoVenda(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setObservacao(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setObservacaoEntrega(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFreteDespacho(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFreteRedespacho(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCodigoFornecedorFrete(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // prazo1 to prazo12 are read from offset + 25 to offset + 36, each guarded separately, so
        // some may be null while others are set.
        entity.setPrazo1(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setPrazo2(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setPrazo3(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setPrazo4(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setPrazo5(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setPrazo6(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setPrazo7(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setPrazo8(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setPrazo9(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setPrazo10(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setPrazo11(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setPrazo12(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setOrigemPedido(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setNumeroPedidoComprador(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPosicaoAtual(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // saldoAtualRCA is read as the stored REAL, with no recalculation here. The entity ends up
        // with exactly what the row held.
        entity.setSaldoAtualRCA(cursor.isNull(offset + 40) ? null : cursor.getDouble(offset + 40));
        entity.setTipoPrioridadeEntrega(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPercentualDescontoAbatimento(cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42));
        entity.setCustoBonificacao(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCodigoFornecedorBonificacao(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setCodigoBonificacao(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAgrupamento(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCodigoEnderecoEntrega(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOrcamento(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setValorDescontoAbatimento(cursor.isNull(offset + 49) ? null : cursor.getDouble(offset + 49));
        entity.setValorEntrada(cursor.isNull(offset + 50) ? null : cursor.getDouble(offset + 50));
        // status is read from column statusPedido at offset + 51.
        entity.setStatus(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTotalItens(cursor.isNull(offset + 52) ? null : cursor.getDouble(offset + 52));
        entity.setTotal(cursor.isNull(offset + 53) ? null : cursor.getDouble(offset + 53));
        entity.setTotalComImposto(cursor.isNull(offset + 54) ? null : cursor.getDouble(offset + 54));
        entity.setObservacaoRetorno(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setSaldoVerba(cursor.isNull(offset + 56) ? null : cursor.getDouble(offset + 56));
        entity.setQuebraPedidoFrete(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setPercentualFreteOutraFilial(cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58));
        entity.setCodigoFilialPedidoFrete(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setCodigoProdutoPedidoFrete(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setPrecoProdutoPedidoFrete(cursor.isNull(offset + 61) ? null : cursor.getDouble(offset + 61));
        entity.setCodigoPedidoRCAPedidoFrete(cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62));
        entity.setCidadeCliente(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        // tipoEmissao is read with getLong because its column is INTEGER, unlike the TEXT columns
        // on either side.
        entity.setTipoEmissao(cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64));
        entity.setQuebraPedidoPreVenda(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setCodigoPedidoRCAPedidoPreVenda(cursor.isNull(offset + 66) ? null : cursor.getLong(offset + 66));
        entity.setCodigoFilialPedidoPreVenda(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setRetornoNumeroPedidoERP(cursor.isNull(offset + 68) ? null : cursor.getLong(offset + 68));
        entity.setRetornoMotivoBloqueio(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setRetornoValorPedido(cursor.isNull(offset + 70) ? null : cursor.getDouble(offset + 70));
        entity.setRetornoValorAtendido(cursor.isNull(offset + 71) ? null : cursor.getDouble(offset + 71));
        entity.setNumeroPedidoVenda(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setDataEmissaoMapa(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setNumeroPedidoERPOriginal(cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74));
        entity.setComissao(cursor.isNull(offset + 75) ? null : cursor.getDouble(offset + 75));
        entity.setPeso(cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76));
        entity.setGerouBrinde(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setCodigoMotorista(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setNomeMotorista(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setCelularMotorista(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        // idUsuario comes from offset + 81. A NULL there gives null, not 0, so callers can tell
        // "no user recorded" from an id of 0.
        entity.setIdUsuario(cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81));
        entity.setEnderecoCliente(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setTabelaEspecial(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setClienteFonteST(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setTotalST(cursor.isNull(offset + 85) ? null : cursor.getDouble(offset + 85));
        entity.setValorTotalST(cursor.isNull(offset + 86) ? null : cursor.getDouble(offset + 86));
        entity.setSaldoNominal(cursor.isNull(offset + 87) ? null : cursor.getDouble(offset + 87));
        entity.setPercentualDescontoAcrescimo(cursor.isNull(offset + 88) ? null : cursor.getDouble(offset + 88));
        entity.setClienteCalculaST(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setGeraBrinde(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setGerarBoletoAutomatico(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setIdVisita(cursor.isNull(offset + 92) ? null : cursor.getLong(offset + 92));
        entity.setVersaoApp(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setItemPrecoVendaOriginalAlteradoBase(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setInformaDadosCF(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        // setCPFCNPJCF receives the column CPFCNPJCF at offset + 96, using the capitalised
        // accessor.
        entity.setCPFCNPJCF(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setTipoPessoaCF(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setNomeCLienteCF(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setCEPCF(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setEnderecoCF(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setBairroCF(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setCidadeCF(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        // codigoCidadeCF is the one CF field read with getLong, at offset + 103.
        entity.setCodigoCidadeCF(cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103));
        entity.setUFCF(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setNumeroEnderecoCF(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setComplementoEnderecoCF(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setEmailCF(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setDataCopiaPedido(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        // codigoPedidoRCACopiaOriginal is read with getLong at offset + 109, and stays null when
        // the column is NULL.
        entity.setCodigoPedidoRCACopiaOriginal(cursor.isNull(offset + 109) ? null : cursor.getLong(offset + 109));
        entity.setDataExclusao(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setDataCancelamento(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        // Last column, at offset + 112. Each index here must match its Property ordinal and the
        // argument position used in the constructor-based readEntity above.
        entity.setMotivoCancelamento(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Pedido entity, long rowId) {
        // With an INTEGER PRIMARY KEY, the row id reported after an insert is the id column's
        // value. Writing it back gives the in-memory Pedido the same key as its row. Example:
        // inserting a Pedido with id null into a table whose largest id ever was 41 yields rowId
        // 42, and getId() then returns 42.
        entity.setId(rowId);
        // Boxed to Long, the key type this DAO declares for Pedido.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Pedido entity) {
        // Returns the id, or null when the entity itself is null. A Pedido that was never inserted
        // and still has id null also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // A constant true. It tells AbstractDao that Pedido objects may be modified, which lets
        // inserts write the new row id back through updateKeyAfterInsert.
        return true;
    }
    
}
