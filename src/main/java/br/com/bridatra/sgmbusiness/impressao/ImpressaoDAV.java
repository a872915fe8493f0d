/*
 * Renders a sales order into a series of white bitmaps that form a printable auxiliary sales
 * document: a signed receipt stub, issuer and customer boxes, dates, item rows, totals, payment
 * terms, notes and a closing notice. createBitmaps fetches the related unit, customer, billing,
 * payment plan, user and product records, then lays each section out top to bottom through the
 * print helpers. The helpers share a drawing cursor (left, top) and the current page bitmap and
 * canvas. Every helper calls resetaBitmap before drawing, and when the next step would pass the
 * 4096-pixel page height the filled part is cropped into bmpPedidos and a fresh page starts. Boxes
 * are drawn afterwards around each section, from the top value recorded before that section was
 * printed.
 */
package br.com.bridatra.sgmbusiness.impressao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.CobrancaBO;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.PlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UnidadeBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioRCABO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.UnidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioRCADao;
import br.com.bridatra.sgmbusiness.formatador.Formatador;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps its cursor and page state in fields, so one instance builds one document through
 * createBitmaps; pages from any earlier call remain in bmpPedidos.
 */
public class ImpressaoDAV {

    //camada responsavel por criar e "imprimir" pedido

    private int width = 576;
    /**
     * Maximum page height in pixels; a page is cut and a new one started once content would reach
     * this value.
     */
    private int height = 4096;
    /**
     * Page currently being drawn; cropped to the used height when it is closed.
     */
    private Bitmap bmpPedido;
    /**
     * Canvas bound to bmpPedido; newBitmap replaces both together so they always refer to the same
     * page.
     */
    private Canvas cnvPedido;
    /**
     * Shared stroke paint used for separator lines and for drawing the signature image; printLine
     * clears its dash effect after each use so later strokes are not dashed.
     */
    private Paint paint;

    /**
     * Finished pages in print order, filled by resetaBitmap on page overflow and by the final crop
     * at the end of createBitmaps.
     */
    private List<Bitmap> bmpPedidos;

    /**
     * Horizontal cursor in pixels; with right alignment it marks the right edge of the text
     * instead of the start.
     */
    private int left = 0;
    int size_text_title = 30;
    int size_text_normal = 20;

    /**
     * Passed as the padding length to Util.rPad for most single-line fields.
     */
    int colunas = 46;

    /**
     * Vertical cursor in pixels; text is drawn with its baseline at this value, and the cursor
     * then moves down by the font size.
     */
    private int top = 0;
    private Context contexto;

    /**
     * Prepares the page list and the first page before anything is drawn, so top starts at 20 and
     * drawing can begin at once.
     */
    public ImpressaoDAV(Context contexto) {
        this.contexto = contexto;
        bmpPedidos = new ArrayList<Bitmap>();
        newBitmap();
        paint = new Paint(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
    }

    /**
     * Builds the whole document for one order and returns every page, including earlier full pages
     * followed by the last partial page. It returns null if anything in the item section throws.
     */
    public List<Bitmap> createBitmaps(Pedido pedido) {
        UnidadeBO unidadeBO = new UnidadeBO();
        // Each lookup passes the order's codes as strings by prefixing an empty string, since
        // procurarPorColunaEq is called with string values throughout.
        Unidade unidade = unidadeBO.procurarPorColunaEq(UnidadeDao.Properties.Codigo, "" + pedido.getCodigoUnidade());
        ClienteBO clienteBO = new ClienteBO();
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        CobrancaBO cobrancaBO = new CobrancaBO();
        Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, "" + pedido.getCodigoCobranca());
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        PlanoPagamento planoPagamento = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, "" + pedido.getCodigoPlanoPagamento());

        UsuarioBO usuarioBO = new UsuarioBO();
        // The device user's name is used as the representative by default; it is replaced only
        // when the order's RCA code differs from the user's and a representative record is found
        // for that code.
        Usuario usuario = usuarioBO.procurarPrimeiro();

        String nomeRepresentante = usuario.getNome();

        if(!usuario.getCodigoRCA().equals("" + pedido.getCodigoRCA())){
            UsuarioRCABO usuarioRCABO = new UsuarioRCABO();
            UsuarioRCA representante = usuarioRCABO.procurarPorColunaEq(UsuarioRCADao.Properties.CodigoRepresentante, "" + pedido.getCodigoRCA());
            if(usuarioRCABO.hasValue(representante)){
                nomeRepresentante = representante.getNomeRepresentante();
            }
        }


        ProdutoBO produtoBO = new ProdutoBO();

        // Initial margins for the receipt stub at the top of the first page.
        setLeft(15);
        setTop(30);

        printLongText(Util.rPad("Recebemos da " + Util.substituiCaracteresEspeciais(unidade.getRazaoSocial()), colunas, " "), true, Typeface.NORMAL, false);
        printText("");
        printText("");
        setLeft(13);
        // Drawn without advancing so that the order number at x=350 shares the same row as the
        // blank date field.
        printText("___/___/_____", true, Typeface.NORMAL, false, false, false);
        setLeft(350);
        printText("Pedido: " + Util.lPad("" + pedido.getCodigoPedidoRCA(), 7, "0"), true, Typeface.NORMAL, false, true, false);
        setLeft(13);
        printText("");
        printText("");

        // Prints the stored signature image centred when one exists for this order, otherwise an
        // inset solid line for a handwritten signature. Both branches end with the same caption.
        if (Util.existeAssinaturaPedido(pedido.getCodigoPedidoRCA())) {
            imprimeImagem(Util.retornaCaminhoArquivoAssinatura(pedido.getCodigoPedidoRCA()), true);
            printText("Identificação / Assinatura", true, Typeface.NORMAL, true);
        } else {
            printLine(false, true, 15, 15);
            printText("Identificação / Assinatura", true, Typeface.NORMAL, true);
        }

        // Frames the receipt stub from y=10 down to the current cursor, spanning x=10 to 566 (576
        // minus 10).
        printRetangulo(10, getTop() - 10, 10, 10);

        printText("");
        printText("");
        printText("");
        // Dotted full-width line separating the tear-off stub from the document body.
        printLine(true, true);
        printText("");
        printText("");
        printText("Documento Auxiliar de Venda", true, Typeface.BOLD, true);
        printText("** SEM VALOR FISCAL **", true, Typeface.BOLD, true);
        printText("");
        printText("");

        ParametroBO parametroBO = new ParametroBO();
        // The issuer block is printed when the parameter for unit "99" is missing, null, blank or
        // "N". Any other value hides it.
        Parametro parametro = parametroBO.procurarPorUnidadePorNome("99", "OCULTA_DADOS_REMETENTE_DAV");

        if (parametro == null || parametro.getValor() == null || parametro.getValor().trim().equals("") || parametro.getValor().trim().equals("N")) {
            // The box starts 20 pixels above the first baseline because text is drawn upward from
            // the baseline at size 20, so the box encloses the glyphs of the first line.
            int inicioRetangulo = getTop() - 20;
            printText("EMITENTE:", true, Typeface.BOLD, false);
            printLongText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getRazaoSocial()).toUpperCase().trim(), colunas, " "), true, Typeface.NORMAL, false);
            printText("ENDEREÇO:", true, Typeface.BOLD, false);
            printLongText(Util.substituiCaracteresEspeciais(unidade.getEndereco()).trim() + ", "
                    + Util.substituiCaracteresEspeciais(unidade.getBairro()).trim() + ", "
                    + Util.substituiCaracteresEspeciais(unidade.getCidade()).trim() + "-"
                    + Util.substituiCaracteresEspeciais(unidade.getUF()).trim() + ", CEP: "
                    + Util.substituiCaracteresEspeciais(unidade.getCEP()).trim(), true, Typeface.NORMAL, false, 10, 10);
            printText("CNPJ:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(
                    (unidade.getCNPJ() != null ? Formatador.CNPJ.formata(unidade.getCNPJ().replace(".", "").replace("/", "").replace("-", "")) : "")
            ).toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
            printText("INCRIÇÃO ESTADUAL:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getInscricaoEstadual()).toUpperCase() , colunas, " "), true, Typeface.NORMAL, false);
            printText("TELEFONE:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getTelefone()).toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
            // Converts the end position into a height, since printRetangulo takes a start y and a
            // height.
            int finalRetangulo = getTop() - inicioRetangulo;
            printRetangulo(inicioRetangulo, finalRetangulo, 10, 10);
            printText("");
            printText("");
        }

        // Customer block, always printed, framed the same way as the issuer block.
        int inicioRetangulo2 = getTop() - 20;
        printText("CÓDIGO DO CLIENTE:", true, Typeface.BOLD, false);
        printText(Util.getText("" + pedido.getCodigoCliente()), true, Typeface.NORMAL, false);
        printText("CÓDIGO PRINCIPAL DO CLIENTE:", true, Typeface.BOLD, false);
        printText(Util.getText(cliente.getCodigoPrincipal()), true, Typeface.NORMAL, false);
        printText("DESTINATÁRIO:", true, Typeface.BOLD, false);
        // A type of "J" or blank prints the corporate name and a CNPJ-formatted document. Any
        // other type, including null, prints the trade name and formats the same stored document
        // field as a CPF.
        if(cliente.getTipoPessoa() != null && (cliente.getTipoPessoa().trim().equals("J") || cliente.getTipoPessoa().trim().equals(""))) {
            printLongText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getRazaoSocial()).toUpperCase().trim(), colunas, " "), true, Typeface.NORMAL, false);
        }else{
            printLongText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getFantasia()).toUpperCase().trim(), colunas, " "), true, Typeface.NORMAL, false);
        }
        printText("ENDEREÇO:", true, Typeface.BOLD, false);
        printLongText(Util.substituiCaracteresEspeciais(cliente.getEnderecoEntrega()).trim() + ", "
                + Util.substituiCaracteresEspeciais(cliente.getBairroEntrega()).trim() + ", "
                + Util.substituiCaracteresEspeciais(cliente.getCidadeEntrega()).trim() + "-"
                + Util.substituiCaracteresEspeciais(cliente.getUFEntrega()).trim() + ", CEP: "
                + Util.substituiCaracteresEspeciais(cliente.getCEPEntrega()).trim(), true, Typeface.NORMAL, false, 10, 10);
        if(cliente.getTipoPessoa() != null && (cliente.getTipoPessoa().trim().equals("J") || cliente.getTipoPessoa().trim().equals(""))) {
            printText("CNPJ:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(
                    ((cliente.getCNPJ() != null ? Formatador.CNPJ.formata(cliente.getCNPJ().replace(".", "").replace("/", "").replace("-", "")) : ""))
            ).toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
        }else{
            printText("CPF:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(
                    ((cliente.getCNPJ() != null ? Formatador.CPF.formata(cliente.getCNPJ().replace(".", "").replace("/", "").replace("-", "")) : ""))
            ).toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
        }
        printText("INCRIÇÃO ESTADUAL:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getInscricaoEstadual()).toUpperCase() , colunas, " "), true, Typeface.NORMAL, false);
        printText("TELEFONE:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais((cliente.getTelefoneEntrega() != null ? cliente.getTelefoneEntrega().toUpperCase() : "")), colunas, " "), true, Typeface.NORMAL, false);
        printText("E-MAIL:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getEmail()).toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
        int finalRetangulo2 = getTop() - inicioRetangulo2;
        printRetangulo(inicioRetangulo2, finalRetangulo2, 10, 10);
        printText("");
        printText("");

        // Three side-by-side boxes 45 pixels tall for the emission, exit date and exit time
        // columns: x 10–176, 180–376 and 380–566.
        printRetangulo(getTop() - 20, 45, 10, 400);
        printRetangulo(getTop() - 20, 45, 180, 200);
        printRetangulo(getTop() - 20, 45, 380, 10);

        // Exit date and time are taken from the device clock at render time; the emission date is
        // the first ten characters of the order's opening timestamp.
        Calendar cal = Calendar.getInstance();
        printText(
                Util.lPad("EMISSAO", 13, " ")
                        + Util.lPad("SAÍDA", 28, " ")
                        + Util.lPad("HORA SAÍDA", 32, " "),
                true,
                Typeface.BOLD, false);

        printText(
                Util.lPad("" + pedido.getDataHoraAbertura().substring(0, 10), 14, " ") +
                        Util.lPad(DateFormat.format("dd/MM/yyyy", cal.getTime()).toString(), 25, " ") +
                        Util.lPad(DateFormat.format("HH:mm:ss", cal.getTime()).toString(), 28, " ")
                , true,
                Typeface.NORMAL, false);


        printText("");
        printText("");
        // Header box for the two-row item column titles that follow.
        printRetangulo(getTop() - 20, 45, 10, 10);

        printText("Código" + Util.lPad("Descrição do Produto", 28, " "), true, Typeface.BOLD, false);
        printText("Cód.Barras" + Util.lPad("Qtde", 15, " ") + Util.lPad("Und", 12, " ") + Util.lPad("Vl.Item", 20, " ") + Util.lPad("Vl.Total", 20, " "), true, Typeface.BOLD, false);
        // Start of the item list box, 15 pixels above the next baseline, followed by a 3-pixel gap
        // below the headers.
        int inicioProdutos = getTop() - 15;
        setTop(getTop() + 3);
        Double totalProduto = 0.00;
        Double totalDesconto = 0.00;
        Double totalImpostos = 0.00;
        Set setImpostos = new HashSet();
        try {
            PedidoItemBO pedidoItemBO = new PedidoItemBO();
            List<PedidoItem> pedidoItens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
            // Each item takes two rows. Row one has the code at x=13 without advancing and the
            // description wrapped from x=120, which advances. Row two has the EAN at 13, the
            // quantity right-aligned ending at 210, the unit at 260, the discounted unit price
            // ending at 420 and the line total ending at 560, which advances.
            for (PedidoItem itemPedido : pedidoItens) {
                setLeft(13);//left = 13
                printText(Util.getText(itemPedido.getCodigoProduto()).trim(), true, Typeface.NORMAL, false, false, false);
                setLeft(120);//left = 120
                printLongText(Util.substituiCaracteresEspeciais(itemPedido.getDescricaoProduto()).trim(), true, Typeface.NORMAL, false, 10, 120);
                // The product is looked up per item for its EAN and sales unit; when it is not
                // found, both columns print empty.
                Produto produto = produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, itemPedido.getCodigoProduto());
                setLeft(13);
                printText(Util.getText(produto != null ? produto.getCodigoEAN() : "").trim(), true, Typeface.NORMAL, false, false, false);
                setLeft(210);
                printText(itemPedido.getQuantidade() + "", true, Typeface.NORMAL, false, false, true);
                setLeft(260);
                printText(Util.getText(produto != null ? produto.getUnidadeVenda() : ""), true, Typeface.NORMAL, false, false, false);
                setLeft(420);
                printText(Util.currToString(itemPedido.getPrecoVendaDesconto()), true, Typeface.NORMAL, false, false, true);

                setLeft(560);
                printText(Util.currToString(itemPedido.getValorTotal()), true, Typeface.NORMAL, false, true, true);

                // Gross total uses the undiscounted price times the packaging quantity, and the
                // discount is the price difference times the same quantity. Example: price 10.00,
                // discounted 9.00, quantity 3 adds 30.00 to products and 3.00 to discounts.
                totalProduto = totalProduto + (itemPedido.getPrecoVenda() * itemPedido.getQuantidadeComEmbalagem());
                totalDesconto = totalDesconto + ((itemPedido.getPrecoVenda() - itemPedido.getPrecoVendaDesconto()) * itemPedido.getQuantidadeComEmbalagem());
                totalImpostos = totalImpostos + itemPedido.getValorTotalComImposto();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Closes the item box at the current cursor.
        int finalProdutos = getTop() - inicioProdutos;
        printRetangulo(inicioProdutos, finalProdutos, 10, 10);

        printText("");
        setLeft(13);
        // Label at x=13 without advancing, then the value right-aligned to x=560 on the same row;
        // the totals and payment lines below repeat this pattern.
        printText("Valor Total Produtos", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        printText(Util.currToString(Util.coalesce(totalProduto, Double.valueOf(0.00))), true, Typeface.BOLD, false, true, true);
        setLeft(13);
        printText("Valor Total Desconto", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        // The discount is always shown with a leading minus. A total of zero or below prints as
        // minus zero, so a value of -1.00 still shows the formatted zero.
        if(totalDesconto > 0)
            printText("-" + Util.currToString(Util.coalesce(totalDesconto, Double.valueOf(0.00))), true, Typeface.BOLD, false, true, true);
        else
            printText("-" + Util.currToString(Double.valueOf(0.00)), true, Typeface.BOLD, false, true, true);
        setLeft(13);
        printText("Valor Total Impostos", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        printText(Util.currToString(totalImpostos), true, Typeface.BOLD, false, true, true);
        printText("");
        setLeft(13);
        printText("Valor Total a Pagar", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        // The amount to pay comes from the order total, not from the sums computed above; a null
        // total prints as zero.
        printText(Util.currToString(Util.coalesce(pedido.getTotal(), Double.valueOf(0.00))), true, Typeface.BOLD, false, true, true);
        printText("");
        setLeft(13);
        printText("Cobrança", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        printText(Util.getText(cobranca == null ? "" : cobranca.getNome()), true, Typeface.BOLD, false, true, true);
        setLeft(13);
        printText("Plano de pagamento", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        printText(Util.getText(planoPagamento == null ? "" : planoPagamento.getDescricao()), true, Typeface.BOLD, false, true, true);
        setLeft(13);
        printText("Tipo de entrega", true, Typeface.BOLD, false, false, false);
        setLeft(560);
        // Origin "F" prints as store delivery, any other non-null value as customer pickup, and
        // null prints empty.
        printText(Util.getText(pedido.getOrigemPedido() == null ? "" : (pedido.getOrigemPedido().equals("F") ? "Loja Entrega" : "Cliente Retira")), true, Typeface.BOLD, false, true, true);
        printText("");
        // The notes box starts just above the centred heading and closes after any observations.
        int inicioObservacao = getTop() - 15;
        printText("Informações adicionais", true, Typeface.BOLD, true);
        setLeft(13);
        printText("Representante:", true, Typeface.BOLD, false, false, false);
        setLeft(170);
        printText(Util.getText(nomeRepresentante), true, Typeface.NORMAL, false, true, false);
        printText("");
        printText("");
        setLeft(13);
        // Each observation section is printed only when its text is non-blank after trimming.
        if (!Util.getText(pedido.getObservacao()).trim().equals("")) {
            printText("Observação:", true, Typeface.BOLD, false, true, false);
            printLongText(Util.getText(pedido.getObservacao()), true, Typeface.NORMAL, false);
        }
        if (!Util.getText(pedido.getObservacaoEntrega()).trim().equals("")) {
            printText("");
            printText("Observação de entrega:", true, Typeface.BOLD, false, true, false);
            printLongText(Util.getText(pedido.getObservacaoEntrega()), true, Typeface.NORMAL, false);
        }

        int finalObservacao = getTop() - inicioObservacao;
        printRetangulo(inicioObservacao, finalObservacao, 10, 10);
        printText("");
        printText("");

        // Closing notice printed centred in bold and framed in its own box.
        int inicioRodape = getTop() - 20;
        printText("Lembre-se de sempre exigir a sua nota fiscal,", true, Typeface.BOLD, true);
        printText("caso ela não possa ser emitida de imediato,", true, Typeface.BOLD, true);
        printText("aguarde o prazo de até 24 Horas para recebe-la", true, Typeface.BOLD, true);
        printText("no seu email.", true, Typeface.BOLD, true);
        int finalRodape = getTop() - inicioRodape;
        printRetangulo(inicioRodape, finalRodape, 10, 10);
        printText("");
        printText("");
        // A final dot line moves the cursor past the notice so that the crop below keeps the blank
        // space after it.
        printText(".");

        // Closes the last page at the current cursor so that the unused part of the 4096-pixel
        // bitmap is left out.
        bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0, bmpPedido.getWidth(), getTop()));

        return bmpPedidos;
    }


    /**
     * Starts a new page when drawing sizeIncrement more pixels would reach the page height.
     * Example: top 4080 with increment 20 gives 4100 ≥ 4096, so rows 0–4079 are saved and the
     * cursor restarts at 20 on a blank page.
     */
    private void resetaBitmap(int sizeIncrement) {
        if (((sizeIncrement + top >= height))) {
            bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0, bmpPedido.getWidth(), getTop()));
            newBitmap();
        }
    }

    /**
     * RGB_565 page filled white, with the cursor placed at 20 so the first baseline leaves room
     * for text ascent.
     */
    private void newBitmap() {
        bmpPedido = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        cnvPedido = new Canvas(bmpPedido);
        cnvPedido.drawColor(Color.WHITE);
        setTop(size_text_normal);
    }

    /**
     * Loads the image through Util at a 200 by 200 request and trims it. When no bitmap results,
     * nothing is drawn and the cursor does not move. Centred placement uses (576 − width) / 2, so
     * a 200-pixel-wide image starts at x=188.
     */
    private void imprimeImagem(String caminhoArquivo, boolean centralizado) {
        Bitmap bmp = Util.getBitmapFromFile(contexto, caminhoArquivo, 200, 200);
        bmp = Util.trimBitmap(bmp);
        if (bmp != null) {
            resetaBitmap(bmp.getHeight());
            int leftCord = centralizado ? (width - bmp.getWidth()) / 2 : left;
            cnvPedido.drawBitmap(bmp, leftCord, top, paint);
            addTop(bmp.getHeight());
        }
    }

    /**
     * Inset line followed by extra spacing. With font true the cursor moves 5 + 15 = 20 in total;
     * with font false it moves 5 + 25 = 30.
     */
    private void printLine(boolean dotted, boolean font, int cordLeft, int cordRight) {
        printLine(dotted, cordLeft, cordRight);
        if (font) {
            addTop(size_text_title / 2);
        } else {
            addTop((size_text_title / 2) + 10);
        }
    }

    /**
     * Full-width variant with the same spacing rule as the inset one.
     */
    private void printLine(boolean dotted, boolean font) {
        printLine(dotted);
        if (font) {
            addTop(size_text_title / 2);
        } else {
            addTop((size_text_title / 2) + 10);
        }
    }

    /**
     * Draws across the full page width at the current cursor and then moves down 5 pixels.
     */
    private void printLine(boolean dotted) {
        resetaBitmap(10);
        if (dotted) {
            // Dash pattern of 5 pixels on and 5 off. It is removed right after drawing because
            // paint is shared with other solid strokes.
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
            cnvPedido.drawLine(0, getTop(), width, getTop(), paint);
            paint.setPathEffect(null);
        } else {
            cnvPedido.drawLine(0, getTop(), width, getTop(), paint);
        }
        addTop(5);
    }

    /**
     * Line from cordLeft to width minus cordRight; the rest of the behaviour matches the
     * full-width variant.
     */
    private void printLine(boolean dotted, int cordLeft, int cordRight) {
        resetaBitmap(10);
        if (dotted) {
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
            cnvPedido.drawLine(cordLeft, getTop(), width - cordRight, getTop(), paint);
            paint.setPathEffect(null);
        } else {
            cnvPedido.drawLine(cordLeft, getTop(), width - cordRight, getTop(), paint);
        }
        addTop(5);
    }

    /**
     * Normal size, plain style and left-aligned at the cursor, advancing 20. An empty string
     * therefore just inserts a 20-pixel gap.
     */
    private void printText(String text) {
        printText(text, true, Typeface.NORMAL, false);
    }

    /**
     * Width is measured with a plain Paint at the chosen size. Text wider than the full 576-pixel
     * page is split into word lines, each printed on its own row at the current left.
     */
    private void printLongText(String texto, boolean fonteNormal, int style, boolean centralizado) {
        //verifica se o texto não cabe na linha
        Paint tempPaint = new Paint();
        if (fonteNormal) {
            resetaBitmap(size_text_normal);
            tempPaint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            tempPaint.setTextSize(size_text_title);
        }
        if (tempPaint.measureText(texto, 0, texto.length()) > width) {
            List<String> textos = converteTextoEmLinha(texto, tempPaint);
            for (String textoImprimir : textos) {
                printText(textoImprimir, fonteNormal, style, centralizado);
            }
        } else {
            printText(texto, fonteNormal, style, centralizado);
        }
    }

    /**
     * Wraps when the text plus cordRight exceeds width minus cordLeft. Wrapped lines each start at
     * x=cordRight, and the caller's left is restored at the end. Example from the item rows: 10
     * and 120 allow 446 pixels of text per line, starting at x=120.
     */
    private void printLongText(String texto, boolean fonteNormal, int style, boolean centralizado, int cordLeft, int cordRight) {
        //verifica se o texto não cabe na linha
        Paint tempPaint = new Paint();
        if (fonteNormal) {
            resetaBitmap(size_text_normal);
            tempPaint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            tempPaint.setTextSize(size_text_title);
        }
        int tempLeft = getLeft();

        if ((tempPaint.measureText(texto, 0, texto.length()) + cordRight) > (width - cordLeft)) {
            List<String> textos = converteTextoEmLinha(texto, tempPaint, cordLeft, cordRight);
            for (String textoImprimir : textos) {
                setLeft(cordRight);
                printText(textoImprimir, fonteNormal, style, centralizado);
            }
        } else {
            printText(texto, fonteNormal, style, centralizado);
        }

        setLeft(tempLeft);
    }

    /**
     * Greedy word wrap on single spaces: words are added while the line still fits, otherwise the
     * current line is emitted and the word starts a new one. A word that alone exceeds the limit
     * stays whole on its own line; when that is the first word, an empty line is emitted before
     * it.
     */
    private List<String> converteTextoEmLinha(String texto, Paint paint, int cordLeft, int cordRight) {
        List<String> retorno = new ArrayList<String>();

        List<String> palavras = Arrays.asList(texto.split(" "));

        StringBuffer linha = new StringBuffer("");
        StringBuffer tmp = new StringBuffer("");
        boolean firstWord = true;
        for (String palavra : palavras) {
            StringBuffer tempLinha = new StringBuffer(linha.toString());
            tempLinha.append((firstWord ? "" : " ") + palavra);
            if (paint.measureText(tempLinha.toString(), 0, tempLinha.toString().length()) + cordRight > (width - cordLeft)) {
                retorno.add(linha.toString());
                linha = new StringBuffer(palavra);
            } else {
                linha = new StringBuffer(tempLinha.toString());
            }
            firstWord = false;
        }
        retorno.add(linha.toString());

        return retorno;
    }

    /**
     * Same wrap as the inset version, with the full page width as the only limit.
     */
    private List<String> converteTextoEmLinha(String texto, Paint paint) {
        List<String> retorno = new ArrayList<String>();

        List<String> palavras = Arrays.asList(texto.split(" "));

        StringBuffer linha = new StringBuffer("");
        StringBuffer tmp = new StringBuffer("");
        boolean firstWord = true;
        for (String palavra : palavras) {
            StringBuffer tempLinha = new StringBuffer(linha.toString());
            tempLinha.append((firstWord ? "" : " ") + palavra);
            if (paint.measureText(tempLinha.toString(), 0, tempLinha.toString().length()) > width) {
                retorno.add(linha.toString());
                linha = new StringBuffer(palavra);
            } else {
                linha = new StringBuffer(tempLinha.toString());
            }
            firstWord = false;
        }
        retorno.add(linha.toString());

        return retorno;
    }


    /**
     * Always advances one row after drawing. Centred text uses (576 − measured width) / 2 as its x
     * position, so a 200-pixel string starts at 188.
     */
    private void printText(String texto, boolean fonteNormal, int style, boolean centralizado) {
        Paint tempPaint = new Paint();
        if (fonteNormal) {
            resetaBitmap(size_text_normal);
            tempPaint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            tempPaint.setTextSize(size_text_title);
        }

        float textoLength = tempPaint.measureText(texto, 0, texto.length());

        int leftCord = centralizado ? (width - (int) textoLength) / 2 : left;

        cnvPedido.drawText(texto, leftCord, getTop(), getFont(fonteNormal, style, centralizado, false));
        if (fonteNormal) {
            addTop(size_text_normal);
        } else {
            addTop(size_text_title);
        }
    }

    /**
     * Same as the four-argument form, except that advancing is optional so several fields can
     * share a row. With alinhaDireita, the cursor's left value becomes the right end of the text
     * through the paint alignment.
     */
    private void printText(String texto, boolean fonteNormal, int style, boolean centralizado, boolean avancaLinha, boolean alinhaDireita) {
        Paint tempPaint = new Paint();
        if (fonteNormal) {
            resetaBitmap(size_text_normal);
            tempPaint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            tempPaint.setTextSize(size_text_title);
        }

        float textoLength = tempPaint.measureText(texto, 0, texto.length());

        int leftCord = centralizado ? (width - (int) textoLength) / 2 : left;

        cnvPedido.drawText(texto, leftCord, getTop(), getFont(fonteNormal, style, centralizado, alinhaDireita));
        if (avancaLinha) {
            if (fonteNormal) {
                addTop(size_text_normal);
            } else {
                addTop(size_text_title);
            }
        }
    }

    /**
     * Builds a fresh text paint per call with the requested style, size and alignment, so settings
     * never carry over between drawn strings.
     */
    private Paint getFont(boolean fonteNormal, int style, boolean centralizado, boolean alinhaDireita) {
        Paint tempPaint = new Paint(Color.BLACK);
        tempPaint.setTypeface(Typeface.create(Typeface.DEFAULT, style));

        if (fonteNormal) {
            tempPaint.setTextSize(size_text_normal);
        } else {
            tempPaint.setTextSize(size_text_title);
        }
        if (alinhaDireita) {
            tempPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            tempPaint.setTextAlign(Paint.Align.LEFT);
        }

        return tempPaint;
    }

    /**
     * Full-width box of the given height at the cursor; the cursor moves past it.
     */
    private void printRetangulo(int sizeIncrement) {
        resetaBitmap(sizeIncrement);
        Paint tempPaint = new Paint(Color.RED);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setStrokeWidth(2f);
        cnvPedido.drawRect(5, getTop(), width - 5, getTop() + sizeIncrement, tempPaint);
        addTop(sizeIncrement);
    }

    /**
     * Draws a box outline spanning x from cordLeft to width minus cordRight and y from top down by
     * cordBottom pixels. The cursor is not moved. resetaBitmap(0) only starts a new page if the
     * cursor is already at the page height.
     */
    private void printRetangulo(int top, int cordBottom, int cordLeft, int cordRight) {
        resetaBitmap(0);
        Paint tempPaint = new Paint(Color.RED);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setStrokeWidth(2f);
        cnvPedido.drawRect(cordLeft, top, width - cordRight, top + cordBottom, tempPaint);
    }


    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void addLeft(int left) {
        this.left += left;
    }

    /**
     * Only moves the cursor; a page change happens at the next resetaBitmap call made by a drawing
     * helper.
     */
    public void addTop(int top) {
        this.top += top;
    }
}
