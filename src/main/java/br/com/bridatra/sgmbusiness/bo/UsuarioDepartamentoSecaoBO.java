/*
 * Binds UsuarioDepartamentoSecao records to GenericBO over the DadosHelper database with no
 * operations of its own, so every query and save comes from the generic base.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.UsuarioDepartamentoSecao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioDepartamentoSecaoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class UsuarioDepartamentoSecaoBO extends GenericBO<UsuarioDepartamentoSecao, UsuarioDepartamentoSecaoDao, DaoSession, DadosHelper> {

    public UsuarioDepartamentoSecaoBO() {
        super(UsuarioDepartamentoSecao.class, DadosHelper.class);
    }
}
