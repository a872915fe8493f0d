package br.com.bridatra.sgmbusiness.classes;

/**
 * A row of a check list: the object it stands for, the text shown and whether it is ticked.
 */
public class ItemCheckbox<T> {

    private T data;
    private String descricao;
    private boolean selected;

    public ItemCheckbox(T data, String descricao) {
        this.data = data;
        this.descricao = descricao;
    }

    public T getData() {
        return data;
    }

    public String getDescricao() {
        return descricao;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
