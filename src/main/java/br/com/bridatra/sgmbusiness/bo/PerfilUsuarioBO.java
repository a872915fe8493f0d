/*
 * Decides whether stock should be shown, from the profile of the first stored user.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class PerfilUsuarioBO extends GenericBO<PerfilUsuario, PerfilUsuarioDao, DaoSession, DadosHelper> {

    public PerfilUsuarioBO() {
        super(PerfilUsuario.class, DadosHelper.class);
    }

    public boolean exibeEstoque() {
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        if (usuario == null) {
            return true;
        }

        PerfilUsuario perfilUsuario = procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, usuario.getIdPerfil() + "");

        // Shows stock by default: it is hidden only when the profile exists, has a positive id and
        // its flag is exactly "N". A missing user or profile, or a flag of "n", gives true.
        return perfilUsuario == null || perfilUsuario.getIdPerfilUsuario() == null || perfilUsuario.getIdPerfilUsuario() <= 0 || perfilUsuario.getExibeEstoque() == null || !perfilUsuario.getExibeEstoque().equals("N");
    }
}
