/*
 * Bundles twelve lists of result beans into one object, each list under its own field with a
 * getter and setter. Nothing is computed here: callers fill the lists and read them back. Several
 * element types shown above, such as ClienteCobrancaModelResultBean, offer a to... method that
 * builds a domain object from one element.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.util.List;

public class ClienteResultBean {

    /**
     * Every list starts as null, not empty, so iterating one that was never set throws
     * NullPointerException; check for null first. Field names start with a capital letter, while
     * the accessors use the usual getX and setX form.
     */
    private List<ClienteModelResultBean> Cliente;
    private List<ClienteCobrancaModelResultBean> ClienteCobranca;
    private List<ClienteComplementoModelResultBean> ClienteComplemento;
    private List<ClienteEnderecoModelResultBean> ClienteEndereco;
    private List<ClientePlanoPagamentoModelResultBean> ClientePlanoPagamento;
    private List<ClienteReferenciaModelResultBean> ClienteReferencia;
    private List<ContatoClienteModelResultBean> ContatoCliente;
    private List<HistoricoCompraModelResultBean> HistoricoCompra;
    private List<HistoricoPedidoModelResultBean> HistoricoPedido;
    private List<HistoricoPedidoItemModelResultBean> HistoricoPedidoItem;
    /**
     * No method here relates entries across lists, so matching elements of one list to another is
     * left to callers.
     */
    private List<TabelaClienteModelResultBean> TabelaCliente;
    private List<TituloModelResultBean> Titulo;


    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through it
     * changes this object's contents.
     */
    public List<ClienteModelResultBean> getCliente() {
        return Cliente;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through here. null is accepted and replaces any earlier list.
     */
    public void setCliente(List<ClienteModelResultBean> cliente) {
        Cliente = cliente;
    }

    public List<ClienteCobrancaModelResultBean> getClienteCobranca() {
        return ClienteCobranca;
    }

    public void setClienteCobranca(List<ClienteCobrancaModelResultBean> clienteCobranca) {
        ClienteCobranca = clienteCobranca;
    }

    public List<ClienteComplementoModelResultBean> getClienteComplemento() {
        return ClienteComplemento;
    }

    public void setClienteComplemento(List<ClienteComplementoModelResultBean> clienteComplemento) {
        ClienteComplemento = clienteComplemento;
    }

    public List<ClienteEnderecoModelResultBean> getClienteEndereco() {
        return ClienteEndereco;
    }

    public void setClienteEndereco(List<ClienteEnderecoModelResultBean> clienteEndereco) {
        ClienteEndereco = clienteEndereco;
    }

    public List<ClientePlanoPagamentoModelResultBean> getClientePlanoPagamento() {
        return ClientePlanoPagamento;
    }

    public void setClientePlanoPagamento(List<ClientePlanoPagamentoModelResultBean> clientePlanoPagamento) {
        ClientePlanoPagamento = clientePlanoPagamento;
    }

    public List<ClienteReferenciaModelResultBean> getClienteReferencia() {
        return ClienteReferencia;
    }

    public void setClienteReferencia(List<ClienteReferenciaModelResultBean> clienteReferencia) {
        ClienteReferencia = clienteReferencia;
    }

    public List<ContatoClienteModelResultBean> getContatoCliente() {
        return ContatoCliente;
    }

    public void setContatoCliente(List<ContatoClienteModelResultBean> contatoCliente) {
        ContatoCliente = contatoCliente;
    }

    public List<HistoricoCompraModelResultBean> getHistoricoCompra() {
        return HistoricoCompra;
    }

    public void setHistoricoCompra(List<HistoricoCompraModelResultBean> historicoCompra) {
        HistoricoCompra = historicoCompra;
    }

    public List<HistoricoPedidoModelResultBean> getHistoricoPedido() {
        return HistoricoPedido;
    }

    public void setHistoricoPedido(List<HistoricoPedidoModelResultBean> historicoPedido) {
        HistoricoPedido = historicoPedido;
    }

    public List<HistoricoPedidoItemModelResultBean> getHistoricoPedidoItem() {
        return HistoricoPedidoItem;
    }

    public void setHistoricoPedidoItem(List<HistoricoPedidoItemModelResultBean> historicoPedidoItem) {
        HistoricoPedidoItem = historicoPedidoItem;
    }

    public List<TabelaClienteModelResultBean> getTabelaCliente() {
        return TabelaCliente;
    }

    public void setTabelaCliente(List<TabelaClienteModelResultBean> tabelaCliente) {
        TabelaCliente = tabelaCliente;
    }

    public List<TituloModelResultBean> getTitulo() {
        return Titulo;
    }

    /**
     * Like every setter here, this replaces the whole list; no method appends to an existing one.
     */
    public void setTitulo(List<TituloModelResultBean> titulo) {
        Titulo = titulo;
    }
}
