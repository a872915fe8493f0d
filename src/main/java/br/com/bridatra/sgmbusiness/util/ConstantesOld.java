/*
 * Holds the same URL, module, folder, file-name and error-code constants as Constantes, with
 * identical values. It has no CAMINHO_MIDIA_SD. It has three permission codes (HISTCOM, HISTPED
 * and VNDASSIS) instead of one.
 */
package br.com.bridatra.sgmbusiness.util;

public class ConstantesOld {

    public static final String PREFIX_URL = "http://";

    public static final String MODULO_PEDIDO = "PED";
    public static final String MODULO_CLIENTE = "CLI";

    public static final String CAMINHO_SGM_BUSINESS = "/sgm_business/";
    /**
     * Resolves to "/sgm_business/midia/usuario/", the same value as the matching field in
     * Constantes.
     */
    public static final String CAMINHO_MIDIA_USUARIO = CAMINHO_SGM_BUSINESS
            + "midia/usuario/";
    public static final String CAMINHO_MIDIA = CAMINHO_SGM_BUSINESS + "midia/";
    public static final String CAMINHO_TEMP = CAMINHO_SGM_BUSINESS + "temp/";
    public static final String CAMINHO_DADOS = CAMINHO_SGM_BUSINESS + "dados/";
    public static final String CAMINHO_CRASH_REPORT = CAMINHO_SGM_BUSINESS + "crashreport/";
    public static final String CAMINHO_ASSINATURAS = CAMINHO_SGM_BUSINESS + "assinaturas/";

    public static final String NOME_BANCO_LOCAL = "local.sqlite";
    public static final String NOME_BANCO_DADOS = "dados.sqlite";
    public static final String NOME_BANCO_DADOS_ZIP = "dados.zip";
    public static final String NOME_BANCO_REMESSA = "remessa.sqlite";
    public static final String NOME_USUARIO_IMAGEM = "usuario.png";
    public static final String NOME_CRASH_REPORT = "crashreport.txt";
    public static final String NOME_BANCO_MIDIA = "midia.sqlite";

    public static final String NOME_SGM_BUSINESS_APK = "SGM Business.apk";
    public static final String NOME_SGM_BUSINESS_ZIP = "business.zip";

    public static final String TIPO_ERRO_LIMITE_CREDITO = "C";
    public static final String TIPO_ERRO_VALIDACAO = "V";

    public final static String PERMISSAO_HISTCOM = "HISTCOM";
    /**
     * Permission code kept only in this class; Constantes defines just HISTCOM.
     */
    public final static String PERMISSAO_HISTPED = "HISTPED";

    /**
     * A further permission code, also found only in this class.
     */
    public final static String PERMISSAO_VNDASSIS = "VNDASSIS";
}
