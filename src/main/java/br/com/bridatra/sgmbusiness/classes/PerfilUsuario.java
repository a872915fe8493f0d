/*
 * Holds one user-profile record: idPerfilUsuario, sigla and nome plus twenty-three String settings
 * made of condVenda codes, exibe* flags, forcaVenda, balcao, balcaoReserva, the permite* fields
 * and compartilhaFatura. The object only stores and returns them, through a 26-argument
 * constructor or per-field setters; reading any of them as a switch is left to the code that
 * consumes the profile.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class PerfilUsuario implements GenericClass {

    private Long idPerfilUsuario;
    private String sigla;
    private String nome;
    /**
     * The condVenda fields are declared out of numeric order (1, 5, 7, 13, 9, 10, 14, 99, 2, then
     * 11 further down), and the full constructor follows this same order, not the numeric one.
     */
    private String condVenda1;
    private String condVenda5;
    private String condVenda7;
    private String condVenda13;
    private String condVenda9;
    private String condVenda10;
    private String condVenda14;
    private String condVenda99;
    private String condVenda2;
    /**
     * The exibe* fields, like every setting here, are Strings with no default, so each stays null
     * unless the full constructor or its setter supplies a value.
     */
    private String exibeEstoque;
    private String exibeDataEntrega;
    /**
     * forcaVenda, balcaoReserva and balcao are three separate Strings; the class does not make
     * them exclusive, so a profile can carry values in all three at once.
     */
    private String forcaVenda;
    private String balcaoReserva;
    private String balcao;
    private String exibeObservacaoPedido;
    private String exibeObservacaoEntrega;
    /**
     * condVenda11 sits apart from the other condVenda fields, and its constructor position follows
     * that: it is the twentieth argument, right after exibeObservacaoEntrega.
     */
    private String condVenda11;
    /**
     * The permite* fields have no checks; each holds whatever String was passed in, null included.
     */
    private String permiteHistOutrosRCAS;
    private String permiteRI;
    private String permiteRP;
    private String permiteEN;
    private String permiteEF;
    /**
     * compartilhaFatura is both the last field and the last constructor argument.
     */
    private String compartilhaFatura;


    /**
     * Every field, idPerfilUsuario included, starts null.
     */
    public PerfilUsuario() {

    }

    /**
     * Fills only idPerfilUsuario, leaving the 25 settings null.
     */
    public PerfilUsuario(Long idPerfilUsuario) {
        this.idPerfilUsuario = idPerfilUsuario;
    }

    /**
     * Arguments map one to one onto fields in declaration order. Since all but the first are
     * Strings, a shifted argument compiles silently: a value meant for condVenda2 passed fifth
     * would be stored in condVenda5. Worked positions: argument 4 is condVenda1, 9 is condVenda10,
     * 12 is condVenda2, 20 is condVenda11 and 26 is compartilhaFatura.
     */
    public PerfilUsuario(Long idPerfilUsuario, String sigla, String nome, String condVenda1, String condVenda5, String condVenda7, String condVenda13, String condVenda9, String condVenda10, String condVenda14, String condVenda99, String condVenda2, String exibeEstoque, String exibeDataEntrega, String forcaVenda, String balcaoReserva, String balcao, String exibeObservacaoPedido, String exibeObservacaoEntrega, String condVenda11, String permiteHistOutrosRCAS, String permiteRI, String permiteRP, String permiteEN, String permiteEF, String compartilhaFatura) {
        this.idPerfilUsuario = idPerfilUsuario;
        this.sigla = sigla;
        this.nome = nome;
        this.condVenda1 = condVenda1;
        this.condVenda5 = condVenda5;
        this.condVenda7 = condVenda7;
        this.condVenda13 = condVenda13;
        this.condVenda9 = condVenda9;
        this.condVenda10 = condVenda10;
        this.condVenda14 = condVenda14;
        this.condVenda99 = condVenda99;
        this.condVenda2 = condVenda2;
        this.exibeEstoque = exibeEstoque;
        this.exibeDataEntrega = exibeDataEntrega;
        this.forcaVenda = forcaVenda;
        this.balcaoReserva = balcaoReserva;
        this.balcao = balcao;
        this.exibeObservacaoPedido = exibeObservacaoPedido;
        this.exibeObservacaoEntrega = exibeObservacaoEntrega;
        this.condVenda11 = condVenda11;
        this.permiteHistOutrosRCAS = permiteHistOutrosRCAS;
        this.permiteRI = permiteRI;
        this.permiteRP = permiteRP;
        this.permiteEN = permiteEN;
        this.permiteEF = permiteEF;
        this.compartilhaFatura = compartilhaFatura;
    }

    public Long getIdPerfilUsuario() {
        return idPerfilUsuario;
    }

    public void setIdPerfilUsuario(Long idPerfilUsuario) {
        this.idPerfilUsuario = idPerfilUsuario;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Getters return the stored reference as is, with no fallback when it is null.
     */
    public String getCondVenda1() {
        return condVenda1;
    }

    public void setCondVenda1(String condVenda1) {
        this.condVenda1 = condVenda1;
    }

    public String getCondVenda5() {
        return condVenda5;
    }

    public void setCondVenda5(String condVenda5) {
        this.condVenda5 = condVenda5;
    }

    public String getCondVenda7() {
        return condVenda7;
    }

    public void setCondVenda7(String condVenda7) {
        this.condVenda7 = condVenda7;
    }

    public String getCondVenda13() {
        return condVenda13;
    }

    public void setCondVenda13(String condVenda13) {
        this.condVenda13 = condVenda13;
    }

    public String getCondVenda9() {
        return condVenda9;
    }

    public void setCondVenda9(String condVenda9) {
        this.condVenda9 = condVenda9;
    }

    public String getCondVenda10() {
        return condVenda10;
    }

    public void setCondVenda10(String condVenda10) {
        this.condVenda10 = condVenda10;
    }

    public String getCondVenda14() {
        return condVenda14;
    }

    public void setCondVenda14(String condVenda14) {
        this.condVenda14 = condVenda14;
    }

    public String getCondVenda99() {
        return condVenda99;
    }

    public void setCondVenda99(String condVenda99) {
        this.condVenda99 = condVenda99;
    }

    public String getCondVenda2() {
        return condVenda2;
    }

    public void setCondVenda2(String condVenda2) {
        this.condVenda2 = condVenda2;
    }

    public String getExibeEstoque() {
        return exibeEstoque;
    }

    public void setExibeEstoque(String exibeEstoque) {
        this.exibeEstoque = exibeEstoque;
    }

    public String getExibeDataEntrega() {
        return exibeDataEntrega;
    }

    public void setExibeDataEntrega(String exibeDataEntrega) {
        this.exibeDataEntrega = exibeDataEntrega;
    }

    public String getForcaVenda() {
        return forcaVenda;
    }

    public void setForcaVenda(String forcaVenda) {
        this.forcaVenda = forcaVenda;
    }

    public String getBalcaoReserva() {
        return balcaoReserva;
    }

    public void setBalcaoReserva(String balcaoReserva) {
        this.balcaoReserva = balcaoReserva;
    }

    public String getBalcao() {
        return balcao;
    }

    public void setBalcao(String balcao) {
        this.balcao = balcao;
    }

    public String getExibeObservacaoPedido() {
        return exibeObservacaoPedido;
    }

    public void setExibeObservacaoPedido(String exibeObservacaoPedido) {
        this.exibeObservacaoPedido = exibeObservacaoPedido;
    }

    public String getExibeObservacaoEntrega() {
        return exibeObservacaoEntrega;
    }

    public void setExibeObservacaoEntrega(String exibeObservacaoEntrega) {
        this.exibeObservacaoEntrega = exibeObservacaoEntrega;
    }

    public String getCondVenda11() {
        return condVenda11;
    }

    public void setCondVenda11(String condVenda11) {
        this.condVenda11 = condVenda11;
    }

    public String getPermiteHistOutrosRCAS() {
        return permiteHistOutrosRCAS;
    }

    public void setPermiteHistOutrosRCAS(String permiteHistOutrosRCAS) {
        this.permiteHistOutrosRCAS = permiteHistOutrosRCAS;
    }

    public String getPermiteRI() {
        return permiteRI;
    }

    public void setPermiteRI(String permiteRI) {
        this.permiteRI = permiteRI;
    }

    public String getPermiteRP() {
        return permiteRP;
    }

    public void setPermiteRP(String permiteRP) {
        this.permiteRP = permiteRP;
    }

    public String getPermiteEN() {
        return permiteEN;
    }

    public void setPermiteEN(String permiteEN) {
        this.permiteEN = permiteEN;
    }

    public String getPermiteEF() {
        return permiteEF;
    }

    public void setPermiteEF(String permiteEF) {
        this.permiteEF = permiteEF;
    }

    public String getCompartilhaFatura() {
        return compartilhaFatura;
    }

    public void setCompartilhaFatura(String compartilhaFatura) {
        this.compartilhaFatura = compartilhaFatura;
    }

    /**
     * Returns null instead of idPerfilUsuario; use getIdPerfilUsuario() for the key.
     */
    @Override
    public Long getId() {
        return null;
    }
}
