/*
 * Shows the saved signature image of one order, chosen by the "codigoPedidoRCA" extra, and lets
 * the user delete it or replace it. Every menu path ends with RESULT_OK, so the caller tells them
 * apart by the extras. Delete returns no intent, "new" returns "novaAssinatura" = true, and the up
 * arrow returns "status" = "cancel".
 */
package br.com.bridatra.sgmbusiness.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

@SuppressWarnings({"FieldCanBeLocal", "FieldMayBeFinal"})
public class ExibeAssinaturaActivity extends GenericActivity {

    private Toolbar toolbar;
    private AppCompatImageView ivAssinatura;

    // Overwritten in onCreate; Bundle.getLong also yields 0 when the key is missing.
    private Long codigoPedidoRCA = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exibe_assinatura);
        toolbar = getViewById(R.id.toolbar);
        ivAssinatura = getViewById(R.id.exibe_assinatura_imagem);

        toolbar.setTitle(getString(R.string.exibe_assinatura));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        // The activity must be started with extras, because b is dereferenced directly.
        codigoPedidoRCA = b.getLong("codigoPedidoRCA");

        String filename = Util.retornaCaminhoArquivoAssinatura(codigoPedidoRCA);

        // Screen width (size.x) and height (size.y) are passed as the target size when the file is
        // decoded.
        Point size = Util.getSizeScreen(this);

        // Carrega a imagem da assinatura gravada no arquivo.
        ivAssinatura.setImageBitmap(Util.getBitmapFromFile(this, filename, size.x, size.y));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exibe_assinatura, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.exibir_assinatura_menu_apagar:
                // The signature is deleted only when the user confirms; the null listener means
                // the other button just closes the dialog.
                showQuestionDialog(getString(R.string.aviso),
                        getString(R.string.deseja_apagar_assinatura_atual),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Util.apagaAssinaturaPedido(codigoPedidoRCA);
                                // RESULT_OK with no intent tells the caller the signature was
                                // deleted without a replacement.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, null);
                return true;
            case R.id.exibir_assinatura_menu_nova:
                showQuestionDialog(getString(R.string.aviso),
                        getString(R.string.deseja_apagar_assinatura_criar_nova),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The old file is deleted before returning, and the
                                // "novaAssinatura" flag tells the caller to start a new capture.
                                Util.apagaAssinaturaPedido(codigoPedidoRCA);

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("novaAssinatura", true);
                                Intent returnIntent = new Intent();
                                returnIntent.putExtras(bundle);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        }, null);
                return true;
            case android.R.id.home:  //Caso selecione a seta para voltar
                // Backing out still returns RESULT_OK, so callers must check "status" = "cancel"
                // instead of relying on the result code.
                Bundle bundle = new Bundle();
                bundle.putString("status", "cancel");
                Intent returnIntent = new Intent();
                returnIntent.putExtras(bundle);
                setResult(RESULT_OK, returnIntent);
                finish();
                return true;
            default:
                // Returning false leaves unknown menu items to other handlers.
                return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
