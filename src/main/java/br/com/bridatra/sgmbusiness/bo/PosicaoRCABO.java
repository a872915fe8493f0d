/*
 * Records the device's last known location as a PosicaoRCA row tied to the first stored user, then
 * lists the rows not yet sent and deletes the ones already sent. The two registration paths check
 * the same things in the same order: location collection is enabled, fine or coarse location
 * permission is granted, and a user exists. Only then do they ask the fused location client for
 * its last location, and a record is saved only when that task succeeds with a non-null location.
 * Saved rows start with Enviado "N". procurarPosicaoRCAAEnviar reads back those "N" rows, and
 * excluirPosicoesRCAEnviadas removes rows marked "S".
 */
package br.com.bridatra.sgmbusiness.bo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import br.com.bridatra.sgmbusiness.classes.PosicaoRCA;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PosicaoRCADao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.enums.TipoEventoPosicaoRCA;
import br.com.bridatra.sgmbusiness.util.ColetaPosicaoUtil;
import br.com.bridatra.sgmbusiness.util.Util;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import de.greenrobot.dao.Property;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Class PosicaoRCABO para Android
 */
public class PosicaoRCABO extends GenericBO<PosicaoRCA, PosicaoRCADao, DaoSession, LocalHelper> {

    public PosicaoRCABO() {
        super(PosicaoRCA.class, LocalHelper.class);
    }

    /**
     * Overload with no customer and no order; both are stored as null.
     */
    public void registrarPosicaoRCA(final Context context, final TipoEventoPosicaoRCA tipoEvento, final String descricao) {
        registrarPosicaoRCA(context, tipoEvento, descricao, null, null);
    }

    public void registrarPosicaoRCA(final Context context, final TipoEventoPosicaoRCA tipoEvento, final String descricao, final Long codigoCliente) {
        registrarPosicaoRCA(context, tipoEvento, descricao, codigoCliente, null);
    }

    /**
     * CompletableFuture exists only from API 24 (N), so on older devices this returns null instead
     * of a future, and callers must check for that.
     */
    public CompletableFuture<Void> registrarPosicaoRCAFuture(final Context context, final TipoEventoPosicaoRCA tipoEvento, final String descricao) {
        if (Build.VERSION.SDK_INT >= VERSION_CODES.N) {
            return registrarPosicaoRCAFuture(context, tipoEvento, descricao, null, null);
        }
        return null;
    }

    /**
     * Returns before the location arrives, because the record is filled and saved later in the
     * completion listener. Nothing tells the caller whether a row was saved. Use the Future
     * variant to wait for it.
     */
    public void registrarPosicaoRCA(final Context context, final TipoEventoPosicaoRCA tipoEvento, final String descricao, final Long codigoCliente, final Long numeroPedido) {
        if (!ColetaPosicaoUtil.isColetaHabilitada(context)) {
            return;
        }

        // Either permission is enough. The method stops only when both fine and coarse location
        // are denied, which also keeps getLastLocation from being called without permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The first stored user supplies the RCA code and user id for the record. With no user,
        // nothing is recorded.
        final Usuario usuario = new UsuarioBO().procurarPrimeiro();
        if (usuario == null) {
            return;
        }
        final PosicaoRCA posicaoRCA = new PosicaoRCA();

        final FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        // getLastLocation gives a cached fix and can complete with null when the device has none.
        // In that case the listener skips saving.
        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                final Location location = task.getResult();
                salvarLocation(location, posicaoRCA, tipoEvento, descricao, codigoCliente, numeroPedido, usuario);
            }
        });
    }

    /**
     * The returned future completes with null on every path: collection disabled, permission
     * missing, no user, or after the location task ends, whether or not it succeeded. It therefore
     * signals "finished", not "saved".
     */
    public CompletableFuture<Void> registrarPosicaoRCAFuture(final Context context, final TipoEventoPosicaoRCA tipoEvento, final String descricao, final Long codigoCliente, final Long numeroPedido) {
        if (Build.VERSION.SDK_INT >= VERSION_CODES.N) {
            final CompletableFuture<Void> future = new CompletableFuture<>();
            if (!ColetaPosicaoUtil.isColetaHabilitada(context)) {
                Log.d("SGMBUSINESS", "COLETA_POSICAO_RCA não reconhecido");
                future.complete(null);
                return future;
            }

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d("SGMBUSINESS", "checkSelfPermission problema");
                future.complete(null);
                return future;
            }

            final Usuario usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                future.complete(null);
                return future;
            }

            final PosicaoRCA posicaoRCA = new PosicaoRCA();

            final FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    final Location location = task.getResult();
                    Log.d("SGMBUSINESS", "FusedLocationProviderClient SUCESSO");
                    salvarLocation(location, posicaoRCA, tipoEvento, descricao, codigoCliente, numeroPedido, usuario);
                }else{
                    Log.d("SGMBUSINESS", "FusedLocationProviderClient FALHA");
                }

                // Placed after the if/else so that callers waiting on the future are released even
                // when no location was available.
                future.complete(null);
            });

            return future;
        }

        return null;
    }

    /**
     * Fills the pre-created entity and saves it through GenericBO. Coordinates are stored as text
     * via String.valueOf, so a latitude of -23.5 becomes "-23.5". The event is stored by enum
     * name, and Enviado "N" marks the row as pending for procurarPosicaoRCAAEnviar.
     */
    private void salvarLocation(final Location location, final PosicaoRCA posicaoRCA,
                                              final TipoEventoPosicaoRCA tipoEvento, final String descricao, final Long codigoCliente,
                                              final Long numeroPedido, final Usuario usuario) {
        posicaoRCA.setLatitude(String.valueOf(location.getLatitude()));
        posicaoRCA.setLongitude(String.valueOf(location.getLongitude()));
        posicaoRCA.setDataHora(Util.dataAtual("yyyy-MM-dd HH:mm:ss"));
        posicaoRCA.setTipoEvento(tipoEvento.name());
        posicaoRCA.setDescricao(descricao);
        posicaoRCA.setCodigoCliente(codigoCliente);
        posicaoRCA.setNumeroPedido(numeroPedido);
        posicaoRCA.setCodigoRCA(usuario.getCodigoRCA());
        posicaoRCA.setIdUsuario(usuario.getIdUsuario());
        posicaoRCA.setEnviado("N");
        salvar(posicaoRCA);
    }

    /**
     * Returns the pending rows, oldest first. Sorting DataHora as text is chronological because
     * the "yyyy-MM-dd HH:mm:ss" pattern is zero-padded with the largest field first, so
     * "2023-01-09 08:00:00" sorts before "2023-01-10 07:00:00".
     */
    public List<PosicaoRCA> procurarPosicaoRCAAEnviar() {
        return procurarTodosPorColunaEqWithOrderAsc(PosicaoRCADao.Properties.Enviado, "N", new Property[]{PosicaoRCADao.Properties.DataHora});
    }

    public void excluirPosicoesRCAEnviadas() {
        // Builds "delete from tabposicaorca where <Enviado column> = 'S';". The table name is
        // written literally rather than taken from the DAO, so it has to match the table
        // PosicaoRCADao maps.
        final String sql = String.format("delete from %s where %s = %s;", "tabposicaorca", PosicaoRCADao.Properties.Enviado.columnName, "'S'");
        // A failure is only printed and not rethrown, so the caller cannot tell whether the delete
        // ran.
        try {
            getDao().getDatabase().execSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
