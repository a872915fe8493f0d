/*
 * Binds ResumoVendaPesoDia records to the DadosHelper database through GenericBO, passing the
 * entity class and helper class to the generic constructor, and adds no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDia;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ResumoVendaPesoDiaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ResumoVendaPesoDiaBO extends GenericBO<ResumoVendaPesoDia, ResumoVendaPesoDiaDao, DaoSession, DadosHelper> {


    public ResumoVendaPesoDiaBO() {
        super(ResumoVendaPesoDia.class, DadosHelper.class);
    }
}
