/*
 * Maps Cliente entities, 127 fields each, to rows of the tabcliente SQLite table through
 * greenDAO's AbstractDao, keyed by a Long code. createTable builds the table plus an index on
 * razaoSocialCliente, and dropTable removes it. bindValues writes fields into statement parameters
 * 1 to 127, while readKey and the two readEntity methods read cursor columns offset+0 to
 * offset+126; updateKeyAfterInsert stores SQLite's row id back into the entity. Properties
 * ordinals, column list, bind indices and cursor offsets share one order, so adding, removing or
 * moving a field means editing all of them and the Cliente constructor together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Cliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabcliente".
 * Columns in the order of the full Cliente constructor, which is also the physical order that
 * ClienteBO relies on when it reads "select cli.*" with readEntity(cursor, 0).
 */
public class ClienteDao extends AbstractDao<Cliente, Long> {

    /**
     * Same name that the CREATE TABLE, CREATE INDEX and DROP TABLE strings spell out by hand; a
     * rename must touch all of them.
     */
    public static final String TABLENAME = "tabcliente";

    /**
     * Properties of entity Cliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Codigo is the only property flagged as primary key; its column codigoCliente is the one
         * readKey reads and getKey and updateKeyAfterInsert work with.
         */
        public final static Property Codigo = new Property(0, Long.class, "codigo", true, "codigoCliente");
        /**
         * RazaoSocial's column razaoSocialCliente is the one createTable indexes, so filters and
         * ordering on this property can use IDX_tabcliente_razaoSocialCliente.
         */
        public final static Property RazaoSocial = new Property(1, String.class, "razaoSocial", false, "razaoSocialCliente");
        public final static Property Fantasia = new Property(2, String.class, "fantasia", false, "fantasiaCliente");
        /**
         * Column telefoneComercial lacks the Cliente suffix most of its neighbours carry. Column
         * names cannot be derived from property names by one rule, so queries should take them
         * from these Property objects.
         */
        public final static Property TelefoneComercial = new Property(3, String.class, "telefoneComercial", false, "telefoneComercial");
        public final static Property CNPJ = new Property(4, String.class, "CNPJ", false, "CNPJCliente");
        public final static Property InscricaoEstadual = new Property(5, String.class, "inscricaoEstadual", false, "inscricaoEstadualCliente");
        /**
         * Property inscricaoMunicipial maps to column inscricaoMunicipalCliente; the two are
         * spelled differently, and only the column spelling works in raw SQL.
         */
        public final static Property InscricaoMunicipial = new Property(6, String.class, "inscricaoMunicipial", false, "inscricaoMunicipalCliente");
        public final static Property CodigoCNAE = new Property(7, String.class, "codigoCNAE", false, "codigoCNAECliente");
        public final static Property CodigoAtividade = new Property(8, String.class, "codigoAtividade", false, "codigoAtividadeCliente");
        /**
         * Contribuinte maps to a column of the same name with no Cliente suffix, unlike
         * SimplesNacional right after it.
         */
        public final static Property Contribuinte = new Property(9, String.class, "contribuinte", false, "contribuinte");
        public final static Property SimplesNacional = new Property(10, String.class, "simplesNacional", false, "simplesNacionalCliente");
        public final static Property TipoPessoa = new Property(11, String.class, "tipoPessoa", false, "tipoPessoaCliente");
        public final static Property Email = new Property(12, String.class, "email", false, "emailCliente");
        public final static Property EmailNFE = new Property(13, String.class, "emailNFE", false, "emailNFECliente");
        /**
         * Codes such as CodigoCobranca and CodigoPlanoPagamento are Strings in TEXT columns, so
         * "01" and "1" are different stored values and compare as text.
         */
        public final static Property CodigoCobranca = new Property(14, String.class, "codigoCobranca", false, "codigoCobrancaCliente");
        public final static Property CodigoPlanoPagamento = new Property(15, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamentoCliente");
        /**
         * LimiteCredito, SaldoLimite, CreditoPendente and Debito (ordinals 16, 17, 19 and 20) are
         * Doubles in REAL columns; DataVencimentoLimite at 18 sits between them as text.
         */
        public final static Property LimiteCredito = new Property(16, Double.class, "limiteCredito", false, "limiteCreditoCliente");
        public final static Property SaldoLimite = new Property(17, Double.class, "saldoLimite", false, "saldoLimiteCliente");
        /**
         * Dates such as this one are Strings in TEXT columns, so comparing or ordering them in SQL
         * follows text order, not calendar order, unless the stored format sorts that way.
         */
        public final static Property DataVencimentoLimite = new Property(18, String.class, "dataVencimentoLimite", false, "dataVencimentoLimiteCliente");
        public final static Property CreditoPendente = new Property(19, Double.class, "creditoPendente", false, "creditoPendenteCliente");
        public final static Property Debito = new Property(20, Double.class, "debito", false, "debitoCliente");
        public final static Property Bloqueio = new Property(21, String.class, "bloqueio", false, "bloqueioCliente");
        public final static Property DataBloqueio = new Property(22, String.class, "dataBloqueio", false, "dataBloqueioCliente");
        public final static Property Monitorado = new Property(23, String.class, "monitorado", false, "monitoradoCliente");
        public final static Property CodigoPraca = new Property(24, String.class, "codigoPraca", false, "codigoPracaCliente");
        public final static Property NomePraca = new Property(25, String.class, "nomePraca", false, "nomePracaCliente");
        public final static Property Regiao = new Property(26, String.class, "regiao", false, "regiaoCliente");
        public final static Property DataUltimaCompra = new Property(27, String.class, "dataUltimaCompra", false, "dataUltimaCompraCliente");
        public final static Property DataUltimaCompraRCA = new Property(28, String.class, "dataUltimaCompraRCA", false, "dataUltimaCompraRCACliente");
        public final static Property VIP = new Property(29, String.class, "VIP", false, "VIPCliente");
        public final static Property ClasseVenda = new Property(30, String.class, "classeVenda", false, "classeVendaCliente");
        public final static Property CodigoRede = new Property(31, String.class, "codigoRede", false, "codigoRedeCliente");
        public final static Property ObservacaoGerencial1 = new Property(32, String.class, "observacaoGerencial1", false, "observacaoGerencial1Cliente");
        public final static Property ObservacaoEntrega = new Property(33, String.class, "observacaoEntrega", false, "observacaoEntregaCliente");
        public final static Property EnderecoComercial = new Property(34, String.class, "enderecoComercial", false, "enderecoComercialCliente");
        public final static Property BairroComercial = new Property(35, String.class, "bairroComercial", false, "bairroComercialCliente");
        public final static Property CidadeComercial = new Property(36, String.class, "cidadeComercial", false, "cidadeComercialCliente");
        public final static Property UFComercial = new Property(37, String.class, "UFComercial", false, "UFComercialCliente");
        public final static Property NumeroEnderecoComercial = new Property(38, String.class, "numeroEnderecoComercial", false, "numeroEnderecoComercialCliente");
        public final static Property CEPComercial = new Property(39, String.class, "CEPComercial", false, "CEPComercialCliente");
        public final static Property EnderecoEntrega = new Property(40, String.class, "enderecoEntrega", false, "enderecoEntregaCliente");
        public final static Property BairroEntrega = new Property(41, String.class, "bairroEntrega", false, "bairroEntregaCliente");
        public final static Property CidadeEntrega = new Property(42, String.class, "cidadeEntrega", false, "cidadeEntregaCliente");
        public final static Property UFEntrega = new Property(43, String.class, "UFEntrega", false, "UFEntregaCliente");
        public final static Property NumeroEntrega = new Property(44, String.class, "numeroEntrega", false, "numeroEntregaCliente");
        public final static Property CEPEntrega = new Property(45, String.class, "CEPEntrega", false, "CEPEntregaCliente");
        public final static Property TelefoneEntrega = new Property(46, String.class, "telefoneEntrega", false, "telefoneEntregaCliente");
        public final static Property EnderecoCobranca = new Property(47, String.class, "enderecoCobranca", false, "enderecoCobrancaCliente");
        public final static Property BairroCobranca = new Property(48, String.class, "bairroCobranca", false, "bairroCobrancaCliente");
        public final static Property CidadeCobranca = new Property(49, String.class, "cidadeCobranca", false, "cidadeCobrancaCliente");
        public final static Property UFCobranca = new Property(50, String.class, "UFCobranca", false, "UFCobrancaCliente");
        public final static Property NumeroCobranca = new Property(51, String.class, "numeroCobranca", false, "numeroCobrancaCliente");
        public final static Property CEPCobranca = new Property(52, String.class, "CEPCobranca", false, "CEPCobrancaCliente");
        public final static Property TelefoneCobranca = new Property(53, String.class, "telefoneCobranca", false, "telefoneCobrancaCliente");
        public final static Property CodigoRCA1 = new Property(54, String.class, "codigoRCA1", false, "codigoRCA1Cliente");
        public final static Property Alvara = new Property(55, String.class, "alvara", false, "alvaraCliente");
        public final static Property DataVencimentoAlvara = new Property(56, String.class, "dataVencimentoAlvara", false, "dataVencimentoAlvaraCliente");
        public final static Property Observacao1 = new Property(57, String.class, "observacao1", false, "observacao1Cliente");
        public final static Property Observacao2 = new Property(58, String.class, "observacao2", false, "observacao2Cliente");
        /**
         * PercentualDesconto1 and PercentualDesconto2 are Doubles in REAL columns at ordinals 59
         * and 60.
         */
        public final static Property PercentualDesconto1 = new Property(59, Double.class, "percentualDesconto1", false, "percentualDesconto1Cliente");
        public final static Property PercentualDesconto2 = new Property(60, Double.class, "percentualDesconto2", false, "percentualDesconto2Cliente");
        public final static Property CodigoRCA2 = new Property(61, String.class, "codigoRCA2", false, "codigoRCA2Cliente");
        /**
         * CodigoPrincipal is a Long in an INTEGER column, unlike the text codes around it such as
         * CodigoRCA2.
         */
        public final static Property CodigoPrincipal = new Property(62, Long.class, "codigoPrincipal", false, "codigoPrincipalCliente");
        public final static Property ConsumidorFinal = new Property(63, String.class, "consumidorFinal", false, "consumidorFinalCliente");
        public final static Property TipoEmpresa = new Property(64, String.class, "tipoEmpresa", false, "tipoEmpresaCliente");
        public final static Property ObservacaoGerencial2 = new Property(65, String.class, "observacaoGerencial2", false, "observacaoGerencial2Cliente");
        public final static Property ObservacaoGerencial3 = new Property(66, String.class, "observacaoGerencial3", false, "observacaoGerencial3Cliente");
        /**
         * PrazoMedio is text, while PrazoMedioPagamento at ordinal 125 is a Long; they are
         * separate columns with separate values.
         */
        public final static Property PrazoMedio = new Property(67, String.class, "prazoMedio", false, "prazoMedioCliente");
        public final static Property BloqueadoSEFAZ = new Property(68, String.class, "bloqueadoSEFAZ", false, "bloqueadoSEFAZCliente");
        public final static Property CodigoCidade = new Property(69, String.class, "codigoCidade", false, "codigoCidadeCliente");
        /**
         * From here through ValidarLimBonific at 104, column names drop the Cliente suffix and
         * equal the property names; CategoriaFidelidade at 105 maps to categoriaFidelidadeCliente
         * again.
         */
        public final static Property UsaDebCredRCA = new Property(70, String.class, "usaDebCredRCA", false, "usaDebCredRCA");
        public final static Property UsaDescontoICMS = new Property(71, String.class, "usaDescontoICMS", false, "usaDescontoICMS");
        public final static Property DescProduto = new Property(72, String.class, "descProduto", false, "descProduto");
        public final static Property FreteDespacho = new Property(73, String.class, "freteDespacho", false, "freteDespacho");
        public final static Property PlPagNeg = new Property(74, String.class, "plPagNeg", false, "plPagNeg");
        public final static Property EmiteDup = new Property(75, String.class, "emiteDup", false, "emiteDup");
        /**
         * PerDesc and PerDesc2 are Doubles in REAL columns at ordinals 76 and 77.
         */
        public final static Property PerDesc = new Property(76, Double.class, "perDesc", false, "perDesc");
        public final static Property PerDesc2 = new Property(77, Double.class, "perDesc2", false, "perDesc2");
        public final static Property CondVenda1 = new Property(78, String.class, "condVenda1", false, "condVenda1");
        public final static Property CondVenda5 = new Property(79, String.class, "condVenda5", false, "condVenda5");
        /**
         * PrazoAdicional is a Long in an INTEGER column, unlike the text CondVenda fields around
         * it.
         */
        public final static Property PrazoAdicional = new Property(80, Long.class, "prazoAdicional", false, "prazoAdicional");
        public final static Property PerBaseVend = new Property(81, Double.class, "perBaseVend", false, "perBaseVend");
        public final static Property PerComCli = new Property(82, Double.class, "perComCli", false, "perComCli");
        public final static Property CalculaST = new Property(83, String.class, "calculaST", false, "calculaST");
        public final static Property ClienteFontEst = new Property(84, String.class, "clienteFontEst", false, "clienteFontEst");
        public final static Property IsentoICMS = new Property(85, String.class, "isentoICMS", false, "isentoICMS");
        public final static Property UtilizaIESimplificada = new Property(86, String.class, "utilizaIESimplificada", false, "utilizaIESimplificada");
        public final static Property IsentoIPI = new Property(87, String.class, "isentoIPI", false, "isentoIPI");
        /**
         * CodFilialNF is text, so a numeric-looking value is stored and compared as a string.
         */
        public final static Property CodFilialNF = new Property(88, String.class, "codFilialNF", false, "codFilialNF");
        public final static Property AceitaVendaFracao = new Property(89, String.class, "aceitaVendaFracao", false, "aceitaVendaFracao");
        public final static Property ValidaMaxVendaPF = new Property(90, String.class, "validaMaxVendaPF", false, "validaMaxVendaPF");
        public final static Property ValidarMultiploVenda = new Property(91, String.class, "validarMultiploVenda", false, "validarMultiploVenda");
        public final static Property ValidarCampanhaBrinde = new Property(92, String.class, "validarCampanhaBrinde", false, "validarCampanhaBrinde");
        public final static Property AceitaTrocaNegativa = new Property(93, String.class, "aceitaTrocaNegativa", false, "aceitaTrocaNegativa");
        /**
         * PerDescIsentoICMS is a Double in a REAL column, between text fields at 93 and 95.
         */
        public final static Property PerDescIsentoICMS = new Property(94, Double.class, "perDescIsentoICMS", false, "perDescIsentoICMS");
        public final static Property TipoDescIsencao = new Property(95, String.class, "tipoDescIsencao", false, "tipoDescIsencao");
        public final static Property UsaIVAFonteDiferenciado = new Property(96, String.class, "usaIVAFonteDiferenciado", false, "usaIVAFonteDiferenciado");
        /**
         * Property and column IVAFonte both keep the leading capitals; it is a Double in a REAL
         * column.
         */
        public final static Property IVAFonte = new Property(97, Double.class, "IVAFonte", false, "IVAFonte");
        public final static Property AtualizaSaldoCCDescFin = new Property(98, String.class, "atualizaSaldoCCDescFin", false, "atualizaSaldoCCDescFin");
        public final static Property AgregarValorDescFin = new Property(99, String.class, "agregarValorDescFin", false, "agregarValorDescFin");
        public final static Property OrigemPreco = new Property(100, String.class, "origemPreco", false, "origemPreco");
        public final static Property Repasse = new Property(101, String.class, "repasse", false, "repasse");
        public final static Property UtilizaCalculoSTMT = new Property(102, String.class, "utilizaCalculoSTMT", false, "utilizaCalculoSTMT");
        public final static Property TV10UsaCustoProduto = new Property(103, String.class, "TV10UsaCustoProduto", false, "TV10UsaCustoProduto");
        public final static Property ValidarLimBonific = new Property(104, String.class, "validarLimBonific", false, "validarLimBonific");
        /**
         * Breaks the unsuffixed run above: property categoriaFidelidade maps to column
         * categoriaFidelidadeCliente.
         */
        public final static Property CategoriaFidelidade = new Property(105, String.class, "categoriaFidelidade", false, "categoriaFidelidadeCliente");
        /**
         * Here the property name already ends in Cliente and the column shares it exactly.
         */
        public final static Property CategoriaConexaoCliente = new Property(106, String.class, "categoriaConexaoCliente", false, "categoriaConexaoCliente");
        /**
         * QtdPassageiroConexao is a String in a TEXT column, so arithmetic on it needs a
         * conversion first.
         */
        public final static Property QtdPassageiroConexao = new Property(107, String.class, "qtdPassageiroConexao", false, "qtdPassageiroConexao");
        public final static Property CondVenda7 = new Property(108, String.class, "condVenda7", false, "condVenda7");
        public final static Property CondVenda20 = new Property(109, String.class, "condVenda20", false, "condVenda20");
        public final static Property CondVenda99 = new Property(110, String.class, "condVenda99", false, "condVenda99");
        /**
         * CodigoGrupoCliente's property and column names are identical, suffix included.
         */
        public final static Property CodigoGrupoCliente = new Property(111, String.class, "codigoGrupoCliente", false, "codigoGrupoCliente");
        public final static Property CondVenda14 = new Property(112, String.class, "condVenda14", false, "condVenda14");
        public final static Property TipoPrecoTransferencia = new Property(113, String.class, "tipoPrecoTransferencia", false, "tipoPrecoTransferencia");
        public final static Property CondVenda10 = new Property(114, String.class, "condVenda10", false, "condVenda10");
        public final static Property UsaTabelaEspecial = new Property(115, String.class, "usaTabelaEspecial", false, "usaTabelaEspecial");
        /**
         * PercentualTabelaEspecial is a Double in a REAL column, between text fields at 115 and
         * 117.
         */
        public final static Property PercentualTabelaEspecial = new Property(116, Double.class, "percentualTabelaEspecial", false, "percentualTabelaEspecial");
        public final static Property CondVenda11 = new Property(117, String.class, "condVenda11", false, "condVenda11");
        public final static Property FormaPagamentoSefaz = new Property(118, String.class, "formaPagamentoSefaz", false, "formaPagamentoSefaz");
        public final static Property ClienteUnidadeMaster = new Property(119, String.class, "clienteUnidadeMaster", false, "clienteUnidadeMaster");
        /**
         * Latitude and Longitude are Strings in TEXT columns, not numbers.
         */
        public final static Property Latitude = new Property(120, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(121, String.class, "longitude", false, "longitude");
        public final static Property DataPrimeiraCompra = new Property(122, String.class, "dataPrimeiraCompra", false, "dataPrimeiraCompra");
        /**
         * DiasSemCompra and PrazoMedioPagamento are Longs in INTEGER columns, and MediaAtraso
         * between them is a Double in a REAL column.
         */
        public final static Property DiasSemCompra = new Property(123, Long.class, "diasSemCompra", false, "diasSemCompra");
        public final static Property MediaAtraso = new Property(124, Double.class, "mediaAtraso", false, "mediaAtraso");
        public final static Property PrazoMedioPagamento = new Property(125, Long.class, "prazoMedioPagamento", false, "prazoMedioPagamento");
        /**
         * DataCadastro has the last ordinal, 126, so one entity spans 127 cursor columns and
         * bindValues uses parameters up to 127.
         */
        public final static Property DataCadastro = new Property(126, String.class, "dataCadastro", false, "dataCadastro");
    }


    /**
     * DaoConfig carries the table's column metadata that the library's statements and queries are
     * built from.
     */
    public ClienteDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also ties the DAO to the DaoSession that owns it.
     */
    public ClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index. With ifNotExists true, calling this
        // again leaves both unchanged; with false, either statement fails if its object already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // codigoCliente is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the row id. An
        // insert with a null codigo gets one more than the current largest key: rows 5 and 9 give
        // 10. After the row with the largest key is deleted, that key can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcliente\" (" + //
                "\"codigoCliente\" INTEGER PRIMARY KEY ," + // 0: codigo
                "\"razaoSocialCliente\" TEXT," + // 1: razaoSocial
                "\"fantasiaCliente\" TEXT," + // 2: fantasia
                "\"telefoneComercial\" TEXT," + // 3: telefoneComercial
                "\"CNPJCliente\" TEXT," + // 4: CNPJ
                "\"inscricaoEstadualCliente\" TEXT," + // 5: inscricaoEstadual
                "\"inscricaoMunicipalCliente\" TEXT," + // 6: inscricaoMunicipial
                "\"codigoCNAECliente\" TEXT," + // 7: codigoCNAE
                "\"codigoAtividadeCliente\" TEXT," + // 8: codigoAtividade
                "\"contribuinte\" TEXT," + // 9: contribuinte
                "\"simplesNacionalCliente\" TEXT," + // 10: simplesNacional
                "\"tipoPessoaCliente\" TEXT," + // 11: tipoPessoa
                "\"emailCliente\" TEXT," + // 12: email
                "\"emailNFECliente\" TEXT," + // 13: emailNFE
                "\"codigoCobrancaCliente\" TEXT," + // 14: codigoCobranca
                "\"codigoPlanoPagamentoCliente\" TEXT," + // 15: codigoPlanoPagamento
                "\"limiteCreditoCliente\" REAL," + // 16: limiteCredito
                "\"saldoLimiteCliente\" REAL," + // 17: saldoLimite
                "\"dataVencimentoLimiteCliente\" TEXT," + // 18: dataVencimentoLimite
                "\"creditoPendenteCliente\" REAL," + // 19: creditoPendente
                "\"debitoCliente\" REAL," + // 20: debito
                "\"bloqueioCliente\" TEXT," + // 21: bloqueio
                "\"dataBloqueioCliente\" TEXT," + // 22: dataBloqueio
                "\"monitoradoCliente\" TEXT," + // 23: monitorado
                "\"codigoPracaCliente\" TEXT," + // 24: codigoPraca
                "\"nomePracaCliente\" TEXT," + // 25: nomePraca
                "\"regiaoCliente\" TEXT," + // 26: regiao
                "\"dataUltimaCompraCliente\" TEXT," + // 27: dataUltimaCompra
                "\"dataUltimaCompraRCACliente\" TEXT," + // 28: dataUltimaCompraRCA
                "\"VIPCliente\" TEXT," + // 29: VIP
                "\"classeVendaCliente\" TEXT," + // 30: classeVenda
                "\"codigoRedeCliente\" TEXT," + // 31: codigoRede
                "\"observacaoGerencial1Cliente\" TEXT," + // 32: observacaoGerencial1
                "\"observacaoEntregaCliente\" TEXT," + // 33: observacaoEntrega
                "\"enderecoComercialCliente\" TEXT," + // 34: enderecoComercial
                "\"bairroComercialCliente\" TEXT," + // 35: bairroComercial
                "\"cidadeComercialCliente\" TEXT," + // 36: cidadeComercial
                "\"UFComercialCliente\" TEXT," + // 37: UFComercial
                "\"numeroEnderecoComercialCliente\" TEXT," + // 38: numeroEnderecoComercial
                "\"CEPComercialCliente\" TEXT," + // 39: CEPComercial
                "\"enderecoEntregaCliente\" TEXT," + // 40: enderecoEntrega
                "\"bairroEntregaCliente\" TEXT," + // 41: bairroEntrega
                "\"cidadeEntregaCliente\" TEXT," + // 42: cidadeEntrega
                "\"UFEntregaCliente\" TEXT," + // 43: UFEntrega
                "\"numeroEntregaCliente\" TEXT," + // 44: numeroEntrega
                "\"CEPEntregaCliente\" TEXT," + // 45: CEPEntrega
                "\"telefoneEntregaCliente\" TEXT," + // 46: telefoneEntrega
                "\"enderecoCobrancaCliente\" TEXT," + // 47: enderecoCobranca
                "\"bairroCobrancaCliente\" TEXT," + // 48: bairroCobranca
                "\"cidadeCobrancaCliente\" TEXT," + // 49: cidadeCobranca
                "\"UFCobrancaCliente\" TEXT," + // 50: UFCobranca
                "\"numeroCobrancaCliente\" TEXT," + // 51: numeroCobranca
                "\"CEPCobrancaCliente\" TEXT," + // 52: CEPCobranca
                "\"telefoneCobrancaCliente\" TEXT," + // 53: telefoneCobranca
                "\"codigoRCA1Cliente\" TEXT," + // 54: codigoRCA1
                "\"alvaraCliente\" TEXT," + // 55: alvara
                "\"dataVencimentoAlvaraCliente\" TEXT," + // 56: dataVencimentoAlvara
                "\"observacao1Cliente\" TEXT," + // 57: observacao1
                "\"observacao2Cliente\" TEXT," + // 58: observacao2
                "\"percentualDesconto1Cliente\" REAL," + // 59: percentualDesconto1
                "\"percentualDesconto2Cliente\" REAL," + // 60: percentualDesconto2
                "\"codigoRCA2Cliente\" TEXT," + // 61: codigoRCA2
                "\"codigoPrincipalCliente\" INTEGER," + // 62: codigoPrincipal
                "\"consumidorFinalCliente\" TEXT," + // 63: consumidorFinal
                "\"tipoEmpresaCliente\" TEXT," + // 64: tipoEmpresa
                "\"observacaoGerencial2Cliente\" TEXT," + // 65: observacaoGerencial2
                "\"observacaoGerencial3Cliente\" TEXT," + // 66: observacaoGerencial3
                "\"prazoMedioCliente\" TEXT," + // 67: prazoMedio
                "\"bloqueadoSEFAZCliente\" TEXT," + // 68: bloqueadoSEFAZ
                "\"codigoCidadeCliente\" TEXT," + // 69: codigoCidade
                "\"usaDebCredRCA\" TEXT," + // 70: usaDebCredRCA
                "\"usaDescontoICMS\" TEXT," + // 71: usaDescontoICMS
                "\"descProduto\" TEXT," + // 72: descProduto
                "\"freteDespacho\" TEXT," + // 73: freteDespacho
                "\"plPagNeg\" TEXT," + // 74: plPagNeg
                "\"emiteDup\" TEXT," + // 75: emiteDup
                "\"perDesc\" REAL," + // 76: perDesc
                "\"perDesc2\" REAL," + // 77: perDesc2
                "\"condVenda1\" TEXT," + // 78: condVenda1
                "\"condVenda5\" TEXT," + // 79: condVenda5
                "\"prazoAdicional\" INTEGER," + // 80: prazoAdicional
                "\"perBaseVend\" REAL," + // 81: perBaseVend
                "\"perComCli\" REAL," + // 82: perComCli
                "\"calculaST\" TEXT," + // 83: calculaST
                "\"clienteFontEst\" TEXT," + // 84: clienteFontEst
                "\"isentoICMS\" TEXT," + // 85: isentoICMS
                "\"utilizaIESimplificada\" TEXT," + // 86: utilizaIESimplificada
                "\"isentoIPI\" TEXT," + // 87: isentoIPI
                "\"codFilialNF\" TEXT," + // 88: codFilialNF
                "\"aceitaVendaFracao\" TEXT," + // 89: aceitaVendaFracao
                "\"validaMaxVendaPF\" TEXT," + // 90: validaMaxVendaPF
                "\"validarMultiploVenda\" TEXT," + // 91: validarMultiploVenda
                "\"validarCampanhaBrinde\" TEXT," + // 92: validarCampanhaBrinde
                "\"aceitaTrocaNegativa\" TEXT," + // 93: aceitaTrocaNegativa
                "\"perDescIsentoICMS\" REAL," + // 94: perDescIsentoICMS
                "\"tipoDescIsencao\" TEXT," + // 95: tipoDescIsencao
                "\"usaIVAFonteDiferenciado\" TEXT," + // 96: usaIVAFonteDiferenciado
                "\"IVAFonte\" REAL," + // 97: IVAFonte
                "\"atualizaSaldoCCDescFin\" TEXT," + // 98: atualizaSaldoCCDescFin
                "\"agregarValorDescFin\" TEXT," + // 99: agregarValorDescFin
                "\"origemPreco\" TEXT," + // 100: origemPreco
                "\"repasse\" TEXT," + // 101: repasse
                "\"utilizaCalculoSTMT\" TEXT," + // 102: utilizaCalculoSTMT
                "\"TV10UsaCustoProduto\" TEXT," + // 103: TV10UsaCustoProduto
                "\"validarLimBonific\" TEXT," + // 104: validarLimBonific
                "\"categoriaFidelidadeCliente\" TEXT," + // 105: categoriaFidelidade
                "\"categoriaConexaoCliente\" TEXT," + // 106: categoriaConexaoCliente
                "\"qtdPassageiroConexao\" TEXT," + // 107: qtdPassageiroConexao
                "\"condVenda7\" TEXT," + // 108: condVenda7
                "\"condVenda20\" TEXT," + // 109: condVenda20
                "\"condVenda99\" TEXT," + // 110: condVenda99
                "\"codigoGrupoCliente\" TEXT," + // 111: codigoGrupoCliente
                "\"condVenda14\" TEXT," + // 112: condVenda14
                "\"tipoPrecoTransferencia\" TEXT," + // 113: tipoPrecoTransferencia
                "\"condVenda10\" TEXT," + // 114: condVenda10
                "\"usaTabelaEspecial\" TEXT," + // 115: usaTabelaEspecial
                "\"percentualTabelaEspecial\" REAL," + // 116: percentualTabelaEspecial
                "\"condVenda11\" TEXT," + // 117: condVenda11
                "\"formaPagamentoSefaz\" TEXT," + // 118: formaPagamentoSefaz
                "\"clienteUnidadeMaster\" TEXT," + // 119: clienteUnidadeMaster
                "\"latitude\" TEXT," + // 120: latitude
                "\"longitude\" TEXT," + // 121: longitude
                "\"dataPrimeiraCompra\" TEXT," + // 122: dataPrimeiraCompra
                "\"diasSemCompra\" INTEGER," + // 123: diasSemCompra
                "\"mediaAtraso\" REAL," + // 124: mediaAtraso
                "\"prazoMedioPagamento\" INTEGER," + // 125: prazoMedioPagamento
                "\"dataCadastro\" TEXT);"); // 126: dataCadastro
        // Created in the same call, so a table made here gets its index on razaoSocialCliente. The
        // index name is written out by hand and must stay unique in the database.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabcliente_razaoSocialCliente ON tabcliente" +
                " (\"razaoSocialCliente\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_tabcliente_razaoSocialCliente, so no
        // separate DROP INDEX is needed and a later createTable recreates both.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcliente\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Cliente entity) {
        // The statement is reused for every entity. Clearing first means that each field skipped
        // below because it is null binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null codigo stays unbound, letting SQLite pick the row id on insert as described for
        // the table.
        Long codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindLong(1, codigo);
        }
 
        // Every field binds at its ordinal plus one: razaoSocial, ordinal 1, goes to parameter 2,
        // while readEntity reads it from offset+1.
        String razaoSocial = entity.getRazaoSocial();
        if (razaoSocial != null) {
            stmt.bindString(2, razaoSocial);
        }
 
        String fantasia = entity.getFantasia();
        if (fantasia != null) {
            stmt.bindString(3, fantasia);
        }
 
        String telefoneComercial = entity.getTelefoneComercial();
        if (telefoneComercial != null) {
            stmt.bindString(4, telefoneComercial);
        }
 
        // CNPJ, ordinal 4, binds to parameter 5 and lands in column CNPJCliente.
        String CNPJ = entity.getCNPJ();
        if (CNPJ != null) {
            stmt.bindString(5, CNPJ);
        }
 
        String inscricaoEstadual = entity.getInscricaoEstadual();
        if (inscricaoEstadual != null) {
            stmt.bindString(6, inscricaoEstadual);
        }
 
        // Parameter 7 reaches column inscricaoMunicipalCliente by position, so the different
        // spelling of the property name does not matter here.
        String inscricaoMunicipial = entity.getInscricaoMunicipial();
        if (inscricaoMunicipial != null) {
            stmt.bindString(7, inscricaoMunicipial);
        }
 
        String codigoCNAE = entity.getCodigoCNAE();
        if (codigoCNAE != null) {
            stmt.bindString(8, codigoCNAE);
        }
 
        String codigoAtividade = entity.getCodigoAtividade();
        if (codigoAtividade != null) {
            stmt.bindString(9, codigoAtividade);
        }
 
        String contribuinte = entity.getContribuinte();
        if (contribuinte != null) {
            stmt.bindString(10, contribuinte);
        }
 
        String simplesNacional = entity.getSimplesNacional();
        if (simplesNacional != null) {
            stmt.bindString(11, simplesNacional);
        }
 
        String tipoPessoa = entity.getTipoPessoa();
        if (tipoPessoa != null) {
            stmt.bindString(12, tipoPessoa);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(13, email);
        }
 
        String emailNFE = entity.getEmailNFE();
        if (emailNFE != null) {
            stmt.bindString(14, emailNFE);
        }
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(15, codigoCobranca);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(16, codigoPlanoPagamento);
        }
 
        // Double fields bind with bindDouble into REAL columns: limiteCredito, ordinal 16, uses
        // parameter 17.
        Double limiteCredito = entity.getLimiteCredito();
        if (limiteCredito != null) {
            stmt.bindDouble(17, limiteCredito);
        }
 
        Double saldoLimite = entity.getSaldoLimite();
        if (saldoLimite != null) {
            stmt.bindDouble(18, saldoLimite);
        }
 
        // Types alternate here: parameter 19 binds as a string, 20 and 21 as doubles. Binding
        // follows the Properties order, not a grouping by type.
        String dataVencimentoLimite = entity.getDataVencimentoLimite();
        if (dataVencimentoLimite != null) {
            stmt.bindString(19, dataVencimentoLimite);
        }
 
        Double creditoPendente = entity.getCreditoPendente();
        if (creditoPendente != null) {
            stmt.bindDouble(20, creditoPendente);
        }
 
        Double debito = entity.getDebito();
        if (debito != null) {
            stmt.bindDouble(21, debito);
        }
 
        String bloqueio = entity.getBloqueio();
        if (bloqueio != null) {
            stmt.bindString(22, bloqueio);
        }
 
        String dataBloqueio = entity.getDataBloqueio();
        if (dataBloqueio != null) {
            stmt.bindString(23, dataBloqueio);
        }
 
        String monitorado = entity.getMonitorado();
        if (monitorado != null) {
            stmt.bindString(24, monitorado);
        }
 
        String codigoPraca = entity.getCodigoPraca();
        if (codigoPraca != null) {
            stmt.bindString(25, codigoPraca);
        }
 
        String nomePraca = entity.getNomePraca();
        if (nomePraca != null) {
            stmt.bindString(26, nomePraca);
        }
 
        String regiao = entity.getRegiao();
        if (regiao != null) {
            stmt.bindString(27, regiao);
        }
 
        String dataUltimaCompra = entity.getDataUltimaCompra();
        if (dataUltimaCompra != null) {
            stmt.bindString(28, dataUltimaCompra);
        }
 
        String dataUltimaCompraRCA = entity.getDataUltimaCompraRCA();
        if (dataUltimaCompraRCA != null) {
            stmt.bindString(29, dataUltimaCompraRCA);
        }
 
        // VIP, ordinal 29, binds to parameter 30.
        String VIP = entity.getVIP();
        if (VIP != null) {
            stmt.bindString(30, VIP);
        }
 
        String classeVenda = entity.getClasseVenda();
        if (classeVenda != null) {
            stmt.bindString(31, classeVenda);
        }
 
        String codigoRede = entity.getCodigoRede();
        if (codigoRede != null) {
            stmt.bindString(32, codigoRede);
        }
 
        String observacaoGerencial1 = entity.getObservacaoGerencial1();
        if (observacaoGerencial1 != null) {
            stmt.bindString(33, observacaoGerencial1);
        }
 
        String observacaoEntrega = entity.getObservacaoEntrega();
        if (observacaoEntrega != null) {
            stmt.bindString(34, observacaoEntrega);
        }
 
        String enderecoComercial = entity.getEnderecoComercial();
        if (enderecoComercial != null) {
            stmt.bindString(35, enderecoComercial);
        }
 
        String bairroComercial = entity.getBairroComercial();
        if (bairroComercial != null) {
            stmt.bindString(36, bairroComercial);
        }
 
        String cidadeComercial = entity.getCidadeComercial();
        if (cidadeComercial != null) {
            stmt.bindString(37, cidadeComercial);
        }
 
        String UFComercial = entity.getUFComercial();
        if (UFComercial != null) {
            stmt.bindString(38, UFComercial);
        }
 
        String numeroEnderecoComercial = entity.getNumeroEnderecoComercial();
        if (numeroEnderecoComercial != null) {
            stmt.bindString(39, numeroEnderecoComercial);
        }
 
        // CEPComercial is bound as a string, so it keeps its characters exactly as given,
        // including leading zeros.
        String CEPComercial = entity.getCEPComercial();
        if (CEPComercial != null) {
            stmt.bindString(40, CEPComercial);
        }
 
        String enderecoEntrega = entity.getEnderecoEntrega();
        if (enderecoEntrega != null) {
            stmt.bindString(41, enderecoEntrega);
        }
 
        String bairroEntrega = entity.getBairroEntrega();
        if (bairroEntrega != null) {
            stmt.bindString(42, bairroEntrega);
        }
 
        String cidadeEntrega = entity.getCidadeEntrega();
        if (cidadeEntrega != null) {
            stmt.bindString(43, cidadeEntrega);
        }
 
        String UFEntrega = entity.getUFEntrega();
        if (UFEntrega != null) {
            stmt.bindString(44, UFEntrega);
        }
 
        String numeroEntrega = entity.getNumeroEntrega();
        if (numeroEntrega != null) {
            stmt.bindString(45, numeroEntrega);
        }
 
        String CEPEntrega = entity.getCEPEntrega();
        if (CEPEntrega != null) {
            stmt.bindString(46, CEPEntrega);
        }
 
        String telefoneEntrega = entity.getTelefoneEntrega();
        if (telefoneEntrega != null) {
            stmt.bindString(47, telefoneEntrega);
        }
 
        String enderecoCobranca = entity.getEnderecoCobranca();
        if (enderecoCobranca != null) {
            stmt.bindString(48, enderecoCobranca);
        }
 
        String bairroCobranca = entity.getBairroCobranca();
        if (bairroCobranca != null) {
            stmt.bindString(49, bairroCobranca);
        }
 
        String cidadeCobranca = entity.getCidadeCobranca();
        if (cidadeCobranca != null) {
            stmt.bindString(50, cidadeCobranca);
        }
 
        String UFCobranca = entity.getUFCobranca();
        if (UFCobranca != null) {
            stmt.bindString(51, UFCobranca);
        }
 
        String numeroCobranca = entity.getNumeroCobranca();
        if (numeroCobranca != null) {
            stmt.bindString(52, numeroCobranca);
        }
 
        String CEPCobranca = entity.getCEPCobranca();
        if (CEPCobranca != null) {
            stmt.bindString(53, CEPCobranca);
        }
 
        String telefoneCobranca = entity.getTelefoneCobranca();
        if (telefoneCobranca != null) {
            stmt.bindString(54, telefoneCobranca);
        }
 
        // codigoRCA1, ordinal 54, goes to parameter 55; codigoRCA2 further down goes to 62, not
        // next to it.
        String codigoRCA1 = entity.getCodigoRCA1();
        if (codigoRCA1 != null) {
            stmt.bindString(55, codigoRCA1);
        }
 
        String alvara = entity.getAlvara();
        if (alvara != null) {
            stmt.bindString(56, alvara);
        }
 
        String dataVencimentoAlvara = entity.getDataVencimentoAlvara();
        if (dataVencimentoAlvara != null) {
            stmt.bindString(57, dataVencimentoAlvara);
        }
 
        String observacao1 = entity.getObservacao1();
        if (observacao1 != null) {
            stmt.bindString(58, observacao1);
        }
 
        String observacao2 = entity.getObservacao2();
        if (observacao2 != null) {
            stmt.bindString(59, observacao2);
        }
 
        // percentualDesconto1 and percentualDesconto2 bind as doubles at 60 and 61.
        Double percentualDesconto1 = entity.getPercentualDesconto1();
        if (percentualDesconto1 != null) {
            stmt.bindDouble(60, percentualDesconto1);
        }
 
        Double percentualDesconto2 = entity.getPercentualDesconto2();
        if (percentualDesconto2 != null) {
            stmt.bindDouble(61, percentualDesconto2);
        }
 
        String codigoRCA2 = entity.getCodigoRCA2();
        if (codigoRCA2 != null) {
            stmt.bindString(62, codigoRCA2);
        }
 
        // codigoPrincipal is the first Long after the key and binds with bindLong at parameter 63.
        Long codigoPrincipal = entity.getCodigoPrincipal();
        if (codigoPrincipal != null) {
            stmt.bindLong(63, codigoPrincipal);
        }
 
        String consumidorFinal = entity.getConsumidorFinal();
        if (consumidorFinal != null) {
            stmt.bindString(64, consumidorFinal);
        }
 
        String tipoEmpresa = entity.getTipoEmpresa();
        if (tipoEmpresa != null) {
            stmt.bindString(65, tipoEmpresa);
        }
 
        String observacaoGerencial2 = entity.getObservacaoGerencial2();
        if (observacaoGerencial2 != null) {
            stmt.bindString(66, observacaoGerencial2);
        }
 
        String observacaoGerencial3 = entity.getObservacaoGerencial3();
        if (observacaoGerencial3 != null) {
            stmt.bindString(67, observacaoGerencial3);
        }
 
        // prazoMedio binds as a string at 68, unlike prazoMedioPagamento, which binds as a long at
        // 126.
        String prazoMedio = entity.getPrazoMedio();
        if (prazoMedio != null) {
            stmt.bindString(68, prazoMedio);
        }
 
        String bloqueadoSEFAZ = entity.getBloqueadoSEFAZ();
        if (bloqueadoSEFAZ != null) {
            stmt.bindString(69, bloqueadoSEFAZ);
        }
 
        String codigoCidade = entity.getCodigoCidade();
        if (codigoCidade != null) {
            stmt.bindString(70, codigoCidade);
        }
 
        // From usaDebCredRCA at parameter 71 the column names lose their Cliente suffix, but
        // binding is positional, so nothing here depends on names.
        String usaDebCredRCA = entity.getUsaDebCredRCA();
        if (usaDebCredRCA != null) {
            stmt.bindString(71, usaDebCredRCA);
        }
 
        String usaDescontoICMS = entity.getUsaDescontoICMS();
        if (usaDescontoICMS != null) {
            stmt.bindString(72, usaDescontoICMS);
        }
 
        String descProduto = entity.getDescProduto();
        if (descProduto != null) {
            stmt.bindString(73, descProduto);
        }
 
        String freteDespacho = entity.getFreteDespacho();
        if (freteDespacho != null) {
            stmt.bindString(74, freteDespacho);
        }
 
        String plPagNeg = entity.getPlPagNeg();
        if (plPagNeg != null) {
            stmt.bindString(75, plPagNeg);
        }
 
        String emiteDup = entity.getEmiteDup();
        if (emiteDup != null) {
            stmt.bindString(76, emiteDup);
        }
 
        // perDesc and perDesc2 bind as doubles at 77 and 78.
        Double perDesc = entity.getPerDesc();
        if (perDesc != null) {
            stmt.bindDouble(77, perDesc);
        }
 
        Double perDesc2 = entity.getPerDesc2();
        if (perDesc2 != null) {
            stmt.bindDouble(78, perDesc2);
        }
 
        String condVenda1 = entity.getCondVenda1();
        if (condVenda1 != null) {
            stmt.bindString(79, condVenda1);
        }
 
        String condVenda5 = entity.getCondVenda5();
        if (condVenda5 != null) {
            stmt.bindString(80, condVenda5);
        }
 
        // prazoAdicional binds as a long at parameter 81, among string and double neighbours.
        Long prazoAdicional = entity.getPrazoAdicional();
        if (prazoAdicional != null) {
            stmt.bindLong(81, prazoAdicional);
        }
 
        Double perBaseVend = entity.getPerBaseVend();
        if (perBaseVend != null) {
            stmt.bindDouble(82, perBaseVend);
        }
 
        Double perComCli = entity.getPerComCli();
        if (perComCli != null) {
            stmt.bindDouble(83, perComCli);
        }
 
        String calculaST = entity.getCalculaST();
        if (calculaST != null) {
            stmt.bindString(84, calculaST);
        }
 
        String clienteFontEst = entity.getClienteFontEst();
        if (clienteFontEst != null) {
            stmt.bindString(85, clienteFontEst);
        }
 
        String isentoICMS = entity.getIsentoICMS();
        if (isentoICMS != null) {
            stmt.bindString(86, isentoICMS);
        }
 
        String utilizaIESimplificada = entity.getUtilizaIESimplificada();
        if (utilizaIESimplificada != null) {
            stmt.bindString(87, utilizaIESimplificada);
        }
 
        String isentoIPI = entity.getIsentoIPI();
        if (isentoIPI != null) {
            stmt.bindString(88, isentoIPI);
        }
 
        String codFilialNF = entity.getCodFilialNF();
        if (codFilialNF != null) {
            stmt.bindString(89, codFilialNF);
        }
 
        String aceitaVendaFracao = entity.getAceitaVendaFracao();
        if (aceitaVendaFracao != null) {
            stmt.bindString(90, aceitaVendaFracao);
        }
 
        String validaMaxVendaPF = entity.getValidaMaxVendaPF();
        if (validaMaxVendaPF != null) {
            stmt.bindString(91, validaMaxVendaPF);
        }
 
        String validarMultiploVenda = entity.getValidarMultiploVenda();
        if (validarMultiploVenda != null) {
            stmt.bindString(92, validarMultiploVenda);
        }
 
        String validarCampanhaBrinde = entity.getValidarCampanhaBrinde();
        if (validarCampanhaBrinde != null) {
            stmt.bindString(93, validarCampanhaBrinde);
        }
 
        String aceitaTrocaNegativa = entity.getAceitaTrocaNegativa();
        if (aceitaTrocaNegativa != null) {
            stmt.bindString(94, aceitaTrocaNegativa);
        }
 
        // perDescIsentoICMS, ordinal 94, binds as a double at 95.
        Double perDescIsentoICMS = entity.getPerDescIsentoICMS();
        if (perDescIsentoICMS != null) {
            stmt.bindDouble(95, perDescIsentoICMS);
        }
 
        String tipoDescIsencao = entity.getTipoDescIsencao();
        if (tipoDescIsencao != null) {
            stmt.bindString(96, tipoDescIsencao);
        }
 
        String usaIVAFonteDiferenciado = entity.getUsaIVAFonteDiferenciado();
        if (usaIVAFonteDiferenciado != null) {
            stmt.bindString(97, usaIVAFonteDiferenciado);
        }
 
        // IVAFonte, ordinal 97, binds as a double at 98.
        Double IVAFonte = entity.getIVAFonte();
        if (IVAFonte != null) {
            stmt.bindDouble(98, IVAFonte);
        }
 
        String atualizaSaldoCCDescFin = entity.getAtualizaSaldoCCDescFin();
        if (atualizaSaldoCCDescFin != null) {
            stmt.bindString(99, atualizaSaldoCCDescFin);
        }
 
        String agregarValorDescFin = entity.getAgregarValorDescFin();
        if (agregarValorDescFin != null) {
            stmt.bindString(100, agregarValorDescFin);
        }
 
        String origemPreco = entity.getOrigemPreco();
        if (origemPreco != null) {
            stmt.bindString(101, origemPreco);
        }
 
        String repasse = entity.getRepasse();
        if (repasse != null) {
            stmt.bindString(102, repasse);
        }
 
        String utilizaCalculoSTMT = entity.getUtilizaCalculoSTMT();
        if (utilizaCalculoSTMT != null) {
            stmt.bindString(103, utilizaCalculoSTMT);
        }
 
        String TV10UsaCustoProduto = entity.getTV10UsaCustoProduto();
        if (TV10UsaCustoProduto != null) {
            stmt.bindString(104, TV10UsaCustoProduto);
        }
 
        String validarLimBonific = entity.getValidarLimBonific();
        if (validarLimBonific != null) {
            stmt.bindString(105, validarLimBonific);
        }
 
        // categoriaFidelidade binds at 106, which by position is column
        // categoriaFidelidadeCliente.
        String categoriaFidelidade = entity.getCategoriaFidelidade();
        if (categoriaFidelidade != null) {
            stmt.bindString(106, categoriaFidelidade);
        }
 
        String categoriaConexaoCliente = entity.getCategoriaConexaoCliente();
        if (categoriaConexaoCliente != null) {
            stmt.bindString(107, categoriaConexaoCliente);
        }
 
        // qtdPassageiroConexao is bound as a string, matching its TEXT column.
        String qtdPassageiroConexao = entity.getQtdPassageiroConexao();
        if (qtdPassageiroConexao != null) {
            stmt.bindString(108, qtdPassageiroConexao);
        }
 
        String condVenda7 = entity.getCondVenda7();
        if (condVenda7 != null) {
            stmt.bindString(109, condVenda7);
        }
 
        String condVenda20 = entity.getCondVenda20();
        if (condVenda20 != null) {
            stmt.bindString(110, condVenda20);
        }
 
        String condVenda99 = entity.getCondVenda99();
        if (condVenda99 != null) {
            stmt.bindString(111, condVenda99);
        }
 
        String codigoGrupoCliente = entity.getCodigoGrupoCliente();
        if (codigoGrupoCliente != null) {
            stmt.bindString(112, codigoGrupoCliente);
        }
 
        String condVenda14 = entity.getCondVenda14();
        if (condVenda14 != null) {
            stmt.bindString(113, condVenda14);
        }
 
        String tipoPrecoTransferencia = entity.getTipoPrecoTransferencia();
        if (tipoPrecoTransferencia != null) {
            stmt.bindString(114, tipoPrecoTransferencia);
        }
 
        String condVenda10 = entity.getCondVenda10();
        if (condVenda10 != null) {
            stmt.bindString(115, condVenda10);
        }
 
        String usaTabelaEspecial = entity.getUsaTabelaEspecial();
        if (usaTabelaEspecial != null) {
            stmt.bindString(116, usaTabelaEspecial);
        }
 
        // percentualTabelaEspecial binds as a double at 117.
        Double percentualTabelaEspecial = entity.getPercentualTabelaEspecial();
        if (percentualTabelaEspecial != null) {
            stmt.bindDouble(117, percentualTabelaEspecial);
        }
 
        String condVenda11 = entity.getCondVenda11();
        if (condVenda11 != null) {
            stmt.bindString(118, condVenda11);
        }
 
        String formaPagamentoSefaz = entity.getFormaPagamentoSefaz();
        if (formaPagamentoSefaz != null) {
            stmt.bindString(119, formaPagamentoSefaz);
        }
 
        String clienteUnidadeMaster = entity.getClienteUnidadeMaster();
        if (clienteUnidadeMaster != null) {
            stmt.bindString(120, clienteUnidadeMaster);
        }
 
        // latitude and longitude bind as strings at 121 and 122, so they are stored as text.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(121, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(122, longitude);
        }
 
        String dataPrimeiraCompra = entity.getDataPrimeiraCompra();
        if (dataPrimeiraCompra != null) {
            stmt.bindString(123, dataPrimeiraCompra);
        }
 
        // diasSemCompra binds as a long at 124, mediaAtraso as a double at 125 and
        // prazoMedioPagamento as a long at 126.
        Long diasSemCompra = entity.getDiasSemCompra();
        if (diasSemCompra != null) {
            stmt.bindLong(124, diasSemCompra);
        }
 
        Double mediaAtraso = entity.getMediaAtraso();
        if (mediaAtraso != null) {
            stmt.bindDouble(125, mediaAtraso);
        }
 
        Long prazoMedioPagamento = entity.getPrazoMedioPagamento();
        if (prazoMedioPagamento != null) {
            stmt.bindLong(126, prazoMedioPagamento);
        }
 
        // dataCadastro is the last parameter, 127. A field added after it would need parameter
        // 128, ordinal 127 and a column appended at the end of the CREATE TABLE list.
        String dataCadastro = entity.getDataCadastro();
        if (dataCadastro != null) {
            stmt.bindString(127, dataCadastro);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset; a NULL yields null rather than a number from
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cliente readEntity(Cursor cursor, int offset) {
        // Reads the 127 columns from offset to offset+126 in Properties order and passes them by
        // position to Cliente's constructor. With offset 0 the key is column 0 and dataCadastro
        // column 126; with offset 5 they are 5 and 131. A cursor with fewer columns, or columns in
        // another order, makes the reads fail or fill the wrong fields. Each isNull check keeps
        // NULL as Java null for every type.
        Cliente entity = new Cliente( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // razaoSocial
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fantasia
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // telefoneComercial
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CNPJ
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // inscricaoEstadual
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // inscricaoMunicipial
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // codigoCNAE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // codigoAtividade
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contribuinte
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // simplesNacional
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tipoPessoa
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // email
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // emailNFE
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codigoCobranca
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // codigoPlanoPagamento
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // limiteCredito
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // saldoLimite
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dataVencimentoLimite
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // creditoPendente
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // debito
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // bloqueio
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dataBloqueio
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // monitorado
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // codigoPraca
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // nomePraca
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // regiao
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // dataUltimaCompra
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dataUltimaCompraRCA
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // VIP
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // classeVenda
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // codigoRede
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // observacaoGerencial1
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // observacaoEntrega
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // enderecoComercial
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // bairroComercial
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // cidadeComercial
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // UFComercial
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // numeroEnderecoComercial
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // CEPComercial
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // enderecoEntrega
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // bairroEntrega
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // cidadeEntrega
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // UFEntrega
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // numeroEntrega
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // CEPEntrega
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // telefoneEntrega
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // enderecoCobranca
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // bairroCobranca
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // cidadeCobranca
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // UFCobranca
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // numeroCobranca
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // CEPCobranca
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // telefoneCobranca
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // codigoRCA1
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // alvara
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // dataVencimentoAlvara
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // observacao1
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // observacao2
            cursor.isNull(offset + 59) ? null : cursor.getDouble(offset + 59), // percentualDesconto1
            cursor.isNull(offset + 60) ? null : cursor.getDouble(offset + 60), // percentualDesconto2
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // codigoRCA2
            cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62), // codigoPrincipal
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // consumidorFinal
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // tipoEmpresa
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // observacaoGerencial2
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // observacaoGerencial3
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // prazoMedio
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // bloqueadoSEFAZ
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // codigoCidade
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // usaDebCredRCA
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // usaDescontoICMS
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // descProduto
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // freteDespacho
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // plPagNeg
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // emiteDup
            cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76), // perDesc
            cursor.isNull(offset + 77) ? null : cursor.getDouble(offset + 77), // perDesc2
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // condVenda1
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // condVenda5
            cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80), // prazoAdicional
            cursor.isNull(offset + 81) ? null : cursor.getDouble(offset + 81), // perBaseVend
            cursor.isNull(offset + 82) ? null : cursor.getDouble(offset + 82), // perComCli
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // calculaST
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // clienteFontEst
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // isentoICMS
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // utilizaIESimplificada
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // isentoIPI
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // codFilialNF
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // aceitaVendaFracao
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // validaMaxVendaPF
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // validarMultiploVenda
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // validarCampanhaBrinde
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // aceitaTrocaNegativa
            cursor.isNull(offset + 94) ? null : cursor.getDouble(offset + 94), // perDescIsentoICMS
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // tipoDescIsencao
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // usaIVAFonteDiferenciado
            cursor.isNull(offset + 97) ? null : cursor.getDouble(offset + 97), // IVAFonte
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // atualizaSaldoCCDescFin
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // agregarValorDescFin
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // origemPreco
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // repasse
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // utilizaCalculoSTMT
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // TV10UsaCustoProduto
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // validarLimBonific
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // categoriaFidelidade
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // categoriaConexaoCliente
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // qtdPassageiroConexao
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // condVenda7
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // condVenda20
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // condVenda99
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // codigoGrupoCliente
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // condVenda14
            cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113), // tipoPrecoTransferencia
            cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114), // condVenda10
            cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115), // usaTabelaEspecial
            cursor.isNull(offset + 116) ? null : cursor.getDouble(offset + 116), // percentualTabelaEspecial
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // condVenda11
            cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118), // formaPagamentoSefaz
            cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119), // clienteUnidadeMaster
            cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120), // latitude
            cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121), // longitude
            cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122), // dataPrimeiraCompra
            cursor.isNull(offset + 123) ? null : cursor.getLong(offset + 123), // diasSemCompra
            cursor.isNull(offset + 124) ? null : cursor.getDouble(offset + 124), // mediaAtraso
            cursor.isNull(offset + 125) ? null : cursor.getLong(offset + 125), // prazoMedioPagamento
            cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126) // dataCadastro
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cliente entity, int offset) {
        // Sets every field of an existing instance, including null for NULL columns, so nothing
        // from its previous state survives. It uses the same offsets as the constructor form
        // above.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRazaoSocial(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFantasia(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTelefoneComercial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCNPJ(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInscricaoEstadual(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInscricaoMunicipial(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCodigoCNAE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCodigoAtividade(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContribuinte(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSimplesNacional(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTipoPessoa(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmailNFE(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCodigoCobranca(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Each getter matches the column type: REAL columns such as limiteCredito at offset+16 use
        // getDouble, and INTEGER ones use getLong.
        entity.setLimiteCredito(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setSaldoLimite(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setDataVencimentoLimite(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreditoPendente(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setDebito(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setBloqueio(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDataBloqueio(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMonitorado(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCodigoPraca(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setNomePraca(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRegiao(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDataUltimaCompra(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDataUltimaCompraRCA(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVIP(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setClasseVenda(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCodigoRede(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setObservacaoGerencial1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setObservacaoEntrega(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setEnderecoComercial(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setBairroComercial(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCidadeComercial(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUFComercial(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setNumeroEnderecoComercial(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCEPComercial(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setEnderecoEntrega(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBairroEntrega(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCidadeEntrega(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setUFEntrega(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setNumeroEntrega(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setCEPEntrega(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTelefoneEntrega(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setEnderecoCobranca(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setBairroCobranca(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCidadeCobranca(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setUFCobranca(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setNumeroCobranca(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setCEPCobranca(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setTelefoneCobranca(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setCodigoRCA1(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setAlvara(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setDataVencimentoAlvara(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setObservacao1(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setObservacao2(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setPercentualDesconto1(cursor.isNull(offset + 59) ? null : cursor.getDouble(offset + 59));
        entity.setPercentualDesconto2(cursor.isNull(offset + 60) ? null : cursor.getDouble(offset + 60));
        entity.setCodigoRCA2(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // codigoPrincipal is read with getLong from offset+62, matching its INTEGER column.
        entity.setCodigoPrincipal(cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62));
        entity.setConsumidorFinal(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setTipoEmpresa(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setObservacaoGerencial2(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setObservacaoGerencial3(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setPrazoMedio(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setBloqueadoSEFAZ(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setCodigoCidade(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setUsaDebCredRCA(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setUsaDescontoICMS(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setDescProduto(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setFreteDespacho(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setPlPagNeg(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setEmiteDup(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setPerDesc(cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76));
        // perDesc2 at offset+77 is read as a double, and prazoAdicional three lines down at
        // offset+80 as a long.
        entity.setPerDesc2(cursor.isNull(offset + 77) ? null : cursor.getDouble(offset + 77));
        entity.setCondVenda1(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setCondVenda5(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setPrazoAdicional(cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80));
        entity.setPerBaseVend(cursor.isNull(offset + 81) ? null : cursor.getDouble(offset + 81));
        entity.setPerComCli(cursor.isNull(offset + 82) ? null : cursor.getDouble(offset + 82));
        entity.setCalculaST(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setClienteFontEst(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setIsentoICMS(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setUtilizaIESimplificada(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setIsentoIPI(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setCodFilialNF(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setAceitaVendaFracao(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setValidaMaxVendaPF(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setValidarMultiploVenda(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setValidarCampanhaBrinde(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setAceitaTrocaNegativa(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setPerDescIsentoICMS(cursor.isNull(offset + 94) ? null : cursor.getDouble(offset + 94));
        entity.setTipoDescIsencao(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setUsaIVAFonteDiferenciado(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        // IVAFonte is read with getDouble from offset+97.
        entity.setIVAFonte(cursor.isNull(offset + 97) ? null : cursor.getDouble(offset + 97));
        entity.setAtualizaSaldoCCDescFin(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setAgregarValorDescFin(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setOrigemPreco(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setRepasse(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setUtilizaCalculoSTMT(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setTV10UsaCustoProduto(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setValidarLimBonific(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setCategoriaFidelidade(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setCategoriaConexaoCliente(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setQtdPassageiroConexao(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setCondVenda7(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        entity.setCondVenda20(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
        entity.setCondVenda99(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setCodigoGrupoCliente(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        entity.setCondVenda14(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
        entity.setTipoPrecoTransferencia(cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113));
        entity.setCondVenda10(cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114));
        entity.setUsaTabelaEspecial(cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115));
        // percentualTabelaEspecial is read with getDouble from offset+116.
        entity.setPercentualTabelaEspecial(cursor.isNull(offset + 116) ? null : cursor.getDouble(offset + 116));
        entity.setCondVenda11(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setFormaPagamentoSefaz(cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118));
        entity.setClienteUnidadeMaster(cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119));
        entity.setLatitude(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
        entity.setLongitude(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
        entity.setDataPrimeiraCompra(cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122));
        // diasSemCompra and prazoMedioPagamento (offsets 123 and 125) are read as longs, and
        // mediaAtraso between them as a double.
        entity.setDiasSemCompra(cursor.isNull(offset + 123) ? null : cursor.getLong(offset + 123));
        entity.setMediaAtraso(cursor.isNull(offset + 124) ? null : cursor.getDouble(offset + 124));
        entity.setPrazoMedioPagamento(cursor.isNull(offset + 125) ? null : cursor.getLong(offset + 125));
        // dataCadastro at offset+126 is the last column this slice covers.
        entity.setDataCadastro(cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Cliente entity, long rowId) {
        // rowId equals codigoCliente because that column is the row id. After an insert with a
        // null codigo this copies the SQLite-chosen key into the entity; when codigo was already
        // set, it writes back the same value.
        entity.setCodigo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cliente entity) {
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
        // Returning true marks these entities as changeable by the library, which matches the
        // setter used in updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
