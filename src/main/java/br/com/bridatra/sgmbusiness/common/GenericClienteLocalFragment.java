/*
 * Base fragment for screens that edit a ClienteLocal. Subclasses receive the object, refresh their
 * views and persist it, and the host activity is captured as the change listener on attach. A
 * registered group of views can be enabled or disabled together.
 */
package br.com.bridatra.sgmbusiness.common;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.interfaces.OnClienteLocalAlteradoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class GenericClienteLocalFragment extends Fragment {

    protected OnClienteLocalAlteradoListener mOnClienteLocalAlterado;
    protected ClienteLocal clienteLocal;

    private List<View> viewsHabilitarDesabilitar;

    public abstract void recebeClienteLocal(ClienteLocal clienteLocal);

    public abstract void atualizaView();

    public abstract void persisteClienteLocal();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is unguarded, so attaching to an activity that does not implement
        // OnClienteLocalAlteradoListener throws ClassCastException.
        mOnClienteLocalAlterado = (OnClienteLocalAlteradoListener) activity;
    }

    public void addViewsHabilitarDesabilitar(View... views) {
        // Each call replaces any earlier registration rather than appending, and copying into a
        // new ArrayList detaches the list from the passed array.
        this.viewsHabilitarDesabilitar = new ArrayList<>(Arrays.asList(views));
    }

    public void habilitarDesabilitarCampos(boolean habilitar) {
        if (this.viewsHabilitarDesabilitar != null && this.viewsHabilitarDesabilitar.size() > 0)
            for (View view : this.viewsHabilitarDesabilitar) {
                // Null entries are skipped, so callers may pass views that were not found in the
                // layout.
                if (view == null)
                    continue;
                view.setEnabled(habilitar);
            }
    }

}
