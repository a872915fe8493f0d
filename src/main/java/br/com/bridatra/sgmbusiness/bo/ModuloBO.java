/*
 * Builds menu entries from the module tables with raw SQL; each MenuItemSGM holds a module acronym
 * and an id. procurarModulos lists top-level modules, and procurarMenuItemPorModulo lists the
 * child modules of one parent, so an id from the first result can be passed to the second. Both
 * return only modules linked through tabmodulovinculo to a row in tabusuariomodulo, and both
 * remove duplicates with distinct. Each returns an empty list when nothing matches, and if the
 * query fails partway it returns the rows gathered up to that point.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.MenuItemSGM;
import br.com.bridatra.sgmbusiness.classes.Modulo;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ModuloDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe ModuloBO
 * <p>
 * Objetivo: Classe de persistência para o modulo
 * </p>
 */
public class ModuloBO extends GenericBO<Modulo, ModuloDao, DaoSession, DadosHelper> {

    /**
     * Construtor
     */
    public ModuloBO() {
        super(Modulo.class, DadosHelper.class);
    }

    /**
     * Metodo resposável em Procurar Todos módulos
     *
     * @return List<MenuItemSGM>
     */
    public List<MenuItemSGM> procurarModulos() {
        List<MenuItemSGM> lista = new ArrayList<MenuItemSGM>();
        // Top-level modules are joined on the link's parent column and ordered by the module's own
        // priority. Since like 'S' has no wildcard it matches the flag S, and because SQLite's
        // like ignores ASCII case it also matches s.
        StringBuffer strBuffer = new StringBuffer()
        														   .append(" select distinct mo.siglaModulo, mo.idModulo  ")
        														   .append("   from tabmodulo mo ")
        									 					   .append("  inner join tabmodulovinculo mv on mv.idModuloPai = mo.idModulo ")
        									 					   .append("  inner join tabusuariomodulo um on um.idModuloVinculo = mv.idModuloVinculo ")
        									 					   .append("  where mo.moduloPai like 'S' ")
        									 					   .append("  order by mo.prioridade asc ");
        Cursor objCursor = null;
        try {
            objCursor = getDao().getDatabase().rawQuery(strBuffer.toString(), null);
            if ( objCursor != null ) {
                while ( objCursor.moveToNext() ) {
                    // isNull is checked first so that a NULL acronym or id becomes Java null
                    // instead of whatever default the getter would return.
                    MenuItemSGM menu = new MenuItemSGM( objCursor.isNull(0)? null :objCursor.getString(0)
                    											, objCursor.isNull(1)? null :objCursor.getLong(1) );
                    lista.add( menu );
                }
            }
        } catch (Exception e) {
        } finally {
            if ( objCursor != null ) {
                objCursor.close();
            }
        }
        return  lista ;
    }

    /**
     * Metodo responsável em Procurar Menu Itens Por Módulo
     * @param idModuloPai
     * @return List<MenuItemSGM>
     */
    public List<MenuItemSGM> procurarMenuItemPorModulo( long idModuloPai ) {
        List<MenuItemSGM> lista = new ArrayList<MenuItemSGM>();
        // Children are joined on the link's child column, filtered by the given parent id and
        // sorted by the link's priority, so one module can appear in a different position under
        // each parent. A NULL moduloPai also counts as a child.
        StringBuffer strBuffer = new StringBuffer()
        						.append(" select distinct mo.siglaModulo, mo.idModulo ")
        						.append("   from tabmodulo mo ")
        						.append("  inner join tabmodulovinculo mv on mv.idModulo = mo.idModulo ")
        						.append("  inner join tabusuariomodulo um on um.idModuloVinculo = mv.idModuloVinculo ")
        						.append("  where (mo.moduloPai like 'N' or mo.moduloPai is null) ")
        						.append("    and mv.idModuloPai = " + idModuloPai + " ")
        						.append("  order by mv.prioridade asc ");
        Cursor objCursor = null;
        try {
            objCursor = getDao().getDatabase().rawQuery(strBuffer.toString(), null);
            if ( objCursor != null ) {
                while ( objCursor.moveToNext() ) {
                    MenuItemSGM menuItem = new MenuItemSGM(
                    				objCursor.isNull(0)? null :objCursor.getString(0), 
                    				objCursor.isNull(1)? null :objCursor.getLong(1));
                    lista.add(menuItem);
                }
            }
        } catch (Exception e) {
        } finally {
            if ( objCursor != null ) {
                objCursor.close();
            }
        }
        return  lista ;
    }

}
