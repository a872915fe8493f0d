package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Motivo;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.MotivoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe MotivoBO
 *         <p>
 *         Objetivo: Classe de persistência para Motivo
 *         </p>
 */
public class MotivoBO extends GenericBO<Motivo, MotivoDao, DaoSession, DadosHelper>   {

    /**
     * Construtor
     */
    public MotivoBO() {
        // Binds Motivo to the DadosHelper database; querying and saving come from GenericBO.
        super(Motivo.class, DadosHelper.class);
    }

}
