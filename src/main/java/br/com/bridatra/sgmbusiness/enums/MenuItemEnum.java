/*
 * Lists the menu entries, each with a short code, a display label, an icon resource, a request
 * code and the class it opens. Entries whose class is null have no screen of their own.
 */
package br.com.bridatra.sgmbusiness.enums;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteActivity;
import br.com.bridatra.sgmbusiness.activities.PrevisaoChegadaActivity;
import br.com.bridatra.sgmbusiness.activities.ProdutoActivity;
import br.com.bridatra.sgmbusiness.activities.TituloActivity;
import br.com.bridatra.sgmbusiness.activities.UltimasEntradasActivity;

public enum  MenuItemEnum
{
    /**
     * The first seven entries use request codes in thousands, from 1000 to 7000, and the rest
     * count up from 10001 to 10019, so no two entries share a request code.
     */
    VEN("VEN", "Vendas", R.mipmap.ic_launcher, 1000, null),
    PRE("PRE", "Pronta Entrega", R.mipmap.ic_launcher, 2000, null),
    SUP("SUP", "Supervisão", R.mipmap.ic_launcher, 3000, null),
    DIR("DIR", "Diretoria", R.mipmap.ic_launcher, 4000, null),
    PRO("PRO", "Promotor", R.mipmap.ic_launcher, 5000, null),
    PPR("PPR", "Pesquisa de Preço", R.mipmap.ic_launcher, 6000, null),
    ENT("ENT", "Entrega", R.mipmap.ic_launcher, 7000, null),
    /**
     * Only CLI, PRD, TIT, UEN and PRC carry a class; getActivity returns null for every other
     * entry, so callers need a null check before using it.
     */
    CLI("CLI", "Clientes", R.mipmap.ic_cliente, 10001, ClienteActivity.class),
    PRD("PRD", "Produtos", R.mipmap.ic_produto, 10002, ProdutoActivity.class),
    TIT("TIT", "Títulos", R.mipmap.ic_titulo, 10003, TituloActivity.class),
    UEN("UEN", "Últimas Entradas", R.mipmap.ic_ultimas_entradas, 10004, UltimasEntradasActivity.class),
    PRC("PRC", "Previsão de Chegada", R.mipmap.ic_previsao_chegada, 10005, PrevisaoChegadaActivity.class),
    PED("PED", "Pedidos", R.mipmap.ic_launcher, 10006, null),
    CAR("CAR", "Carregamentos", R.mipmap.ic_launcher, 10007, null),
    DEV("DEV", "Devoluções", R.mipmap.ic_launcher, 10008, null),
    CAI("CAI", "Caixa", R.mipmap.ic_launcher, 10009, null),
    OCO("OCO", "Ocorrências", R.mipmap.ic_launcher, 10010, null),
    REL("REL", "Relatórios", R.mipmap.ic_launcher, 10011, null),
    COM("COM", "Comunicação", R.mipmap.ic_launcher, 10012, null),
    MEN("MEN", "Mensagens", R.mipmap.ic_launcher, 10013, null),
    AUT("AUT", "Autorizações", R.mipmap.ic_launcher, 10014, null),
    DAS("DAS", "Dashboard", R.mipmap.ic_launcher, 10015, null),
    CAM("CAM", "Combos", R.mipmap.ic_launcher, 10016, null),
    AME("AME", "Ações de Merchandising", R.mipmap.ic_launcher, 10017, null),
    EST("EST", "Estabelecimentos", R.mipmap.ic_launcher, 10018, null),
    PES("PES", "Pesquisas", R.mipmap.ic_launcher, 10019, null);

    private final String sigla;
    private final String descricao;
    private final int imagem;
    private final int requestCode;
    /**
     * Class<? extends Object> accepts any class; nothing in this enum limits it to activities.
     */
    private final Class<? extends Object> activity;

    /**
     * In every entry sigla repeats the constant's own name, so valueOf(getSigla()) gives back the
     * same entry.
     */
    MenuItemEnum(String sigla, String descricao, int imagem, int requestCode, Class<? extends Object> activity)
    {
        this.sigla = sigla;
        this.descricao = descricao;
        this.imagem = imagem;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    public String getSigla()
    {
        return this.sigla;
    }

    public String getDescricao()
    {
        return this.descricao;
    }

    public int getImagem()
    {
        return this.imagem;
    }

    public int getRequestCode()
    {
        return this.requestCode;
    }

    public Class<? extends Object> getActivity()
    {
        return this.activity;
    }
}
