/*
 * Refreshes client credit data in two steps. atualizaClientes asks the web service for client
 * complements, passing the user id and the date stored under the "data.ultima.atualizacao"
 * preference, and returns its Retorno. finalizaAtualizacaoClienteComplemento parses the JSON list
 * carried in that Retorno and copies credit limit, balance and block values into the matching
 * local Cliente and ClienteComplemento records.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ClienteComplementoResultBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteComplementoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ClienteComplementoManager {

    private Context context;
    private GenericActivity activity;
    private Long idUsuario;

    public ClienteComplementoManager(Context context, Long idUsuario) {
        this.context = context;
        this.activity = null;
        this.idUsuario = idUsuario;
    }

    public Retorno atualizaClientes() {
        Retorno retorno = new Retorno(false, "");

        WebServiceAccess wsa = new WebServiceAccess();

        retorno = wsa.procurarClientesComplemento(context, idUsuario, Preferencias.getPreferencia(context, "data.ultima.atualizacao", ""));

        return retorno;
    }

    public void finalizaAtualizacaoClienteComplemento(Retorno retorno) {

        // A null Retorno passes this test but changes nothing, because the next check needs a
        // non-null Retorno with a non-empty client payload.
        if (retorno == null || (retorno != null && retorno.isSuccess())) {
            if (retorno != null && (retorno.getClientes() != null) && (!retorno.getClientes().equals(""))) {
                ClienteBO cBO = new ClienteBO();

                // Deserializa JSON
                Type listType = new TypeToken<List<ClienteComplementoResultBean>>() {
                }.getType();
                Gson gson = new Gson();
                // The TypeToken keeps the list's element type for Gson; a JSON array of n objects
                // yields n beans, handled in order.
                List<ClienteComplementoResultBean> complementos = gson.fromJson(retorno.getClientes(), listType);

                // Salva clientes
                for (ClienteComplementoResultBean cliR : complementos) {
                    // Atualiza o Limite de Crédito, o Saldo e o Bloqueio do Cadastro do Cliente
                    Cliente cli = cBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, cliR.getCodigoCliente() + "");

                    if (cli != null && cli.getCodigo() != null && cli.getCodigo() > 0) {
                        cli.setLimiteCredito(cliR.getLimiteCredito());
                        cli.setSaldoLimite(cliR.getSaldoLimite());
                        cli.setBloqueio(cliR.getBloqueio());
                        cBO.salvarAtualizar(cli);
                    }

                    // The complement table is checked on its own, so either record can be updated
                    // without the other. The complement receives limit and balance but not the
                    // block flag.
                    ClienteComplementoBO ccBO = new ClienteComplementoBO();
                    // Atualiza o Limite de Crédito e Saldo no Complemento do Cliente
                    ClienteComplemento cliC = ccBO.procurarPorColunaEq(ClienteComplementoDao.Properties.CodigoCliente, cliR.getCodigoCliente() + "");

                    if (cliC != null && cliC.getCodigoCliente() != null && cliC.getCodigoCliente() > 0) {
                        cliC.setLimiteCreditoCliente(cliR.getLimiteCredito());
                        cliC.setSaldoLimiteCliente(cliR.getSaldoLimite());
                        ccBO.salvarAtualizar(cliC);
                    }
                }
            }
        } else {    // Exibe mensagem de erro
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }
        }

    }
}
