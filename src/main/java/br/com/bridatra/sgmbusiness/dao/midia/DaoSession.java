/*
 * Holds, for one session, the midia database's ProdutoMidiaDao with its own copy of the registered
 * config, so its identity scope, the cache of loaded entities, is not shared with other sessions.
 */
package br.com.bridatra.sgmbusiness.dao.midia;

import android.database.sqlite.SQLiteDatabase;

import br.com.bridatra.sgmbusiness.classes.ProdutoMidia;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig produtoMidiaDaoConfig;

    private final ProdutoMidiaDao produtoMidiaDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope gives this session a private cache; if DaoMaster had
        // not registered ProdutoMidiaDao, get would return null and this line would throw.
        produtoMidiaDaoConfig = daoConfigMap.get(ProdutoMidiaDao.class).clone();
        produtoMidiaDaoConfig.initIdentityScope(type);

        produtoMidiaDao = new ProdutoMidiaDao(produtoMidiaDaoConfig, this);

        registerDao(ProdutoMidia.class, produtoMidiaDao);
    }
    
    public void clear() {
        // Drops the cached entities, so later loads build objects from fresh rows.
        produtoMidiaDaoConfig.getIdentityScope().clear();
    }

    public ProdutoMidiaDao getProdutoMidiaDao() {
        return produtoMidiaDao;
    }
}
