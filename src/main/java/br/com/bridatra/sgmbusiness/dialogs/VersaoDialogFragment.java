/*
 * Shows the changelog for the installed app version in a full-screen dialog that can be cancelled.
 * onCreateView builds a download address from the version number with its dots removed, so 1.2.3
 * becomes 123, and asks the MarkdownView to load it while a text message is shown. The rendering
 * callbacks then swap the message for the rendered text, or show a connection message on error.
 * The OK button closes it through dismiss, which cancels the close runnable first.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

import es.dmoral.markdownview.MarkdownView;

public class VersaoDialogFragment extends DialogFragment implements MarkdownView.OnMarkdownRenderingListener
{
    public static final String TAG = "versaoDialogFragment";

    private static VersaoDialogFragment instance;
    private GenericActivity activity;

    private LinearLayoutManager layoutManager;
    private Toolbar toolbarCard;
    private TextView tvMensagem;
    private MarkdownView markdownView;
    private AppCompatButton btnOK;

    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    public static VersaoDialogFragment novaInstancia(GenericActivity activity)
    {
        VersaoDialogFragment instance = new VersaoDialogFragment();
        instance.activity = activity;

        return instance;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so the window is stretched to fill the
        // whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Unlike the filter dialog, back presses and outside touches close this one too.
        setCancelable(true);
    }

    @Override
    public void dismiss()
    {
        // Flags and unqueues the close runnable before closing, so a queued automatic close cannot
        // run after a manual one.
        if(runnable != null)
        {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try
        {
            // Works even after the activity saved its state; exceptions are swallowed so a second
            // call does no harm.
            super.dismissAllowingStateLoss();
        }
        catch (Exception ex)
        {
            //já está sendo fechado ou foi fechado
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_versao, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = mView.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.dados_versao));

        tvMensagem = mView.findViewById(R.id.dialog_ver_versao_tv_mensagem);
        markdownView = mView.findViewById(R.id.markdown);

        btnOK = mView.findViewById(R.id.dialog_ver_versao_btn_ok);
        btnOK.setOnClickListener(btnOKClick());

        String versao = Util.getVersaoNumero().replace(".", "");

        tvMensagem.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the markdown view's layout space while the message is
        // shown in its place.
        markdownView.setVisibility(View.INVISIBLE);
        // The listener is registered before loadFromUrl, so the finished and error callbacks for
        // this load reach the fragment.
        markdownView.setOnMarkdownRenderingListener(this);
        markdownView.loadFromUrl("https://storage.example/app-bucket/changelogs/changelog_" + versao + ".md");

        return mView;
    }

    private View.OnClickListener btnOKClick()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        };
    }

    public class CloseDialogRunnable implements Runnable
    {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable()
        {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run()
        {
            if(killCloseActivityRunnable)
                return;

            // Closes only a dialog that exists, is showing and whose fragment is resumed; after
            // killRunnable it returns at once.
            if(getDialog() != null && getDialog().isShowing() && isResumed())
            {
                try
                {
                    dismiss();
                }
                catch(IllegalArgumentException ex)
                {
                    //dialog ainda não foi exibido
                }
            }
        }
    }

    @Override
    public void onMarkdownFinishedRendering()
    {
        // Success hides the loading message completely and reveals the rendered changelog.
        tvMensagem.setVisibility(View.GONE);
        markdownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkdownRenderError()
    {
        // On failure the markdown view is hidden again and the message text is replaced with the
        // connection hint.
        markdownView.setVisibility(View.INVISIBLE);
        tvMensagem.setVisibility(View.VISIBLE);
        tvMensagem.setText(getString(R.string.verifique_conexao_internet));
    }
}
