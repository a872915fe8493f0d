// Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (the searchable spinner
// library), which no Maven registry here serves. Written from the calls in
// ClienteCadastroCadastralFragment and ClienteConsumidorFinalCadastroDialogFragment.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spinner whose tap opens a dialog with a filter field above the list of items (their
 * toString()). Picking an item selects it in the spinner; the positive button closes the dialog.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String titulo;
    private String textoBotaoPositivo = "OK";
    private AlertDialog dialogo;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String titulo) {
        this.titulo = titulo;
    }

    public void setPositiveButton(String texto) {
        this.textoBotaoPositivo = texto;
    }

    /**
     * The filter dialog opens here from performClick, and with no adapter set the plain spinner
     * dropdown is used instead; the library opens its own searchable dialog fragment from a touch
     * event.
     */
    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return super.performClick();
        }
        abreDialogo(adapter);
        return true;
    }

    private void abreDialogo(SpinnerAdapter adapter) {
        final List<String> textos = new ArrayList<>();
        final List<Integer> posicoes = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            textos.add(String.valueOf(adapter.getItem(i)));
            posicoes.add(i);
        }
        final List<Integer> visiveis = new ArrayList<>(posicoes);
        final ArrayAdapter<String> listaAdapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(textos));

        LinearLayout conteudo = new LinearLayout(getContext());
        conteudo.setOrientation(LinearLayout.VERTICAL);
        EditText edFiltro = new EditText(getContext());
        edFiltro.setSingleLine(true);
        ListView lista = new ListView(getContext());
        lista.setAdapter(listaAdapter);
        conteudo.addView(edFiltro, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conteudo.addView(lista, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        edFiltro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive "contains" over the item texts; the original positions are
                // kept so a pick selects the right item of the spinner's adapter.
                String filtro = s.toString().trim().toLowerCase(Locale.getDefault());
                visiveis.clear();
                listaAdapter.clear();
                for (int i = 0; i < textos.size(); i++) {
                    if (textos.get(i).toLowerCase(Locale.getDefault()).contains(filtro)) {
                        visiveis.add(posicoes.get(i));
                        listaAdapter.add(textos.get(i));
                    }
                }
            }
        });

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                setSelection(visiveis.get(position));
                if (dialogo != null) {
                    dialogo.dismiss();
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (titulo != null) {
            builder.setTitle(titulo);
        }
        builder.setView(conteudo);
        builder.setPositiveButton(textoBotaoPositivo, null);
        dialogo = builder.create();
        dialogo.show();
    }
}
