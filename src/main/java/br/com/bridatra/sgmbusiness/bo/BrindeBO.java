/*
 * Looks up promotions (brindes) and the prizes an order earns, using raw SQLite queries over the
 * promotion, rule, restriction, product and client tables.
 * procurarBrindesPorCodigoClientePorRamoAtividade lists the promotions open to a client today.
 * procurarBrindePremioPorPedido drives the order flow. It runs the per-item rule query for each
 * item and re-checks rules that depend on sibling rules through the narrower pinned query. It
 * keeps only the groups that reach their minimum, then asks BrindePremioBO for the prizes. Every
 * query builds its SQL text and its positional argument list together through the parametro
 * helpers, runs it with rawQuery, and returns null if anything throws.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.BrindePremioBean;
import br.com.bridatra.sgmbusiness.bean.BrindeProdutoPedidoBean;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.dao.dados.BrindeDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business object over the Brinde entity; getDao(), inherited from GenericBO, gives the database
 * that every raw query in this class runs on.
 */
public class BrindeBO extends GenericBO<Brinde, BrindeDao, DaoSession, DadosHelper> {

    /**
     * Hands GenericBO the entity class and the helper class that this business object works with.
     */
    public BrindeBO(){
        super(Brinde.class, DadosHelper.class);
    }

    /**
     * Returns the promotions open today to the client, ordered by description, or null if the
     * query throws. A promotion qualifies only when all of these hold: it is inside its date
     * window and under its per-client cap; it has no restrictions or is admitted by an 'E'
     * restriction; at least one of its rules points to an existing, unblocked product, principal
     * product or campaign group; and no 'P' restriction matches.
     */
    public List<Brinde> procurarBrindesPorCodigoClientePorRamoAtividade(Long codigoCliente, String codigoAtividade, FiltroProduto filtroProduto) {
        StringBuffer sql = new StringBuffer();
        // args collects bound values in the order their placeholders appear in the text, because
        // rawQuery binds positionally. Each parametro call runs while its fragment is built left
        // to right, so moving a fragment or reordering calls shifts every later value onto the
        // wrong placeholder.
        List<String> args = new ArrayList<>();

        // montando o sql
        sql.append(" select distinct bri.* \n");
        // The join yields one row per rule, and distinct over bri.* folds those rows back to one
        // row per promotion.
        sql.append(" from tabbrinde bri \n");
        sql.append(" inner join tabbrinderegra brr on brr.codbrex = bri.codbrex \n");
        // julianday(date(...)) compares calendar days only, and both ends of the window are
        // inclusive, so a promotion whose end date is today is still listed.
        sql.append(" and julianday(date(bri.dtInicio)) <= julianday(date('now', 'localtime')) \n");
        sql.append(" and julianday(date(bri.dtFim)) >= julianday(date('now', 'localtime')) \n");
        sql.append(" and ( \n");
        // A null or zero qtMaxBrindesCli means no cap. Otherwise the client's summed qtBrinde must
        // still be below the cap: with a cap of 3, a total of 2 passes and 3 is excluded. The sum
        // covers only the client's tabbrindecliente rows for this codBrex.
        sql.append("     coalesce(bri.qtMaxBrindesCli, 0) = 0 \n");
        sql.append("     or ( \n");
        sql.append("        coalesce(bri.qtMaxBrindesCli, 0) > 0 and coalesce((select sum(qtBrinde) from tabbrindecliente brc where brc.codCli = "+parametro(args, codigoCliente)+" and brc.codBrex = bri.codBrex), 0) < coalesce(bri.qtMaxBrindesCli, 0) \n");
        sql.append("     ) \n");
        sql.append(" ) \n");
        sql.append(" and ( \n");
        // A promotion with no restriction rows passes. Once it has any restriction rows, it needs
        // an 'E' row of tipo C, RA, R, P or RX whose code equals the matching value. Without
        // wildcards, SQLite's LIKE acts as an ASCII case-insensitive equality.
        sql.append("     coalesce((select count(1) from tabbrinderestricao brr where brr.codBrex = bri.codBrex), 0) = 0 \n");
        sql.append("     or ( \n");
        sql.append("        bri.codBrex in ( \n");
        sql.append("           select brr.codBrex \n");
        sql.append("             from tabbrinderestricao brr \n");
        sql.append("            where brr.validacao like 'E' \n");
        sql.append("              and ( \n");
        sql.append("                  (brr.tipo like 'C' and brr.codigo = "+parametro(args, codigoCliente)+") \n");
        sql.append("                  or (brr.tipo like 'RA' and brr.codigo = "+parametro(args, codigoAtividade)+") \n");
        // When a filter value is null, parametro inlines SQL null and binds nothing, so that
        // branch compares with null and can never match.
        sql.append("                  or (brr.tipo like 'R' and brr.codigo = "+parametro(args, filtroProduto.getCodigoRegiao())+") \n");
        sql.append("                  or (brr.tipo like 'P' and brr.codigo = "+parametro(args, filtroProduto.getCodigoPraca())+") \n");
        sql.append("                  or (brr.tipo like 'RX' and brr.codigo = "+parametro(args, filtroProduto.getCodigoRCA())+") \n");
        sql.append("              ) \n");
        sql.append("        ) \n");
        sql.append("     ) \n");
        sql.append(" ) \n");
        sql.append(" and ( \n");
        // At least one rule of the promotion must point to something that exists: a product for
        // tipo P, products under a principal product for PP, or a campaign group for GP. Here brr
        // is the tabbrinderegra row from the join, not the restriction alias used in the
        // subqueries.
        sql.append("\t\t(exists  \n");
        sql.append("\t\t\t(select *  \n");
        sql.append("\t\t\t   from tabproduto m  \n");
        sql.append("\t\t\t  where m.codigoproduto = brr.codigo  \n");
        sql.append("\t\t\t    and brr.tipo = 'P'  \n");
        // A product counts only if no tabrestricaovenda row blocks it. A null column in a
        // restriction row matches anything, and origempedido 'O' matches any order type. A row
        // therefore blocks only when every filled column equals the order's value; for example, a
        // row with just codigoMarca filled blocks every product of that brand.
        sql.append("             and not exists (  \n");
        sql.append("                 select rve.codigoRestricao  \n");
        sql.append("                   from tabrestricaovenda rve  \n");
        sql.append("                  where (  \n");
        // parametroTexto always binds, turning a null getter result into the text 'null', so the
        // number of placeholders here never depends on which filter values are set.
        sql.append("                     (rve.codigoCliente is null or rve.codigoCliente = "+parametroTexto(args, filtroProduto.getCodigoCliente())+")  \n");
        sql.append("                     and (rve.codigoFornecedor is null or rve.codigoFornecedor = m.codigoFornecedor )  \n");
        sql.append("                     and (rve.codigoUsuario is null or rve.codigoUsuario = "+parametroTexto(args, filtroProduto.getCodigoRCA())+")  \n");
        sql.append("                     and (rve.codigoSupervisor is null or rve.codigoSupervisor = "+parametroTexto(args, filtroProduto.getCodigoSupervisor())+")  \n");
        sql.append("                     and (rve.codigoUnidade is null or rve.codigoUnidade = "+parametroTexto(args, filtroProduto.getUnidadeSelecionada())+")  \n");
        sql.append("                     and (rve.tipoCliente is null or rve.tipoCliente = "+parametroTexto(args, filtroProduto.getClienteTipoPessoa())+")  \n");
        // The praca compared here is read from tabcliente for the client, not taken from the
        // filter.
        sql.append("                     and (rve.codigoPraca is null or rve.codigoPraca = (select cli.codigoPracaCliente from tabcliente cli where cli.codigoCliente = "+parametroTexto(args, filtroProduto.getCodigoCliente())+"))  \n");
        sql.append("                     and (rve.codigoSecao is null or rve.codigoSecao = m.codigoSecao)  \n");
        sql.append("                     and (rve.codigoDepartamento is null or rve.codigoDepartamento = m.codigoDepartamento)  \n");
        sql.append("                     and (rve.codigoMarca is null or rve.codigoMarca = m.codigoMarca)  \n");
        sql.append("                     and (rve.codigoProduto is null or rve.codigoProduto = m.codigoProduto)  \n");
        sql.append("                     and (rve.codigoCobranca is null or rve.codigoCobranca = "+parametroTexto(args, filtroProduto.getCodigoCobranca())+")  \n");
        sql.append("                     and (rve.codigoPlanoPagamento is null or rve.codigoPlanoPagamento = "+parametroTexto(args, filtroProduto.getCodigoPlanoPagamento())+")  \n");
        sql.append("                     and (rve.classeProduto is null or rve.ClasseProduto = m.classeVenda)  \n");
        sql.append("                     and (rve.codigoAtividade is null or rve.codigoAtividade = "+parametroTexto(args, filtroProduto.getCodigoAtividade())+")  \n");
        sql.append("                     and (rve.origempedido like 'O' or rve.origempedido = "+parametroTexto(args, filtroProduto.getTipoEntregaPedido())+")  \n");
        sql.append("                     and (rve.condicaoVenda is null or rve.condicaoVenda = "+parametroTexto(args, filtroProduto.getCondicaoVendaPedido())+")  \n");
        sql.append("                 )  \n");
        // limit 1 lets not exists stop at the first blocking row.
        sql.append("                 limit 1  \n");
        sql.append("             )  \n");
        sql.append("         )  \n");
        sql.append("\t\t\tor  \n");
        sql.append("\t\t\t(exists  \n");
        sql.append("\t\t\t\t(select *  \n");
        sql.append("\t\t\t\t   from tabproduto m  \n");
        // Same sale-restriction test for PP rules, applied to every product whose principal
        // product is the rule code; one unblocked product is enough.
        sql.append("\t\t\t\t  where m.codigoprodutoprincipal = brr.codigo  \n");
        sql.append("\t\t\t\t    and brr.tipo = 'PP' \n");
        sql.append("             and not exists (  \n");
        sql.append("                 select rve.codigoRestricao  \n");
        sql.append("                   from tabrestricaovenda rve  \n");
        sql.append("                  where (  \n");
        sql.append("                     (rve.codigoCliente is null or rve.codigoCliente = "+parametroTexto(args, filtroProduto.getCodigoCliente())+")  \n");
        sql.append("                     and (rve.codigoFornecedor is null or rve.codigoFornecedor = m.codigoFornecedor )  \n");
        sql.append("                     and (rve.codigoUsuario is null or rve.codigoUsuario = "+parametroTexto(args, filtroProduto.getCodigoRCA())+")  \n");
        sql.append("                     and (rve.codigoSupervisor is null or rve.codigoSupervisor = "+parametroTexto(args, filtroProduto.getCodigoSupervisor())+")  \n");
        sql.append("                     and (rve.codigoUnidade is null or rve.codigoUnidade = "+parametroTexto(args, filtroProduto.getUnidadeSelecionada())+")  \n");
        sql.append("                     and (rve.tipoCliente is null or rve.tipoCliente = "+parametroTexto(args, filtroProduto.getClienteTipoPessoa())+")  \n");
        sql.append("                     and (rve.codigoPraca is null or rve.codigoPraca = (select cli.codigoPracaCliente from tabcliente cli where cli.codigoCliente = "+parametroTexto(args, filtroProduto.getCodigoCliente())+"))  \n");
        sql.append("                     and (rve.codigoSecao is null or rve.codigoSecao = m.codigoSecao)  \n");
        sql.append("                     and (rve.codigoDepartamento is null or rve.codigoDepartamento = m.codigoDepartamento)  \n");
        sql.append("                     and (rve.codigoMarca is null or rve.codigoMarca = m.codigoMarca)  \n");
        sql.append("                     and (rve.codigoProduto is null or rve.codigoProduto = m.codigoProduto)  \n");
        sql.append("                     and (rve.codigoCobranca is null or rve.codigoCobranca = "+parametroTexto(args, filtroProduto.getCodigoCobranca())+")  \n");
        sql.append("                     and (rve.codigoPlanoPagamento is null or rve.codigoPlanoPagamento = "+parametroTexto(args, filtroProduto.getCodigoPlanoPagamento())+")  \n");
        sql.append("                     and (rve.classeProduto is null or rve.ClasseProduto = m.classeVenda)  \n");
        sql.append("                     and (rve.codigoAtividade is null or rve.codigoAtividade = "+parametroTexto(args, filtroProduto.getCodigoAtividade())+")  \n");
        sql.append("                     and (rve.origempedido like 'O' or rve.origempedido = "+parametroTexto(args, filtroProduto.getTipoEntregaPedido())+")  \n");
        sql.append("                     and (rve.condicaoVenda is null or rve.condicaoVenda = "+parametroTexto(args, filtroProduto.getCondicaoVendaPedido())+")  \n");
        sql.append("                 )  \n");
        sql.append("                 limit 1  \n");
        sql.append("             )  \n");
        sql.append("\t\t\t\t  )) \n");
        sql.append("\t\t\tor  \n");
        sql.append("\t\t\t(exists  \n");
        sql.append("\t\t\t\t(select *  \n");
        sql.append("\t\t\t\t   from tabgrupocampanha gc  \n");
        sql.append("\t\t\t\t  where gc.codigogrupo = brr.codigo  \n");
        sql.append("\t\t\t\t    and brr.tipo = 'GP')) \n");
        sql.append("\t\t) \n");
        sql.append("\t) \n");
        // Any 'P' restriction matching the client, activity, region, praca or RCA removes the
        // promotion, even when an 'E' row admitted it above.
        sql.append(" and bri.codBrex not in ( \n");
        sql.append("     select distinct brr.codBrex \n");
        sql.append("     from tabbrinderestricao brr \n");
        sql.append("     where brr.validacao like 'P' \n");
        sql.append("     and ( \n");
        sql.append("         (brr.tipo like 'C' and brr.codigo = "+parametro(args, codigoCliente)+") \n");
        sql.append("         or (brr.tipo like 'RA' and brr.codigo = "+parametro(args, codigoAtividade)+") \n");
        sql.append("         or (brr.tipo like 'R' and brr.codigo = "+parametro(args, filtroProduto.getCodigoRegiao())+") \n");
        sql.append("         or (brr.tipo like 'P' and brr.codigo = "+parametro(args, filtroProduto.getCodigoPraca())+") \n");
        sql.append("         or (brr.tipo like 'RX' and brr.codigo = "+parametro(args, filtroProduto.getCodigoRCA())+") \n");
        sql.append("     ) \n");
        sql.append(" ) \n");
        sql.append(" order by bri.descricao \n");

        List<Brinde> brindes = new ArrayList();

        Cursor c = null;
        try{
            // The String[] built from args must hold exactly as many values as there are '?' marks
            // in the text.
            c = getDao().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));

            if(c != null){
                while(c.moveToNext()){
                    // readEntity maps the row starting at column 0, which lines up because the
                    // select returns only tabbrinde columns.
                    final Brinde brinde = DadosHelper.getInstance().getDaoSession().getBrindeDao().readEntity(c, 0);

                    brindes.add(brinde);
                }
            }
        }catch (Exception e){
            // Any failure, a SQL error included, yields null instead of an empty list, so callers
            // must handle both; finally still closes the cursor.
            return null;
        }finally{
            if(c != null){
                c.close();
            }
        }

        return brindes;
    }

    /**
     * Works out the prizes an order earns, as an empty list when the order has no items or nothing
     * qualifies. Items are matched against single rules first. Rules that list sibling rules are
     * then re-checked one sibling at a time. Groups with a minimum are kept only when enough
     * matches were found. One bean per codBrex and grupoRegra then yields its prizes, scaled when
     * the rule is proportional.
     */
    public List<BrindePremioBean> procurarBrindePremioPorPedido(Pedido pedido){
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ClienteBO clienteBO = new ClienteBO();

        List<PedidoItem> itensPedido = null;
        // Matches that need no sibling rules, plus the matches found for listed siblings in the
        // second pass.
        List<BrindeProdutoPedidoBean> brindesValidos = new ArrayList<>();
        // Matches whose group still requires other rules before it can count.
        List<BrindeProdutoPedidoBean> brindesComOutrasRegras = new ArrayList<>();
        // Matches that have no minimum, or whose group reached its minimum.
        List<BrindeProdutoPedidoBean> brindesValidosSemMinimo = new ArrayList<>();
        List<BrindePremioBean> brindesPremio = new ArrayList<>();
        // One chosen match per codBrex|grupoRegra key.
        Map<String, BrindeProdutoPedidoBean> brindePresenteGrupoRegra = new HashMap<>();

        // The client is looked up by its code, turned into text by concatenation; its activity,
        // praca and region feed every rule query below.
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente()+"");

        // pegar a regiao do cliente ou da unidade
        TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
        // The region used for restrictions comes from TabelaClienteBO, given the order's unit, the
        // client code and the client's own region.
        String codigoRegiaoCliente = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());


        // pegar os itens do pedido
        itensPedido = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

        // varrer os itens do pedido
        if(itensPedido != null && !itensPedido.isEmpty()){
            // itens com percentual de desconto so entram se o parametro permitir
            for(PedidoItem item : itensPedido){
                // Items with a null or zero discount are always checked. An item with, say, 5% off
                // is skipped unless the parameter is exactly "S".
                if(!ConstantesParametros.CONCEDE_BRINDE_COM_PERDESC.equals("S")){
                    if(item.getPercentualDesconto() != null && item.getPercentualDesconto() > 0){
                        continue;
                    }
                }

                // Each item runs its own rule query with its product and quantity. The whole item
                // list is passed so that PP rules can sum sibling items. A null result from a
                // failed query is treated as no match.
                List<BrindeProdutoPedidoBean> brindesComSQL = procurarBrindesPorCodigoClientePorRamoAtividadePorRegiaoPorCodigoProdutoPorQuantidade(pedido.getCodigoCliente(), cliente.getCodigoAtividade(), codigoRegiaoCliente, item.getCodigoProduto(),item.getQuantidade(), cliente.getCodigoPraca(), item, itensPedido, pedido.getCodigoRCA());

                if(brindesComSQL != null && !brindesComSQL.isEmpty()){
                    for(BrindeProdutoPedidoBean bean : brindesComSQL){
                        // Tags each match with the order item that produced it.
                        bean.setPedidoItemId(item.getId());

                        Double qt = item.getQuantidade();

                        // For a PP rule, the quantity is the sum over all items that share this
                        // item's principal product; items of 4 and 6 under the same principal
                        // product give 10. Other rule types keep the item's own quantity.
                        if(bean.getTipo() != null && bean.getTipo().equals("PP")){
                            qt = Stream.of(itensPedido).filter(item1 -> {
                                return item1.getCodigoProdutoPrincipal() != null && item1.getCodigoProdutoPrincipal().equals(item.getCodigoProdutoPrincipal());
                            }).mapToDouble(PedidoItem::getQuantidade).sum();
                        }

                        // This quantity is later divided by the proportional quantity when prizes
                        // are scaled.
                        bean.setPedidoItemQuantidade(qt);




                        // Util.coalesce treats a null count as 0. Any positive count sends the
                        // bean to the sibling pass instead of the valid list.
                        if(Util.coalesce(bean.getQuantidadeOutrasRegrasAtender(), 0l) <= 0){
                            // regras que nao tem outras regras para atender
                            brindesValidos.add(bean);
                        }else{
                            // regras que precisam de outras regras para atender
                            brindesComOutrasRegras.add(bean);
                        }
                    }
                }
            }

            // verificar se pega todas as regras de um brindeBrex, tipo, codigo, grupoRegra, qtMinRegrasAtender

            if(!brindesComOutrasRegras.isEmpty()){
                // Each bean's list of other rules is expanded, and every listed rule is tried
                // against every order item with the pinned query. The bean itself is not added
                // here, only the matches found for the rules it lists.
                for(BrindeProdutoPedidoBean bean : brindesComOutrasRegras){

                    // de forma geral o 1o array é o codBrex
                    // o segundo o tipo
                    // o terceiro o codigo
                    // o quarto o grupo regra
                    // quinto minimo a ser atingido

                    if(bean.getDescricaoOutrasRegrasAtender() == null){
                        // A bean without a list contributes nothing to this pass.
                        continue;
                    }
                    String[] descricaoOutrasRegrasAtenderTemp = bean.getDescricaoOutrasRegrasAtender().split("#");

                    if(descricaoOutrasRegrasAtenderTemp != null && descricaoOutrasRegrasAtenderTemp.length > 0){
                        for(String descricao : descricaoOutrasRegrasAtenderTemp){
                            // The pipe is escaped because split takes a regular expression, where
                            // a bare | is an empty alternation that would split between every
                            // character.
                            String[] itens =  descricao.split("\\|");

                            if(itens != null && itens.length > 0){
                                String codBrex = itens[0];
                                String tipo = itens[1];
                                String codigo = itens[2];
                                String grupoRegra = itens[3];
                                String qtMinRegrasAtender = itens[4]; // nao precisa disso aqui

                                for(PedidoItem item : itensPedido){
                                    // fazer o sql para procurar as regras que validam
                                    Double qtItem = item.getQuantidade();
                                    // PP entries use the sum over the items that share this item's
                                    // principal product, as in the first pass.
                                    if("PP".equals(tipo)){
                                        qtItem = Stream.of(itensPedido).filter(item1 -> {
                                            return item1.getCodigoProdutoPrincipal() != null && item1.getCodigoProdutoPrincipal().equals(item.getCodigoProdutoPrincipal());
                                        }).mapToDouble(PedidoItem::getQuantidade).sum();
                                    }
                                    // The query is pinned to the listed codBrex, tipo, codigo and
                                    // grupoRegra, so it only confirms whether this item satisfies
                                    // that one rule.
                                    List<BrindeProdutoPedidoBean> brindeProdutoPedidoBeans = procurarBrindesPorCodigoClientePorRamoAtividadePorRegiaoPorCodigoProdutoPorQuantidade_PorCodBrexTipoCodigoGrupoRegra(pedido.getCodigoCliente(), cliente.getCodigoAtividade(), codigoRegiaoCliente, item.getCodigoProduto(), qtItem, codBrex, tipo, codigo, grupoRegra, cliente.getCodigoPraca(), pedido.getCodigoRCA());

                                    if(brindeProdutoPedidoBeans != null && !brindeProdutoPedidoBeans.isEmpty()){
                                        for(BrindeProdutoPedidoBean bProdutoPedidoBean : brindeProdutoPedidoBeans){
                                            // These beans do not go through setPedidoItemId or
                                            // setPedidoItemQuantidade, unlike first-pass matches.
                                            // The same rule can be added several times, once per
                                            // listing bean and matching item, and each copy counts
                                            // toward the group total below.
                                            brindesValidos.add(bProdutoPedidoBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Counts matches per group and decides which groups qualify.
            if(!brindesValidos.isEmpty()){

                // Both maps are keyed by codBrex and grupoRegra. The first holds the minimum number
                // of rules to meet and the second the number of beans found.
                Map<String, Double> sequenciaMinimoBrinde = new HashMap<>();
                Map<String, Long> sequenciaQuantidadeBrinde = new HashMap<>();

                // regras que nao tenha minimo
                // obtem o minimo de determinados grupos regras
                // obtem a quantidade presente em cada grupo regra
                for(BrindeProdutoPedidoBean bean : brindesValidos){

                    // guardar o minimo por grupoRegra
                    if(Util.coalesce(bean.getQtMinRegrasAtender(), 0d) <= 0){
                        // Beans with no minimum qualify at once.
                        brindesValidosSemMinimo.add(bean);
                    }else{
                        // If beans of one group carry different minimums, the last one put wins.
                        sequenciaMinimoBrinde.put(chaveGrupoRegra(bean), bean.getQtMinRegrasAtender());
                    }

                    // pegar a quantidade de cada grupo regra
                    sequenciaQuantidadeBrinde.put(chaveGrupoRegra(bean),
                            Util.coalesce(sequenciaQuantidadeBrinde.get(chaveGrupoRegra(bean)), 0l) + 1
                    );
                }

                // grupos regra que atingiram o minimo
                if(!sequenciaMinimoBrinde.isEmpty()){
                    // A group qualifies when its match count reaches its minimum. With a minimum
                    // of 2 and three matches under key 15|2, all three beans are added; with one
                    // match, none are. Beans without a minimum in a qualifying group get added a
                    // second time, which the per-key map below absorbs.
                    for(Map.Entry<String, Double> entry : sequenciaMinimoBrinde.entrySet()){
                        // Every key in the minimum map also has a count, because both maps are
                        // filled in the same loop.
                        if(sequenciaQuantidadeBrinde.get(entry.getKey()) != null){
                            if(sequenciaQuantidadeBrinde.get(entry.getKey()) >= entry.getValue()){
                                for(BrindeProdutoPedidoBean bean : brindesValidos){
                                    if(chaveGrupoRegra(bean).equals(entry.getKey())){
                                        brindesValidosSemMinimo.add(bean);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if(!brindesValidosSemMinimo.isEmpty()){
                for(BrindeProdutoPedidoBean bean : brindesValidosSemMinimo){
                    // This test only decides whether prizes are looked up at all. The map is then
                    // filled from the beans in brindesValidosSemMinimo, keyed by codBrex and
                    // grupoRegra, so one bean per group survives: the last in list order.
                    brindePresenteGrupoRegra.put(chaveGrupoRegra(bean), bean);
                }
            }

            // Each kept key asks BrindePremioBO for the prizes of its codBrex and grupoRegra.
            if(!brindePresenteGrupoRegra.isEmpty()){
                // passar cada brinde e pegar os premios
                BrindePremioBO brindePremioBO = new BrindePremioBO();
                for(Map.Entry<String, BrindeProdutoPedidoBean> entry : brindePresenteGrupoRegra.entrySet()){
                    List<BrindePremioBean> beans = brindePremioBO.procurarPorCodigoBrindePorGrupoRegra(entry.getValue().getCodBrex(), entry.getValue().getGrupoRegra());

                    if(beans != null && !beans.isEmpty()){
                        // calculo proporcional da quantidade
                        BrindeProdutoPedidoBean bean = entry.getValue();
                        // A positive proportional quantity scales each prize; a zero or null one
                        // adds the prizes unchanged.
                        if(bean.getQuantidadeProporcional() != null && bean.getQuantidadeProporcional() > 0){
                            for(BrindePremioBean bp : beans){
                                // A null item quantity counts as 1, and a null proportional
                                // quantity also counts as 1.
                                Double quantidade = Util.coalesce(bean.getPedidoItemQuantidade(), 1d);
                                Double quantidadeProporcional = Util.coalesce(bean.getQuantidadeProporcional(), 1d);

                                // Example: an item quantity of 25 and a proportional quantity of
                                // 10 give 2.5. Util.roundMenos rounds that at 0 decimals before it
                                // multiplies the prize quantity. The prize bean is changed in
                                // place.
                                bp.setQt((Util.roundMenos((quantidade / quantidadeProporcional), 0) * bp.getQt()));

                                brindesPremio.add(bp);
                            }
                        }else{
                            brindesPremio.addAll(beans);
                        }


                    }
                }
            }
        }



        // Never null: an order without items or without qualifying groups returns the empty list.
        return brindesPremio;
    }

    /**
     * Returns the rule matches for one order item, or null if the query throws. A match is a rule
     * of an active, FV-enabled promotion that passes the cap and restriction tests. It must be
     * either a P rule for this product or a PP rule for the item's principal product. In both
     * cases the rule's quantity window must hold the item quantity or the principal-product sum.
     */
    public List<BrindeProdutoPedidoBean> procurarBrindesPorCodigoClientePorRamoAtividadePorRegiaoPorCodigoProdutoPorQuantidade(
            Long codigoCliente,
            String codigoAtividade,
            String codigoRegiao,
            String codigoProduto,
            Double qt,
            String codigoPraca,
            PedidoItem item,
            List<PedidoItem> itensPedido,
            Long codigoRca
    ) {
        Double somaQTProduto;

        // Sums the quantities of every item with the same principal product as this one, the item
        // itself included. If this item has no principal product, no item passes the filter and
        // the sum is 0.
        somaQTProduto = Stream.of(itensPedido).filter(item1 -> {
            return item1.getCodigoProdutoPrincipal() != null && item1.getCodigoProdutoPrincipal().equals(item.getCodigoProdutoPrincipal());
        }).mapToDouble(PedidoItem::getQuantidade).sum();

        // montando o sql
        StringBuffer sql = new StringBuffer();
        // Same positional binding rule as in the promotion list query: values must be added in the
        // order their placeholders appear.
        List<String> args = new ArrayList<>();

        sql.append(" select bri.codBrex, \n");
        sql.append("        brr.tipo, \n");
        sql.append("        brr.codigo, \n");
        sql.append("        brr.grupoRegra, \n");
        sql.append("        brr.qtMinRegrasAtender, \n");
        // Counts the other rules of the same promotion and group, meaning those differing in tipo,
        // codigo or tipoValor; in a group of three rules, each row reports 2.
        sql.append("        (select count(1) \n");
        sql.append("           from tabbrinderegra brrr \n");
        sql.append("          where brrr.codBrex = brr.codBrex \n");
        sql.append("            and brrr.grupoRegra = brr.grupoRegra \n");
        sql.append("            and (brrr.tipo <> brr.tipo or \n");
        sql.append("                 brrr.codigo <> brr.codigo or \n");
        sql.append("                 brrr.tipoValor <> brr.tipoValor) \n");
        sql.append("        ) as qtdRegrasAtenderMesmoGrupoRegra, \n");
        // Lists those same sibling rules as codBrex|tipo|codigo|grupoRegra|qtMinRegrasAtender
        // joined by '#'. In SQLite, || with a null operand gives null and GROUP_CONCAT skips
        // nulls. A sibling with a null qtMinRegrasAtender is therefore counted above but missing
        // from this text, and a group with no siblings gives null.
        sql.append("        (select GROUP_CONCAT(brrr.codBrex||'|'||brrr.tipo||'|'||brrr.codigo||'|'||brrr.grupoRegra||'|'||brrr.qtMinRegrasAtender, '#') \n");
        sql.append("           from tabbrinderegra brrr \n");
        sql.append("          where brrr.codBrex = brr.codBrex \n");
        sql.append("            and brrr.grupoRegra = brr.grupoRegra \n");
        sql.append("            and (brrr.tipo <> brr.tipo or \n");
        sql.append("                 brrr.codigo <> brr.codigo or \n");
        sql.append("                 brrr.tipoValor <> brr.tipoValor) \n");
        sql.append("         ) as faltantes, \n");
        // The proportional quantity is the rule's vlMin only when the promotion has no per-client
        // cap; with a cap it is 0.
        sql.append("        case coalesce(bri.qtMaxBrindesCli, 0) when 0 then coalesce(brr.vlMin, 0) else 0 end as quantidadeProporcional \n");
        sql.append("   from tabbrinde bri \n");
        sql.append("  inner join tabbrinderegra brr on brr.codbrex = bri.codbrex \n");
        sql.append("   -- filtro de datas \n");
        sql.append("  where  julianday(date(bri.dtInicio)) <= julianday(date('now', 'localtime')) \n");
        sql.append("    and julianday(date(bri.dtFim)) >= julianday(date('now', 'localtime')) \n");
        sql.append("    -- filtro de venda por FV \n");
        // Unlike the promotion list query, only promotions with vendaFV 'S' are considered, and a
        // null vendaFV counts as 'N'.
        sql.append("    and coalesce(bri.vendaFV, 'N') like 'S' \n");
        sql.append("    -- filtro de cliente que não pegou ainda aquele brinde \n");
        sql.append("    and ( \n");
        sql.append("      coalesce(bri.qtMaxBrindesCli, 0) = 0 \n");
        sql.append("        or ( \n");
        sql.append("          coalesce(bri.qtMaxBrindesCli, 0) > 0 and coalesce((select sum(qtBrinde) from tabbrindecliente brc where brc.codCli = "+parametro(args, codigoCliente)+" and brc.codBrex = bri.codBrex), 0) < coalesce(bri.qtMaxBrindesCli, 0) \n");
        sql.append("        ) \n");
        sql.append("    ) \n");
        sql.append("    -- filtro de restricao onde tem nenhuma ou tem por cliente, atividade ou região \n");
        sql.append("    and ( \n");
        sql.append("      (select count(1) from tabbrinderestricao brr where brr.codBrex = bri.codBrex) = 0 \n");
        sql.append("      or ( \n");
        sql.append("         bri.codBrex in ( \n");
        sql.append("            select brr.codBrex \n");
        sql.append("              from tabbrinderestricao brr \n");
        sql.append("             where brr.validacao like 'E' \n");
        sql.append("               and ( \n");
        sql.append("                 (brr.tipo like 'C' and brr.codigo = "+parametro(args, codigoCliente)+") or \n");
        sql.append("                 (brr.tipo like 'RA' and brr.codigo = "+parametro(args, codigoAtividade)+") or \n");
        sql.append("                 (brr.tipo like 'R' and brr.codigo = "+parametro(args, codigoRegiao)+") or \n");
        sql.append("                 (brr.tipo like 'P' and brr.codigo = "+parametro(args, codigoPraca)+") or \n");
        sql.append("                 (brr.tipo like 'RX' and brr.codigo = "+parametro(args, codigoRca)+") \n");
        sql.append("               ) \n");
        sql.append("         ) \n");
        sql.append("      ) \n");
        sql.append("    ) \n");
        sql.append("    -- filtro que verifica se existe o produto, produto principal ou grupo campanha, mas como vamos tratar produto especifico não precisa \n");
        sql.append("    and ( \n");
        // Unlike the promotion list query, this existence check applies no sale-restriction test.
        sql.append(" \t   (exists \n");
        sql.append(" \t     (select * \n");
        sql.append(" \t\t\t    from tabproduto m \n");
        sql.append(" \t\t\t   where m.codigoproduto = brr.codigo \n");
        sql.append("            and brr.tipo = 'P')) or \n");
        sql.append(" \t\t  (exists \n");
        sql.append(" \t\t\t  (select * \n");
        sql.append(" \t\t\t\t   from tabproduto m \n");
        sql.append(" \t\t\t\t  where m.codigoprodutoprincipal = brr.codigo \n");
        sql.append(" \t\t\t\t    and brr.tipo = 'PP')) or \n");
        sql.append(" \t\t  (exists \n");
        sql.append(" \t\t    (select * \n");
        sql.append(" \t\t\t     from tabgrupocampanha gc \n");
        sql.append(" \t\t\t    where gc.codigogrupo = brr.codigo \n");
        sql.append(" \t\t\t      and brr.tipo = 'GP')) \n");
        sql.append(" \t\t) \n");
        sql.append("     -- filtro para retirar restricao que são proibidas \n");
        sql.append("     and bri.codBrex not in ( \n");
        sql.append("      select distinct brr.codBrex \n");
        sql.append("        from tabbrinderestricao brr \n");
        sql.append("       where brr.validacao like 'P' \n");
        sql.append("         and ( \n");
        sql.append("          (brr.tipo like 'C' and brr.codigo = "+parametro(args, codigoCliente)+") or \n");
        sql.append("          (brr.tipo like 'RA' and brr.codigo = "+parametro(args, codigoAtividade)+") or \n");
        sql.append("          (brr.tipo like 'R' and brr.codigo = "+parametro(args, codigoRegiao)+") or \n");
        sql.append("          (brr.tipo like 'P' and brr.codigo = "+parametro(args, codigoPraca)+") or \n");
        sql.append("          (brr.tipo like 'RX' and brr.codigo = "+parametro(args, codigoRca)+") \n");
        sql.append("         ) \n");
        sql.append("     ) \n");
        // The rule must be a QT rule matching this item. A null vlMin takes the quantity itself
        // and so always passes; a null or 0 vlMax means no upper limit. With vlMin 10 and vlMax 0,
        // a quantity of 12 passes and 8 fails; with vlMax 20, a quantity of 25 fails.
        sql.append("     and ( \n");
        sql.append("        -- filtro por tipo produto \n");
        sql.append("       (brr.tipo like 'P' \n");
        sql.append("         and brr.codigo = "+parametro(args, codigoProduto)+" \n");
        sql.append("         and brr.tipoValor like 'QT' \n");
        // Each value is bound as text and cast to real, so the window test compares numbers. A
        // null quantity inlines null, and the comparison is then never true.
        sql.append("         and (coalesce(brr.vlMin, "+parametroReal(args, qt)+") <= "+parametroReal(args, qt)+" and (coalesce(brr.vlMax, "+parametroReal(args, qt)+") = 0 or coalesce(brr.vlMax, "+parametroReal(args, qt)+") >= "+parametroReal(args, qt)+"))) or \n");
        sql.append("        -- filtro por tipo produto principal \n");
        sql.append("       (brr.tipo like 'PP' \n");
        // PP rules compare against the item's principal product and the sum computed above, so two
        // items under one principal product can reach vlMin together.
        sql.append("         and brr.codigo = "+parametro(args, item.getCodigoProdutoPrincipal())+" \n");
        sql.append("         and brr.tipoValor like 'QT' \n");
        sql.append("         and (coalesce(brr.vlMin, "+parametroReal(args, somaQTProduto)+") <= "+parametroReal(args, somaQTProduto)+" and (coalesce(brr.vlMax, "+parametroReal(args, somaQTProduto)+") = 0 or coalesce(brr.vlMax, "+parametroReal(args, somaQTProduto)+") >= "+parametroReal(args, somaQTProduto)+"))) \n");
        sql.append("     ) \n");

        List<BrindeProdutoPedidoBean> brindes = new ArrayList();

        Cursor c = null;
        try{
            c = getDao().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));

            if(c != null){
                while(c.moveToNext()){
                    // The bean is built from the eight selected columns in select order, with SQL
                    // nulls kept as null; the last two constructor values start as null.
                    final BrindeProdutoPedidoBean brindeProdutoPedidoBean = new BrindeProdutoPedidoBean(
                            c.isNull(0) ? null : c.getLong(0),
                            c.isNull(1) ? null : c.getString(1),
                            c.isNull(2) ? null : c.getLong(2),
                            c.isNull(3) ? null : c.getLong(3),
                            c.isNull(4) ? null : c.getDouble(4),
                            c.isNull(5) ? null : c.getLong(5),
                            c.isNull(6) ? null : c.getString(6),
                            c.isNull(7) ? null : c.getDouble(7),
                            null,
                            null
                    );

                    brindes.add(brindeProdutoPedidoBean);
                }
            }
        }catch (Exception e){
            // Any failure yields null, which the caller treats as no match; finally still closes
            // the cursor.
            return null;
        }finally{
            if(c != null){
                c.close();
            }
        }

        return brindes;
    }

    /**
     * Same test as the per-item rule query, but limited to one rule given as codBrex, tipo, codigo
     * and grupoRegra, all taken as text from a sibling list. procurarBrindePremioPorPedido calls
     * it to confirm one listed rule at a time for one item.
     */
    public List<BrindeProdutoPedidoBean> procurarBrindesPorCodigoClientePorRamoAtividadePorRegiaoPorCodigoProdutoPorQuantidade_PorCodBrexTipoCodigoGrupoRegra(
            Long codigoCliente,
            String codigoAtividade,
            String codigoRegiao,
            String codigoProduto,
            Double qt,
            String codBrexInput,
            String tipoInput,
            String codigoInput,
            String grupoRegraInput,
            String codigoPraca,
            Long codigoRca
    ) {
        // montando o sql
        StringBuffer sql = new StringBuffer();
        List<String> args = new ArrayList<>();

        sql.append(" select bri.codBrex, \n");
        sql.append("        brr.tipo, \n");
        sql.append("        brr.codigo, \n");
        sql.append("        brr.grupoRegra, \n");
        sql.append("        brr.qtMinRegrasAtender, \n");
        sql.append("        (select count(1) \n");
        sql.append("           from tabbrinderegra brrr \n");
        sql.append("          where brrr.codBrex = brr.codBrex \n");
        sql.append("            and brrr.grupoRegra = brr.grupoRegra \n");
        sql.append("            and (brrr.tipo <> brr.tipo or \n");
        sql.append("                 brrr.codigo <> brr.codigo or \n");
        sql.append("                 brrr.tipoValor <> brr.tipoValor) \n");
        sql.append("        ) as qtdRegrasAtenderMesmoGrupoRegra, \n");
        sql.append("        (select GROUP_CONCAT(brrr.codBrex||'|'||brrr.tipo||'|'||brrr.codigo||'|'||brrr.grupoRegra||'|'||brrr.qtMinRegrasAtender, '#') \n");
        sql.append("           from tabbrinderegra brrr \n");
        sql.append("          where brrr.codBrex = brr.codBrex \n");
        sql.append("            and brrr.grupoRegra = brr.grupoRegra \n");
        sql.append("            and (brrr.tipo <> brr.tipo or \n");
        sql.append("                 brrr.codigo <> brr.codigo or \n");
        sql.append("                 brrr.tipoValor <> brr.tipoValor) \n");
        sql.append("         ) as faltantes, \n");
        sql.append("        case coalesce(bri.qtMaxBrindesCli, 0) when 0 then coalesce(brr.vlMin, 0) else 0 end as quantidadeProporcional \n");
        sql.append("   from tabbrinde bri \n");
        sql.append("  inner join tabbrinderegra brr on brr.codbrex = bri.codbrex \n");
        sql.append("   -- filtro de datas \n");
        sql.append("  where  julianday(date(bri.dtInicio)) <= julianday(date('now', 'localtime')) \n");
        sql.append("    and julianday(date(bri.dtFim)) >= julianday(date('now', 'localtime')) \n");
        sql.append("    -- filtro de venda por FV \n");
        sql.append("    and coalesce(bri.vendaFV, 'N') like 'S' \n");
        sql.append("    -- filtro de cliente que não pegou ainda aquele brinde \n");
        sql.append("    and ( \n");
        sql.append("      coalesce(bri.qtMaxBrindesCli, 0) = 0 \n");
        sql.append("        or ( \n");
        sql.append("          coalesce(bri.qtMaxBrindesCli, 0) > 0 and coalesce((select sum(qtBrinde) from tabbrindecliente brc where brc.codCli = "+parametro(args, codigoCliente)+" and brc.codBrex = bri.codBrex), 0) < coalesce(bri.qtMaxBrindesCli, 0) \n");
        sql.append("        ) \n");
        sql.append("    ) \n");
        sql.append("    -- filtro de restricao onde tem nenhuma ou tem por cliente, atividade ou região \n");
        sql.append("    and ( \n");
        sql.append("      (select count(1) from tabbrinderestricao brr where brr.codBrex = bri.codBrex) = 0 \n");
        sql.append("      or ( \n");
        sql.append("         bri.codBrex in ( \n");
        sql.append("            select brr.codBrex \n");
        sql.append("              from tabbrinderestricao brr \n");
        sql.append("             where brr.validacao like 'E' \n");
        sql.append("               and ( \n");
        sql.append("                 (brr.tipo like 'C' and brr.codigo = "+parametro(args, codigoCliente)+") or \n");
        sql.append("                 (brr.tipo like 'RA' and brr.codigo = "+parametro(args, codigoAtividade)+") or \n");
        sql.append("                 (brr.tipo like 'R' and brr.codigo = "+parametro(args, codigoRegiao)+") or \n");
        sql.append("                 (brr.tipo like 'P' and brr.codigo = "+parametro(args, codigoPraca)+") or \n");
        sql.append("                 (brr.tipo like 'RX' and brr.codigo = "+parametro(args, codigoRca)+") \n");
        sql.append("               ) \n");
        sql.append("         ) \n");
        sql.append("      ) \n");
        sql.append("    ) \n");
        sql.append("    -- filtro que verifica se existe o produto, produto principal ou grupo campanha, mas como vamos tratar produto especifico não precisa \n");
        sql.append("    and ( \n");
        sql.append(" \t   (exists \n");
        sql.append(" \t     (select * \n");
        sql.append(" \t\t\t    from tabproduto m \n");
        sql.append(" \t\t\t   where m.codigoproduto = brr.codigo \n");
        sql.append("            and brr.tipo = 'P')) or \n");
        sql.append(" \t\t  (exists \n");
        sql.append(" \t\t\t  (select * \n");
        sql.append(" \t\t\t\t   from tabproduto m \n");
        sql.append(" \t\t\t\t  where m.codigoprodutoprincipal = brr.codigo \n");
        sql.append(" \t\t\t\t    and brr.tipo = 'PP')) or \n");
        sql.append(" \t\t  (exists \n");
        sql.append(" \t\t    (select * \n");
        sql.append(" \t\t\t     from tabgrupocampanha gc \n");
        sql.append(" \t\t\t    where gc.codigogrupo = brr.codigo \n");
        sql.append(" \t\t\t      and brr.tipo = 'GP')) \n");
        sql.append(" \t\t) \n");
        sql.append("     -- filtro para retirar restricao que são proibidas \n");
        sql.append("     and bri.codBrex not in ( \n");
        sql.append("      select distinct brr.codBrex \n");
        sql.append("        from tabbrinderestricao brr \n");
        sql.append("       where brr.validacao like 'P' \n");
        sql.append("         and ( \n");
        sql.append("          (brr.tipo like 'C' and brr.codigo = "+parametro(args, codigoCliente)+") or \n");
        sql.append("          (brr.tipo like 'RA' and brr.codigo = "+parametro(args, codigoAtividade)+") or \n");
        sql.append("          (brr.tipo like 'R' and brr.codigo = "+parametro(args, codigoRegiao)+") or \n");
        sql.append("          (brr.tipo like 'P' and brr.codigo = "+parametro(args, codigoPraca)+") or \n");
        sql.append("          (brr.tipo like 'RX' and brr.codigo = "+parametro(args, codigoRca)+") \n");
        sql.append("         ) \n");
        sql.append("     ) \n");
        sql.append("     and ( \n");
        sql.append("        -- filtro por tipo produto \n");
        sql.append("       (brr.tipo like 'P' \n");
        sql.append("         and brr.codigo = "+parametro(args, codigoProduto)+" \n");
        sql.append("         and brr.tipoValor like 'QT' \n");
        sql.append("         and (coalesce(brr.vlMin, "+parametroReal(args, qt)+") <= "+parametroReal(args, qt)+" and (coalesce(brr.vlMax, "+parametroReal(args, qt)+") = 0 or coalesce(brr.vlMax, "+parametroReal(args, qt)+") >= "+parametroReal(args, qt)+"))) or \n");
        sql.append("        -- filtro por tipo produto principal \n");
        sql.append("       (brr.tipo like 'PP' \n");
        // Here the principal product is looked up from codigoProduto, and the window is tested
        // against qt, which the caller sums over the principal product for a PP rule.
        sql.append("         and brr.codigo = (select pro.codigoProdutoPrincipal from tabproduto pro where pro.codigoProduto = "+parametro(args, codigoProduto)+") \n");
        sql.append("         and brr.tipoValor like 'QT' \n");
        sql.append("         and (coalesce(brr.vlMin, "+parametroReal(args, qt)+") <= "+parametroReal(args, qt)+" and (coalesce(brr.vlMax, "+parametroReal(args, qt)+") = 0 or coalesce(brr.vlMax, "+parametroReal(args, qt)+") >= "+parametroReal(args, qt)+"))) \n");
        sql.append("     ) \n");
        sql.append("     -- codbrex \n");
        // parametro inlines null for a null pinned value. tipo goes through parametroTexto
        // instead, so a null tipo binds the text 'null'.
        sql.append("     and brr.codBrex = "+parametro(args, codBrexInput)+" \n");
        sql.append("     -- tipo \n");
        sql.append("     and brr.tipo = "+parametroTexto(args, tipoInput)+" \n");
        sql.append("     -- codigo \n");
        sql.append("     and brr.codigo = "+parametro(args, codigoInput)+" \n");
        sql.append("     -- grupo regra \n");
        sql.append("     and brr.grupoRegra = "+parametro(args, grupoRegraInput)+" \n");

        List<BrindeProdutoPedidoBean> brindes = new ArrayList();

        Cursor c = null;
        try{
            c = getDao().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));

            if(c != null){
                while(c.moveToNext()){
                    final BrindeProdutoPedidoBean brindeProdutoPedidoBean = new BrindeProdutoPedidoBean(
                            c.isNull(0) ? null : c.getLong(0),
                            c.isNull(1) ? null : c.getString(1),
                            c.isNull(2) ? null : c.getLong(2),
                            c.isNull(3) ? null : c.getLong(3),
                            c.isNull(4) ? null : c.getDouble(4),
                            c.isNull(5) ? null : c.getLong(5),
                            c.isNull(6) ? null : c.getString(6),
                            c.isNull(7) ? null : c.getDouble(7),
                            null,
                            null
                    );

                    brindes.add(brindeProdutoPedidoBean);
                }
            }
        }catch (Exception e){
            return null;
        }finally{
            if(c != null){
                c.close();
            }
        }

        return brindes;
    }

    /**
     * Binds the value and returns a placeholder, or inlines SQL null and binds nothing when the
     * value is null. A comparison with null is never true, so that branch drops out. Values go
     * through String.valueOf, so a Long 42 binds as '42'.
     */
    private static String parametro(List<String> args, Object valor) {
        if (valor == null) {
            return "null";
        }
        args.add(String.valueOf(valor));
        return "?";
    }

    /**
     * Always binds, even for null, which String.valueOf turns into the text 'null'; the
     * placeholder count stays fixed whatever the values are.
     */
    private static String parametroTexto(List<String> args, Object valor) {
        args.add(String.valueOf(valor));
        return "?";
    }

    /**
     * Like parametro, but the placeholder is wrapped in cast(? as real). A quantity of 12.0, bound
     * as the text '12.0', is then compared with vlMin as the number 12.0.
     */
    private static String parametroReal(List<String> args, Object valor) {
        if (valor == null) {
            return "null";
        }
        args.add(String.valueOf(valor));
        return "cast(? as real)";
    }

    /**
     * Key for a promotion group: codBrex 15 and grupoRegra 2 give "15|2", and a null part appears
     * as "null".
     */
    private static String chaveGrupoRegra(BrindeProdutoPedidoBean bean) {
        return bean.getCodBrex() + "|" + bean.getGrupoRegra();
    }



}
