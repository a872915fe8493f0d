/*
 * Base fragment for editing one PedidoItem. Subclasses receive the item and refresh their views,
 * sharing product, filter and parent Pedido fields, while the host activity is cast to
 * OnPedidoItemAlteradoListener on attach.
 */
package br.com.bridatra.sgmbusiness.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.interfaces.OnPedidoItemAlteradoListener;

public abstract class GenericPedidoItemFragment extends Fragment {

	protected OnPedidoItemAlteradoListener mOnPedidoItemAlterado;
	protected ProdutoBean produtoBean;
	protected PedidoItem pedidoItem;
	protected FiltroProduto filtroProduto;
	protected Pedido pedido;

	public abstract void recebePedidoItem(PedidoItem pedidoItem);

	public abstract void atualizaView();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Unlike GenericPedidoFragment, the cast is not caught, so an activity without the
		// listener throws ClassCastException.
		mOnPedidoItemAlterado = (OnPedidoItemAlteradoListener) activity;
	}

}
