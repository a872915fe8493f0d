/*
 * Shows read-only details of one Titulo passed in the intent and copies its barcode to the
 * clipboard. onCreate finishes the activity when the "titulo" extra is absent or TituloBO.hasValue
 * rejects it, so onCreateView runs only with a title. It then fills each field with formatted
 * text, using "-" or a space where text is missing.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

public class TituloDetalheActivity extends GenericActivity {

    private Toolbar toolbar;
    /**
     * Title received through the "titulo" extra; it is non-null by the time onCreateView runs.
     */
    private Titulo titulo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There are two exits: an extra that TituloBO.hasValue rejects, and no extra at all, which
        // leaves titulo null for the check below.
        if (getIntent().getExtras() != null && getIntent().hasExtra("titulo")) {
            this.titulo = getIntent().getParcelableExtra("titulo");
            TituloBO bo = new TituloBO();
            if (!bo.hasValue(this.titulo)) {
                finish();
                return;
            }
        }

        if (this.titulo == null) {
            finish();
            return;
        }
        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_titulo_detalhe);
        this.toolbar = getViewById(R.id.toolbar);

        // These fields are fetched with findViewById and explicit casts, while the toolbar uses
        // getViewById.
        AppCompatTextView edParcela = (AppCompatTextView) findViewById(R.id.titulo_detalhe_ed_numero_parcela);
        AppCompatEditText edValor = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_valor);
        AppCompatEditText edEmissao = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_dataemissao);
        AppCompatEditText edVencimento = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_datavencimento);
        AppCompatEditText edDiasAtraso = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_dias_atraso);
        AppCompatEditText edDesconto = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_desconto);
        AppCompatEditText edMulta = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_multa);
        AppCompatEditText edJuros = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_juros);
        AppCompatEditText edCodigoCobranca = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_codigocobranca);
        AppCompatEditText edObservacao = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_observacao);
        AppCompatEditText edCodigoBarras = (AppCompatEditText) findViewById(R.id.titulo_detalhe_ed_codigo_barras);
        AppCompatButton btnCopiarCodigoBarras = (AppCompatButton) findViewById(R.id.titulo_detalhe_btn_copiar);
        btnCopiarCodigoBarras.setOnClickListener(btnCopiar());

        this.toolbar.setTitle(getString(R.string.detalhe_titulo));
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shows "note / installment": note 123 with installment 2 reads "123 / 2", and a missing
        // part becomes "-".
        edParcela.setText(Util.getString(titulo.getNumeroNota(), "-") + " / " + Util.getString(titulo.getParcela(), "-"));
        edValor.setText(Util.currToString(titulo.getValor()));
        // Both dates use the day/month/year pattern dd/MM/yyyy.
        edEmissao.setText(Util.dateFormat("dd/MM/yyyy", titulo.getDataEmissao()));
        edVencimento.setText(Util.dateFormat("dd/MM/yyyy", titulo.getDataVencimento()));
        edDiasAtraso.setText(Util.getString(titulo.getDiasAtraso() + "", "-"));
        edDesconto.setText(Util.currToString(titulo.getValorDesc()));
        edMulta.setText(Util.currToString(titulo.getValorMulta()));
        edJuros.setText(Util.currToString(titulo.getValorJuros()));
        edCodigoCobranca.setText(Util.getString(titulo.getCodigoCobranca(), "-"));
        // The two observation fields are joined with no separator, and a missing one becomes a
        // single space.
        edObservacao.setText(Util.getString(titulo.getObservacao(), " ") + Util.getString(titulo.getObservacao2(), " "));
        edCodigoBarras.setText(Util.getString(titulo.getCodBarrasBoleto(), "-"));
    }

    /**
     * Copies the raw barcode value, not the "-" placeholder shown in the field, under the clip
     * label "codigobarras", then shows a short toast.
     */
    private View.OnClickListener btnCopiar() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("codigobarras", titulo.getCodBarrasBoleto()));
                showToastInfo(getString(R.string.codigo_barras_copiado), Toast.LENGTH_SHORT);

            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
