/*
 * Keeps the back-end's settings as mutable static fields shared by the whole process, typed by
 * use: Long for counts and time spans, Double for percentages and amounts, String for flags, codes
 * and lists. Code anywhere reads them directly rather than querying the table. Being static and
 * held only in memory, they start again from the initial values below in each new process until
 * the parameters are loaded again.
 */
package br.com.bridatra.sgmbusiness.util;

/**
 * Parameters sent by the back-end (table tabparametro). ParametroBO.carregaParametros fills every
 * public field from the parameter of the same name, first for unit "99" (all units) and then for the
 * selected unit, converting the text to the field's type. A parameter that is missing or blank keeps
 * the value below, so the fields are not final and Strings default to "" (neither "S" nor "N").
 */
public class ConstantesParametros {

    // Long: quantities, days, minutes and hours. The decimal places stay null until Util sets its default.
    public static Long CON_NUMCASASDECESTOQUE = null;
    /**
     * As a boxed Long, unboxing it while still null, for example in arithmetic or by assigning it
     * to a long, throws NullPointerException, so read it only after its default is set.
     */
    public static Long CON_NUMCASASDECVENDA = null;
    /**
     * Every other Long starts at 0L, so a parameter the back-end never sends reads as zero days,
     * minutes, hours or records.
     */
    public static Long INTERVALO_NOTIFICACAO_PEDIDOS_ABERTOS = 0L;
    public static Long MAXIMO_DIAS_DATAENTREGA = 0L;
    public static Long MAXIMO_DIAS_VENDA_CLIENTE_DEBITO = 0L;
    public static Long NAO_EXIBIR_CLIENTES_SEM_COMPRAS = 0L;
    public static Long QUANTIDADE_MINIMA_CONTATOS = 0L;
    public static Long QUANTIDADE_MINIMA_REFERENCIAS = 0L;
    public static Long QUANTIDADE_REGISTROS_PAGINA_PRODUTO = 0L;
    public static Long TEMPO_COLETA_POSICAO = 0L;
    public static Long TEMPO_MAXIMO_ARMAZENAR_PEDIDOS_ANTIGOS = 0L;
    /**
     * Because 0 is both the default and a value the back-end may send, a field reading 0 does not
     * show which of the two happened.
     */
    public static Long TEMPO_MINIMO_SINCRONISMO_REALIZAR_PEDIDO = 0L;

    // Double: percentages and values.
    public static Double PERCENTUAL_EXCEDER_LIMITE_CREDITO = 0.0;
    /**
     * These are boxed Doubles: == between two of them compares object identity, not value, so
     * compare with equals, compareTo or after doubleValue(); two separately parsed 1.5 values can
     * be unequal under ==.
     */
    public static Double PERC_TABELA_ESPECIAL = 0.0;
    public static Double VLRMINEXIGIRDADOSCF = 0.0;
    public static Double MARGEM_MINIMA_PRECO_NEGOCIADO = 0.0;

    // String: flags ("S"/"N"), codes and comma separated lists.
    public static String ABATE_FRETE_BALCAO_RESERVA = "";
    /**
     * A String is overwritten by the later load whenever that value is not blank: if unit "99"
     * sends "S" and the selected unit sends "N", the field ends as "N"; if the selected unit's
     * value is blank, the "S" from "99" stays.
     */
    public static String ACEITAVENDASEMESTFV = "";
    public static String BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO = "";
    public static String BLOQUEIA_CLIENTE_POR_PEND = "";
    public static String BLOQUEIA_PEDIDO_CLIENTE_VENCIDO = "";
    public static String BLOQUEIA_RCA_POR_INADIMPLENCIA = "";
    public static String BLOQUEIA_USUARIO_VERSAO_DIFERENTE = "";
    public static String CALC_PERC_PRECO_MIN_MAX = "";
    /**
     * Codes like this one are kept as text; turning one into a number needs parsing, and
     * Long.parseLong throws NumberFormatException on the empty default, so check for blank first.
     */
    public static String COBRANCA_PADRAO_TRANSF = "";
    public static String CODIGO_CAMPANHA_561_SHELF = "";
    public static String CODIGO_COBRANCA_PADRAO_BONIFICACAO = "";
    public static String CODIGO_COBRANCA_PADRAO_TROCA = "";
    public static String CODIGO_PLANO_PADRAO_BONIFICACAO = "";
    public static String CODIGO_TIPO_ENTREGA_PADRAO = "";
    public static String COLETA_POSICAO_RCA = "";
    public static String CONCEDE_BRINDE_COM_PERDESC = "";
    public static String CONTROLA_ENTREGA_PEDIDO = "";
    public static String CON_ACEITAACRESCIMOPRECOFIXO = "";
    public static String CON_ACEITADESCPRECOFIXO = "";
    public static String DIGITARPEDIDOCLIENTEALVARAVENCIDO = "";
    public static String DIRETORIO_BASE_MIDIA_PRODUTO_HASH = "";
    public static String ENVIA_PEDIDO_FECHADO_AUTOMATICAMENTE = "";
    public static String EXIBE_CAMPO_CALCULAST_CADASTRO_CLIENTE = "";
    public static String EXIBE_CAMPO_FILIAL_RETIRA = "";
    public static String EXIBE_CLIENTES_BLOQUEADOS_LISTA = "";
    public static String EXIBE_COMBO_EMBALAGEM = "";
    public static String EXIBE_ENDERECO_CLIENTE_LISTA = "";
    public static String EXIBE_FILTRO_DEPARTAMENTO_LISTA = "";
    public static String EXIBE_FILTRO_FORNECEDOR_LISTA = "";
    public static String EXIBE_FORMAPAGAMENTO_SEFAZ = "";
    public static String EXIBE_GRADE_VENDA_PRODUTO = "";
    public static String EXIBE_INFORMACOES_TECNICAS_PRODUTO = "";
    public static String EXIBE_MULTIPLO_LISTA_PRODUTO = "";
    public static String EXIBE_PRECO_COM_ACRESCIMO = "";
    public static String EXIBE_PRECO_MAXIMO_MINIMO = "";
    public static String EXIBE_PRECO_VENDA_SEM_ST = "";
    public static String EXIBE_PRODUTO_SEM_ESTOQUE = "";
    public static String EXIBE_PRODUTO_SEM_PRECO = "";
    public static String EXIBE_SCANNER_PRODUTO_PEDIDO = "";
    public static String EXIBE_TOTALIZADOR_ITEM_LISTA_PRODUTO = "";
    public static String EXIBE_VALOR_UNITARIO_PRODUTO = "";
    public static String EXIGE_DADOS_CF_PARA_VA = "";
    public static String EXIGE_NUMERO_PEDIDO_TV1_PARA_BNF = "";
    public static String FIL_PRECOPOREMBALAGEM = "";
    public static String FIL_TIPOPRECIFICACAO = "";
    public static String FIL_USAESTOQUEDEPFECHADO = "";
    public static String FIL_UTILIZAVENDAASSISTIDA = "";
    public static String FIL_UTILIZAVENDAPOREMBALAGEM = "";
    public static String FONTE_DEBITO_CLIENTE = "";
    public static String LAY_PADRAO_COMPART_PEDIDO = "";
    public static String MIDIA_GRAVADA_CARTAO_MEMORIA = "";
    public static String MODO_INCLUSAO_NUMSERIE = "";
    public static String OBRIGA_COMPLEMENTAR_PEDIDO_DIA = "";
    public static String OCULTA_PERCENTUAL_COMISSAO_PRODUTO = "";
    public static String OPERACAO_PLANO_PAGAMENTO_ALTERADO = "";
    public static String ORDEM_PADRAO_LISTA_PRODUTOS = "";
    public static String ORIGEM_PERC_TABELA_ESPECIAL = "";
    public static String PERMITE_ALTERAR_PEDIDO_ENVIADO = "";
    public static String PERMITE_ALTERAR_PRECO_OFERTA = "";
    public static String PERMITE_ALTERAR_RCA_PEDIDO = "";
    public static String PERMITE_CANCELAR_PEDIDO_OU_ITEM = "";
    public static String PERMITE_EDITAR_PEDIDO_COM_BNF_VINCULADO = "";
    public static String PERMITE_EXCLUIR_PEDIDO_TRANSMITIDO = "";
    public static String PERMITE_RCA_CRIAR_ROTEIRO = "";
    public static String PERMITE_VENDA_CLIENTE_BLOQUEADO = "";
    public static String PERMITE_VENDA_CLIENTE_BLOQ_SEFAZ = "";
    public static String PER_ALT_LAY_COMPART_PEDIDO = "";
    public static String PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO = "";
    public static String PLANO_PAGTO_PADRAO_TRANSF = "";
    public static String POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO = "";
    public static String PRODUTO_EXIBE_FILTRO_CODIGO_FIXO = "";
    public static String REGIAO_PADRAO_CONSULTA_PRODUTO = "";
    public static String TIPO_ENTREGA_VA_PERMITIDA_CF = "";
    public static String TIPO_PESQUISA_PRODUTO = "";
    public static String TITULO_ALTERNATIVO_INFORMACOES = "";
    public static String USA_CAMPANHA_SHELF = "";
    public static String USA_CONTROLE_LOTE_VENDA = "";
    public static String USA_FATOR_EMBALAGEM_PARA_PRECO = "";
    public static String USA_FLAG_TABELA_ESPECIAL = "";
    public static String USA_PEDIDO_COMPLEMENTAR = "";
    public static String USA_PRE_VENDA = "";
    public static String USA_QT_CASAS_DECIMAIS_PRECO = "";
    public static String USA_QT_CASAS_DECIMAIS_QUANTIDADE = "";
    public static String USA_QUEBRA_FRETE_FILIAL = "";
    public static String UTILIZA_AUTORIZACAO_PRECO = "";
    public static String UTILIZA_FILIAL_PRE_VENDA = "";
    public static String UTILIZA_IMPRESSAO_DAV = "";
    public static String UTILIZA_MIDIA_PRODUTO = "";
    public static String UTILIZA_MIDIA_PRODUTO_HASH = "";
    public static String VALIDA_LIMITE_CREDITO_CLIENTE = "";
    public static String VALIDA_MULTIPLO_POR_FILIAL = "";
    public static String VALIDA_RESTRICAO_CLIENTE = "";
    public static String VALIDA_RESTRICAO_EXIBICAO_PRODUTO = "";
    /**
     * The load finds each field by its exact name, so renaming a field cuts it off from its
     * parameter, and a new parameter is picked up by adding a public static field spelled the
     * same.
     */
    public static String VALIDA_VERBA_RCA_FECHAMENTO_PEDIDO = "";
}
