/*
 * Shows a full-screen dialog that searches clients on a web service and hands the chosen one to a
 * listener. The search button hides the keyboard and runs ASyncTaskPesquisaClientes, which sends
 * the typed text, turns the JSON list into ClienteResumoResultBean items and builds a new adapter;
 * onPostExecute then shows either the list or the message view. Tapping a row comes back through
 * aoClicar, which runs ASyncTaskPesquisaCliente with that row's client code. That task turns the
 * reply into a Cliente through ClienteBO, passes it to AoClicarItemListener and closes the dialog.
 * While each task runs, a LoadingDialogFragment is shown on the activity's fragment manager.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteResumoResultAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.ClienteResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteResumoResultBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.bignerdranch.android.multiselector.SelectableHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing AoClicarListener lets the adapter send row taps back here; of the three callbacks,
 * only the one taking (caller, position, item) has a body.
 */
public class PesquisaClienteDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<ClienteResumoResultBean> {

	public static final String TAG = "pesquisaClienteDialogFragment";
	private static PesquisaClienteDialogFragment instance;
	private final Handler handler = new Handler();
	/**
	 * dismiss marks this runnable as killed and removes it from the handler, so a close that is
	 * still queued cannot run after the dialog has gone.
	 */
	private CloseDialogRunnable runnable = new CloseDialogRunnable();

	private GenericActivity activity;
	private ClienteResumoResultAdapter adapter;
	private LinearLayoutManager layoutManager;
	private ASyncTaskPesquisaClientes aSyncTaskPesquisaClientes;
	private ASyncTaskPesquisaCliente aSyncTaskPesquisaCliente;

	private AppCompatEditTextRoboto edPesquisar;
	private AppCompatButtonRoboto btnPesquisar;
	private AppCompatButtonRoboto btnOK;
	private AppCompatTextView tvMensagem;
	private RecyclerView recyclerLista;

	private Toolbar toolbarCard;

	/**
	 * The activity is kept in a field rather than in arguments.
	 */
	public static PesquisaClienteDialogFragment novaInstancia(GenericActivity activity) {
		PesquisaClienteDialogFragment instance = new PesquisaClienteDialogFragment();
		instance.activity = activity;
		return instance;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The size is set in onStart because the dialog's window exists by then, and MATCH_PARENT
		// in both directions makes the dialog cover the screen.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After the system recreates the fragment the activity field is null, so it is taken here.
		if (activity == null)
			activity = (GenericActivity) getActivity();
		setCancelable(true);
	}

	@Override
	public void dismiss() {
		if (runnable != null) {
			runnable.killRunnable();
			handler.removeCallbacks(runnable);
		}
		try {
			// dismissAllowingStateLoss does not throw when called after the state is saved, and
			// any other exception is dropped, so dismiss can be called late from task callbacks.
			super.dismissAllowingStateLoss();
		} catch (Exception e){}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating through a ContextThemeWrapper applies AppCompatAlertDialogStyle to the layout,
		// and the null parent leaves sizing to the dialog window.
		View rootView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_pesquisa_cliente, null);
		// Window features must be requested before the dialog gets its content, which
		// DialogFragment adds after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		toolbarCard = (Toolbar) rootView.findViewById(R.id.card_toolbar);
		toolbarCard.setTitle(getString(R.string.pesquisar_clientes));

		recyclerLista = (RecyclerView) rootView.findViewById(R.id.dialog_pesquisa_cliente_recycler_lista);
		tvMensagem = (AppCompatTextViewRoboto) rootView.findViewById(R.id.dialog_pesquisa_cliente_tv_mensagem);

		edPesquisar = (AppCompatEditTextRoboto) rootView.findViewById(R.id.dialog_pesquisa_cliente_ed_pesquisar);
		// AllCaps turns the typed text to upper case, so the web service always receives an
		// upper-case query.
		edPesquisar.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		btnPesquisar = (AppCompatButtonRoboto) rootView.findViewById(R.id.dialog_pesquisa_cliente_btn_pesquisar);
		btnPesquisar.setOnClickListener(btnPesquisarClick());

		btnOK = (AppCompatButtonRoboto) rootView.findViewById(R.id.dialog_pesquisa_cliente_btn_ok);
		btnOK.setOnClickListener(btnOKClick());

		recyclerLista.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(activity);
		recyclerLista.setLayoutManager(layoutManager);

		return rootView;
	}

	private View.OnClickListener btnPesquisarClick() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.esconderTeclado(getActivity());
				atualizaView();
			}
		};
	}

	private View.OnClickListener btnOKClick() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
	}

	/**
	 * An AsyncTask can run only once, so each search builds a new task; the "" argument is ignored
	 * because doInBackground reads the text field itself.
	 */
	public void atualizaView() {
		aSyncTaskPesquisaClientes = new ASyncTaskPesquisaClientes();
		aSyncTaskPesquisaClientes.execute("");
	}

	@Override
	public void aoClicar(View caller, int position, ClienteResumoResultBean item) {
		// The client code is turned into a String because the task's parameters are Strings; it
		// arrives as params[0].
		new ASyncTaskPesquisaCliente().execute("" + item.getCodigoCliente());
	}

	@Override
	public void aoClicar(View caller, int position, ClienteResumoResultBean item, SelectableHolder holder) { }

	@Override
	public void aoClicarItemContext(int position, int mMenuId) { }

	public class ASyncTaskPesquisaClientes extends AsyncTask<String, String, Retorno> {

		LoadingDialogFragment progress;

		@Override
		protected void onPreExecute() {
			progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
			// The loading dialog is added to the activity's fragment manager, not this fragment's,
			// so it is shown over this dialog; onPostExecute dismisses it.
			progress.show(activity.getSupportFragmentManager(), PesquisaClienteDialogFragment.TAG);
		}

		@Override
		protected Retorno doInBackground(String... params) {
			Retorno retorno = new WebServiceAccess().procurarClientes(getActivity(), edPesquisar.getText().toString());
			if (retorno != null && retorno.isSuccess()) {
				// The anonymous TypeToken subclass keeps the generic type
				// List<ClienteResumoResultBean>, so Gson builds typed beans rather than maps.
				Type listType = new TypeToken<List<ClienteResumoResultBean>>() {
				}.getType();
				List<ClienteResumoResultBean> lista = new Gson().fromJson(retorno.getClientes(), listType);
				// Gson fills a List field with an ArrayList, which the cast relies on. The adapter
				// field is replaced only when the call succeeds; otherwise it keeps the adapter
				// from any earlier search.
				adapter = new ClienteResumoResultAdapter(activity, (ArrayList<ClienteResumoResultBean>) lista);
			}
			return retorno;
		}

		@Override
		protected void onPostExecute(Retorno retorno) {
			progress.dismissAllowingStateLoss();

			// A null retorno shows no toast; the list state below still applies.
			if (retorno != null && !retorno.isSuccess()) {
				activity.showToastInfo(retorno.getMessage(), Toast.LENGTH_SHORT);
			}

			// A non-empty adapter shows the list and hides the message. A null adapter, or one
			// with zero rows, does the reverse: for example, a search returning 3 clients shows 3
			// rows, and one returning none shows tvMensagem.
			if (adapter != null && adapter.getItemCount() > 0) {
				recyclerLista.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// The click listener is attached on every search because each search builds a new
				// adapter.
				adapter.setAoClicarListener(PesquisaClienteDialogFragment.this);
				tvMensagem.setVisibility(View.GONE);
				recyclerLista.setVisibility(View.VISIBLE);
			} else {
				tvMensagem.setVisibility(View.VISIBLE);
				recyclerLista.setVisibility(View.GONE);
			}
		}
	}

	public class ASyncTaskPesquisaCliente extends AsyncTask<String, String, Retorno> {

		LoadingDialogFragment progress;

		@Override
		protected void onPreExecute() {
			progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
			progress.show(activity.getSupportFragmentManager(), PesquisaClienteDialogFragment.TAG);
		}

		@Override
		protected Retorno doInBackground(String... params) {
			return new WebServiceAccess().procurarClientePorCodigo(getActivity(), params[0]);
		}

		@Override
		protected void onPostExecute(Retorno retorno) {
			progress.dismissAllowingStateLoss();
			// On failure the message is shown and the dialog stays open, so the user can tap
			// another row.
			if (!retorno.isSuccess()) {
				activity.showToastInfo(retorno.getMessage(), Toast.LENGTH_SHORT);
			} else {
				// This TypeToken names a single ClienteResultBean, because the reply holds one
				// client rather than a list.
				Type listType = new TypeToken<ClienteResultBean>() {
				}.getType();
				ClienteResultBean clienteBean = new Gson().fromJson(retorno.getCliente(), listType);

				ClienteBO clienteBO = new ClienteBO();
				Cliente cliente = clienteBO.processaClienteResult(clienteBean);
				// A fragment recreated by the system has no listener; the client is still stored.
				if (mAoClicarItemListener != null)
					mAoClicarItemListener.aoClicarItem(cliente);

				// The dialog closes only after the listener has received the client.
				dismiss();
			}
		}
	}

	public class CloseDialogRunnable implements Runnable {
		private boolean killCloseActivityRunnable = false;

		public void killRunnable() {
			this.killCloseActivityRunnable = true;
		}

		@Override
		public void run() {
			// run closes the dialog only when it has not been killed, the dialog exists and is
			// showing, and the fragment is resumed.
			if (!killCloseActivityRunnable && getDialog() != null && getDialog().isShowing() && isResumed()) {
				try {
					dismiss();
				} catch (IllegalArgumentException e){
				}
			}
		}
	}

	protected AoClicarItemListener mAoClicarItemListener;

	public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
		this.mAoClicarItemListener = aoClicarItemListener;
	}

	/**
	 * The type bound means the listener always receives a Cliente or a subclass of it.
	 */
	public interface AoClicarItemListener<L extends Cliente> {
		void aoClicarItem(L cliente);
	}
}
