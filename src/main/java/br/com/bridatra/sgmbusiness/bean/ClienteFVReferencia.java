/*
 * Holds one reference entry tied to a CGCCLI string. Its eight values are set once by the
 * constructor, and no accessor exists to read or change them afterwards.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ClienteFVReferencia {

    private String CGCCLI;
    private Long CODREF;
    private String EMPREFER;
    private String TELREFER;
    private String CONTATOREFER;
    /**
     * Boxed Double, so a null limit is accepted and stored.
     */
    private Double LIMCREDREFER;
    private String DTCADASTROREFER;
    private String OBS;

    public ClienteFVReferencia(String CGCCLI, Long CODREF, String EMPREFER, String TELREFER, String CONTATOREFER, Double LIMCREDREFER, String DTCADASTROREFER, String OBS) {
        this.CGCCLI = CGCCLI;
        this.CODREF = CODREF;
        this.EMPREFER = EMPREFER;
        this.TELREFER = TELREFER;
        this.CONTATOREFER = CONTATOREFER;
        this.LIMCREDREFER = LIMCREDREFER;
        this.DTCADASTROREFER = DTCADASTROREFER;
        this.OBS = OBS;
    }

}
