/*
 * Runs the lifecycle of customer visits stored in the local database: opening a visit, closing it
 * with a sale or no-sale outcome, and selecting finished visits that are ready to send. Each
 * opening saves the visit first, then requests the device's last known location asynchronously and
 * writes it back later, and logs an RCA position event through PosicaoRCABO. Closing decides
 * between "CV" and "SV" by looking up the orders linked through the visit id.
 * procurarVisitasAEnviar relies on the status codes that finalizarVisita sets.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import br.com.bridatra.sgmbusiness.bean.RoteiroClienteBean;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.dao.local.VisitaDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.enums.TipoEventoPosicaoRCA;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VisitaBO extends GenericBO<Visita, VisitaDao, DaoSession, LocalHelper> {


    public VisitaBO() {
        super(Visita.class, LocalHelper.class);
    }

    /**
     * Opens a route visit (tipo "R") dated on the customer's next planned visit. A current user
     * must exist and its getCodigoRCA must parse as a long, otherwise a NullPointerException or
     * NumberFormatException propagates.
     */
    public Visita criarVisita(Context context, RoteiroClienteBean roteiroClienteBean) {
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        Visita visita = new Visita();
        visita.setCodigoCliente(roteiroClienteBean.getCodigo());
        String dataPrevista = Util.dateFormat("yyyy-MM-dd", roteiroClienteBean.getDataProximaVisita());
        visita.setDataVisita(dataPrevista);
        visita.setCodigoRCA(Long.parseLong(usuario.getCodigoRCA()));
        String horaAtual = Util.getAgora();
        visita.setDataHoraInicial(horaAtual);
        visita.setDataHoraFinal(null);
        visita.setObservacao("");
        visita.setTipoVisita("R");
        visita.setSituacaoVisita("A");
        visita.setCodigoMotivoNaoVenda(null);
        visita.setCodigoRoteiro(null);
        // Coordinates start empty and stay empty if permission is missing or no last location is
        // available.
        visita.setLatitude("");
        visita.setLongitude("");
        visita.setStatusVisita("A");
        // The id is assigned before the location lookup, because the lookup's callback later calls
        // atualizar on this same object.
        visita.setId(salvar(visita));
        registrarLatitudeLongitude(context, visita);
        new PosicaoRCABO().registrarPosicaoRCA(context,
                TipoEventoPosicaoRCA.INICIOU_ATENDIMENTO,
                "Iniciou o atendimento do cliente "+visita.getCodigoCliente(), visita.getCodigoCliente());
        return visita;
    }

    /**
     * Returns at once with no location when neither fine nor coarse location permission is
     * granted. The lookup itself is asynchronous, so callers get the visit back before the
     * callback runs, possibly still with empty coordinates.
     */
    private void registrarLatitudeLongitude(Context context, Visita visita) {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(task -> {
                    // The result can be null when the device has no cached location, in which case
                    // the visit is left untouched.
                    if(task.isSuccessful()&&task.getResult()!=null){
                        Location location = task.getResult();
                        visita.setLatitude(String.valueOf(location.getLatitude()));
                        visita.setLongitude(String.valueOf(location.getLongitude()));
                        atualizar(visita);
                    }
                });
    }

    /**
     * Marks the visit "CV" when at least one order carries its id and "SV" otherwise. It then sets
     * situação "R", status "F" and the end time, persists the visit, and logs exactly one of three
     * position events.
     */
    public Visita finalizarVisita(Context context, Visita visita) {
        PedidoBO pedidoBO = new PedidoBO();
        List<Pedido> todosPedidosDessaVisita = pedidoBO.procurarTodosPorColunaEq(PedidoDao.Properties.IdVisita, "" + visita.getId());
        if(todosPedidosDessaVisita!=null && !todosPedidosDessaVisita.isEmpty()){
            visita.setSituacaoVenda("CV");
        }else{
            visita.setSituacaoVenda("SV");
        }
        visita.setSituacaoVisita("R");
        visita.setStatusVisita("F");
        visita.setDataHoraFinal(Util.getAgora());
        salvarAtualizar(visita);
        PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
        if(visita.getSituacaoVenda().equals("SV")){
            // A no-sale visit with a positive non-sale reason code is logged as a justified
            // non-attendance. A null or zero code falls to the plain no-sale event.
            if(visita.getCodigoMotivoNaoVenda()!=null && visita.getCodigoMotivoNaoVenda()>0){
                posicaoRCABO.registrarPosicaoRCA(context,
                        TipoEventoPosicaoRCA.JUSTIFICOU_NAO_ATENDIMENTO,
                        "Justificou não atendimento do cliente " + visita.getCodigoCliente(),
                        visita.getCodigoCliente());
            }else{
                posicaoRCABO.registrarPosicaoRCA(context,
                        TipoEventoPosicaoRCA.FINALIZOU_ATENDIMENTO_SEM_VENDA,
                        "Finalizou o atendimento do cliente "+visita.getCodigoCliente()+", sem venda ",
                        visita.getCodigoCliente());
            }
        }else{
            // Reached only for "CV", so the order list is non-empty here. For example, orders
            // totalling 100.0 and 50.5 put 150.5, formatted as currency, in the message.
            Double totalVendas = Stream.of(todosPedidosDessaVisita)
                    .mapToDouble(Pedido::getTotal)
                    .sum();
            posicaoRCABO.registrarPosicaoRCA(context,
                    TipoEventoPosicaoRCA.FINALIZOU_ATENDIMENTO_COM_VENDA,
                    "Finalizou o atendimento do cliente "+visita.getCodigoCliente()+", com Venda no valor de "+Util.currToString(totalVendas),
                    visita.getCodigoCliente());
        }
        return visita;
    }

    /**
     * Ad hoc visit (tipo "A") for a customer chosen from the route list, still dated on its next
     * planned visit. It otherwise matches criarVisita but logs INICIOU_ATENDIMENTO_AVULSO.
     */
    public Visita criarVisitaAvulsa(Context context, RoteiroClienteBean clienteSelecionado) {
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        Visita visita = new Visita();
        visita.setCodigoCliente(clienteSelecionado.getCodigo());
        String dataPrevista = Util.dateFormat("yyyy-MM-dd", clienteSelecionado.getDataProximaVisita());
        visita.setDataVisita(dataPrevista);
        visita.setCodigoRCA(Long.parseLong(usuario.getCodigoRCA()));
        String horaAtual = Util.getAgora();
        visita.setDataHoraInicial(horaAtual);
        visita.setDataHoraFinal(null);
        visita.setObservacao("");
        visita.setTipoVisita("A");
        visita.setSituacaoVisita("A");
        visita.setCodigoMotivoNaoVenda(null);
        visita.setCodigoRoteiro(null);
        visita.setLatitude("");
        visita.setLongitude("");
        visita.setStatusVisita("A");
        visita.setId(salvar(visita));
        registrarLatitudeLongitude(context, visita);
        new PosicaoRCABO().registrarPosicaoRCA(context,
                TipoEventoPosicaoRCA.INICIOU_ATENDIMENTO_AVULSO,
                "Iniciou o atendimento avulso do cliente "+visita.getCodigoCliente(), visita.getCodigoCliente());
        return visita;
    }

    /**
     * Ad hoc visit for a bare customer code. With no route bean to read from, the visit date is
     * today.
     */
    public Visita criarVisitaAvulsa(Context context, Long codigoCliente) {
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        Visita visita = new Visita();
        visita.setCodigoCliente(codigoCliente);
        String dataPrevista = Util.dateFormat("yyyy-MM-dd", Calendar.getInstance().getTime());
        visita.setDataVisita(dataPrevista);
        visita.setCodigoRCA(Long.parseLong(usuario.getCodigoRCA()));
        String horaAtual = Util.getAgora();
        visita.setDataHoraInicial(horaAtual);
        visita.setDataHoraFinal(null);
        visita.setObservacao("");
        visita.setTipoVisita("A");
        visita.setSituacaoVisita("A");
        visita.setCodigoMotivoNaoVenda(null);
        visita.setCodigoRoteiro(null);
        visita.setLatitude("");
        visita.setLongitude("");
        visita.setStatusVisita("A");
        visita.setId(salvar(visita));
        registrarLatitudeLongitude(context, visita);
        new PosicaoRCABO().registrarPosicaoRCA(context,
                TipoEventoPosicaoRCA.INICIOU_ATENDIMENTO_AVULSO,
                "Iniciou o atendimento avulso do cliente "+visita.getCodigoCliente(), visita.getCodigoCliente());
        return visita;
    }

    /**
     * Builds the send list from visits with status "F" and situação "R". Every "SV" visit is
     * included. A "CV" visit is included only when all its linked orders have the TRANSMITIDO
     * status, so it waits until each of its orders is transmitted.
     */
    public List<Visita> procurarVisitasAEnviar() {
        PedidoBO pedidoBO = new PedidoBO();
        List<Visita> visitasAEnviar = new ArrayList<>();
        List<Visita> visitasFinalizadas = procurarTodosPorColunaEq(VisitaDao.Properties.StatusVisita,"F");

        if(visitasFinalizadas!=null && !visitasFinalizadas.isEmpty()){
            for(Visita visita:visitasFinalizadas){
                if(visita.getSituacaoVisita()!=null && visita.getSituacaoVisita().equals("R")){
                    if(visita.getSituacaoVenda()!=null && visita.getSituacaoVenda().equals("SV")){
                        visitasAEnviar.add(visita);
                    }else if(visita.getSituacaoVenda()!=null && visita.getSituacaoVenda().equals("CV")){
                        List<Pedido> pedidosVinculados = pedidoBO.procurarTodosPorColunaEq(PedidoDao.Properties.IdVisita, "" + visita.getId());
                        // A "CV" visit whose linked orders are all gone is downgraded to "SV". A
                        // note is prepended to its observation, the change is saved before adding
                        // it, and the visit is sent as a no-sale visit.
                        if(pedidosVinculados==null||pedidosVinculados.isEmpty()){
                            visita.setSituacaoVenda("SV");
                            visita.setObservacao("[Pedidos vinculados excluídos da visita] "+Util.coalesce(visita.getObservacao(),""));
                            salvarAtualizar(visita);
                            visitasAEnviar.add(visita);
                        }
                        else if(Stream.of(pedidosVinculados)
                                .allMatch(pedido -> pedido.getStatus()!=null&&pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())
                                )){
                            visitasAEnviar.add(visita);
                        }
                    }
                }
            }
        }
        return visitasAEnviar;
    }
}
