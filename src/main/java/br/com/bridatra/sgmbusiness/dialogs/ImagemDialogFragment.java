/*
 * Shows a product picture full-screen in a zoomable TouchImageView. A placeholder drawable is set
 * first. It is replaced by the product's full media URL, loaded through Glide, only when the
 * product media parameter equals "S", a product and activity were given to novaInstancia, and the
 * URL is not blank. In every other case the placeholder stays. Dismissal cancels the close
 * runnable and tolerates state loss.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.TouchImageView;

import com.bumptech.glide.Glide;

public class ImagemDialogFragment extends DialogFragment {
    public static final String TAG = "imagemDialogFragment";
    private static ImagemDialogFragment instance = null;
    private LinearLayoutManager layoutManager;
    private GenericActivity activity;
    /**
     * Bound to the Looper of the thread that builds the fragment; the close runnable is removed
     * from it on dismiss.
     */
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    TouchImageView imgDisplay;
    private ProdutoBean produtoBean;

    // Cria uma nova instancia do dialogo
    public static ImagemDialogFragment novaInstancia(GenericActivity activity, ProdutoBean produtoBean) {
        // The activity and product are set only here, not through arguments.
        ImagemDialogFragment instance = new ImagemDialogFragment();
        instance.activity = activity;
        instance.produtoBean = produtoBean;
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after the dialog is shown, so the image view gets the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches close the dialog.
        this.setCancelable(true);
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            // Kills the runnable and removes pending posts before closing, so a queued run cannot
            // dismiss again.
            handler.removeCallbacks(runnable);
        }

        try{
            // Works after the host saved state; any exception is swallowed.
            super.dismissAllowingStateLoss();
        }catch (Exception e){
        }

    }

    //Metodo que define a View a ser exibida
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(new ContextThemeWrapper(getContext(),R.style.AppCompatAlertDialogStyle), R.layout.dialog_imagem, null);

        // Must happen before the dialog's content is set, which follows onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        imgDisplay = v.findViewById(R.id.dialog_imagem_iv_imagemdisplay);
        // The placeholder is shown whenever no image is loaded below, and until Glide replaces it.
        imgDisplay.setImageResource(R.drawable.logo_sgm_cinza_imagem_nao_disponivel);

        // Only the exact value "S" enables remote media; null or any other value keeps the
        // placeholder.
        boolean utilizaMidiaDigital = ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S");

        // Both fields are null after a system recreation, since only the factory sets them; the
        // placeholder then remains.
        if(utilizaMidiaDigital && produtoBean != null && activity != null) {
            String url = produtoBean.getMidiaCompleta();

            // A URL of only spaces counts as blank, so Glide is not called.
            if(url != null && url.trim().length() > 0){

                // Glide loads the URL asynchronously, tied to the activity's lifecycle, and puts
                // it into the image view when ready.
                Glide.with(activity)
                        .load(url)
                        .into(imgDisplay);
            }
        }

        return v;
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            // Closes only while the dialog is visible and the fragment is resumed.
            if ((getDialog() != null) && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ilae) {
                }
            }
        }// End run()
    }// End class CloseDialogRunnable

}
