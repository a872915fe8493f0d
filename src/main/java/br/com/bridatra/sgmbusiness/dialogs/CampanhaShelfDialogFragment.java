/*
 * Shows a full-screen dialog that lists the CampanhaShelfBean entries for one product and reports
 * the user's choice to an AoClicarItemListener. novaInstancia stores the list, the product, the
 * activity and a scroll position in fields. onCreateView builds the views and starts
 * ASyncTaskCampanhaShelf, which shows a loading dialog, builds the adapter on a worker thread,
 * then attaches it with this fragment as its click listener. An item click, the Pular button and
 * the Cancelar button each call the listener without a null check, so setAoClicarItemListener must
 * run before the user can tap. None of these paths dismisses the dialog itself.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.CampanhaShelfAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.CampanhaShelfBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;
import com.google.gson.Gson;

import java.util.List;

/**
 * Of the adapter callbacks, only the three-argument aoClicar acts; the context-item and
 * SelectableHolder variants are empty.
 */
public class CampanhaShelfDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<CampanhaShelfBean> {

    public static final String TAG = "campanhaShelfDialogFragment";
    private static CampanhaShelfDialogFragment instance = null;

    private GenericActivity activity;
    private Toolbar toolbarCard;
    private RecyclerView recyclerLista;

    private LinearLayoutManager layoutManager;

    private AppCompatButton btnPular;
    private AppCompatButton btnCancelar;

    private List<CampanhaShelfBean> lstCampanhaShelfBean;
    private ProdutoBean produtoBean;
    /**
     * Passed through unchanged to aoClicarItem and aoClicarPular so the caller can restore its own
     * list scroll.
     */
    private int findFirstVisibleItemPosition;
    /**
     * Bound to the Looper of the thread that constructs the fragment; dismiss removes the close
     * runnable from it.
     */
    private final Handler handler = new Handler();

    private CampanhaShelfAdapter adapter;
    private ASyncTaskCampanhaShelf aSyncTaskCampanhaShelf;

    /**
     * Once dismiss has killed it, any later run() returns at once, even if it was already queued.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * State goes into fields, not an arguments Bundle, so it exists only on the returned object.
     */
    public static CampanhaShelfDialogFragment novaInstancia(GenericActivity activity, List<CampanhaShelfBean> lstCampanhaShelfBean, ProdutoBean produtoBean, int findFirstVisibleItemPosition) {
        CampanhaShelfDialogFragment instance = new CampanhaShelfDialogFragment();
        instance.lstCampanhaShelfBean = lstCampanhaShelfBean;
        instance.produtoBean = produtoBean;
        instance.activity = activity;
        instance.findFirstVisibleItemPosition = findFirstVisibleItemPosition;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back press or outside touch closes the dialog without calling any listener method.
        setCancelable(true);
    }

    /**
     * Kills the runnable before removing its callbacks, so a run already in progress also becomes
     * a no-op. dismissAllowingStateLoss avoids the IllegalStateException raised after
     * onSaveInstanceState, and any other exception is swallowed.
     */
    @Override
    public void dismiss() {
        if (this.runnable != null) {
            this.runnable.killRunnable();
            this.handler.removeCallbacks(this.runnable);
        }

        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }//End of method dismiss()

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme wrapper gives the AppCompat widgets the dialog style; a null parent means the
        // window supplies the layout size.
        View rootView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_campanha_shelf, null);
        // requestFeature has to precede setting the dialog's content, which happens only after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.toolbarCard = (Toolbar) rootView.findViewById(R.id.card_toolbar);
        this.toolbarCard.setTitle(getString(R.string.validades));

        this.recyclerLista = (RecyclerView) rootView.findViewById(R.id.dialog_campanha_shelf_list);
        this.btnPular = (AppCompatButton) rootView.findViewById(R.id.dialog_campanha_shelf_btn_pular);
        this.btnPular.setOnClickListener(this.btnPularClick());
        this.btnCancelar = (AppCompatButton) rootView.findViewById(R.id.dialog_campanha_shelf_btn_cancelar);
        this.btnCancelar.setOnClickListener(this.btnCancelarClick());

        this.recyclerLista.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this.activity);
        this.recyclerLista.setLayoutManager(this.layoutManager);

        if (this.activity == null) {
            // Recreated by the system without the data and listener passed to novaInstancia.
            dismiss();
            return rootView;
        }

        // The list is loaded asynchronously, so the RecyclerView stays empty until onPostExecute
        // runs.
        atualizaView();

        return rootView;
    }//End of method onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

    private View.OnClickListener btnPularClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping always sends the original product, never a campaign copy.
                mAoClicarItemListener.aoClicarPular(produtoBean, findFirstVisibleItemPosition);
            }
        };
    }//End of method btnPularClick()

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the window is shown by then, and this overrides the theme's
        // wrap-content size.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setLayout(width, height);
    }//End of method onStart()

    private View.OnClickListener btnCancelarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel passes null, not the list this dialog holds.
                mAoClicarItemListener.aoClicarCancelar(null);
            }
        };
    }//End of method btnCancelarClick()

    public void atualizaView() {
        // A new task is created on every call because an AsyncTask instance can execute only once;
        // the "" argument is ignored by doInBackground.
        this.aSyncTaskCampanhaShelf = new ASyncTaskCampanhaShelf();
        this.aSyncTaskCampanhaShelf.execute("");
    }//End of method atualizaView()

    @Override
    public void aoClicarItemContext(int position, int numItem) {

    }//End of method aoClicarItemContext(int position, int numItem)

    @Override
    public void aoClicar(View view, int position, CampanhaShelfBean item) {
        // A null code, or one that is blank after trimming, counts as no campaign, and the stored
        // product is sent as is.
        if (item.getCodigoCampanha() != null && !item.getCodigoCampanha().trim().equals("")) {
            Gson gson = new Gson();
            // Serializing to JSON and back yields a separate object, so the setters below leave
            // this.produtoBean untouched; only fields that Gson serializes survive the copy.
            ProdutoBean produtoBeanCampanha = gson.fromJson(gson.toJson(this.produtoBean), ProdutoBean.class);
            produtoBeanCampanha.setPreco(item.getPreco());
            // The original price is also overwritten with the campaign price, so the copy carries
            // no trace of the regular price.
            produtoBeanCampanha.setPrecoOriginal(item.getPreco());
            produtoBeanCampanha.setEstoque(item.getEstoque());
            produtoBeanCampanha.setCodigoCampanhaShelf(item.getCodigoCampanha());
            produtoBeanCampanha.setDataValidadeCampanhaShelf(item.getDataValidade());
            mAoClicarItemListener.aoClicarItem(item, produtoBeanCampanha, this.findFirstVisibleItemPosition);
        } else {
            mAoClicarItemListener.aoClicarItem(item, this.produtoBean, this.findFirstVisibleItemPosition);
        }
    }//End of method aoClicar(View view, int position, CampanhaShelfBean item)

    @Override
    public void aoClicar(View view, int position, CampanhaShelfBean item, SelectableHolder holder) {

    }//End of method aoClicar(View view, int position, CampanhaShelfBean item, SelectableHolder holder)

    public class ASyncTaskCampanhaShelf extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // Shown through the activity's fragment manager, not this fragment's child manager.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... string) {
            //Carrega adapter
            adapter = new CampanhaShelfAdapter(activity, lstCampanhaShelfBean);

            return null;
        }//End of method doInBackground(String... string)

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Until this runs, item taps have no listener and do nothing here.
            adapter.setAoClicarListener(CampanhaShelfDialogFragment.this);
            // dismissAllowingStateLoss keeps the close from throwing if the activity has already
            // saved its state.
            progress.dismissAllowingStateLoss();
        }//End of method onPostExecute(String result)
    }//End of class ASyncTaskCampanhaShelf

    //region Listeners
    protected CampanhaShelfDialogFragment.AoClicarItemListener mAoClicarItemListener;

    public void setAoClicarItemListener(CampanhaShelfDialogFragment.AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }//End methos of setAoClicarItemListener (CampanhaShelfDialogFragment.AoClicarItemListener aoClicarItemListener)

    public interface AoClicarItemListener<L extends CampanhaShelfBean> {
        /**
         * itemSelected is either the campaign copy built in aoClicar or the unchanged product.
         */
        void aoClicarItem(CampanhaShelfBean produtoCampanhaShelf, ProdutoBean itemSelected, int findFirstVisibleItemPosition);

        void aoClicarPular(ProdutoBean itemSelected, int findFirstVisibleItemPosition);

        void aoClicarCancelar(List<CampanhaShelfBean> lstCampanhashelf);
    }//End of interface AoClicarItemListener
    //endregion

    //region runnable
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable;

        public CloseDialogRunnable() {
            this.killCloseActivityRunnable = false;
        }//End of constructor

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }//End of method killRunnable()

        /**
         * Dismisses only when it has not been killed, the dialog is showing and the fragment is
         * resumed; an IllegalArgumentException from dismiss is ignored.
         */
        public void run() {
            if (this.killCloseActivityRunnable) {
                return;
            }//End of if(this.killCloseActivityRunnable)

            if (getDialog() != null && getDialog().isShowing()) {
                if (isResumed()) {
                    try {
                        dismiss();
                    } catch (IllegalArgumentException ignored) {

                    }
                }
            }
        }//End of method run()
    }//EFnd of class CloseDialogRunnable implements Runnable
    //endregion
}//End of class CampanhaShelfDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<CampanhaShelfBean>
