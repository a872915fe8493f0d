/*
 * Reads every address of one client and maps each into a ClienteEndereco. It combines the delivery
 * address kept on the client row with the client's extra address rows. The query runs as raw SQL
 * on the DAO's database taken from GenericBO, and the cursor is read by column position.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteEnderecoDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds ClienteEndereco to its generated DAO and to the DadosHelper database through GenericBO.
 */
public class ClienteEnderecoBO extends GenericBO<ClienteEndereco, ClienteEnderecoDao, DaoSession, DadosHelper> {

    public ClienteEnderecoBO() {
        super(ClienteEndereco.class, DadosHelper.class);
    }

    /**
     * Returns an empty list, never null, when the client has no rows or the query fails. If a
     * failure happens partway, the rows read before it stay in the list.
     */
    public List<ClienteEndereco> procurarTodosClienteEnderecoPorCliente(Long codigoCliente){
        List<ClienteEndereco> clienteEnderecos = new ArrayList<>();

        StringBuffer sQuery = new StringBuffer();
        sQuery.append(" select * from ( ");
        // The empty-string first column lines this branch up with codigoEndereco in the second
        // branch, so both halves of the union have nine columns. The client-row address therefore
        // gets codigo "" rather than null, since isNull(0) is false for an empty string.
        sQuery.append("         select '', ");
        sQuery.append("         cli.enderecoEntregaCliente, ");
        sQuery.append("         cli.numeroEntregaCliente, ");
        sQuery.append("         cli.bairroEntregaCliente, ");
        sQuery.append("         cli.cidadeEntregaCliente, ");
        sQuery.append("         cli.UFEntregaCliente, ");
        sQuery.append("         cli.CEPEntregaCliente, ");
        sQuery.append("         cli.telefoneEntregaCliente, ");
        sQuery.append("         cli.observacaoEntregaCliente ");
        sQuery.append("         from tabcliente cli ");
        // codigoCliente is written into the SQL text. A null value makes the condition read "=
        // null", which matches no row.
        sQuery.append("         where cli.codigoCliente = " + codigoCliente + " ");
        sQuery.append(" union all ");
        sQuery.append(" select  cliEnd.codigoEndereco, ");
        sQuery.append("         cliEnd.endereco, ");
        sQuery.append("         cliEnd.numero, ");
        sQuery.append("         cliEnd.bairro, ");
        sQuery.append("         cliEnd.cidade, ");
        sQuery.append("         cliEnd.uf, ");
        sQuery.append("         cliEnd.cep, ");
        sQuery.append("         cliEnd.telefone, ");
        sQuery.append("         cliEnd.observacao ");
        sQuery.append(" from tabclienteendereco cliEnd ");
        sQuery.append(" where cliEnd.codigoCliente = " + codigoCliente + " ");
        // The outer select only wraps the union, so its columns keep the branches' order.
        sQuery.append(" ) as end ");

        Cursor c = null;
        try {
            c = getDao().getDatabase().rawQuery(sQuery.toString(), null);
            if (c != null){
                while (c.moveToNext()) {
                    // Arguments follow the constructor's order, not the select's: column 0, a
                    // constant, columns 3 to 6, column 1, two empty strings, then columns 2, 8 and
                    // 7. Each SQL NULL becomes a Java null.
                    ClienteEndereco clienteEndereco = new ClienteEndereco(
                            0l,
                            c.isNull(0) ? null : c.getString(0),
                            "0",
                            c.isNull(3) ? null : c.getString(3),
                            c.isNull(4) ? null : c.getString(4),
                            c.isNull(5) ? null : c.getString(5),
                            c.isNull(6) ? null : c.getString(6),
                            c.isNull(1) ? null : c.getString(1),
                            "",
                            "",
                            c.isNull(2) ? null : c.getString(2),
                            c.isNull(8) ? null : c.getString(8),
                            c.isNull(7) ? null : c.getString(7)
                    );

                    clienteEnderecos.add(clienteEndereco);
                }
            }

        } catch (Exception ex){

        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (c != null) {
                c.close();
            }
        }
        return clienteEnderecos;
    }
}
