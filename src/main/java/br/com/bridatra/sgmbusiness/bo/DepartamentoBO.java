/*
 * Gives Departamento the generic data access of GenericBO, bound to DepartamentoDao and the
 * DadosHelper database, with no own queries.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.DepartamentoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class DepartamentoBO extends GenericBO<Departamento, DepartamentoDao, DaoSession, DadosHelper> {

    public DepartamentoBO() {
        super(Departamento.class, DadosHelper.class);
    }
}
