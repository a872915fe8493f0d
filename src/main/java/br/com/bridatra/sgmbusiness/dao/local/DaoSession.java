/*
 * Bundles one DAO per local entity for a single unit of work. The constructor copies each DAO
 * configuration from the master's map, gives the copy an identity scope of the requested type,
 * builds the DAO on it with this session as owner, and registers the DAO under its entity class.
 * Because the configurations are cloned, each session keeps its own identity scopes apart from
 * other sessions built from the same map. clear empties those scopes, and the getters return the
 * same DAO instances for the session's whole life.
 */
package br.com.bridatra.sgmbusiness.dao.local;

import android.database.sqlite.SQLiteDatabase;

import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PedidoItemDetalhe;
import br.com.bridatra.sgmbusiness.classes.PosicaoRCA;
import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;
import br.com.bridatra.sgmbusiness.classes.Visita;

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

    /**
     * Session-owned copies of the master's configurations; they carry the identity scopes that
     * clear empties.
     */
    private final DaoConfig pedidoDaoConfig;
    private final DaoConfig pedidoItemDaoConfig;
    private final DaoConfig clienteLocalDaoConfig;
    private final DaoConfig clienteLocalContatoDaoConfig;
    private final DaoConfig clienteLocalReferenciaDaoConfig;
    private final DaoConfig notificacaoMensagemLocalDaoConfig;
    private final DaoConfig pedidoItemDetalheDaoConfig;
    private final DaoConfig visitaDaoConfig;
    private final DaoConfig roteirizacaoClienteDaoConfig;
    private final DaoConfig posicaoRCADaoConfig;
    
    /**
     * Created once in the constructor and returned unchanged by the getters, so every caller of
     * this session shares these instances.
     */
    private final PedidoDao pedidoDao;
    private final PedidoItemDao pedidoItemDao;
    private final ClienteLocalDao clienteLocalDao;
    private final ClienteLocalContatoDao clienteLocalContatoDao;
    private final ClienteLocalReferenciaDao clienteLocalReferenciaDao;
    private final NotificacaoMensagemLocalDao notificacaoMensagemLocalDao;
    private final PedidoItemDetalheDao pedidoItemDetalheDao;
    private final VisitaDao visitaDao;
    private final RoteirizacaoClienteDao roteirizacaoClienteDao;
    private final PosicaoRCADao posicaoRCADao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes, as the DaoMaster
     * constructor registers them; a missing entry makes get return null, and the clone call then
     * throws.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope on this session's copy rather than on
        // the map entry that other sessions also clone.
        pedidoDaoConfig = daoConfigMap.get(PedidoDao.class).clone();
        pedidoDaoConfig.initIdentityScope(type);

        pedidoItemDaoConfig = daoConfigMap.get(PedidoItemDao.class).clone();
        pedidoItemDaoConfig.initIdentityScope(type);

        clienteLocalDaoConfig = daoConfigMap.get(ClienteLocalDao.class).clone();
        clienteLocalDaoConfig.initIdentityScope(type);

        clienteLocalContatoDaoConfig = daoConfigMap.get(ClienteLocalContatoDao.class).clone();
        clienteLocalContatoDaoConfig.initIdentityScope(type);

        clienteLocalReferenciaDaoConfig = daoConfigMap.get(ClienteLocalReferenciaDao.class).clone();
        clienteLocalReferenciaDaoConfig.initIdentityScope(type);
        
        notificacaoMensagemLocalDaoConfig = daoConfigMap.get(NotificacaoMensagemLocalDao.class).clone();
        notificacaoMensagemLocalDaoConfig.initIdentityScope(type);
        
        pedidoItemDetalheDaoConfig = daoConfigMap.get(PedidoItemDetalheDao.class).clone();
        pedidoItemDetalheDaoConfig.initIdentityScope(type);
        
        visitaDaoConfig = daoConfigMap.get(VisitaDao.class).clone();
        visitaDaoConfig.initIdentityScope(type);

        roteirizacaoClienteDaoConfig = daoConfigMap.get(RoteirizacaoClienteDao.class).clone();
        roteirizacaoClienteDaoConfig.initIdentityScope(type);

        posicaoRCADaoConfig = daoConfigMap.get(PosicaoRCADao.class).clone();
        posicaoRCADaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has its identity scope, since each DAO
        // receives its configuration here; passing this links each DAO to the session.
        pedidoDao = new PedidoDao(pedidoDaoConfig, this);
        pedidoItemDao = new PedidoItemDao(pedidoItemDaoConfig, this);
        clienteLocalDao = new ClienteLocalDao(clienteLocalDaoConfig, this);
        clienteLocalContatoDao = new ClienteLocalContatoDao(clienteLocalContatoDaoConfig, this);
        clienteLocalReferenciaDao = new ClienteLocalReferenciaDao(clienteLocalReferenciaDaoConfig, this);
        notificacaoMensagemLocalDao = new NotificacaoMensagemLocalDao(notificacaoMensagemLocalDaoConfig, this);
        pedidoItemDetalheDao = new PedidoItemDetalheDao(pedidoItemDetalheDaoConfig, this);
        visitaDao = new VisitaDao(visitaDaoConfig, this);
        roteirizacaoClienteDao = new RoteirizacaoClienteDao(roteirizacaoClienteDaoConfig, this);
        posicaoRCADao = new PosicaoRCADao(posicaoRCADaoConfig, this);

        // Maps each entity class to its DAO so that session methods given an entity or its class
        // can find the right DAO.
        registerDao(Pedido.class, pedidoDao);
        registerDao(PedidoItem.class, pedidoItemDao);
        registerDao(ClienteLocal.class, clienteLocalDao);
        registerDao(ClienteLocalContato.class, clienteLocalContatoDao);
        registerDao(ClienteLocalReferencia.class, clienteLocalReferenciaDao);
        registerDao(NotificacaoMensagemLocal.class, notificacaoMensagemLocalDao);
        registerDao(PedidoItemDetalhe.class, pedidoItemDetalheDao);
        registerDao(Visita.class, visitaDao);
        registerDao(RoteirizacaoCliente.class, roteirizacaoClienteDao);
        registerDao(PosicaoRCA.class, posicaoRCADao);
    }
    
    /**
     * Only empties the identity scopes: cached entity objects are forgotten, so a later load
     * builds a new object from the row, and no table data is deleted.
     */
    public void clear() {
        pedidoDaoConfig.getIdentityScope().clear();
        pedidoItemDaoConfig.getIdentityScope().clear();
        clienteLocalDaoConfig.getIdentityScope().clear();
        clienteLocalContatoDaoConfig.getIdentityScope().clear();
        clienteLocalReferenciaDaoConfig.getIdentityScope().clear();
        notificacaoMensagemLocalDaoConfig.getIdentityScope().clear();
        pedidoItemDetalheDaoConfig.getIdentityScope().clear();
        visitaDaoConfig.getIdentityScope().clear();
        roteirizacaoClienteDaoConfig.getIdentityScope().clear();
        posicaoRCADaoConfig.getIdentityScope().clear();
    }

    public PedidoDao getPedidoDao() {
        return pedidoDao;
    }

    public PedidoItemDao getPedidoItemDao() {
        return pedidoItemDao;
    }

    public ClienteLocalDao getClienteLocalDao() {
        return clienteLocalDao;
    }

    public ClienteLocalContatoDao getClienteLocalContatoDao() {
        return clienteLocalContatoDao;
    }

    public ClienteLocalReferenciaDao getClienteLocalReferenciaDao() {
        return clienteLocalReferenciaDao;
    }

    public NotificacaoMensagemLocalDao getNotificacaoMensagemLocalDao() {
        return notificacaoMensagemLocalDao;
    }

    public PedidoItemDetalheDao getPedidoItemDetalheDao() {
        return pedidoItemDetalheDao;
    }

    public VisitaDao getVisitaDao() {
        return visitaDao;
    }

    public RoteirizacaoClienteDao getRoteirizacaoClienteDao() {
        return roteirizacaoClienteDao;
    }

    public PosicaoRCADao getPosicaoRCADao() {
        return posicaoRCADao;
    }
}
