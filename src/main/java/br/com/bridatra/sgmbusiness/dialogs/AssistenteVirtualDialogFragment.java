/*
 * Shows a full-screen dialog with a WebView that loads an assistant page whose address is built
 * from locally stored records. onCreateView inflates the layout, wires the OK button and a
 * WebViewClient, and loads the address from retornaURL. That address uses the first user, the
 * first client licence and the highest-priority host. While a page loads, the client hides the
 * WebView behind a message text and swaps them back when loading finishes. Every close goes
 * through the overridden dismiss, which first disables and unposts the CloseDialogRunnable.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HostBO;
import br.com.bridatra.sgmbusiness.bo.LicencaClienteBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.HostDao;

public class AssistenteVirtualDialogFragment extends DialogFragment {

    public static final String TAG = "assistenteVirtualDialogFragment";

    private static AssistenteVirtualDialogFragment instance;

    private GenericActivity activity;

    private LinearLayoutManager layoutManager;

    /**
     * Handler bound to the thread that creates the fragment; dismiss removes the
     * CloseDialogRunnable from its queue.
     */
    private final Handler handler = new Handler();

    private Toolbar toolbarCard;
    private TextView tvMensagem;
    private AppCompatButton btnOK;

    private WebView webView;

    /**
     * Created together with the fragment and not reassigned in this class, so the null check in
     * dismiss passes.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    //--------------------------------------------------------------------------------------------------------------
    // CONSTRUTOR PADRÃO
    //--------------------------------------------------------------------------------------------------------------
    public AssistenteVirtualDialogFragment() {
    }

    //--------------------------------------------------------------------------------------------------------------
    // CONTRUIR UMA NOVA INSTANCIA DO FRAGMENT PASSANDO POR PARÂMETRO A ACTIVITY (CONTEXTO DA TELA ONDE ESTA SENDO CRIADA)
    //--------------------------------------------------------------------------------------------------------------
    public static AssistenteVirtualDialogFragment novaInstancia(GenericActivity activity) {
        // Fields are assigned directly instead of through a Bundle, so a fragment recreated by the
        // system through the empty constructor has a null activity.
        AssistenteVirtualDialogFragment instance = new AssistenteVirtualDialogFragment();
        instance.activity = activity;
        return instance;
    }

    //--------------------------------------------------------------------------------------------------------------
    // DIMENSIONA A JANELA PARA TELA INTEIRA
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();
        // Sized here because the dialog window exists by onStart; MATCH_PARENT on both axes makes
        // the dialog fill the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //--------------------------------------------------------------------------------------------------------------
    // ONCREATE
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    //--------------------------------------------------------------------------------------------------------------
    // DISSMIS COM PROTEÇÃO
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void dismiss() {
        // The kill flag is set before removing callbacks, so a run that was already dequeued still
        // returns without calling dismiss a second time.
        if(runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // dismissAllowingStateLoss does not throw the state-loss exception after the activity
            // has saved its state; any exception raised here is ignored.
            super.dismissAllowingStateLoss();
        }catch (Exception e) {

        }
    }

    //--------------------------------------------------------------------------------------------------------------
    // ONCREATEVIEW
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates through a context wrapped with the alert-dialog theme instead of the supplied
        // inflater, so the layout takes that style; no parent is given.
        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_assistente_virtual,null);
        // requestFeature has to run before the dialog's content is set, which the framework does
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //--------------------
        // Componentes
        //--------------------
        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.assistente_virtual));

        tvMensagem   = (TextView) view.findViewById(R.id.dialog_assistente_virtual_tv_mensagem);
        webView      = (WebView) view.findViewById(R.id.webview);
        btnOK        = (AppCompatButton) view.findViewById(R.id.dialog_assistente_virtual_btn_ok);

        //--------------------
        // Ações
        //--------------------
        btnOK.setOnClickListener(btnOKClick());
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Enabled before loadUrl, so the first page load already runs with JavaScript and DOM
        // storage on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The URL is built synchronously on the main thread from local records; retornaURL returns
        // null when no user is stored.
        webView.loadUrl(retornaURL());

        return view;

    }

    /**
     * Fills the seven placeholders in order with the user name, RCA code, host name, port,
     * licence, login and password. For example, user Ana with code 12 on host srv, port 8080,
     * gives NomeRca=Ana&CodigoRca=12&Host=srv&Porta=8080, followed by the licence and the login
     * data.
     */
    private String retornaURL() {

        UsuarioBO usuarioBO = new UsuarioBO();
        LicencaClienteBO licencaClienteBO = new LicencaClienteBO();
        HostBO hostBO = new HostBO();

        Usuario usuario = (Usuario) usuarioBO.procurarPrimeiro();
        LicencaCliente licencaCliente = (LicencaCliente) licencaClienteBO.procurarPrimeiro();
        // Takes the first entry of the host list ordered by OrdemPrioridade with the flag true;
        // get(0) throws if the list is empty.
        Host host = (Host) hostBO.procurarTodos(activity, HostDao.Properties.OrdemPrioridade, true).get(0);
        if (usuario != null) {

            String URL = "https://bot.example/assistente?NomeRca=%s&CodigoRca=%s&Host=%s&Porta=%s&Licenca=%s&Usuario=%s&Senha=%s" ;

            return String.format(URL, usuario.getNome(), usuario.getCodigoRCA(), host.getNome(), host.getPorta(),
                    licencaCliente.getLicenca(), usuario.getLogin(), usuario.getSenha());
        }
        return null;
    }

    private View.OnClickListener btnOKClick() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Goes through the overridden dismiss, so the close runnable is cancelled as well.
                dismiss();

            }

        };
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for every page start, including redirects and links followed inside the page,
            // each time hiding the WebView behind the message.
            tvMensagem.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reverses the swap made in onPageStarted once the page finishes.
            tvMensagem.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Uses the activity passed to novaInstancia; only a toast is shown, and the WebView
            // keeps whatever it displayed.
            activity.showToastInfo(activity.getString(R.string.erro_carregar_pagina), Toast.LENGTH_SHORT);
        }
    }

    //--------------------------------------------------------------------------------------------------------------
    // RUNNABLE PARA FECHAR O DIALOG
    //--------------------------------------------------------------------------------------------------------------
    public class CloseDialogRunnable implements Runnable {

        /**
         * Once set to true it stays true; the runnable has no way to be re-armed.
         */
        private boolean killCloseActivityRunnable;

        public CloseDialogRunnable() {
            killCloseActivityRunnable = false;
        }

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if(killCloseActivityRunnable) {
                return;
            }
            // Closes only while the dialog is visible and the fragment is resumed, so a post that
            // runs after pausing does nothing.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                }catch (IllegalArgumentException e) {

                    //Do nothing
                }
            }
        }
    }
}
