package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ItemNota;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ItemNotaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe ItemNotaBO
 *         <p>
 *         Objetivo: Classe de persistência para ItemNota
 *         </p>
 */
public class ItemNotaBO extends GenericBO<ItemNota, ItemNotaDao, DaoSession, DadosHelper> {

    /**
     * Construtor
     */
    public ItemNotaBO() {
        // Binds ItemNota to the DadosHelper database; querying and saving come from GenericBO.
        super(ItemNota.class, DadosHelper.class);
    }

}
