/*
 * Lets the user pick a supplier to filter the entries list and passes the resulting
 * FiltroUltimasEntradas to a registered listener. novaInstancia stores the filter and onCreate
 * restores it from the arguments when the field is empty. onCreateView then builds the toolbar,
 * fills the supplier spinner from FornecedorBO and preselects the filter's current supplier.
 * Filtrar copies the selected supplier's code into the filter, and the toolbar's remove-filter
 * item swaps in a new filter; both then call the listener. dismiss cancels the shared close
 * runnable before closing, so a queued automatic close cannot fire afterwards.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.FornecedorBO;
import br.com.bridatra.sgmbusiness.classes.FiltroUltimasEntradas;
import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.dao.dados.FornecedorDao;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Filter dialog for the entries list. It cannot be cancelled, so it closes only through the Sair
 * button or dismiss(). Filtrar and remove-filter report the filter to the listener but leave the
 * dialog open; a dialog recreated by the system has no listener, so they just close it.
 */
public class UltimasEntradasFiltroDialogFragment extends DialogFragment
{
    public static final String TAG = "ultimasEntradasFiltroDialogFragment";

    /**
     * Filtrar edits this object in place, so the listener gets the same instance the dialog holds;
     * remove-filter replaces it with a new one instead.
     */
    private FiltroUltimasEntradas filtro;

    private Toolbar toolbarCard;

    private Spinner spFornecedor;

    private final Handler handler = new Handler();
    /**
     * dismiss flags this runnable and removes it from the handler, so a close already queued on
     * the handler does nothing once the dialog has been closed by hand.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    protected AoClicarFiltrarListener mAoClicarFiltrarListener;

    /**
     * filtro is kept in a field and in the arguments Bundle, which a dialog recreated by the system
     * reads it from. It must be non-null, and so must its getCodigoFornecedor(), because
     * onCreateView reads both.
     */
    public static UltimasEntradasFiltroDialogFragment novaInstancia(FiltroUltimasEntradas filtro)
    {
        UltimasEntradasFiltroDialogFragment instance = new UltimasEntradasFiltroDialogFragment();
        instance.filtro = filtro;
        Bundle args = new Bundle();
        args.putParcelable("filtro", filtro);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A fresh instance already has the field set by novaInstancia, so the Bundle is read only
        // when the fragment was rebuilt from its arguments.
        if(filtro == null && getArguments() != null)
            filtro = getArguments().getParcelable("filtro");
        // Back presses and touches outside do not close the dialog, which leaves the buttons and
        // dismiss as the only ways out.
        setCancelable(false);
    }

    @Override
    public void dismiss()
    {
        // Flagging before removeCallbacks also stops a run that was already taken off the queue
        // from closing the dialog a second time.
        if(runnable != null)
        {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try
        {
            // dismissAllowingStateLoss still works after the activity has saved its state, and any
            // exception is swallowed, so repeated calls are harmless.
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
        View mView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_ultimas_entradas_filtro, null);
        // Window.requestFeature must come before the window gets content, and the view returned
        // here is only set as the dialog's content afterwards.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = mView.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.filtro));

        if (toolbarCard != null)
        {
            toolbarCard.inflateMenu(R.menu.menu_card_filtro_ultimas_entradas);
            toolbarCard.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
            {
                @Override
                public boolean onMenuItemClick(MenuItem item)
                {
                    // Only the remove-filter item does anything, but true is returned for every
                    // item, so each click counts as consumed.
                    switch (item.getItemId())
                    {
                        case R.id.menu_card_filtro_ultimas_entradas_removerfiltro:
                            removerFiltro();
                            break;
                    }

                    return true;
                }
            });
        }

        spFornecedor = (Spinner)mView.findViewById(R.id.dialog_ultimas_entradas_filtro_sp_fornecedor);
        carregaSpinnerFornecedor(filtro.getCodigoFornecedor());

        AppCompatButton btnFiltrar = (AppCompatButton)mView.findViewById(R.id.dialog_ultimas_entradas_filtro_btn_filtrar);
        btnFiltrar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no suppliers the spinner has no selection, and the filter keeps whatever
                // supplier code it already had.
                if(spFornecedor.getSelectedItem() != null)
                    filtro.setCodigoFornecedor(((Fornecedor)spFornecedor.getSelectedItem()).getCodigo());

                // A dialog recreated by the system has no listener and just closes.
                if(mAoClicarFiltrarListener == null)
                {
                    dismiss();
                    return;
                }
                // The dialog stays open here; closing it is left to the listener.
                mAoClicarFiltrarListener.aoClicar(filtro);
            }
        });

        AppCompatButton btnSair = (AppCompatButton)mView.findViewById(R.id.dialog_ultimas_entradas_filtro_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        return mView;
    }

    private void removerFiltro()
    {
        // Discards every earlier choice by starting from a newly constructed filter, which is then
        // handed to the listener as is.
        filtro = new FiltroUltimasEntradas();
        if(mAoClicarFiltrarListener == null)
        {
            dismiss();
            return;
        }
        mAoClicarFiltrarListener.aoClicar(filtro);
    }

    private void carregaSpinnerFornecedor(String codigoFornecedor)
    {
        // A null result is turned into an empty list, so the adapter below never gets null.
        List<Fornecedor> fornecedores = new FornecedorBO().procurarTodos(FornecedorDao.Properties.RazaoSocial, true);
        if(fornecedores == null)
            fornecedores = new ArrayList<>();

        ArrayAdapter<Fornecedor> adapter = new ArrayAdapter<Fornecedor>(getContext(), android.R.layout.simple_spinner_item, fornecedores);
        // The all-suppliers entry is added only when suppliers exist, so an empty table leaves the
        // spinner with nothing to select.
        if(!adapter.isEmpty())
            adapter.add(new Fornecedor("", " TODOS"));

        adapter.sort(new Comparator<Fornecedor>()
        {
            @Override
            public int compare(Fornecedor o1, Fornecedor o2)
            {
                // compareTo is called on each razao social, so every entry, including the added
                // one, must have a non-null name; ordering is case-sensitive.
                return o1.getRazaoSocial().compareTo(o2.getRazaoSocial());
            }
        });

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFornecedor.setAdapter(adapter);

        // An empty code, or a code not found in the list, selects position 0; for example, a code
        // with no matching supplier falls through the loop and lands on 0.
        if(!codigoFornecedor.equals(""))
        {
            boolean jaSelecionou = false;

            for(int i = 0; i < spFornecedor.getAdapter().getCount(); i++)
            {
                if(codigoFornecedor.equals(((Fornecedor)spFornecedor.getItemAtPosition(i)).getCodigo()))
                {
                    spFornecedor.setSelection(i, true);
                    jaSelecionou = true;
                    break;
                }
            }

            if(!jaSelecionou)
                spFornecedor.setSelection(0, true);
        }
        else
            spFornecedor.setSelection(0, true);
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
            // Once killRunnable has been called, every later run returns at once.
            if(killCloseActivityRunnable)
                return;

            // Closes only a dialog that exists, is showing and whose fragment is resumed.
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

    /**
     * The listener is not stored in the arguments, so it must be set again on every new instance.
     */
    public void setAoClicarFiltrarListener(AoClicarFiltrarListener aoClicarFiltrarListener)
    {
        this.mAoClicarFiltrarListener = aoClicarFiltrarListener;
    }

    /**
     * setAoClicarFiltrarListener takes the raw type, so in practice aoClicar receives a
     * FiltroUltimasEntradas.
     */
    public interface AoClicarFiltrarListener<L extends FiltroUltimasEntradas>
    {
        void aoClicar(L filtro);
    }
}
