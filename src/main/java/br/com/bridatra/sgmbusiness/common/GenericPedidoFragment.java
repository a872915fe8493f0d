/*
 * Base fragment for Pedido screens. Subclasses receive the Pedido and its Cliente and refresh
 * their views; the host activity becomes the change listener when it implements
 * OnPedidoAlteradoListener. Two helpers open a DatePickerDialog seeded from a Date. One allows any
 * date; the other allows only today onward and, when configured, no more than a set number of days
 * ahead.
 */
package br.com.bridatra.sgmbusiness.common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.interfaces.OnPedidoAlteradoListener;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import java.util.Calendar;
import java.util.Date;

public abstract class GenericPedidoFragment extends Fragment {

	protected OnPedidoAlteradoListener mOnPedidoAlterado;
	protected Pedido pedido;
	protected Cliente cliente;
	protected FiltroProduto filtroProduto;
	protected Usuario usuario;

	public abstract void recebePedido(Pedido pedido);

	public abstract void recebePedidoSemAtualizarListaItem(Pedido pedido);

	public abstract void recebeCliente(Cliente cliente, Pedido pedido);

	public abstract void atualizaView();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any cast failure is swallowed, leaving mOnPedidoAlterado null when the activity does not
		// implement the listener, so code using it can see null.
		try {
			mOnPedidoAlterado = (OnPedidoAlteradoListener) activity;
		}
		catch (Exception e) {
		}

	}



	protected void showDatePicker(Context context, Date date, final DatePickerDialog.OnDateSetListener onDateSet) {

		Calendar calendar = Calendar.getInstance();
		// The date must be non-null because Calendar.setTime reads its time value; the dialog
		// opens on that date's year, month and day.
		calendar.setTime(date);

		// The wrapper forwards year, zero-based month and day unchanged to the caller's listener,
		// so January arrives as 0 and the caller must add 1 for display.
		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {


			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				onDateSet.onDateSet(view, year, month, dayOfMonth);
			}


		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		dialog.show();
	}


	protected void showDatePickerDataEntrega(Context context, Date date, final DatePickerDialog.OnDateSetListener onDateSet) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {


			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				onDateSet.onDateSet(view, year, month, dayOfMonth);
			}


		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		// The earliest selectable date is the current instant, so past days are disabled in the
		// picker regardless of the date passed in.
		dialog.getDatePicker().setMinDate(System.currentTimeMillis());

		// A value of zero or less leaves the upper bound open.
		if (ConstantesParametros.MAXIMO_DIAS_DATAENTREGA > 0L) {
			// Days are converted at 86,400,000 milliseconds each; for example, 30 days allows
			// dates up to now plus 2,592,000,000 ms.
			dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + ConstantesParametros.MAXIMO_DIAS_DATAENTREGA * 86400000);
		}

		dialog.show();
	}

}
