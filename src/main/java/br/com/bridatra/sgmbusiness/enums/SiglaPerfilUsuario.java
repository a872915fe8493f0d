package br.com.bridatra.sgmbusiness.enums;

/**
 * Sigla of the user's profile (tabperfilusuario.siglaPerfilUsuario) that switches on a way of selling.
 */
public enum SiglaPerfilUsuario
{
    PRONTA_ENTREGA("PE"),
    HOME_CENTER("HC");

    private String sigla;

    SiglaPerfilUsuario(String sigla)
    {
        this.sigla = sigla;
    }

    public String getSigla()
    {
        return sigla;
    }
}
