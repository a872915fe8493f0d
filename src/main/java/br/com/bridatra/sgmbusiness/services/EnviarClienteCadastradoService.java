/*
 * Sends one locally registered client to the server and records the outcome on the local record.
 * iniciarService turns the ClienteLocal into a ClienteFV, attaches the contacts and references
 * stored locally under the same CNPJ/CPF, serializes it to JSON with Gson and posts it for the
 * client's unit. postIniciarService then saves status T or E with the server's reply, shows the
 * reply and refreshes whichever client screen started the service. The progress dialog created in
 * preIniciarService is the state the phases share.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroActivity;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroListaActivity;
import br.com.bridatra.sgmbusiness.bean.ClienteFV;
import br.com.bridatra.sgmbusiness.bean.ClienteFVContato;
import br.com.bridatra.sgmbusiness.bean.ClienteFVReferencia;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalContatoBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalReferenciaBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalContatoDao;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalReferenciaDao;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EnviarClienteCadastradoService implements Service{
    private GenericActivity activity;
    private ProgressDialogFragment progress;
    private ClienteLocal clienteLocal;

    public EnviarClienteCadastradoService(GenericActivity activity, ClienteLocal clienteLocal) {
        this.activity = activity;
        this.clienteLocal = clienteLocal;
    }

    @Override
    public GenericActivity getGenericActivity() {
        return activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        // Without a connection the task is cancelled with no message; the dialog is still created,
        // so encerrarComunicacao has something to dismiss.
        if(!Util.estaConectado(activity)){
            task.cancel(true);
        }
        progress = ProgressDialogFragment.novaInstancia(activity.getString(R.string.andamento), activity.getString(R.string.aguarde_enviando_cliente), 0);
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override
    public Retorno iniciarService() {
        Retorno retorno = new Retorno(false, "");

        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        // The stored user's RCA code is trimmed and parsed, so it must be numeric: " 15 " gives
        // 15, while a blank or non-digit code throws NumberFormatException.
        Long codigoRCA = Long.parseLong(usuario.getCodigoRCA().trim());
        // Blank codes map differently: a null or whitespace-only activity code stays null, while a
        // blank praca code becomes 0L; " 7 " gives 7 in both cases.
        Long codigoAtividade = null;
        if(clienteLocal.getCodigoAtividade() != null && !clienteLocal.getCodigoAtividade().trim().equals("")){
            codigoAtividade = Long.parseLong(clienteLocal.getCodigoAtividade().trim());
        }
        Long codigoPraca = 0L;
        if(clienteLocal.getCodigoPraca() != null && !clienteLocal.getCodigoPraca().trim().equals("")){
            codigoPraca = Long.parseLong(clienteLocal.getCodigoPraca().trim());
        }

        // A missing calculaST flag is sent as "N".
        String calculaST = clienteLocal.getCalculaST();
        if(clienteLocal.getCalculaST() == null){
            calculaST = "N";
        }

        // sigla is the opposite of the contribuinte flag: "S" gives "N" and any other value gives
        // "S"; getContribuinte must not be null, because equals is called on it.
        String sigla = "S";
        if(clienteLocal.getContribuinte().equals("S")){
            sigla = "N";
        }

        ClienteFV clienteFV = new ClienteFV(clienteLocal.getCnpjCpf(),
                                            clienteLocal.getRazaoSocial(),
                                            clienteLocal.getFantasia(),
                                            clienteLocal.getInscricaoEstadual(),
                                            clienteLocal.getCep(),
                                            clienteLocal.getEndereco(),
                                            clienteLocal.getBairro(),
                                            clienteLocal.getCidade(),
                                            clienteLocal.getCodigoIBGE(),
                                            clienteLocal.getUf(),
                                            clienteLocal.getNumero(),
                                            clienteLocal.getComplemento(),
                                            clienteLocal.getLatitude(),
                                            clienteLocal.getLongitude(),
                                            clienteLocal.getNomeContato(),
                                            clienteLocal.getTelefone(),
                                            clienteLocal.getEmail(),
                                            clienteLocal.getEmailNFE(),
                                            clienteLocal.getObservacao(),
                                            codigoRCA,
                                            codigoAtividade ,
                                            clienteLocal.getPontoReferencia(),
                                            clienteLocal.getTelefoneCelular(),
                                            clienteLocal.getCodigoUnidade(), sigla,
                                            codigoPraca,
                                            calculaST,
                                            clienteLocal.getDataNascimentoAbertura(),
                                            clienteLocal.getContribuinte());

        ClienteLocalContatoBO localContatoBO = new ClienteLocalContatoBO();
        List<ClienteLocalContato> lista = localContatoBO.procurarTodosPorColunaEq(ClienteLocalContatoDao.Properties.CnpjCpf, clienteLocal.getCnpjCpf());
        List<ClienteFVContato> contatos = new ArrayList<>();

        // Sequence numbers start at 1 and follow list order, so three contacts get 1, 2 and 3; a
        // null or empty lookup leaves the list empty.
        long i = 1;
        if(lista != null && lista.size()>0){
            for(ClienteLocalContato clc : lista){
                ClienteFVContato contato = new ClienteFVContato(clc.getCnpjCpf(),
                                                i,
                                                clc.getNomeContato(),
                                                clc.getTipoPessoaContato(),
                                                clc.getDataNascimento(),
                                                clc.getHobbie(),
                                                clc.getNomeConjuge(),
                                                clc.getDataNascimentoConjuge(),
                                                clc.getTelefone(),
                                                clc.getCelular(),
                                                clc.getEmail(),
                                                clc.getObservacao());
                contatos.add(contato);
                i++;
            }
        }

        // An empty contact list is still attached, so Gson writes it as an empty array instead of
        // leaving the field out.
        clienteFV.setCONTATOS(contatos);


        ClienteLocalReferenciaBO localReferenciaBO = new ClienteLocalReferenciaBO();
        List<ClienteLocalReferencia> listaReferencia = localReferenciaBO.procurarTodosPorColunaEq(ClienteLocalReferenciaDao.Properties.CnpjCpf, clienteLocal.getCnpjCpf());
        List<ClienteFVReferencia> referencias = new ArrayList<>();

        // References reuse the counter, reset to 1, so their numbering does not depend on how many
        // contacts there were.
        i = 1;
        if(listaReferencia != null && listaReferencia.size()>0){
            for(ClienteLocalReferencia clr : listaReferencia){
                ClienteFVReferencia referencia = new ClienteFVReferencia(clr.getCnpjCpf(),
                                                                        i,
                                                                        clr.getNomeReferencia(),
                                                                        clr.getTelefoneReferencia(),
                                                                        clr.getContatoReferencia(),
                                                                        clr.getLimiteCreditoReferencia(),
                                                                        clr.getDataCadastroReferencia(),
                                                                        clr.getObservacao());
                referencias.add(referencia);
                i++;
            }
        }

        clienteFV.setREFERENCIAS(referencias);

        Gson gson = new Gson();
        // Gson serializes ClienteFV by its field names, so the names of ClienteFV and its nested
        // beans shape the JSON the server receives.
        String json = gson.toJson(clienteFV);

        WebServiceAccess wsa = new WebServiceAccess();
        // The client's unit code travels with the JSON; on success the returned message is what
        // postIniciarService shows as the client code in the success text.
        retorno = wsa.enviarClienteCadastrado(activity, clienteLocal.getCodigoUnidade(), json);

        // A failure dismisses the dialog here too, and postIniciarService dismisses it again
        // through encerrarComunicacao.
        if(!retorno.isSuccess()){
            progress.dismissAllowingStateLoss();
        }
        return retorno;
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();
        ClienteLocalBO clienteLocalBO = new ClienteLocalBO();
        // Both branches save the record with the server's message in retornoIntegracao; a failure
        // sets status "E" and a success "T", so later screens read the outcome from the record
        // itself.
        if(retorno!=null && !retorno.isSuccess()){
            clienteLocal.setStatus("E");
            clienteLocal.setRetornoIntegracao(retorno.getMessage());
            clienteLocalBO.salvarAtualizar(clienteLocal);
            activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
        }else{
            String codPcCliente = retorno.getMessage();
            clienteLocal.setStatus("T");
            clienteLocal.setRetornoIntegracao(retorno.getMessage());
            clienteLocalBO.salvarAtualizar(clienteLocal);
            activity.showSimpleDialog(activity.getString(R.string.sucesso), activity.getString(R.string.cliente_enviado_com_sucesso,codPcCliente));
        }

        // The refresh depends on the calling screen: the list reloads, while the cadastro screen
        // redraws the updated record and is notified of the change; any other GenericActivity gets
        // no refresh.
        if(activity instanceof ClienteCadastroListaActivity){
            ((ClienteCadastroListaActivity)activity).atualizaLista();
        }else if(activity instanceof ClienteCadastroActivity){
            ((ClienteCadastroActivity)activity).atualizarView(clienteLocal);
            ((ClienteCadastroActivity)activity).onClienteLocalAlterado(clienteLocal);
        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao(){
        progress.dismissAllowingStateLoss();
    }
}
