/*
 * Binds UsuarioRCA records to GenericBO over the DadosHelper database. It adds no behaviour beyond
 * the generic base.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioRCADao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class UsuarioRCABO extends GenericBO<UsuarioRCA, UsuarioRCADao, DaoSession, DadosHelper> {

    public UsuarioRCABO() {
        super(UsuarioRCA.class, DadosHelper.class);
    }

}
