/*
 * Fetches a sales order's invoices from the web service and stores them locally with their items
 * and billing titles. `retornaPedidoNotaFiscal` performs the remote lookup for the order and RCA
 * codes given at construction. `finalizaAtualizacaoPedido` takes that `Retorno`, parses its JSON
 * and saves each invoice header, then its items, then any titles not already stored.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.CabecalhoNotaResultBean;
import br.com.bridatra.sgmbusiness.bean.ItemNotaResultBean;
import br.com.bridatra.sgmbusiness.bo.CabecalhoNotaBO;
import br.com.bridatra.sgmbusiness.bo.ItemNotaBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.ItemNota;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.dados.TituloDao;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImprimeBoletoManager {
    private Context context;
    /**
     * Set to null by the only constructor; the error dialog in `finalizaAtualizacaoPedido` depends
     * on it being non-null.
     */
    private GenericActivity activity;
    private Long codigoPedidoRCA;
    private Long codigoRCA;

    public ImprimeBoletoManager(Context context, Long codigoPedidoRCA, Long codigoRCA) {
        this.context = context;
        this.activity = null;
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoRCA = codigoRCA;
    }

    /**
     * Returns the web service result unchanged; on success it carries the invoices as JSON text in
     * `getNotasFiscais`.
     */
    public Retorno retornaPedidoNotaFiscal() {
        Retorno retorno = new Retorno(false, "");

        final WebServiceAccess webServiceAccess = new WebServiceAccess();
        retorno = webServiceAccess.procurarNotaFiscalPedido(context, this.codigoPedidoRCA, this.codigoRCA);

        return retorno;
    }

    /**
     * A null result takes the success branch, but then saves nothing because the JSON check below
     * needs a non-null result. Empty or null JSON also saves nothing.
     */
    public void finalizaAtualizacaoPedido(Retorno retorno) {
        if (retorno == null || retorno.isSuccess()) {
            if (retorno != null && retorno.getNotasFiscais() != null && !retorno.getNotasFiscais().equals("")) {
                CabecalhoNotaBO cabecalhoNotaBO = new CabecalhoNotaBO();
                ItemNotaBO itemNotaBO = new ItemNotaBO();
                TituloBO tituloBO = new TituloBO();

                // The anonymous `TypeToken` subclass keeps the generic element type so Gson builds
                // `CabecalhoNotaResultBean` objects, not plain maps.
                Type listType = new TypeToken<List<CabecalhoNotaResultBean>>() {
                }.getType();

                // UPPER_CAMEL_CASE maps a field such as `codigoPedidoRCA` to the JSON key
                // "CodigoPedidoRCA".
                Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
                ArrayList<CabecalhoNotaResultBean> lista = gson.fromJson(retorno.getNotasFiscais(), listType);

                for (CabecalhoNotaResultBean cabecalhoNotaResultBean : lista) {
                    CabecalhoNota cabecalhoNota = new CabecalhoNota(cabecalhoNotaResultBean.getCodigoPedidoRCA(), cabecalhoNotaResultBean.getCodigoRCA(),
                            cabecalhoNotaResultBean.getNomeRepresentante(), cabecalhoNotaResultBean.getNumeroNota(), cabecalhoNotaResultBean.getSerie(), cabecalhoNotaResultBean.getChaveNFE(),
                            cabecalhoNotaResultBean.getProtocolo(), cabecalhoNotaResultBean.getDataEmissao(), cabecalhoNotaResultBean.getDataSaida(), cabecalhoNotaResultBean.getHoraSaida(),
                            cabecalhoNotaResultBean.getBaseICMS(), cabecalhoNotaResultBean.getVlICMS(), cabecalhoNotaResultBean.getBaseICMSST(), cabecalhoNotaResultBean.getVlICMSST(),
                            cabecalhoNotaResultBean.getVlrProduto(), cabecalhoNotaResultBean.getVlrFrete(), cabecalhoNotaResultBean.getVlrDesconto(), cabecalhoNotaResultBean.getVlrIPI(),
                            cabecalhoNotaResultBean.getValorNota(), cabecalhoNotaResultBean.getValorDespesa(), cabecalhoNotaResultBean.getObs(), cabecalhoNotaResultBean.getRazaoSocialEmitente(),
                            cabecalhoNotaResultBean.getEnderecoEmitente(), cabecalhoNotaResultBean.getCNPJEmitente(), cabecalhoNotaResultBean.getIEEmitente(), cabecalhoNotaResultBean.getTelefoneEmitente(),
                            cabecalhoNotaResultBean.getEmailEmitente(), cabecalhoNotaResultBean.getTipoPessoaDestinatario(), cabecalhoNotaResultBean.getRazaoDestinatario(), cabecalhoNotaResultBean.getFantasiaDestinatario(),
                            cabecalhoNotaResultBean.getEnderecoDestinatario(), cabecalhoNotaResultBean.getCPFCNPJDestinatario(), cabecalhoNotaResultBean.getIncricaoDestinatario(),
                            cabecalhoNotaResultBean.getTelefoneDestinatario(), cabecalhoNotaResultBean.getEmailDestinatario(), cabecalhoNotaResultBean.getIdUsuario());
                    // A header save error is only logged; the loop still saves this invoice's
                    // items and titles and moves to the next invoice.
                    try {
                        cabecalhoNotaBO.salvar(cabecalhoNota);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cabecalhoNotaResultBean.getItens() != null && !cabecalhoNotaResultBean.getItens().isEmpty()) {
                        for (ItemNotaResultBean itemNotaResultBean : cabecalhoNotaResultBean.getItens()) {
                            ItemNota itemNota = new ItemNota(itemNotaResultBean.getCodigoPedidoRCA(), itemNotaResultBean.getCodigoRCA(),
                                    itemNotaResultBean.getNumeroNota(), itemNotaResultBean.getCodigoProduto(), itemNotaResultBean.getDescricaoProduto(),
                                    itemNotaResultBean.getUnidade(), itemNotaResultBean.getCST(), itemNotaResultBean.getCFOP(),
                                    itemNotaResultBean.getQtd(), itemNotaResultBean.getPrecoUnitario(), itemNotaResultBean.getVlTotal());
                            // Each item is saved on its own, so one failing item does not stop the
                            // rest.
                            try {
                                itemNotaBO.salvar(itemNota);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (cabecalhoNotaResultBean.getTitulos() != null && !cabecalhoNotaResultBean.getTitulos().isEmpty()) {
                        for (Titulo titulo : cabecalhoNotaResultBean.getTitulos()) {
                            // Looks up an existing title by unit, customer, invoice number,
                            // installment and sale transaction, ordered by due date ascending.
                            List<Titulo> listaTitulos = tituloBO.procurarTodosPor5ColunasWhereAndWithOrderAsc(TituloDao.Properties.CodigoUnidade.eq(titulo.getCodigoUnidade()),
                                    TituloDao.Properties.CodigoCliente.eq(titulo.getCodigoCliente()),
                                    TituloDao.Properties.NumeroNota.eq(titulo.getNumeroNota()),
                                    TituloDao.Properties.Parcela.eq(titulo.getParcela()),
                                    TituloDao.Properties.NumTransVenda.eq(titulo.getNumTransVenda()),
                                    TituloDao.Properties.DataVencimento);
                            // Saves only when no match exists or the earliest match has no invoice
                            // number, which prevents duplicate titles. Unlike header and item
                            // saves, an exception here is not caught and leaves the method.
                            if (listaTitulos == null || listaTitulos.isEmpty() || listaTitulos.get(0) == null || listaTitulos.get(0).getNumeroNota() == null || listaTitulos.get(0).getNumeroNota().isEmpty()) {
                                tituloBO.salvar(titulo);
                            }
                        }
                    }
                }
            }
        } else {
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }
        }
    }
}
