/*
 * Describes a menu shortcut by name, icon and identifier, and builds the list of programs flagged
 * as favorites in Preferencias.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.content.Context;

import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import java.util.ArrayList;
import java.util.List;

public class FavoritoBean {
    private String      nome;
    private Integer     icone;
    private Integer     identificador;

    public FavoritoBean(String nome, Integer icone, Integer identificador) {
        this.nome = nome;
        this.icone = icone;
        this.identificador = identificador;
    }

    /**
     * Walks Programa.values() in declaration order and keeps each program whose identifier
     * Preferencias reports as a favorite, copying its name, icon and identifier. The list follows
     * enum order and is empty, not null, when nothing is flagged.
     */
    public static List<FavoritoBean> getFavoritos(Context context) {

        List<FavoritoBean> favoritos = new ArrayList<>();

        for (Programa programa : Programa.values()) {
            if (Preferencias.isMenuFavorito(context, programa.getIdentificador())) {
                favoritos.add(new FavoritoBean(programa.getNome(), programa.getIcone(), programa.getIdentificador()));
            }
        }

        return favoritos;

    }

    public String getNome() {
        return nome;
    }
    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIcone() {
        return icone;
    }
    public void setIcone(Integer icone) {
        this.icone = icone;
    }

    public Integer getIdentificador() {
        return identificador;
    }
    public void setIdentificador(Integer identificador) {
        this.identificador = identificador;
    }
}
