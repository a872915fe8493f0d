/*
 * Keeps a visit's observation text in step with an edit field: the view-based onCreateView binds
 * the field, attaches a watcher that copies every finished edit into the Visita given to
 * newInstance, and then atualizaView loads the stored text. The watcher is attached before that
 * first load, so the setText in atualizaView also runs it and writes the loaded text back into the
 * visit.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.common.GenericVisitaFragment;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;

public class AnotacaoAtendimentoFragment extends GenericVisitaFragment {

    private AppCompatEditTextRoboto edObservacao;

    private Visita visita;

    public static AnotacaoAtendimentoFragment newInstance(Visita visita) {
        AnotacaoAtendimentoFragment fragment = new AnotacaoAtendimentoFragment();
        // The visit is held only in this field, not in the arguments, so a fragment the system
        // recreates has none, and both the watcher and atualizaView then return without doing
        // anything.
        fragment.visita = visita;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anotacao_atendimento, container, false);
        onCreateView(view);

        return view;
    }

    public void onCreateView(View view) {
        edObservacao = view.findViewById(R.id.atendimento_anotacao_ed_observacao);

        edObservacao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (visita == null) {
                    return;
                }

                visita.setObservacao(s.toString());
            }
        });

        atualizaView();
    }

    /**
     * Both receivers ignore the visit they are given, so the field keeps the one passed to
     * newInstance.
     */
    @Override
    public void recebeVisita(Visita visita) {

    }

    @Override
    public void recebeVisitaSemAtualizarListaItem(Visita visita) {

    }

    @Override
    public void atualizaView() {
        if (visita == null) {
            return;
        }

        edObservacao.setText(visita.getObservacao());
    }

}
