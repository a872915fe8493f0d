/*
 * Gives PrevisaoChegada entities the generic data-access operations of GenericBO against the
 * DadosHelper database, with no methods of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.PrevisaoChegada;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PrevisaoChegadaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class PrevisaoChegadaBO extends GenericBO<PrevisaoChegada, PrevisaoChegadaDao, DaoSession, DadosHelper> {
    public PrevisaoChegadaBO() {
        super(PrevisaoChegada.class, DadosHelper.class);
    }
}
