/*
 * Business rules for the current user, taken as the first user record that procurarPrimeiro
 * returns from the DadosHelper database. The three methods each load that record themselves. They
 * check an entered password, look up the user's profile abbreviation through PerfilUsuarioBO, and
 * pick a commission percentage from a Desconto561 based on the user's commission type.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class UsuarioBO extends GenericBO<Usuario, UsuarioDao, DaoSession, DadosHelper> {
    public UsuarioBO() {
        super(Usuario.class, DadosHelper.class);
    }

    /**
     * Returns false when there is no user or when the lookup throws, because the exception is
     * caught and only printed.
     */
    public boolean validaSenhaUsuario(String senha){
        try {
            Usuario usuario = procurarPrimeiro();
            if(usuario!=null){
                // A user with no stored password matches only a null or blank input.
                if(usuario.getSenha()==null)return (senha==null||senha.trim().equals(""));
                // Both sides are trimmed before comparing. A null input against a stored password
                // throws inside trim, which lands in the catch and gives false.
                if (usuario.getSenha().trim().equals(senha.trim())){
                    return true;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns an empty string, not null, when there is no current user or no profile matches its
     * id.
     */
    public String getSiglaPerfilUsuarioAtual() {
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
        Usuario usuario = procurarPrimeiro();
        if(hasValue(usuario)){
            PerfilUsuario perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, ""+usuario.getIdPerfil());
            if(perfilUsuarioBO.hasValue(perfilUsuario)){
                return perfilUsuario.getSigla();
            }
        }
        return "";
    }

    /**
     * Uses the discount's percentage for the user's commission type ("I", "R" or "E") only when
     * the discount has a non-empty code and that percentage is positive. Otherwise it returns
     * perComInterna unchanged. For example, with type "R" and perComRep 3.5 the result is 3.5, but
     * if perComRep is 0 or null the result is perComInterna.
     */
    public Double getComissaoUsuarioDesconto561(Double perComInterna, Desconto561 desconto561){
        if(desconto561!=null && desconto561.getCodigoDesconto()!=null && !desconto561.getCodigoDesconto().isEmpty()){
            Usuario usuario = procurarPrimeiro();
            String tipoComissao = usuario != null ? usuario.getTipoComissao() : null;
            if(tipoComissao!=null && !tipoComissao.isEmpty()){
                if(tipoComissao.equals("I")&&desconto561.getPerComMint()!=null&&desconto561.getPerComMint()>0){
                    return desconto561.getPerComMint();
                }
                else if(tipoComissao.equals("R")&&desconto561.getPerComRep()!=null&&desconto561.getPerComRep()>0){
                    return desconto561.getPerComRep();
                }
                else if(tipoComissao.equals("E")&&desconto561.getPerComExt()!=null&&desconto561.getPerComExt()>0){
                    return desconto561.getPerComExt();
                }
            }
        }
        return perComInterna;
    }

}
