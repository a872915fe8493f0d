/*
 * Exposes the generic business operations for Tributacao on the DadosHelper database, adding no
 * queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Tributacao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.TributacaoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class TributacaoBO extends GenericBO<Tributacao, TributacaoDao, DaoSession, DadosHelper> {

    public TributacaoBO() {
        super(Tributacao.class, DadosHelper.class);
    }

}
