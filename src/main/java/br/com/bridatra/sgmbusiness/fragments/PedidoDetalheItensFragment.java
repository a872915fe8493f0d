/*
 * Shows an order's items in a RecyclerView and lets the user search, open, edit or delete them. A
 * background task loads the items, builds a new flexible adapter and swaps it in on the UI thread.
 * The search text filters that adapter. Taps, swipes and context-menu picks all lead to
 * consulting, editing or deleting an item. Deleting goes through PedidoBO, tells the host through
 * mOnPedidoAlterado and renumbers the rows that remain. The order, customer, user, product filter
 * and mode are stored by newInstance, and atualizaView reloads the list whenever a new order is
 * received.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PedidoDetalheActivity;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.PedidoItemFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.PedidoItemFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericPedidoFragment;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import com.bignerdranch.android.multiselector.SelectableHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the older AoClicar callbacks and the FlexibleAdapter swipe, click and
 * context-menu callbacks, and routes them all to the same consult, edit and delete helpers.
 */
public class PedidoDetalheItensFragment extends GenericPedidoFragment
		implements GenericRecyclerViewAdapter.AoClicarListener<PedidoItem>, FlexibleAdapter.OnItemSwipeListener,
		FlexibleAdapter.OnItemClickListener, PedidoItemFlexibleItem.OnItemContextMenuClickListener{

	private AppCompatTextView tvMensagem;
	private AppCompatEditText edPesquisa;

	private RecyclerView recyclerLista;
	private LinearLayoutManager layoutManager;
	private List<PedidoItem> pedidoItems;
	private ASyncTaskPedidoItem aSyncTaskPedidoItem;
	/**
	 * Mode passed by the host. With value 1, a right swipe opens the item for consultation instead
	 * of editing, and swipe is enabled only for certain transmitted orders.
	 */
	private int operacao;

	private PedidoItemFlexibleAdapter mAdapter;

	/**
	 * Values are assigned straight onto the new instance's fields. The first load reads them when
	 * onCreateView starts the task.
	 */
	public static PedidoDetalheItensFragment newInstance(Pedido pedido,
			Cliente cliente, Usuario usuario, FiltroProduto filtroProduto, int operacao) {

		PedidoDetalheItensFragment fragment = new PedidoDetalheItensFragment();
		fragment.pedido = pedido;
        fragment.cliente = cliente;
		fragment.usuario = usuario;
		fragment.filtroProduto = filtroProduto;
		fragment.operacao = operacao;
		return fragment;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pedido_detalhe_itens,
				container, false);

		// Delegates to the private overload, which wires the views and starts the first load.
		onCreateView(rootView);


		return rootView;
	}

	@Override
	public void recebeCliente(Cliente cliente, Pedido pedido) {

	}

	@Override
	public void recebePedido(Pedido pedido) {
		this.pedido = pedido;
		// Replacing the order reloads the whole list through a new background task.
		atualizaView();
	}

	@Override
	public void recebePedidoSemAtualizarListaItem(Pedido pedido) {
		// Keeps the current adapter and rows untouched; only the order reference changes.
		this.pedido = pedido;
	}

	private void onCreateView(View view){

		edPesquisa = (AppCompatEditText) view.findViewById(R.id.pedido_detalhe_itens_ed_pesquisa);
		edPesquisa.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Filter the adapter with a short delay
				if(mAdapter != null && mAdapter.hasNewFilter(charSequence.toString())) {
					mAdapter.setFilter(charSequence.toString());
					mAdapter.filterItems(300L);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		recyclerLista = (RecyclerView) view.findViewById(R.id.pedido_detalhe_itens_recycler_lista);
		tvMensagem = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_itens_tv_mensagem);


		recyclerLista.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerLista.setLayoutManager(layoutManager);

		// First load; the list stays without an adapter until the task's onPostExecute runs.
		atualizaView();

	}

	@Override
	public void atualizaView(){

		// A new task is created on every call because an AsyncTask instance can execute only once.
		// The "" argument is not read by doInBackground.
		aSyncTaskPedidoItem = new ASyncTaskPedidoItem();
		aSyncTaskPedidoItem.execute("");
	}


	@Override
	public void aoClicar(View view, int position, PedidoItem pedidoItem) {
		consultarItemPedido(pedidoItem);
	}

	@Override
	public void aoClicar(View view, int position, PedidoItem pedidoItem, SelectableHolder holder) {

	}

	@Override
	public void aoClicarItemContext(int itemMenuId, int position){

		// Only the edit and delete menu ids are handled; any other id does nothing.
		switch (itemMenuId) {
			case R.id.menu_context_pedido_itens_editar:{

				editarItemPedido(position);
				break;
			}
			case R.id.menu_context_pedido_itens_excluir:{

				excluirItemPedido(position);
				break;
			}
		}

	}

	private void excluirItemPedido(final int position){

		PedidoItemFlexibleItem pedidoItemFlexibleItem = mAdapter.getItem(position);
		final PedidoItem pedidoItem = pedidoItemFlexibleItem.getPedidoItem();

		String str = "";

		// An item whose getCodigoDesconto3306 is empty gets the plain prompt. Otherwise, including
		// a null item, the combo prompt is shown.
		if (pedidoItem != null && (pedidoItem.getCodigoDesconto3306() == null
				|| pedidoItem.getCodigoDesconto3306().equals(""))) {

			str = getString(R.string.deseja_excluir_item_selecionado);
		}

		else {
			str = getString(R.string.deseja_excluir_item_selecionado_combo);
		}

		((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), str,
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// The delete runs only when the user confirms the dialog.
					new PedidoBO().excluirItem(pedido, pedidoItem);

					String filter = null;
					// The active filter text is saved and blanked here, then stored back at the
					// end with setFilter; filterItems is not called in this path.
					if(mAdapter.hasFilter()){
						filter = mAdapter.getFilter(String.class);
						mAdapter.setFilter("");
					}

					// For an item with a discount code, the list is not changed locally; the host
					// is told with true. Otherwise the row is removed, the host is told with false
					// and the remaining rows are renumbered.
					if (pedidoItem != null && pedidoItem.getCodigoDesconto3306() != null
							&& !pedidoItem.getCodigoDesconto3306().equals("")) {
						mOnPedidoAlterado.onPedidoAlteradoSemAtualizarListaItem(pedido, true);
					}
					else {
						mAdapter.removeItem(position);
						mAdapter.notifyDataSetChanged();
						mOnPedidoAlterado.onPedidoAlteradoSemAtualizarListaItem(pedido, false);
						reordenaItens();
					}

					if(filter != null){
						mAdapter.setFilter(filter);
					}
				}
			}, null);
	}

	/**
	 * Renumbers the item field as 1, 2, 3… in the adapter's current order. For example, after
	 * deleting the second of three rows, the remaining two become 1 and 2. Only the in-memory
	 * objects change here.
	 */
	private void reordenaItens(){

		if(mAdapter.getItemCount() <= 0){
			return;
		}

		Long item = 1L;

		List<PedidoItemFlexibleItem> pedidoItemFlexibleItems =
				mAdapter.getCurrentItems();

		for (PedidoItemFlexibleItem pedidoItemFlexibleItem : pedidoItemFlexibleItems) {
			pedidoItemFlexibleItem.getPedidoItem().setItem(item++);
		}
	}

	/**
	 * Editing opens the item screen with mode 2 and the product found by unit, product code and
	 * filter. Items with a discount code are silently ignored.
	 */
	private void editarItemPedido(int position){
		PedidoItem pedidoItem = mAdapter.getItem(position).getPedidoItem();
		if (pedidoItem != null && (pedidoItem.getCodigoDesconto3306() == null
				|| pedidoItem.getCodigoDesconto3306().equals(""))) {

			ProdutoBean produtoBean = (new ProdutoBO())
					.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(
							pedido.getCodigoUnidade(),
							pedidoItem.getCodigoProduto(), filtroProduto);

			((PedidoDetalheActivity)getActivity()).startActivityPedidoItem(2,
					produtoBean, filtroProduto, pedidoItem, pedido);
		}
	}

	/**
	 * Same lookup as editing, but opens the item screen with mode 1. A null item or one with a
	 * discount code does nothing.
	 */
	private void consultarItemPedido(PedidoItem pedidoItem){

		if (pedidoItem != null && (pedidoItem.getCodigoDesconto3306() == null
				|| pedidoItem.getCodigoDesconto3306().equals(""))) {
			ProdutoBean produtoBean = (new ProdutoBO())
					.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(
							pedido.getCodigoUnidade(),
							pedidoItem.getCodigoProduto(), filtroProduto);

			((PedidoDetalheActivity)getActivity()).startActivityPedidoItem(1,
					produtoBean, filtroProduto, pedidoItem, pedido);
		}
	}

	@Override
	public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState){


	}

	@Override
	public void onItemSwipe(int position, int direction) {
		// Redraws the swiped row so it reappears, because the swipe itself removes nothing;
		// deletion waits for the dialog.
		mAdapter.notifyItemChanged(position);

		if(direction == ItemTouchHelper.LEFT){
			excluirItemPedido(position);
			return;
		}
		if(direction == ItemTouchHelper.RIGHT){

			PedidoItemFlexibleItem item = mAdapter.getItem(position);
			// In mode 1, a right swipe only consults; in any other mode it edits.
			if(operacao == 1){
				consultarItemPedido(item.getPedidoItem());
			}
			else {
				editarItemPedido(position);
			}
		}
	}

	@Override
	public boolean onItemClick(View view, int i) {
		PedidoItem pedidoItem = mAdapter.getItem(i).getPedidoItem();
		consultarItemPedido(pedidoItem);
		// Returning false tells FlexibleAdapter not to activate (select) the clicked row.
		return false;
	}

	@Override
	public void onItemContextClick(int itemMenuId, int position) {

		switch (itemMenuId) {
			case R.id.menu_context_pedido_itens_editar:{
				editarItemPedido(position);
				break;
			}
			case R.id.menu_context_pedido_itens_excluir:{

				excluirItemPedido(position);
				break;
			}
		}

	}

	/**
	 * Builds the adapter off the UI thread and attaches it in onPostExecute. Each run replaces
	 * pedidoItems as well.
	 */
	private class ASyncTaskPedidoItem extends AsyncTask<String, Object, String> {

		private PedidoItemFlexibleAdapter novoAdapter;

		@Override
		protected String doInBackground(String... strings) {

			// With no order, novoAdapter stays null, so onPostExecute keeps whatever adapter was
			// there before.
			if (pedido == null) {
				return null;
			}
			// This runs off the UI thread and builds the new adapter. It replaces mAdapter and is
			// attached to the RecyclerView only in onPostExecute.
			PedidoItemBO pedidoItemBO = new PedidoItemBO();
			pedidoItems = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

			List<PedidoItemFlexibleItem> pedidoItemFlexibleItems = new ArrayList<PedidoItemFlexibleItem>();
			for (PedidoItem pedidoItem : pedidoItems) {

				// The row mode is 0 when the order status equals ABERTO and 1 otherwise; each row
				// gets this fragment as its context-menu listener.
				pedidoItemFlexibleItems.add(new PedidoItemFlexibleItem(getActivity(), pedidoItem,
						pedido.getStatus().equals(StatusPedido.ABERTO.getStatus()) ? 0 : 1,
						pedido, filtroProduto, cliente, PedidoDetalheItensFragment.this));

			}

			novoAdapter = new PedidoItemFlexibleAdapter(pedidoItemFlexibleItems, null, true);

			return null;
		}

		@Override
		protected void onPostExecute(String mensagem) {

			// Keeps the previous adapter when none was built in the background.
			if (novoAdapter != null) {
				mAdapter = novoAdapter;
			}

			// When the list is empty, the message is shown and the empty adapter is attached.
			// Swipe is not configured.
			if (mAdapter != null && mAdapter.getItemCount() > 0) {
				tvMensagem.setVisibility(View.GONE);

				// Listeners and animation settings are applied only when there is at least one
				// row.
				mAdapter.addListener(PedidoDetalheItensFragment.this);
				mAdapter.setAnimateToLimit(999999).setNotifyChangeOfUnfilteredItems(true)
				.setAnimationInitialDelay(100L).setAnimationOnForwardScrolling(true).setAnimationOnReverseScrolling(true)
				.setOnlyEntryAnimation(true);


				recyclerLista.setHasFixedSize(true);
				recyclerLista.setAdapter(mAdapter);
				recyclerLista.setItemAnimator(new DefaultItemAnimator());

				// Swipe is on for any mode other than 1. In mode 1 it needs all three: TRANSMITIDO
				// status, the cancel parameter equal to "S", and position LIBERADO or BLOQUEADO.
				// For example, a transmitted, LIBERADO order with the parameter "N" has swipe off.
				boolean swipeEnabled = !(operacao == 1
						&& (!pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())
						|| (!(ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM.equals("S"))
						|| !(pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao())
							|| pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())))));

				mAdapter.setSwipeEnabled(swipeEnabled);
			} else {
				// An empty adapter is still attached so old rows disappear; if no adapter was ever
				// built, null is attached. The message view is shown instead.
				recyclerLista.setAdapter(mAdapter);
				tvMensagem.setVisibility(View.VISIBLE);
			}
		}
	}
}
