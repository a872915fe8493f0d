/*
 * Provides generic create, read, update and delete operations and queries over one greenDAO entity
 * type. The class is parameterised by entity, DAO, session and helper types. Every public
 * operation starts with getDao, which picks a helper singleton from the helper class given at
 * construction and asks its DAO session for the DAO registered under the entity class. Nothing is
 * cached between calls, so the DAO is resolved again each time. Query methods build greenDAO
 * QueryBuilder chains or raw SQL conditions, while salvarAtualizar, deletar and deletarTodos call
 * overridable hook methods around their writes.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.common.GenericClass;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.databases.Helper;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.databases.MidiaHelper;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * Subclasses fix O to an entity extending GenericClass, which must expose getId for
 * salvarAtualizar, and H to the helper whose database holds that entity's table.
 */
public class GenericBO<O extends GenericClass, D extends AbstractDao, S extends AbstractDaoSession, H extends Helper> {

    /**
     * Entity class used as the key when asking the DAO session for its DAO in getDao.
     */
    private Class<O> tClassO;
    /**
     * Helper class tested in getHelper to choose which helper singleton supplies the session.
     */
    private Class<H> tClassH;

    public GenericBO(Class<O> pClassO, Class<H> pClassH) {
        this.tClassO = pClassO;
        this.tClassH = pClassH;
    }

    /**
     * Tests the stored class against LocalHelper, then DadosHelper, and falls back to MidiaHelper
     * for anything else. isAssignableFrom is true when the stored class is that helper or one of
     * its supertypes, so a subclass passing DadosHelper.class gets DadosHelper. Any exception from
     * getInstance becomes null, which getDao then reports.
     */
    private H getHelper() {

        try {
            if (this.tClassH.isAssignableFrom(LocalHelper.class)) {
                return (H) LocalHelper.getInstance();
            } else if (this.tClassH.isAssignableFrom(DadosHelper.class)) {
                return (H) DadosHelper.getInstance();
            } else {
                return (H) MidiaHelper.getInstance();
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Resolves the DAO on every call, so it always comes from the current helper's session. A null
     * helper becomes an IllegalStateException instead of a NullPointerException deeper in the
     * chain. The unchecked cast to D only holds if the session's DAO for the entity class really
     * is D.
     */
    public D getDao() {

        H lHelper = this.getHelper();

        if (lHelper == null) {
            throw new IllegalStateException("Database not initialized. Helper is null.");
        }

        return (D) lHelper.getDaoSession().getDao(this.tClassO);
    }

    /**************************************************************************************************************
     PROCURAR
     **************************************************************************************************************/

    public O procurarPorColunaEq(Property pPropertyUm, String pFiltroColunaUm) {

        D lDao = this.getDao();

        // limit(1) keeps unique() from seeing more than one row, so with several matches the first
        // row SQLite yields is returned, and with none the result is null.
        return (O) lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm)).
                limit(1).
                unique();

    }

    /**
     * Same lookup, but both column values must match, because where() ANDs its conditions. The
     * next two overloads extend this to three and four columns.
     */
    public O procurarPorColunaEq(Property pPropertyUm, String pFiltroColunaUm, Property pPropertyDois, String pFiltroColunaDois) {

        D lDao = this.getDao();

        return (O) lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm), pPropertyDois.eq(pFiltroColunaDois)).
                limit(1).
                unique();

    }

    public O procurarPorColunaEq(Property pPropertyUm, String pFiltroColunaUm, Property pPropertyDois, String pFiltroColunaDois, Property pPropertyTres, String pFiltroColunaTres) {

        D lDao = this.getDao();

        return (O) lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm), pPropertyDois.eq(pFiltroColunaDois), pPropertyTres.eq(pFiltroColunaTres)).
                limit(1).
                unique();

    }

    public O procurarPorColunaEq(Property pPropertyUm, String pFiltroColunaUm, Property pPropertyDois, String pFiltroColunaDois, Property pPropertyTres, String pFiltroColunaTres, Property pPropertyQuatro, String pFiltroColunaQuatro) {

        D lDao = this.getDao();

        return (O) lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm), pPropertyDois.eq(pFiltroColunaDois), pPropertyTres.eq(pFiltroColunaTres), pPropertyQuatro.eq(pFiltroColunaQuatro)).
                limit(1).
                unique();

    }

    /**
     * Returns every row whose column equals the value, in no guaranteed order. The result is an
     * empty list rather than null when nothing matches.
     */
    public List<O> procurarTodosPorColunaEq(Property pProperty, String pFiltroColuna) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pProperty.eq(pFiltroColuna)).
                list();

    }

    /**
     * Pages through the table: offset 20 with limit 10 returns the 21st to 30th rows, in whatever
     * order SQLite yields without ORDER BY. Both arguments are unboxed with intValue, so a null
     * one throws NullPointerException.
     */
    public List<O> procurarTodos(Long pOffset, Long pLimit) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                limit(pLimit.intValue()).
                offset(pOffset.intValue()).
                list();

    }

    /**
     * Counts every row of the entity table, with no filter.
     */
    public Long procurarQuantidade() {

        D lDao = this.getDao();

        return lDao.count();

    }

    public List<O> procurarTodos() {

        D lDao = this.getDao();

        return lDao.loadAll();

    }

    /**
     * Returns one row without any ordering, or null for an empty table.
     */
    public O procurarPrimeiro() {

        D lDao = this.getDao();

        return (O) lDao.queryBuilder().
                limit(1).
                unique();

    }

    /**
     * Sorts the whole table by one property, ascending when the flag is true and descending
     * otherwise.
     */
    public List<O> procurarTodos(Property pProperty, boolean pAscending) {

        D lDao = this.getDao();

        if (pAscending) {
            return lDao.queryBuilder().
                    orderAsc(pProperty).
                    list();
        } else {
            return lDao.queryBuilder().
                    orderDesc(pProperty).
                    list();
        }

    }

    /**************************************************************************************************************
     SALVAR/ATUALIZAR/DELETAR
     **************************************************************************************************************/

    public Long salvarAtualizar(O pEntity) {

        // Stays 0 on the update branch, so callers only get a real row id back for inserts.
        Long lId = 0L;

        // The pre hook runs before the id check, so a hook that sets or clears the id changes
        // whether the entity is inserted or updated.
        this.preSalvarAtualizar(pEntity);

        // A null, zero or negative id counts as new. For example, id 15 updates the existing row,
        // while id 0 or null inserts and returns the generated key.
        if (pEntity.getId() != null && pEntity.getId() > 0) {
            this.atualizar(pEntity);
            // The flag tells the post hook which branch ran: false after an update.
            this.postSalvarAtualizar(pEntity, false);
        } else {
            lId = this.salvar(pEntity);
            // true after an insert, with the new id already returned by salvar.
            this.postSalvarAtualizar(pEntity, true);
        }

        return lId;
    }

    /**
     * Inserts directly, without the pre and post hooks that salvarAtualizar runs, and returns the
     * row id from insert.
     */
    public Long salvar(O pEntity) {

        D lDao = this.getDao();

        return lDao.insert(pEntity);

    }

    /**
     * Updates by primary key, also without hooks.
     */
    public void atualizar(O pEntity) {

        D lDao = this.getDao();

        lDao.update(pEntity);

    }

    public void deletar(O pEntity) {

        D lDao = this.getDao();

        lDao.delete(pEntity);

        // Runs only after delete returns normally; if delete throws, the hook is skipped.
        this.postDeletar(pEntity);

    }

    public void deletarTodos(List<O> pEntities) {


        // A null or empty list returns without touching the database or calling postDeletarTodos.
        if ((pEntities != null) && (pEntities.size() > 0)) {

            D lDao = this.getDao();

            // Deletes all entities in one transaction before the hook sees them.
            lDao.deleteInTx(pEntities);

            this.postDeletarTodos(pEntities);

        }

    }

    /**
     * Inserts the whole list in one transaction and calls no hooks, unlike deletarTodos.
     */
    public void salvarTodos(List<O> pEntities) {

        D lDao = this.getDao();

        lDao.insertInTx(pEntities);

    }

    /**
     * Filters on one column and sorts descending by each varargs property in the order given. The
     * Asc variant below does the same ascending.
     */
    public List<O> procurarTodosPorColunaEqWithOrderDesc(Property pPropertyUm, String pFiltroColunaUm, Property... pPropertyDois) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm)).
                orderDesc(pPropertyDois).
                list();

    }

    public List<O> procurarTodosPorColunaEqWithOrderAsc(Property pPropertyUm, String pFiltroColunaUm, Property... pPropertyDois) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm)).
                orderAsc(pPropertyDois).
                list();

    }

    /**
     * Matches rows where either column equals its value (OR), then sorts ascending by the varargs
     * properties.
     */
    public List<O> procurarTodosPor2ColunasWhereOrWithOrderAsc(Property pPropertyUm, String pFiltroColunaUm, Property pPropertyDois, String pFiltroColunaDois, Property... pPropertyTres) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                whereOr(pPropertyUm.eq(pFiltroColunaUm), pPropertyDois.eq(pFiltroColunaDois)).
                orderAsc(pPropertyTres).
                list();

    }

    /**
     * Both column values must match (AND), sorted ascending. The Desc variant below differs only
     * in sort direction.
     */
    public List<O> procurarTodosPor2ColunasWhereAndWithOrderAsc(Property pPropertyUm, String pFiltroColunaUm, Property pPropertyDois, String pFiltroColunaDois, Property... pPropertyTres) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm), pPropertyDois.eq(pFiltroColunaDois)).
                orderAsc(pPropertyTres).
                list();

    }

    public List<O> procurarTodosPor2ColunasWhereAndWithOrderDesc(Property pPropertyUm, String pFiltroColunaUm, Property pPropertyDois, String pFiltroColunaDois, Property... pPropertyTres) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pPropertyUm.eq(pFiltroColunaUm), pPropertyDois.eq(pFiltroColunaDois)).
                orderDesc(pPropertyTres).
                list();

    }


    /**
     * Takes prebuilt conditions, so callers can use operators other than equality. All conditions
     * are ANDed and the result is sorted by one property. The five- and six-condition versions
     * below work the same way.
     */
    public List<O> procurarTodosPor4ColunasWhereAndWithOrderAsc(WhereCondition pwClausulaUm,
                                                                WhereCondition pwClausulaDois,
                                                                WhereCondition pwClausulaTres,
                                                                WhereCondition pwClausulaQuatro,
                                                                Property pOrderByAsc) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pwClausulaUm, pwClausulaDois, pwClausulaTres, pwClausulaQuatro).
                orderAsc(pOrderByAsc).
                list();

    }


    public List<O> procurarTodosPor5ColunasWhereAndWithOrderAsc(WhereCondition pwClausulaUm,
                                                                WhereCondition pwClausulaDois,
                                                                WhereCondition pwClausulaTres,
                                                                WhereCondition pwClausulaQuatro,
                                                                WhereCondition pwClausulaCinco,
                                                                Property pOrderByAsc) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pwClausulaUm, pwClausulaDois, pwClausulaTres, pwClausulaQuatro, pwClausulaCinco).
                orderAsc(pOrderByAsc).
                list();

    }


    public List<O> procurarTodosPor6ColunasWhereAndWithOrderAsc(WhereCondition pwClausulaUm,
                                                                WhereCondition pwClausulaDois,
                                                                WhereCondition pwClausulaTres,
                                                                WhereCondition pwClausulaQuatro,
                                                                WhereCondition pwClausulaCinco,
                                                                WhereCondition pwClausulaSeis,
                                                                Property pOrderByAsc) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pwClausulaUm, pwClausulaDois, pwClausulaTres, pwClausulaQuatro, pwClausulaCinco, pwClausulaSeis).
                orderAsc(pOrderByAsc).
                list();

    }

    public List<O> procurarTodosPor6ColunasWhereOrWithOrderAsc(WhereCondition pwClausulaUm,
                                                                WhereCondition pwClausulaDois,
                                                                WhereCondition pwClausulaTres,
                                                                WhereCondition pwClausulaQuatro,
                                                                WhereCondition pwClausulaCinco,
                                                                WhereCondition pwClausulaSeis,
                                                                Property pOrderByAsc) {

        D lDao = this.getDao();

        // Builds c1 OR (c2 OR c3 OR c4 OR c5 OR c6), which matches when any one of the six
        // conditions holds. The second queryBuilder only combines conditions; the outer builder is
        // the one executed.
        return lDao.queryBuilder().
                whereOr(pwClausulaUm, lDao.queryBuilder().
                                or(pwClausulaDois, pwClausulaTres, pwClausulaQuatro, pwClausulaCinco, pwClausulaSeis)).
                orderAsc(pOrderByAsc).
                list();

    }


    /**
     * Runs a single caller-built condition with no ordering.
     */
    public List<O> procurarTodosPorWhereCondition(WhereCondition pwClausulaUm) {

        D lDao = this.getDao();

        return lDao.queryBuilder().
                where(pwClausulaUm).
                list();

    }


    public O procurarRandomicoPorFiltro(Property pProperty, String pConteudo) {

        D lDao = this.getDao();


        StringBuffer lSql = new StringBuffer();
        // Derives a random starting row id as abs(random()) modulo the largest row id. For
        // example, with a maximum row id of 100 and a random value of 437, the threshold is 37,
        // and the first matching row with row id 37 or above is returned.
        lSql.append(" _ROWID_ >= (abs(random()) % (SELECT max(_ROWID_) FROM "+lDao.getTablename()+")) ");
        // The column name comes from the Property, while the value is bound through the ?
        // placeholder.
        lSql.append(" AND " + pProperty.columnName + " = ? ");

        // String.valueOf turns a null value into the text "null", so a null filter compares
        // against that literal.
        WhereCondition lwc = new WhereCondition.StringCondition(lSql.toString(), String.valueOf(pConteudo));

        return (O) lDao.queryBuilder().
                where(lwc).
                limit(1).
                unique();

    }


    /**
     * Runs the given SQL on the database behind this entity's DAO. execSQL returns nothing, so it
     * suits statements that produce no rows.
     */
    public void execute(String pSql) {

        D lDao = this.getDao();

        android.database.sqlite.SQLiteDatabase lDb = lDao.getDatabase();

        lDb.execSQL(pSql);
    }


    /**************************************************************************************************************
     MÉTODOS AUXILIARES
     **************************************************************************************************************/

//    preSalvarAtualizar(pEntity) - Permite que todas as classes coloquem algum código antes do salvar/atualizar
    public void preSalvarAtualizar(O pEntity) {}

//    postSalvarAtualizar(pEntity) - Permite que todas as classes coloquem algum código depois do salvar/atualizar
    public void postSalvarAtualizar(O pEntity, boolean novo) {}

//    postDeletar(pEntity) - permite que todas as classes faça algum código depois do deletar
    public void postDeletar(O pEntity) {}

//    postDeletarTodos(pEntities) - permite que todas as classes faça algum código depois do deletar todos
    public void postDeletarTodos(List<O> pEntities) {}

//    hasValue(pEntity) - retorna se a entidade existe ou nao
    public boolean hasValue(O pEntity) {
        return (pEntity != null);
    }

};
