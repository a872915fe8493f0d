/*
 * Binds ResumoVendaPeso records to the DadosHelper database through GenericBO and declares no
 * queries of its own beyond the ones it inherits.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ResumoVendaPeso;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ResumoVendaPesoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ResumoVendaPesoBO extends GenericBO<ResumoVendaPeso, ResumoVendaPesoDao, DaoSession, DadosHelper> {


    public ResumoVendaPesoBO() {
        super(ResumoVendaPeso.class, DadosHelper.class);
    }
}
