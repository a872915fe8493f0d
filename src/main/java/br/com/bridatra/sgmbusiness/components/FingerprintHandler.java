/*
 * Drives one fingerprint scan and reports each outcome to the login screen as a long toast. The
 * Context passed in must be a LoginActivity, because every callback casts it. startAuth starts a
 * scan and stores its cancellation signal, which cancel later uses to stop that scan.
 */
package br.com.bridatra.sgmbusiness.components;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.LoginActivity;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback{

    private Context context;
    private CancellationSignal cancellationSignal;


    public FingerprintHandler(Context context){
        this.context = context;
    }

    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject){
        // Created before the permission check, so cancel has a signal to use even when no scan
        // starts.
        cancellationSignal = new CancellationSignal();
        // Without the fingerprint permission this returns at once, with no callback and no
        // message.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Called with flags 0 and a null handler; results arrive through the callbacks below.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // A cancelled operation shows no message
        if(errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED)((LoginActivity)context).showToastInfo(errString.toString(), Toast.LENGTH_LONG);
    }

    /**
     * A finger was read but not matched.
     */
    @Override
    public void onAuthenticationFailed() {
        ((LoginActivity)context).showToastInfo(context.getString(R.string.impressao_digital_nao_reconhecida), Toast.LENGTH_LONG);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        ((LoginActivity)context).showToastInfo(helpString.toString(), Toast.LENGTH_LONG);
    }

    /**
     * Shows the success toast, then hands control to the activity's fingerprint login.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        ((LoginActivity)context).showToastInfo(context.getString(R.string.autenticado_por_impressao_digital), Toast.LENGTH_LONG);
        ((LoginActivity)context).autenticacaoPorImpressaoDigital();
    }

    /**
     * Does nothing before the first startAuth. Each startAuth replaces the signal, so only the
     * most recent scan is cancelled.
     */
    public void cancel(){
        if(cancellationSignal != null){
            cancellationSignal.cancel();
        }
    }
}
