/*
 * Lets the user choose between sending orders and receiving data, then runs the matching service
 * in the background. onCreateView shows the last update date and preselects the option remembered
 * from the previous run. iniciarComunicacao stores the new choice ("R" or "E") before wrapping
 * GerarDadosService or EnviarPedidoService in an ASyncTaskService.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskService;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.services.EnviarPedidoService;
import br.com.bridatra.sgmbusiness.services.GerarDadosService;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;

@SuppressWarnings({"FieldCanBeLocal", "FieldMayBeFinal"})
public class ComunicacaoActivity extends GenericActivity {

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private AppCompatTextView tvUltimoRecebimentoDados;
    private RadioGroup rgOpcoes;
    private RadioButton rbEnviar;
    private AppCompatButton btnIniciarComunicacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_comunicacao);

        coordinatorLayout = getViewById(R.id.comunicacao_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);
        tvUltimoRecebimentoDados = getViewById(R.id.comunicacao_tv_ultimo_recebimento_dados);
        rgOpcoes = getViewById(R.id.comunicacao_rg_opcoes);
        rbEnviar = getViewById(R.id.comunicacao_rg_enviar);
        btnIniciarComunicacao = getViewById(R.id.comunicacao_btn_iniciarcomunicacao);

        addViewsHabilitarDesabilitar(rgOpcoes,
                btnIniciarComunicacao);

        toolbar.setTitle(getString(R.string.comunicacao));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shows the stored "data.ultima.atualizacao" value, or "-" when none has been saved.
        tvUltimoRecebimentoDados.setText(Preferencias.getPreferencia(this, "data.ultima.atualizacao", "-"));

        btnIniciarComunicacao.setOnClickListener(btnIniciarComunicacaoClick());

        String ultimaOpcao = Preferencias.getUltimaOpcaoComunicacao(this);

        // Any saved value other than "R", including "E", preselects the send option.
        if (ultimaOpcao.equals("R")) {
            rgOpcoes.check(R.id.comunicacao_rg_receber);
        } else {
            rgOpcoes.check(R.id.comunicacao_rg_enviar);
        }

        // When this parameter is "S", the send option is hidden and receive is checked instead.
        if (ConstantesParametros.ENVIA_PEDIDO_FECHADO_AUTOMATICAMENTE.equals("S")) {
            // This runs after the saved-option check, so it overrides a remembered "E" and leaves
            // receive as the only visible choice.
            rbEnviar.setVisibility(View.GONE);
            rgOpcoes.check(R.id.comunicacao_rg_receber);
        } else {
            rbEnviar.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener btnIniciarComunicacaoClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iniciarComunicacao();
            }
        };
    }

    private void iniciarComunicacao() {
        // Any other checked id, including -1 when nothing is checked, falls through to the send
        // branch.
        if (rgOpcoes.getCheckedRadioButtonId() == R.id.comunicacao_rg_receber) {
            // The choice is saved before the service starts, so the next visit preselects it even
            // if the communication fails.
            Preferencias.setUltimaOpcaoComunicacao(ComunicacaoActivity.this, "R");
            GerarDadosService gerarDadosService = new GerarDadosService(ComunicacaoActivity.this);
            // A fresh ASyncTaskService is built on every click because an AsyncTask can be
            // executed only once; the "" argument is a placeholder parameter.
            ASyncTaskService aSyncTaskService = new ASyncTaskService(gerarDadosService);
            aSyncTaskService.execute("");
        } else {
            Preferencias.setUltimaOpcaoComunicacao(ComunicacaoActivity.this, "E");
            EnviarPedidoService enviarPedidoService = new EnviarPedidoService(ComunicacaoActivity.this);
            ASyncTaskService aSyncTaskService = new ASyncTaskService(enviarPedidoService);
            aSyncTaskService.execute("");
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_comunicacao, menu);

        // Passes Programa.COMUNICACAO with false to configuraMenuFavoritos in GenericActivity
        // after the menu is inflated.
        configuraMenuFavoritos(menu, Programa.COMUNICACAO, false);

        return true;
    }

}
