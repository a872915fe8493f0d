/*
 * Base fragment for Visita screens. Subclasses receive the Visita through two entry points and
 * update their views, while the host activity is stored as the OnVisitaAlteradaListener when it
 * implements that interface.
 */
package br.com.bridatra.sgmbusiness.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.interfaces.OnVisitaAlteradaListener;

public abstract class GenericVisitaFragment extends Fragment {

    protected OnVisitaAlteradaListener mOnVisitaAlterada;
    protected Visita visita;

    public abstract void recebeVisita(Visita visita);

    public abstract void recebeVisitaSemAtualizarListaItem(Visita visita);

    public abstract void atualizaView();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is swallowed, leaving mOnVisitaAlterada null.
            mOnVisitaAlterada = (OnVisitaAlteradaListener) activity;
        }
        catch (Exception e) {
        }

    }

}
