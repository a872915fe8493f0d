package br.com.bridatra.sgmbusiness.classes;

/**
 * Address of a postcode as the postcode look-up answers it (JSON keys = field names). An unknown
 * postcode leaves cep null.
 */
public class CEP {

    private String cep;
    private String logradouro;
    private String bairro;
    private String localidade;
    private String uf;
    private String ibge;

    public String getCep() {
        return cep;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getBairro() {
        return bairro;
    }

    public String getLocalidade() {
        return localidade;
    }

    public String getUf() {
        return uf;
    }

    public String getIbge() {
        return ibge;
    }
}
