/*
 * Wraps a single licenca string, set by the constructor or setter, and reports a null id through
 * GenericClass.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tablicenca", filled by LicencaClienteDao.
 */
public class LicencaCliente implements GenericClass {

    /**
     * Stored exactly as passed, with no format or emptiness check.
     */
    private String licenca;

    public LicencaCliente() {
    }

    public LicencaCliente(String licenca) {
        this.licenca = licenca;
    }

    public String getLicenca() {
        return licenca;
    }

    public void setLicenca(String licenca) {
        this.licenca = licenca;
    }

    @Override
    public Long getId() {
        return null;
    }
}
