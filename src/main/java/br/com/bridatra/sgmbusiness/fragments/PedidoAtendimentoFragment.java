/*
 * Lists the orders of one visit and runs context-menu actions on them. newInstance stores only the
 * visit id in the arguments, onCreate reloads the visit from the database, and onCreateView puts
 * its id into the FiltroPedido. Every refresh goes through atualizaView, which does nothing
 * without a visit, and then starts ASyncTaskPedido. That task shows a loading dialog, queries the
 * orders off the main thread, and in onPostExecute swaps in a new PedidoAdapter along with the
 * list that context actions index. Actions that change an order reload the list when their
 * callback fires.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.PedidoAdapter;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.VisitaBO;
import br.com.bridatra.sgmbusiness.classes.FiltroPedido;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.common.CallbackCompletePedidoListaContextConstroller;
import br.com.bridatra.sgmbusiness.common.CallbackRollbackPedidoListaContextConstroller;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericVisitaFragment;
import br.com.bridatra.sgmbusiness.common.PedidoListaContextController;
import br.com.bridatra.sgmbusiness.dao.local.VisitaDao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.List;

public class PedidoAtendimentoFragment extends GenericVisitaFragment implements GenericRecyclerViewAdapter.AoClicarListener<PedidoListaBean> {

	private static final String ARG_VISITA_ID = "visita_id";

	private ASyncTaskPedido aSyncTaskPedido;
	private PedidoAdapter adapter;
	private RecyclerView recyclerLista;
	private RecyclerView.LayoutManager layoutManager;
	private List<PedidoListaBean> pedidos;

	/**
	 * Rebuilt for each context action with the current activity.
	 */
	private PedidoListaContextController pedidoListaController;
	/**
	 * Starts empty; the only criterion set on it here is the visit id, in onCreateView.
	 */
	private FiltroPedido filtroPedido = new FiltroPedido();

	/**
	 * A null visit or a visit without an id leaves the arguments unset, so onCreate finds no visit
	 * and the fragment never loads.
	 */
	public static PedidoAtendimentoFragment newInstance(Visita _visita) {

		PedidoAtendimentoFragment fragment = new PedidoAtendimentoFragment();
		if (_visita != null && _visita.getId() != null) {
			Bundle args = new Bundle();
			args.putLong(ARG_VISITA_ID, _visita.getId());
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Procura a visita do banco de acordo com o id que vem pelo getArguments
		if (getArguments() != null && getArguments().containsKey(ARG_VISITA_ID)) {

			Long id = getArguments().getLong(ARG_VISITA_ID);
			// The id is matched as a string against the Id column; if this yields null,
			// atualizaView returns without loading.
			visita = new VisitaBO().procurarPorColunaEq(VisitaDao.Properties.Id, id + "");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_pedido_atendimento, container, false);
		onCreateView(view);
		return view;
	}

	public void onCreateView(View view) {


		recyclerLista = view.findViewById(R.id.pedido_recycler_lista);

		recyclerLista.setHasFixedSize(true);

		// Use a linear layout manager
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerLista.setLayoutManager(layoutManager);

		// Se a visita não for nula, filtra os pedidos pela visita
		if (visita != null) {

			// Without a visit the filter stays empty, but no load runs anyway because atualizaView
			// returns first.
			filtroPedido.setVisitaId(visita.getId());
		}

		atualizaView();
	}

	/**
	 * The argument is ignored; the list is reloaded for the visit already held.
	 */
	@Override
	public void recebeVisita(Visita _visita) {

		// Visita não poderá ser trocada
		atualizaView();
	}

	@Override
	public void recebeVisitaSemAtualizarListaItem(Visita _visita) {
	}

	@Override
	public void atualizaView() {

		if (visita == null) {
			return;
		}

		atualizaLista();
	}

	private void atualizaLista() {

		// A fresh task on each call, since an AsyncTask instance runs only once.
		aSyncTaskPedido = new ASyncTaskPedido();
		aSyncTaskPedido.execute("");
	}

	@Override
	public void aoClicar(View v, int posicao, PedidoListaBean entidade) {

	}

	@Override
	public void aoClicar(View v, int posicao, PedidoListaBean entidade, SelectableHolder holder) {

	}

	@Override
	public void onResume() {

		// Reloads before super.onResume. On first display this follows the load started in
		// onCreateView, so two tasks run and whichever finishes last sets the adapter.
		atualizaView();

		super.onResume();
	}

	public class ASyncTaskPedido extends AsyncTask<String, Object, List<PedidoListaBean>> {

		LoadingDialogFragment progress;

		@Override
		protected void onPreExecute() {
			// Shown on the main thread before the query starts and dismissed in onPostExecute.
			progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(br.com.bridatra.sgmbusiness.R.string.aguarde));
			progress.show(getActivity().getSupportFragmentManager(), "progressDialogFragment");
		}

		@Override
		protected List<PedidoListaBean> doInBackground(String... params) {

			PedidoBO pedidoBO = new PedidoBO();
			// The pedidos field is replaced on every load, in onPostExecute. aoClicarItemContext
			// indexes it by position, so it must be the same list the adapter was built from.
			return pedidoBO.procurarTodosPedidoListaBeanPorFiltro(filtroPedido);
		}

		@Override
		protected void onPostExecute(List<PedidoListaBean> pedidos) {

			PedidoAtendimentoFragment.this.pedidos = pedidos;
			// A new adapter replaces the old one on every load rather than updating it in place.
			adapter = new PedidoAdapter(getActivity(), pedidos);
			recyclerLista.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			adapter.setAoClicarListener(PedidoAtendimentoFragment.this);
			// dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
			// activity has saved its state.
			progress.dismissAllowingStateLoss();
		}
	}

	@Override
	public void aoClicarItemContext(int id, final int position) {

		// Negative positions are ignored before pedidos is indexed.
		if (position < 0)
			return;

		final PedidoListaBean entidade = pedidos.get(position);

		pedidoListaController = new PedidoListaContextController(((GenericActivity) getActivity()));

		switch (id) {
			case R.id.menu_context_pedido_consultar: // Consultar pedido
				pedidoListaController.consultarPedido(entidade);
				break;
			case R.id.menu_context_pedido_abrir:  // Abrir pedido novamente
				// Opening, deleting, copying and closing change orders, so each passes a callback
				// that reloads the list.
				pedidoListaController.abrirPedido(entidade, new CallbackCompletePedidoListaContextConstroller() {

					@Override
					public void onComplete() {
						atualizaLista();
					}
				});
				break;
			case R.id.menu_context_pedido_excluir:  // Excluir pedido
				pedidoListaController.excluirPedido(entidade, new CallbackCompletePedidoListaContextConstroller() {

					@Override
					public void onComplete() {
						atualizaLista();
					}
				});
				break;
			case R.id.menu_context_pedido_eventos: // Eventos do pedido
				pedidoListaController.showDialogEventosPedido(entidade);
				break;
			case R.id.menu_context_pedido_copiar:  // Copiar pedido
				pedidoListaController.copiarPedido(entidade, new CallbackCompletePedidoListaContextConstroller() {

					@Override
					public void onComplete() {
						atualizaLista();
					}
				});
				break;
			case R.id.menu_context_pedido_enviar: // Enviar pedido
				pedidoListaController.enviarPedido(entidade);
				break;
			case R.id.menu_context_pedido_editar:  // Editar pedido
				pedidoListaController.editarPedido(entidade.getId());
				break;
			case R.id.menu_context_pedido_editar_transmitido:  // Editar pedido transmitido
				pedidoListaController.editarPedidoTransmitido(entidade);
				break;
			case R.id.menu_context_pedido_cancelar:  // Cancelar pedido
				pedidoListaController.cancelarPedido(entidade);
				break;
			case R.id.menu_context_pedido_fechar:  // "Fechar" pedido
				// Closing reloads on both completion and rollback, so the list matches the stored
				// state either way.
				pedidoListaController.fecharPedido(entidade, new CallbackCompletePedidoListaContextConstroller() {

					@Override
					public void onComplete() {
						atualizaLista();
					}
				}, new CallbackRollbackPedidoListaContextConstroller() {

					@Override
					public void onRollback() {
						atualizaLista();
					}
				});
				break;
			case R.id.menu_context_pedido_falar_motorista:
				//Ligar para motorista
				pedidoListaController.ligarMotorista(entidade);
				break;
			case R.id.menu_context_pedido_imprimir:  // Imprimir pedido no formato DAV
				pedidoListaController.confirmaIMPRESSAOdoDAV(entidade);
				break;
			case R.id.menu_context_pedido_imprimir_boleto: // Imprimir boleto
				pedidoListaController.imprimirBoleto(entidade);
				break;
			case R.id.menu_context_pedido_imprimir_notafiscal:  // Imprimir Nota Fiscal
				pedidoListaController.imprimirNotaFiscal(entidade);
				break;
			case R.id.menu_context_pedido_compartilhar:  // Compartilhar pedido
				pedidoListaController.compartilharPedido(entidade);
				break;
		}
	}
}
