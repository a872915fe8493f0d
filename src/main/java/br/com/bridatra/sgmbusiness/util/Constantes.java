/*
 * Shared string constants: the URL scheme prefix, module codes, storage folder paths under the
 * /sgm_business/ root, names of the database, archive, image and crash-report files, error type
 * codes and one permission code.
 */
package br.com.bridatra.sgmbusiness.util;

public class Constantes {

    public static final String PREFIX_URL = "http://";

    public static final String MODULO_PEDIDO = "PED";
    public static final String MODULO_CLIENTE = "CLI";

    public static final String CAMINHO_SGM_BUSINESS = "/sgm_business/";
    /**
     * Each folder path is built from the root and both starts and ends with a slash, so a name
     * such as NOME_CRASH_REPORT can be appended directly.
     */
    public static final String CAMINHO_MIDIA_USUARIO = CAMINHO_SGM_BUSINESS + "midia/usuario/";
    public static final String CAMINHO_MIDIA = CAMINHO_SGM_BUSINESS + "midia/";
    /**
     * Unlike the other folders, this path does not sit under CAMINHO_SGM_BUSINESS.
     */
    public static final String CAMINHO_MIDIA_SD = "/midia/";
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

    /**
     * Single-letter codes that tell apart a credit-limit error ("C") from a validation error
     * ("V").
     */
    public static final String TIPO_ERRO_LIMITE_CREDITO = "C";
    public static final String TIPO_ERRO_VALIDACAO = "V";

    public static final String PERMISSAO_HISTCOM = "HISTCOM";

}
