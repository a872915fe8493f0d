/*
 * Edits the order's two free-text notes: the general observation and the delivery observation. A
 * watcher on each field writes every change straight back into pedido, and atualizaView copies
 * pedido's values into the fields. The stored user's profile can hide either field with "N". The
 * fields are enabled only when the order status is "A", or when there is no order.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericPedidoFragment;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;

import com.google.android.material.textfield.TextInputLayout;

public class PedidoDetalheDadosAdicionaisFragment extends GenericPedidoFragment {

    TextInputLayout tiObservacao;
    TextInputLayout tiObservacaoEntrega;

    AppCompatEditText edObservacao;
    AppCompatEditText edObservacaoEntrega;

    /**
     * Copies the order context into the inherited fields before the view is built.
     */
    public static PedidoDetalheDadosAdicionaisFragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto)
    {
        PedidoDetalheDadosAdicionaisFragment f = new PedidoDetalheDadosAdicionaisFragment();
        f.pedido        = pedido;
        f.cliente       = cliente;
        f.usuario       = usuario;
        f.filtroProduto = filtroProduto;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_pedido_detalhe_dadosadicionais, container, false);
        onCreateView(v);
        return v;
    }

    private void onCreateView(View v)
    {
        // Replaces the usuario given to newInstance with the first stored user, then loads that
        // user's profile by its id converted to a string.
        usuario = new UsuarioBO().procurarPrimeiro();
        PerfilUsuario perfilUsuario = new PerfilUsuarioBO().procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, "" + usuario.getIdPerfil());

        tiObservacao        = (TextInputLayout) v.findViewById(R.id.pedido_detalhe_ti_observacao);
        edObservacao        = (AppCompatEditText) v.findViewById(R.id.pedido_detalhe_ed_observacao);
        edObservacao.addTextChangedListener(edObservacaoChangeListener);
        tiObservacaoEntrega = (TextInputLayout) v.findViewById(R.id.pedido_detalhe_ti_observacaoentrega);
        edObservacaoEntrega = (AppCompatEditText) v.findViewById(R.id.pedido_detalhe_ed_observacaoentrega);
        edObservacaoEntrega.addTextChangedListener(edObservacaoEntregaChangeListener);

        // The watchers are already attached at this point, so the setText calls in atualizaView
        // run them and write the same text back into pedido.
        populaComponentes();
        atualizaView();

        // A missing order is treated as status "A", so the fields stay enabled.
        String status = "A";
        if (pedido != null) {
            status = pedido.getStatus();
        }
        ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(edObservacao, edObservacaoEntrega);
        ((GenericActivity) getActivity()).habilitarDesabilitarCampos(status.equals("A"));

        // Only an exact "N" hides a field; a null or any other value leaves it visible.
        if (perfilUsuario.getExibeObservacaoPedido() != null && perfilUsuario.getExibeObservacaoPedido().equals("N")) {
            tiObservacao.setVisibility(View.GONE);

        } else {
            tiObservacao.setVisibility(View.VISIBLE);
        }

        if (perfilUsuario.getExibeObservacaoEntrega() != null && perfilUsuario.getExibeObservacaoEntrega().equals("N")) {
            tiObservacaoEntrega.setVisibility(View.GONE);
        } else {
            tiObservacaoEntrega.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the caret to the end of a focused field. The check compares the runtime class for
     * equality with EditText instead of using instanceof, so subclasses do not match it.
     */
    public void onFocusChange(View v, boolean isFocado) {
        if(v != null && isFocado) {
            if(v.getClass() == EditText.class) {
                EditText edit = (EditText) v;
                edit.setSelection(edit.getText().length());
            }
        }
    }

    @Override
    public void atualizaView()
    {
        // Without an order, the fields keep whatever text they already hold.
        if(pedido == null) return;

        edObservacao.setText(pedido.getObservacao());
        edObservacaoEntrega.setText(pedido.getObservacaoEntrega());
    }

    /**
     * Each edit is copied into the order immediately, with no save step; a null order skips the
     * write but still runs the caret handling.
     */
    private TextWatcher edObservacaoChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            if(pedido != null) {
                pedido.setObservacao(s.toString());
            }

            onFocusChange(edObservacao, edObservacao.isFocused());
        }
    };

    private TextWatcher edObservacaoEntregaChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            if(pedido != null) {
                pedido.setObservacaoEntrega(s.toString());
            }

            onFocusChange(edObservacaoEntrega, edObservacaoEntrega.isFocused());
        }
    };

    /**
     * Replaces the order and refills both fields from it.
     */
    @Override
    public void recebePedido(Pedido pedido)
    {
        this.pedido = pedido;
        atualizaView();
    }

    @Override
    public void recebePedidoSemAtualizarListaItem(Pedido pedido)
    {
        recebePedido(pedido);
    }

    /**
     * Client changes do not affect these fields, so this is a no-op.
     */
    @Override
    public void recebeCliente(Cliente cliente, Pedido pedido) {

    }

    /**
     * Has no body; it runs in onCreateView just before atualizaView.
     */
    private void populaComponentes()
    {

    }
}
