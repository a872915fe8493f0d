/*
 * Lists the app's programs, each with a display name, an icon resource and a numeric identifier.
 */
package br.com.bridatra.sgmbusiness.enums;

import br.com.bridatra.sgmbusiness.R;

public enum Programa
{
    CLIENTE("Clientes", R.mipmap.ic_cliente, 1),
    TITULO("Títulos", R.mipmap.ic_titulo, 2),
    PRODUTO("Produtos", R.mipmap.ic_produto, 3),
    ULTIMAS_ENTRADAS("Últimas entradas", R.mipmap.ic_ultimas_entradas, 4),
    PREVISAO_CHEGADA("Previsão de chegada", R.mipmap.ic_previsao_chegada, 5),
    PEDIDO("Pedidos", R.mipmap.ic_pedido, 6),
    /**
     * identificador does not follow declaration order: COMBO is 8, ATUALIZADOR 11, PREFERENCIA 7
     * comes last and no entry has 10, so ordinal() cannot stand in for it.
     */
    COMBO("Combos", R.mipmap.ic_combo, 8),
    COMUNICACAO("Comunicação", R.mipmap.ic_comunicacao, 9),
    ATUALIZADOR("Atualizador", R.mipmap.ic_atualizador, 11),
    PREFERENCIA("Preferências", R.mipmap.ic_preferencias, 7);

    private String nome;
    private Integer icone;
    private Integer identificador;

    Programa(String nome, Integer icone, Integer identificador)
    {
        this.nome = nome;
        this.icone = icone;
        this.identificador = identificador;
    }

    public String getNome()
    {
        return nome;
    }

    /**
     * Enum constants are shared, so these setters change a program's name, icon or identifier for
     * every user of the enum.
     */
    public void setNome(String nome)
    {
        this.nome = nome;
    }

    public Integer getIcone()
    {
        return icone;
    }

    public void setIcone(Integer icone)
    {
        this.icone = icone;
    }

    public Integer getIdentificador()
    {
        return identificador;
    }

    public void setIdentificador(Integer identificador)
    {
        this.identificador = identificador;
    }
}
