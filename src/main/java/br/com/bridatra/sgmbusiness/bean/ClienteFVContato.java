/*
 * Holds one contact tied to a CGCCLI string, with twelve values set only through the constructor.
 * There are no getters or setters, so the values cannot change after construction and can be read
 * only through reflection.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ClienteFVContato {

    private String CGCCLI;
    private Long CODCONTATO;
    private String NOMECONTATO;
    private String TIPOCONTATO;
    private String DTNASCIMENTO;
    private String HOBBIE;
    private String NOMECONJUGE;
    private String DTNASCCONJUGE;
    private String TELEFONE;
    private String CELULAR;
    private String EMAIL;
    private String OBSERVACAO_PC;

    /**
     * Eleven of the twelve parameters are Strings, so callers must keep the positional order
     * exactly. CODCONTATO is a boxed Long and may be null.
     */
    public ClienteFVContato(String CGCCLI, Long CODCONTATO, String NOMECONTATO, String TIPOCONTATO, String DTNASCIMENTO, String HOBBIE, String NOMECONJUGE, String DTNASCCONJUGE, String TELEFONE, String CELULAR, String EMAIL, String OBSERVACAO_PC) {
        this.CGCCLI = CGCCLI;
        this.CODCONTATO = CODCONTATO;
        this.NOMECONTATO = NOMECONTATO;
        this.TIPOCONTATO = TIPOCONTATO;
        this.DTNASCIMENTO = DTNASCIMENTO;
        this.HOBBIE = HOBBIE;
        this.NOMECONJUGE = NOMECONJUGE;
        this.DTNASCCONJUGE = DTNASCCONJUGE;
        this.TELEFONE = TELEFONE;
        this.CELULAR = CELULAR;
        this.EMAIL = EMAIL;
        this.OBSERVACAO_PC = OBSERVACAO_PC;
    }
}
