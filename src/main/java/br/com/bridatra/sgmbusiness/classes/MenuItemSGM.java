/*
 * Describes one menu entry: a sigla, a description, an int image value, an int request code, a
 * Class held as activity, and a module id. An entry can be built from all six values or resolved
 * from MenuItemEnum. In the second case the sigla string must name an enum constant, whose getters
 * supply every field except idModulo, which the caller passes in.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.enums.MenuItemEnum;

public class MenuItemSGM {
    private String sigla;
    private String descricao;
    private int imagem;
    private int requestCode;
    private Class<? extends Object> activity;
    private Long idModulo;

    public MenuItemSGM(String sigla, String descricao, int imagem, int requestCode, Class<? extends Object> activity, Long idModulo) {
        this.sigla = sigla;
        this.descricao = descricao;
        this.imagem = imagem;
        this.requestCode = requestCode;
        this.activity = activity;
        this.idModulo = idModulo;
    }

    /**
     * Passes this to the static filler, so the fields are copied from the matching MenuItemEnum
     * constant. If sigla names no constant, the constructor throws and no object is produced.
     */
    public MenuItemSGM(String sigla, Long idModulo) {
        retornaMenuItemPorSigla(this, sigla, idModulo);
    }

    /**
     * Fills an existing object in place. MenuItemEnum.valueOf throws IllegalArgumentException when
     * no constant has exactly that name, and NullPointerException when sigla is null. That first
     * lookup fails before any setter runs, so a failed lookup leaves sgm unchanged.
     */
    public static void retornaMenuItemPorSigla(MenuItemSGM sgm, String sigla, Long idModulo) {
        sgm.setSigla(MenuItemEnum.valueOf(sigla).getSigla());
        sgm.setDescricao(MenuItemEnum.valueOf(sigla).getDescricao());
        sgm.setImagem(MenuItemEnum.valueOf(sigla).getImagem());
        sgm.setRequestCode(MenuItemEnum.valueOf(sigla).getRequestCode());
        sgm.setActivity(MenuItemEnum.valueOf(sigla).getActivity());
        sgm.setIdModulo(idModulo);
    }

    /**
     * Does the same lookup as the filler above but returns a new object built with the
     * six-argument constructor. Every valueOf call resolves the same constant, so all fields come
     * from one enum entry.
     */
    public static MenuItemSGM retornaMenuItemPorSigla(String sigla, Long idModulo) {
        return new MenuItemSGM(
                MenuItemEnum.valueOf(sigla).getSigla(),
                MenuItemEnum.valueOf(sigla).getDescricao(),
                MenuItemEnum.valueOf(sigla).getImagem(),
                MenuItemEnum.valueOf(sigla).getRequestCode(),
                MenuItemEnum.valueOf(sigla).getActivity(),
                idModulo
        );
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getImagem() {
        return imagem;
    }

    public void setImagem(int imagem) {
        this.imagem = imagem;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public Class<? extends Object> getActivity() {
        return activity;
    }

    public void setActivity(Class<? extends Object> activity) {
        this.activity = activity;
    }

    public Long getIdModulo() {
        return idModulo;
    }

    public void setIdModulo(Long idModulo) {
        this.idModulo = idModulo;
    }
}
