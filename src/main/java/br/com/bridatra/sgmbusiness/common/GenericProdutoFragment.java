/*
 * Base fragment for Produto screens tied to a Pedido and Cliente. Subclasses implement filter,
 * list, subtitle and view refreshes, and receive the Pedido, search text and last list position.
 * The host activity is kept as the change listener when it implements OnPedidoAlteradoListener.
 * Helpers look up activity views and show a simple alert dialog or a custom toast.
 */
package br.com.bridatra.sgmbusiness.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dialogs.SimpleAlertDialogFragment;
import br.com.bridatra.sgmbusiness.interfaces.OnPedidoAlteradoListener;

public abstract class GenericProdutoFragment extends Fragment {

	protected OnPedidoAlteradoListener mOnPedidoAlterado;
	protected Pedido pedido;
	protected Cliente cliente;
	protected FiltroProduto filtroProduto;
	protected Usuario usuario;

	public abstract void atualizaFiltros();

	public abstract void atualizaView();

	public abstract void atualizaLista();

	public abstract void atualizaSubtitle();

	public abstract void recebePedido(Pedido pedido);

	public abstract void recebeSearchText(String searchText, int ultimaPosicaoLista, boolean atualizaLista);

	public abstract void recebeUltimaPosicaoLista(int position);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A failed cast is swallowed, leaving mOnPedidoAlterado null.
			mOnPedidoAlterado = (OnPedidoAlteradoListener) activity;
		}
		catch (Exception e) {
		}

	}

	/**
	 * The unchecked cast lets the assignment target choose the type, so a mismatch surfaces as
	 * ClassCastException at the caller. The lookup searches the activity's hierarchy, not only
	 * this fragment's view.
	 */
	public <T> T getViewById(int id) {
		return (T) getActivity().findViewById(id);
	}

	public void showSimpleDialog(String titulo, String mensagem) {
		// Any failure, such as the fragment not yet having a parent manager, is ignored and no
		// dialog appears.
		try {
			DialogFragment fragment = SimpleAlertDialogFragment.novaInstancia(titulo, mensagem);
			fragment.show(getParentFragmentManager(), SimpleAlertDialogFragment.TAG);
		}
		catch (Exception e) {
		}
	}

	public void showToastInfo(String text, int length) {
		LayoutInflater inflater = getLayoutInflater();
		// With a non-null root, inflate attaches the layout and returns the root; with null it
		// returns the new layout. Either way, the lookup below reaches the message view.
		View layout = inflater.inflate(R.layout.toast_info, getViewById(R.id.custom_toast_layout));

		TextView textView = (TextView) layout.findViewById(R.id.toast_info_mensagem);
		textView.setText(text);

		Toast toast = new Toast(getActivity());
		// The toast is anchored at the bottom, offset 50 pixels upward.
		toast.setGravity(Gravity.BOTTOM, 0, 50);
		// The length is passed straight through, so callers supply Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		toast.setDuration(length);
		toast.setView(layout);
		toast.show();
	}


}
