/*
 * Reads one permission value from the data database by module code and permission code, and falls
 * back to a value the caller supplies.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.Permissao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PermissaoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class PermissaoBO extends GenericBO<Permissao, PermissaoDao, DaoSession, DadosHelper> {

    public PermissaoBO() {
        super(Permissao.class, DadosHelper.class);
    }

    /**
     * Both codes are bound to LIKE, so a code without % or _ matches exactly, ignoring ASCII case
     * in SQLite. Only the first column of the first row is read. No row, a SQL NULL or any
     * exception leaves pIValorPadrao as the result.
     */
    public String procurarPorSiglaModuloPorSiglaPermissao(String pISiglaModulo, String pISiglaPermissao, String pIValorPadrao) {
        StringBuffer sqlCommands = new StringBuffer();
        String retorno = pIValorPadrao;

        sqlCommands.append(" select per.valorPermmissao ");
        sqlCommands.append("   from tabpermissao per ");
        sqlCommands.append("  inner join tabmodulo modd on modd.idModulo = per.idModulo ");
        sqlCommands.append("  where modd.siglaModulo like ? ");
        sqlCommands.append("    and per.siglaPermissao like ? ");

        try {
            Cursor cursor = getDao().getDatabase().rawQuery(sqlCommands.toString(), new String[]{pISiglaModulo, pISiglaPermissao});

            if(cursor != null){
                if(cursor.moveToFirst()){
                    if(!cursor.isNull(0)){
                        retorno = cursor.getString(0);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }

        return retorno;
    }
}
