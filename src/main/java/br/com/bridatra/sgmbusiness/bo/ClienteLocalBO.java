/*
 * Looks up locally stored clients by CPF or CNPJ, comparing digits only. Each matching row is read
 * through the generated ClienteLocalDao of the LocalHelper database.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;

import java.util.ArrayList;
import java.util.List;

public class ClienteLocalBO extends GenericBO<ClienteLocal, ClienteLocalDao, DaoSession, LocalHelper> {
    public ClienteLocalBO() {
        super(ClienteLocal.class, LocalHelper.class);
    }

    public List<ClienteLocal> procurarClientePorCPFCNPJ(String cpfCnpj){
        StringBuffer sQuery = new StringBuffer();
        sQuery.append(" select cli.* ");
        sQuery.append(" from tabclientelocal cli ");
        // Dots, hyphens and slashes are stripped from the stored value only. A stored
        // 12.345.678/0001-90 matches the argument 12345678000190, so the argument must already be
        // digits only.
        sQuery.append(" where replace(replace(replace(cli.cnpjCpf, '.', ''), '-', ''), '/', '') = ? ");

        Cursor c = null;

        List<ClienteLocal> clienteLocais = new ArrayList<>();

        try {
            c = getDao().getDatabase().rawQuery(sQuery.toString(), new String[]{String.valueOf(cpfCnpj)});

            if (c != null){
                while (c.moveToNext()){
                    // readEntity at offset 0 relies on select cli.* returning the columns in the
                    // DAO's own order.
                    ClienteLocal clienteLocal = LocalHelper.getInstance().getDaoSession().getClienteLocalDao().readEntity(c, 0);
                    clienteLocais.add(clienteLocal);
                }
            }
        } catch (Exception ex){
            // A failure returns null, while no match returns an empty list, so callers must tell
            // the two apart.
            return null;
        } finally {
            if (c != null){
                c.close();
            }
        }

        return clienteLocais;

    }
}
