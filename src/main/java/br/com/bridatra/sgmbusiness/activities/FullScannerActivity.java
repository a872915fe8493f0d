package br.com.bridatra.sgmbusiness.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * Full-screen barcode reader. Started by GenericActivity.abreLeitorCodigoBarras (request 1001);
 * returns RESULT_OK with the text read in "codigoBarras". Going back returns RESULT_CANCELED.
 */
public class FullScannerActivity extends GenericActivity implements BarcodeCallback {

    private static final int REQUEST_CODE_PERMISSAO_CAMERA = 1;

    private DecoratedBarcodeView barcodeView;
    private boolean permissaoPedida = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_full_scanner);

        barcodeView = (DecoratedBarcodeView) getViewById(R.id.full_scanner_barcode_view);
        barcodeView.decodeSingle(this);
    }

    private boolean temPermissaoCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The camera opens only with the permission granted; without it, the permission is asked for
        // once and, when granted, reading starts in the onResume that follows the answer.
        if (temPermissaoCamera()) {
            barcodeView.resume();
        } else if (!permissaoPedida) {
            permissaoPedida = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSAO_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSAO_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showToastInfo(getString(R.string.permissao_camera_negada), Toast.LENGTH_LONG);
            sairBackActivity();
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (result == null || result.getText() == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("codigoBarras", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // DecoratedBarcodeView already draws the points on the viewfinder before passing them here.
    }

    @Override
    public void sairBackActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
