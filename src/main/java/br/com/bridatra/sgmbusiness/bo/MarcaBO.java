package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Marca;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.MarcaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe MarcaBO
 *         <p>
 *         Objetivo: Classe de persistência para Marca
 *         </p>
 */
public class MarcaBO extends GenericBO<Marca, MarcaDao, DaoSession, DadosHelper>  {

    /**
     * Construtor
     */
    public MarcaBO() {
        // Binds Marca to the DadosHelper database; querying and saving come from GenericBO.
        super(Marca.class, DadosHelper.class);
    }
}
