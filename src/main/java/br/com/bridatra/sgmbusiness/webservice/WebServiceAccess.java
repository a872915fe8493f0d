/*
 * Sends each remote operation of the app to a list of stored servers in priority order, moving
 * from one server to the next until a call succeeds. Every public method except the
 * explicit-parameter overload reads the stored hosts, the first licence record and the first user
 * record. It then loops over the hosts, builds an address from name and optional port, and
 * forwards it to the matching WebService call together with the licence, preference key, device
 * IMEI and user credentials. The first successful Retorno ends the loop; after a failure the
 * method pauses 500 ms and tries the next host, so the caller receives the last host's failure
 * when none succeed. Several methods first look only at auxiliary external hosts when the
 * external-server load-balancing parameter is "S", and any Exception is turned into a failed
 * Retorno carrying its message.
 */
package br.com.bridatra.sgmbusiness.webservice;

import android.content.Context;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HostBO;
import br.com.bridatra.sgmbusiness.bo.LicencaClienteBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.dados.HostDao;
import br.com.bridatra.sgmbusiness.enums.TipoConexaoAcesso;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so each call reloads hosts, licence and user from storage and creates its own
 * WebService; nothing is shared between calls beyond what those lookups read. Every method makes
 * network calls and sleeps 500 ms after each failed host, so the calling thread stays blocked
 * until a host succeeds or the list is exhausted.
 */
public class WebServiceAccess {

    /**
     * Asks the servers to generate the representative's data for the stored user. It draws from
     * every stored host with no load-balancing filter. The result is the first successful Retorno,
     * the last host's failed Retorno, a "no host found" failure when nothing is stored, or a
     * failure built from a caught exception.
     */
    public Retorno gerarDadosRepresentante(Context contexto) {

        Retorno retorno = new Retorno(false,"");

        // The try covers the database lookups, the loop and the sleep. A failing read, a
        // dereference of a missing licence or user record, or an interrupted sleep therefore all
        // end in the catch below and never reach the caller as an exception.
        try {

            HostBO hostBO = new HostBO();
            // Hosts come back ordered by the OrdemPrioridade property, and the loop tries them in
            // exactly that list order; the meaning of the true flag is decided inside HostBO.
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            // Only the first licence record is used, read once before the loop and reused for
            // every host attempt.
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            // Only the first user record is used. If this or the licence lookup yields null while
            // hosts exist, the first getLicenca or getLogin call in the loop throws and the catch
            // reports the exception message.
            Usuario usuario = usuarioBO.procurarPrimeiro();

            // A null list and an empty list are treated alike: no network call is made and the
            // result is the nenhum_host_encontrado failure.
            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                // Failover loop. Each iteration overwrites retorno, so after the loop ends without
                // a success it holds the failure returned by the last host in priority order.
                for (Host h : hosts) {

                    // The address is the host name, plus ":" and the port only when the port is
                    // non-null and non-empty. For example, name "srv01" with port "8080" gives
                    // "srv01:8080", while port null or "" gives "srv01". The key and IMEI sit in
                    // the argument list, so they are fetched again on every iteration.
                    retorno = sgmservice.gerarDadosUsuario(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                                                           licencaCliente.getLicenca(),
                                                           Preferencias.getChave(contexto, ""),
                                                           Util.getIMEI(contexto),
                                                           usuario.getLogin(),
                                                           usuario.getSenha());

                    // A success short-circuits: later hosts are never contacted and no sleep
                    // follows a successful call.
                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                // The text comes from an Android string resource, so it follows the device's
                // configured language.
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            // Throwable.getMessage() may be null, so a caller can receive a failed Retorno whose
            // message is null. An interrupted sleep also lands here and is reported the same way.
            retorno = new Retorno(false, ex.getMessage());

        }

        // Reached in three cases: no hosts were stored, every host failed (carrying the last
        // host's Retorno), or an exception was caught.
        return retorno;

    }

    /**
     * Overload that bypasses storage and failover. The caller supplies the address (with any port
     * already attached), licence, key, IMEI and credentials, and exactly one WebService call is
     * made with no sleep. An exception from that call becomes a failed Retorno with its message.
     */
    public Retorno gerarDadosRepresentante(Context contexto, String host, String licenca, String chave, String imei, String usuario, String senha) {
        Retorno retorno = new Retorno(false,"");

        try {

            WebService webService = new WebService();
            // The host string is passed through unchanged; no name/port composition or null check
            // happens here.
            retorno = webService.gerarDadosUsuario(contexto, host, licenca, chave, imei, usuario, senha);

        } catch (Exception e) {
            retorno = new Retorno(false, e.getMessage());
        }

        return retorno;
    }

    /**
     * Sends a remittance request to processaPedidoSGM, passing parametros and diretorio along with
     * the host and credentials. Host selection is load-balanced: auxiliary external hosts are used
     * first when the parameter is "S", otherwise all hosts.
     */
    public Retorno enviarArquivoRemessa(Context contexto, String parametros, String diretorio) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            // Starting from an empty list rather than null means that, when load balancing is off,
            // the emptiness check below always fires and loads all hosts.
            List<Host> hosts = new ArrayList<>();

            // Only when the constant equals "S" are hosts restricted to the EXTERNO_AUXILIAR
            // connection type, still ordered by OrdemPrioridade. Any other value, including
            // lowercase "s", skips this query.
            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            // This is the fallback for a skipped query, a null result or an empty one. For
            // example, the flag is "S", no auxiliary host exists and three regular hosts exist:
            // the loop tries those three regular hosts. The two lists are never merged, so when
            // auxiliary hosts do exist the regular ones are not tried.
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            // This check can only be false here when the full host table is also empty, because
            // the fallback already replaced an empty auxiliary list.
            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // Argument order differs from the other calls in this class. parametros comes
                    // before the address, and diretorio comes last, after the credentials.
                    retorno = sgmservice.processaPedidoSGM(contexto, parametros, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                                                           licencaCliente.getLicenca(),
                                                           Preferencias.getChave(contexto, ""),
                                                           Util.getIMEI(contexto),
                                                           usuario.getLogin(),
                                                           usuario.getSenha(),
                                                           diretorio);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                // This message is shared with the other methods, so a caller cannot tell from the
                // text alone which operation found no hosts.
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Requests the installer from the servers, using every stored host with no load-balancing
     * filter. What a successful Retorno carries is determined by WebService.baixarInstalador.
     */
    public Retorno baixarInstalador(Context contexto) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            // Unlike enviarArquivoRemessa, this method never consults the auxiliary hosts, even
            // when load balancing is enabled.
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    retorno = sgmservice.baixarInstalador(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha());

                    // The first host that answers successfully supplies the installer result;
                    // lower-priority hosts are skipped.
                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Asks the servers for version information, using every stored host in priority order.
     * Interpreting the result is left to the caller.
     */
    public Retorno verificarVersaoSGMBusiness(Context contexto) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // Each host receives the same licence, key, IMEI and credentials, so a
                    // rejection caused by the credentials repeats on every host. Each failure
                    // still costs one 500 ms pause.
                    retorno = sgmservice.verificarVersaoSGMBusiness(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha());

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Sends a registered customer to ProcessaClienteSGMV1, using all stored hosts with no
     * load-balancing filter.
     */
    public Retorno enviarClienteCadastrado(Context contexto, String cliente, String dados) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // cliente and dados are appended after the credentials in that order and
                    // forwarded unchanged. Swapping them at a call site would silently send each
                    // value in the other's slot.
                    retorno = sgmservice.ProcessaClienteSGMV1(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            cliente,
                            dados);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Searches customers with a filter string. Host selection is load-balanced in the same way as
     * enviarArquivoRemessa.
     */
    public Retorno procurarClientes(Context contexto, String filtro) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            // Load-balanced selection: when the parameter is "S", searches go to auxiliary
            // external hosts only, as long as at least one exists.
            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // filtro is passed last and unchanged; an empty or null filter is left for
                    // WebService.procurarClientes to handle.
                    retorno = sgmservice.procurarClientes(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            filtro);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }
    /**
     * Looks up one customer by code. Here the code is a String, whereas
     * procurarClientesComplemento takes a Long. Host selection is load-balanced.
     */
    public Retorno procurarClientePorCodigo(Context contexto, String codigoCliente) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // codigoCliente goes last, after the credentials, and reaches the web service
                    // as given.
                    retorno = sgmservice.procurarClientePorCodigo(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            codigoCliente);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Asks the servers to cancel an order. A non-success from one host makes the same cancellation
     * request go to the next host after the pause. Host selection is load-balanced.
     */
    public Retorno cancelarPedido(Context contexto, Long numeroPedido) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // numeroPedido is a Long passed as-is after the credentials; no null check
                    // happens before the call.
                    retorno = sgmservice.cancelarPedido(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            numeroPedido);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Retrieves orders identified by chavePedidos. Host selection is load-balanced.
     */
    public Retorno procurarPedidos(Context contexto, String chavePedidos) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // chavePedidos is forwarded unchanged as the final argument; its format is
                    // defined by the caller and WebService.procurarPedidos.
                    retorno = sgmservice.procurarPedidos(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            chavePedidos);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Looks up the invoice of an order. Host selection is load-balanced.
     */
    public Retorno procurarNotaFiscalPedido(Context contexto, Long codigoPedido, Long codigoFilial) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // codigoPedido and codigoFilial are both Long and follow the credentials in
                    // that order. Because the types match, swapping them would still compile.
                    retorno = sgmservice.procurarNotaFiscalPedido(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                                                                    licencaCliente.getLicenca(),
                                                                    Preferencias.getChave(contexto, ""),
                                                                    Util.getIMEI(contexto),
                                                                    usuario.getLogin(),
                                                                    usuario.getSenha(),
                                                                    codigoPedido,
                                                                    codigoFilial);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }


    /**
     * Fetches complementary customer data. It takes a Long customer code and a data string, and
     * host selection is load-balanced.
     */
    public Retorno procurarClientesComplemento(Context contexto, Long codigoCliente, String dadosCliente) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // codigoCliente precedes dadosCliente after the credentials; both are
                    // forwarded without checks.
                    retorno = sgmservice.procurarClientesComplemento(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            codigoCliente,
                            dadosCliente);

                    // Same early exit on the first success; the remaining hosts are skipped.
                    if (retorno.isSuccess()) { return retorno; }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Requests images from the servers, using every stored host with no load-balancing filter.
     * Only the standard licence, key, IMEI and credential arguments are sent.
     */
    public Retorno procurarImagens(Context contexto) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // No operation-specific argument is sent here, so every host receives an
                    // identical request.
                    retorno = sgmservice.procurarImagens(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                                                       licencaCliente.getLicenca(),
                                                       Preferencias.getChave(contexto, ""),
                                                       Util.getIMEI(contexto),
                                                       usuario.getLogin(),
                                                       usuario.getSenha());

                    if (retorno.isSuccess()) { return retorno; }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Sends a customer route to ProcessaRoteiroSGMV1, using all stored hosts with no
     * load-balancing filter.
     */
    public Retorno enviarRoteirizacaoCliente(Context contexto, String roteiro) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // A literal empty string fills the argument slot between the password and the
                    // route, and roteiro is passed last.
                    retorno = sgmservice.ProcessaRoteiroSGMV1(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                                                licencaCliente.getLicenca(),
                                                Preferencias.getChave(contexto, ""),
                                                Util.getIMEI(contexto),
                                                usuario.getLogin(),
                                                usuario.getSenha(),
                                                "",
                                                roteiro);

                    if (retorno.isSuccess()) { return retorno; }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Sends a visit record to ProcessaVisitaSGMV1, using all stored hosts with no load-balancing
     * filter.
     */
    public Retorno enviarVisita(Context contexto, String visita) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // As in enviarRoteirizacaoCliente, an empty string fills the slot before the
                    // payload, and visita goes last.
                    retorno = sgmservice.ProcessaVisitaSGMV1(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                                                licencaCliente.getLicenca(),
                                                Preferencias.getChave(contexto, ""),
                                                Util.getIMEI(contexto),
                                                usuario.getLogin(),
                                                usuario.getSenha(),
                                                "",
                                                visita);

                    if (retorno.isSuccess()) { return retorno; }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Sends a position string to ProcessaPosicaoRCASGMV1, using all stored hosts with no
     * load-balancing filter.
     */
    public Retorno enviarPosicaoRCA(Context contexto, String posicao) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();
            List<Host> hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // posicao is passed last, after an empty-string argument, following the same
                    // layout as the route and visit calls.
                    retorno = sgmservice.ProcessaPosicaoRCASGMV1(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            "",
                            posicao);

                    // With several hosts stored, a position that no host accepts costs one 500 ms
                    // pause per host before the final failure returns.
                    if (retorno.isSuccess()) { return retorno; }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        return retorno;

    }

    /**
     * Retrieves product lots for a branch and product, updated as of dataAtualizacao. Host
     * selection is load-balanced.
     */
    public Retorno procurarLotesProduto(Context contexto, String codigoFilial, String codigoProduto, String dataAtualizacao) {

        Retorno retorno = new Retorno(false,"");

        try {

            HostBO hostBO = new HostBO();

            List<Host> hosts = new ArrayList<>();

            if(ConstantesParametros.BALANCEAMENTO_CARGA_SERVIDOR_EXTERNO.equals("S")){
                hosts = hostBO.procurarTodosPorTipoConexaoAcesso(contexto, TipoConexaoAcesso.EXTERNO_AUXILIAR.getTipoHost(), HostDao.Properties.OrdemPrioridade, true);
            }
            if(hosts == null || hosts.isEmpty()){
                hosts = hostBO.procurarTodos(contexto, HostDao.Properties.OrdemPrioridade, true);
            }

            LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
            LicencaCliente licencaCliente = licencaClienteBO.procurarPrimeiro();

            UsuarioBO usuarioBO = new UsuarioBO();
            Usuario usuario = usuarioBO.procurarPrimeiro();

            if (hosts != null && !hosts.isEmpty()) {
                //Instancia o webservice
                WebService sgmservice = new WebService();

                for (Host h : hosts) {

                    // All three filters are Strings passed in the order branch, product, update
                    // date. The date's format is not checked here and must match what
                    // WebService.procurarLotesProduto expects.
                    retorno = sgmservice.procurarLotesProduto(contexto, h.getNome() + (h.getPorta() != null && !h.getPorta().equals("") ? ":" + h.getPorta() : ""),
                            licencaCliente.getLicenca(),
                            Preferencias.getChave(contexto, ""),
                            Util.getIMEI(contexto),
                            usuario.getLogin(),
                            usuario.getSenha(),
                            codigoFilial,
                            codigoProduto,
                            dataAtualizacao);

                    if (retorno.isSuccess()) {
                        return retorno;
                    }

                    //Aguarda 500 milissegundos entre a chamada de endereços da lista de hosts.
                    Thread.sleep(500);
                }

            } else {
                retorno = new Retorno(false, contexto.getString(R.string.nenhum_host_encontrado));
            }

        } catch (Exception ex) {

            retorno = new Retorno(false, ex.getMessage());

        }

        // On total failure this holds the last host's Retorno, so its message describes only that
        // final attempt.
        return retorno;

    }


}
