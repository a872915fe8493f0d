/*
 * Packages one client record as a set of upper-case scalar fields plus two lists, contacts and
 * references, built in two steps. The constructor fills the scalar fields, and setCONTATOS and
 * setREFERENCIAS attach the lists afterwards. The class exposes no getters, so outside code can
 * read its data back only through reflection. Three fields have no constructor parameter and are
 * copied from other arguments inside the constructor.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.util.List;

public class ClienteFV {
    private String CGCENT;
    private String CLIENTE;
    private String FANTASIA;
    private String IEENT;
    private String CEPENT;
    private String ENDERENT;
    private String BAIRROENT;
    private String MUNICENT;
    private String CODCIDADEIBGE;
    private String UFENT;
    /**
     * ESTENT has no constructor parameter of its own; it is filled from UFENT.
     */
    private String ESTENT;
    private String NUMEROENT;
    private String COMPLEMENTOENT;
    private String LATITUDE;
    private String LONGITUDE;
    private String OBS2;
    private String TELENT;
    /**
     * TELCOB and TELCOM have no parameters of their own and are copied from TELENT.
     */
    private String TELCOB;
    private String TELCOM;
    private String EMAIL;
    private String EMAILNFE;
    private String OBS;
    private Long CODUSUR1;
    private Long CODATV1;
    private String PONTOREFER;
    private String TELCELENT;
    private String CODFILIALNF;
    private String CONSUMIDORFINAL;
    private Long CODPRACA;
    private String CALCULAST;
    private String DTNASC;
    private String CONTRIBUINTE;
    /**
     * CONTATOS and REFERENCIAS stay null until their setters are called; the constructor does not
     * create empty lists.
     */
    private List<ClienteFVContato> CONTATOS;
    private List<ClienteFVReferencia> REFERENCIAS;

    public ClienteFV(String CGCENT, String CLIENTE, String FANTASIA, String IEENT, String CEPENT, String ENDERENT, String BAIRROENT, String MUNICENT, String CODCIDADEIBGE, String UFENT, String NUMEROENT, String COMPLEMENTOENT, String LATITUDE, String LONGITUDE, String OBS2, String TELENT, String EMAIL, String EMAILNFE, String OBS, Long CODUSUR1, Long CODATV1, String PONTOREFER, String TELCELENT, String CODFILIALNF, String CONSUMIDORFINAL, Long CODPRACA, String CALCULAST, String DTNASC, String CONTRIBUINTE) {
        this.CGCENT = CGCENT;
        this.CLIENTE = CLIENTE;
        this.FANTASIA = FANTASIA;
        this.IEENT = IEENT;
        this.CEPENT = CEPENT;
        this.ENDERENT = ENDERENT;
        this.BAIRROENT = BAIRROENT;
        this.MUNICENT = MUNICENT;
        this.CODCIDADEIBGE = CODCIDADEIBGE;
        this.UFENT = UFENT;
        // ESTENT takes the UFENT argument, so passing "SP" as UFENT leaves both UFENT and ESTENT
        // equal to "SP".
        this.ESTENT = UFENT;
        this.NUMEROENT = NUMEROENT;
        this.COMPLEMENTOENT = COMPLEMENTOENT;
        this.LATITUDE = LATITUDE;
        this.LONGITUDE = LONGITUDE;
        this.OBS2 = OBS2;
        this.TELENT = TELENT;
        // Both TELCOB and TELCOM copy TELENT, and no setter exists for any of the three, so all
        // three keep the same value for the object's lifetime.
        this.TELCOB = TELENT;
        this.TELCOM = TELENT;
        this.EMAIL = EMAIL;
        this.EMAILNFE = EMAILNFE;
        this.OBS = OBS;
        this.CODUSUR1 = CODUSUR1;
        this.CODATV1 = CODATV1;
        this.PONTOREFER = PONTOREFER;
        this.TELCELENT = TELCELENT;
        this.CODFILIALNF = CODFILIALNF;
        this.CONSUMIDORFINAL = CONSUMIDORFINAL;
        this.CODPRACA = CODPRACA;
        this.CALCULAST = CALCULAST;
        this.DTNASC = DTNASC;
        this.CONTRIBUINTE = CONTRIBUINTE;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list are
     * visible through this object.
     */
    public void setCONTATOS(List<ClienteFVContato> CONTATOS) {
        this.CONTATOS = CONTATOS;
    }

    public void setREFERENCIAS(List<ClienteFVReferencia> REFERENCIAS) {
        this.REFERENCIAS = REFERENCIAS;
    }
}
