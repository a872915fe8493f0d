/*
 * Static helpers that keep the app's settings as key/value pairs in the default SharedPreferences
 * file, so every value lasts across restarts and there is no in-memory state. Most getters first
 * check contains() and return the caller's default when the key is absent, and every setter writes
 * with commit(), which saves before returning. Keys ending in "%1s" are templates filled with an
 * id by String.format, giving one boolean per menu, dashboard card or product; the toggle methods
 * read the current value and write its negation. Client aliases are one JSON map, read and
 * rewritten whole, and the connection code is a counter that callers read, then store back.
 */
package br.com.bridatra.sgmbusiness.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.bridatra.sgmbusiness.enums.TipoConexaoAcesso;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class Preferencias {

    /**
     * Private key, so the stored value can only be read or written through getChave and setChave.
     */
    private static final String TAG_CHAVE = "CHAVE";

    public static final String TAG_DATA_ULTIMO_LOGIN = "data.ultimo.login";
    public static final String TAG_DATA_ULTIMO_HOST = "data.ultimo.host";
    public static final String TAG_DATA_ULTIMA_LICENCA = "data.ultima.licenca";
    public static final String TAG_LOGIN_MANTER_CONECTADO = "login.manter.conectado";
    public static final String TAG_ULTIMA_UNIDADE_LOGADA = "ultima.unidade.logada";
    public static final String TAG_EXIBE_SALDO_CONTA_CORRENTE = "exibe.saldo.conta.corrente";
    public static final String TAG_DATA_ULTIMA_ATUALIZACAO = "data.ultima.atualizacao";
    public static final String TAG_DATA_ULTIMA_ATUALIZACAO_IMAGENS = "data.ultima.atualizacao.imagens";
    public static final String TAG_LISTA_APELIDOS_CLIENTE = "lista.apelidos.cliente";
    public static final String TAG_ULTIMO_CODIGO_CONEXAO = "ultimo.codigo.conexao";
    public static final String TAG_TIPO_CONEXAO_ACESSO = "tipo.conexao.acesso";
    public static final String TAG_ULTIMA_OPCAO_COMUNICACAO = "ultima.opcao.comunicacao";
    /**
     * The "%1s" templates are completed by String.format with "" + id. The 1 is only a minimum
     * width, so for example id 7 gives "menu.favorito.7" and longer ids are inserted unchanged.
     */
    public static final String TAG_MENU_FAVORITO = "menu.favorito.%1s";
    public static final String TAG_CARD_DASHBOARD = "card.dashboard.%1s";
    public static final String TAG_PERIODO_LISTA_PEDIDO = "pedido.periodo";
    public static final String TAG_PERIODO_DATA_INICIAL = "pedido.periodo.datainicial";
    public static final String TAG_PERIODO_DATA_FINAL = "pedido.periodo.datafinal";
    public static final String TAG_PRODUTO_ESTOQUE_NOTIFICAR = "produto.estoque.notificar.%1s";

    /**
     * No method in this class reads these keys directly; they are meant for the generic
     * getPreferencia/setPreferencia pair.
     */
    public static final String TAG_TIPO_LISTA_ESTOQUE = "tipolista.estoque";
    public static final String TAG_TIPO_LISTA_TITULOS = "tipolista.titulos";
    public static final String TAG_TIPO_LISTA_PREVISAOCHEGADA = "tipolista.previsaochegada";
    public static final String TAG_TIPO_LISTA_HISTORICOCOMPRAS = "tipolista.historicocompras";
    public static final String TAG_TIPO_LISTA_HISTORICOPEDIDOS = "tipolista.historicopedidos";
    public static final String TAG_TIPO_LISTA_ULTIMASENTRADAS = "tipolista.ultimasentradas";
    public static final String TAG_TIPO_LISTA_PRODUTO = "tipolista.produto";
    public static final String TAG_TIPO_LISTA_ENDERECO = "tipolista.endereco";
    public static final String TAG_TIPO_LISTA_CONTATO = "tipolista.contato";
    public static final String TAG_TIPO_LISTA_CLIENTE = "tipolista.cliente";
    public static final String TAG_TIPO_LISTA_REFERENCIA = "tipolista.referencia";
    public static final String TAG_TIPO_LISTA_CLIENTETITULOS = "tipolista.clientetitulos";

    public static final String TAG_COLETA_POSICAO = "posicao.coleta.posicao";
    public static final String TAG_TEMPO_COLETA_POSICAO = "posicao.tempo.coleta.posicao";

    public static final String TAG_FONT_STYLE = "font.style";
    public static final String TAG_ULTIMO_CODIGO_PEDIDO = "pedido.ultimo.codigo.pedido";
    public static final String TAG_LAYOUT_COMPARTILHAR_PEDIDO = "pedido.layout.compartilhar";

    public static final String TAG_TIPO_BUSCA_PRODUTO = "tipobusca.produto";
    /**
     * Unlike the TAG_ keys around them, these short codes are values stored under a key such as
     * TAG_TIPO_BUSCA_PRODUTO, not keys themselves.
     */
    public static final String TAG_TIPO_BUSCA_PRODUTO_DINAMICA = "DI";
    public static final String TAG_TIPO_BUSCA_PRODUTO_DESCRICAO = "DE";
    public static final String TAG_TIPO_BUSCA_PRODUTO_REFERENCIA = "RE";
    public static final String TAG_TIPO_BUSCA_PRODUTO_CODIGO = "CO";
    public static final String TAG_TIPO_BUSCA_PRODUTO_MARCA = "MA";

    /**
     * Single-letter values, not keys, kept alongside the TAG_TIPO_LISTA_ keys.
     */
    public static final String TIPO_LISTA_LISTAGEM = "L";
    public static final String TIPO_LISTA_CARD = "C";

    /**
     * Display texts used as values rather than as preference keys.
     */
    public static final String TIPO_RETRATO_SEM_DESCONTO = "Sem desconto";
    public static final String TIPO_RETRATO_DESCONTO = "Com desconto";

    /**
     * When the key exists, the stored string is returned even if it differs from def; def is
     * returned only when the key was never written or has been removed.
     */
    public static String getChave(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_CHAVE)) {
            return preferences.getString(TAG_CHAVE, def);
        } else {
            return def;
        }
    }

    /**
     * commit() writes to disk before returning, so a read right after sees the value; as in the
     * Android API, putString with null removes the key, and later getChave calls then return def.
     */
    public static void setChave(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_CHAVE, pText).commit();
    }

    /**
     * Generic getter for any key, typically one of the TAG_ constants; a key stored with a
     * non-string type would make getString throw ClassCastException.
     */
    public static String getPreferencia(Context context, String tag, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(tag)) {
            return preferences.getString(tag, def);
        } else {
            return def;
        }
    }

    /**
     * Generic setter matching getPreferencia; the value is stored as a string under the given key.
     */
    public static void setPreferencia(Context pContext, String tag, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(tag, pText).commit();
    }

    public static String getUltimoHost(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_DATA_ULTIMO_HOST)) {
            return preferences.getString(TAG_DATA_ULTIMO_HOST, def);
        } else {
            return def;
        }
    }

    public static void setUltimoHost(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_DATA_ULTIMO_HOST, pText).commit();
    }

    public static String getUltimaLicenca(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_DATA_ULTIMA_LICENCA)) {
            return preferences.getString(TAG_DATA_ULTIMA_LICENCA, def);
        } else {
            return def;
        }
    }

    public static void setUltimaLicenca(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_DATA_ULTIMA_LICENCA, pText).commit();
    }

    public static String getUltimoLogin(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_DATA_ULTIMO_LOGIN)) {
            return preferences.getString(TAG_DATA_ULTIMO_LOGIN, def);
        } else {
            return def;
        }
    }

    public static void setUltimoLogin(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_DATA_ULTIMO_LOGIN, pText).commit();
    }

    public static String getManterConectado(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_LOGIN_MANTER_CONECTADO)) {
            return preferences.getString(TAG_LOGIN_MANTER_CONECTADO, def);
        } else {
            return def;
        }
    }

    public static void setManterConectado(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_LOGIN_MANTER_CONECTADO, pText).commit();
    }

    public static String getUltimaUnidadeLogada(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_ULTIMA_UNIDADE_LOGADA)) {
            return preferences.getString(TAG_ULTIMA_UNIDADE_LOGADA, def);
        } else {
            return def;
        }
    }

    public static void setUltimaUnidadeLogada(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_ULTIMA_UNIDADE_LOGADA, pText).commit();
    }

    /**
     * Returns an empty HashMap when the key is absent or holds only whitespace; otherwise Gson
     * turns the stored JSON object into a map from client code to alias, and the result can be
     * changed by the caller.
     */
    public static Map<String,String> getApelidosClientes(Context context) {

        Gson gson = new Gson();
        Map<String,String> apelidos = new HashMap<String,String>();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_LISTA_APELIDOS_CLIENTE)) {
            String listaJson = preferences.getString(TAG_LISTA_APELIDOS_CLIENTE, "");
            if(!listaJson.trim().equals("")) {
                // The anonymous TypeToken subclass keeps the HashMap<String, String> type at
                // runtime, which Gson needs because generic types are erased.
                java.lang.reflect.Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                apelidos = gson.fromJson(listaJson, type);
            }
        }

        return apelidos;
    }

    /**
     * Read-modify-write: loads the whole map, puts the alias (replacing any earlier alias for the
     * same code) and commits the re-serialized JSON. For example, {"10":"Loja"} plus
     * ("12","Centro") is stored as a two-entry object.
     */
    public static void setApelidoCliente(Context pContext, String pCodCliente, String pApelido) {

        Gson gson = new Gson();
        Map<String,String> lista = getApelidosClientes(pContext);
        lista.put(pCodCliente,pApelido);
        String json = gson.toJson(lista);

        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(Preferencias.TAG_LISTA_APELIDOS_CLIENTE, json).commit();

    }

    /**
     * Never returns null: a code with no alias gives "", so callers can test for an empty string.
     */
    public static String getApelidoCliente(Context context, String codigo) {
        Map<String,String> lista = getApelidosClientes(context);
        String apelido = lista.get(codigo);
        if(apelido == null) {
            apelido = "";
        }
        return apelido;

    }

    public static String getExibeSaldoContaCorrente(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_EXIBE_SALDO_CONTA_CORRENTE)) {
            return preferences.getString(TAG_EXIBE_SALDO_CONTA_CORRENTE, def);
        } else {
            return def;
        }
    }

    public static void setExibeSaldoContaCorrente(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_EXIBE_SALDO_CONTA_CORRENTE, pText).commit();
    }

    /**
     * Stored value is compared only against LOCAL's tipo; a missing key, or any stored string that
     * does not match LOCAL, falls back to EXTERNO's host type.
     */
    public static Long getTipoHostConexaoAcesso(Context context) {

        String tipoHost = TipoConexaoAcesso.EXTERNO.getTipo();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_TIPO_CONEXAO_ACESSO)) {
            tipoHost = preferences.getString(TAG_TIPO_CONEXAO_ACESSO, TipoConexaoAcesso.EXTERNO.getTipo());
        }
        if(tipoHost.equals(TipoConexaoAcesso.LOCAL.getTipo())) {
            return TipoConexaoAcesso.LOCAL.getTipoHost();
        } else {
            return TipoConexaoAcesso.EXTERNO.getTipoHost();
        }

    }

    /**
     * Falls back to "R" both when the key was never written and as the getString default.
     */
    public static String getUltimaOpcaoComunicacao(Context context) {

        String opcao = "R";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_ULTIMA_OPCAO_COMUNICACAO)) {
            opcao = preferences.getString(TAG_ULTIMA_OPCAO_COMUNICACAO, "R");
        }
        return opcao;

    }

    public static void setUltimaOpcaoComunicacao(Context pContext, String opcao) {

        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_ULTIMA_OPCAO_COMUNICACAO, opcao).commit();

    }

    /**
     * Stored with putLong, so it must be read with getLong. def is unboxed for getLong, so it must
     * be non-null when the key exists; when the key is absent, def is returned as-is, null
     * included.
     */
    public static Long getUltimoCodigoPedido(Context context, Long def) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_ULTIMO_CODIGO_PEDIDO)) {
            return preferences.getLong(TAG_ULTIMO_CODIGO_PEDIDO, def);
        } else {
            return def;
        }

    }

    /**
     * codigo is unboxed for putLong, so null throws NullPointerException.
     */
    public static void setUltimoCodigoPedido(Context context, Long codigo) {

        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(TAG_ULTIMO_CODIGO_PEDIDO, codigo).commit();

    }

    /**
     * Computes the next code without saving it; the caller must store the returned code with
     * setProximoCodigoConexao, or the same code comes back next time. When the key is absent, def
     * itself is used, not def + 1.
     */
    public static String getProximoCodigoConexao(Context context, int def) {

        try {

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            int proximoCodigoConexão;
            if(preferences.contains(TAG_ULTIMO_CODIGO_CONEXAO)) {
                String codigoString = preferences.getString(TAG_ULTIMO_CODIGO_CONEXAO, "0");
                if(codigoString == null || codigoString.trim().equals("")) {
                    codigoString = "0";
                }
                // Leading zeros from an earlier save are harmless, since Integer.valueOf("00041")
                // is 41, giving 42. A non-numeric value throws and lands in the catch below.
                proximoCodigoConexão = Integer.valueOf(codigoString) + 1;
            } else {
                proximoCodigoConexão = def;
            }

            // Wraps after five digits: stored "99999" gives 100000, which becomes 1 and then
            // "00001". A def above 99999 is reset to 1 the same way.
            if(proximoCodigoConexão > 99999) {
                proximoCodigoConexão = 1;
            }

            String codigo = String.valueOf(proximoCodigoConexão);
            // The loop prepends zeros until the code has five characters. For example, 42 becomes "042", "0042", then
            // "00042".
            while (codigo.length() < 5) {
                codigo = "0" + codigo;
            }

            return codigo;

        } catch (Exception e) {
            // Error path returns def as plain text without zero padding, for example def 1 gives
            // "1" rather than "00001".
            return "" + def;
        }

    }

    /**
     * Stores the code handed out by getProximoCodigoConexao, which adds one to it on the next
     * call.
     */
    public static void setProximoCodigoConexao(Context pContext, String pProximoCodigo) {

        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_ULTIMO_CODIGO_CONEXAO, pProximoCodigo).commit();

    }

    /**
     * Menus are not favourites by default: a missing key reads as false.
     */
    public static boolean isMenuFavorito(Context context, Integer idMenu) {
        String tag = String.format(Preferencias.TAG_MENU_FAVORITO, "" + idMenu);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(tag)) {
            return preferences.getBoolean(tag, false);
        } else {
            return false;
        }
    }

    /**
     * Toggle: the first call on a never-set menu writes true, the next writes false, and so on.
     */
    public static void adicionarRemoverFavorito(Context pContext, Integer idMenu) {
        String tag = String.format(Preferencias.TAG_MENU_FAVORITO, "" + idMenu);
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putBoolean(tag, !isMenuFavorito(pContext,idMenu)).commit();
    }

    /**
     * Unlike menus and products, cards are enabled by default, so a missing key reads as true and
     * the first toggle writes false.
     */
    public static boolean isCardDashboardHabilitado(Context context, Integer idCard) {
        String tag = String.format(Preferencias.TAG_CARD_DASHBOARD, "" + idCard);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(tag)) {
            return preferences.getBoolean(tag, true);
        } else {
            return true;
        }
    }

    public static void adicionarRemoverCardDashboard(Context pContext, Integer idCard) {
        String tag = String.format(Preferencias.TAG_CARD_DASHBOARD, "" + idCard);
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putBoolean(tag, !isCardDashboardHabilitado(pContext,idCard)).commit();
    }

    /**
     * Period and date filters are kept as plain strings; this class does not check their format.
     */
    public static String getPeriodoFiltroPedido(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_PERIODO_LISTA_PEDIDO)) {
            return preferences.getString(TAG_PERIODO_LISTA_PEDIDO, def);
        } else {
            return def;
        }
    }

    public static void setPeriodoFiltroPedido(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_PERIODO_LISTA_PEDIDO, pText).commit();
    }

    public static String getDataInicialFiltroPedido(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_PERIODO_DATA_INICIAL)) {
            return preferences.getString(TAG_PERIODO_DATA_INICIAL, def);
        } else {
            return def;
        }
    }

    public static void setDataInicialFiltroPedido(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_PERIODO_DATA_INICIAL, pText).commit();
    }

    public static String getDataFinalFiltroPedido(Context context, String def) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(TAG_PERIODO_DATA_FINAL)) {
            return preferences.getString(TAG_PERIODO_DATA_FINAL, def);
        } else {
            return def;
        }
    }

    public static void setDataFinalFiltroPedido(Context pContext, String pText) {
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putString(TAG_PERIODO_DATA_FINAL, pText).commit();
    }

    /**
     * idProduto is a String, so "" + null builds the key "produto.estoque.notificar.null".
     */
    public static boolean isProdutoNotificacao(Context context, String idProduto) {
        String tag = String.format(Preferencias.TAG_PRODUTO_ESTOQUE_NOTIFICAR, "" + idProduto);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.contains(tag)) {
            return preferences.getBoolean(tag, false);
        } else {
            return false;
        }
    }

    /**
     * Same toggle scheme as favourites: absent reads as false, so the first call writes true.
     */
    public static void adicionarRemoverProdutoNotificacao(Context pContext, String idProduto) {
        String tag = String.format(Preferencias.TAG_PRODUTO_ESTOQUE_NOTIFICAR, "" + idProduto);
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putBoolean(tag, !isProdutoNotificacao(pContext,idProduto)).commit();
    }

}
