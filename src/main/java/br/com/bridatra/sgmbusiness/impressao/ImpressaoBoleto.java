/*
 * Renders print-ready bitmaps on an Android Canvas: one boleto-style slip per Titulo, or a
 * vertical invoice strip in DANFE layout for a Pedido, built from records fetched through the BO
 * classes. Two independent cursors drive the drawing. The strip helpers use left/top, where top is
 * the next text baseline and each print call advances it. The slip grid uses linhaLeft/linhaTop,
 * in a canvas rotated 90 degrees so that negative y values fall inside the 576-pixel width.
 * Everything is drawn into one 576 x 10000 bitmap; resetaBitmap crops it into bmpPedidos whenever
 * the next element would reach the bottom, and each public createBitmaps call appends its final
 * cropped bitmap to that same list and returns it.
 */
package br.com.bridatra.sgmbusiness.impressao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import br.com.bridatra.sgmbusiness.bo.CabecalhoNotaBO;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.CobrancaBO;
import br.com.bridatra.sgmbusiness.bo.ItemNotaBO;
import br.com.bridatra.sgmbusiness.bo.PlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UnidadeBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.ItemNota;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.CabecalhoNotaDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.ItemNotaDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.UnidadeDao;
import br.com.bridatra.sgmbusiness.formatador.Formatador;
import br.com.bridatra.sgmbusiness.util.BarCode;
import br.com.bridatra.sgmbusiness.util.Util;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImpressaoBoleto {

    /**
     * Current drawing surface; newBitmap replaces it, after which earlier drawings remain only in
     * the cropped bitmaps held by bmpPedidos.
     */
    private Bitmap bmpPedido;
    /**
     * Canvas bound to bmpPedido. createBitmapTitulo rotates it, and that rotation stays in effect
     * until newBitmap builds a fresh canvas.
     */
    private Canvas cnvPedido;
    /**
     * Strip size in pixels: width is the limit used for centering, wrapping and right margins, and
     * height is the bottom that resetaBitmap checks before each element.
     */
    private int width = 576;
    private int height = 10000;
    /**
     * Strip cursor: left is the x of the next text (its right edge when right-aligned) and top is
     * the next baseline, advanced by the print helpers.
     */
    private int left = 0;
    private int top = 0;

    /**
     * Slip cursor in rotated canvas units, set only by iniciaLayout, novaLinhaTop and
     * addLinhaLeft, so it moves independently of left/top.
     */
    private int linhaTop = 0;
    private int linhaLeft = 0;

    /**
     * Output list. Every cropped strip or slip is appended here and nothing clears it, so repeated
     * calls on one instance also return earlier results.
     */
    private List<Bitmap> bmpPedidos;

    private Context contexto;

    /**
     * Shared stroke paint for printLine and imprimeImagem; printLine adds a dash effect to it and
     * removes it again after drawing.
     */
    private Paint paint;

    /**
     * Text sizes in pixels. Each print helper also uses the chosen size as the line height it adds
     * to top.
     */
    int size_text_title = 30;
    int size_text_normal = 20;

    /**
     * Character count passed to Util.rPad when padding single-line fields.
     */
    int colunas = 46;

    /**
     * Prepares the first bitmap (top starts at 20) and the shared 2-pixel stroke paint, so either
     * createBitmaps overload can draw right away.
     */
    public ImpressaoBoleto(Context contexto) {
        this.contexto = contexto;
        bmpPedidos = new ArrayList<Bitmap>();

        newBitmap();
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }


    /**
     * Draws each Titulo and then calls newBitmap, which drops the canvas rotation and gives the
     * next slip a blank surface. With three titles the returned list gains three slips, each 1820
     * rows tall, after whatever it already held; an empty list returns the list unchanged.
     */
    public List<Bitmap> createBitmaps(List<Titulo> lstTitulo) {

        for (Titulo titulo : lstTitulo) {
            createBitmapTitulo(titulo);
            newBitmap();
        }

        return bmpPedidos;
    }

    /**
     * Draws one slip using only the slip cursor, then crops the full bitmap width by top + 1800
     * rows into bmpPedidos. It rotates the current canvas without saving or restoring it, so it
     * needs a freshly prepared bitmap, which createBitmaps provides.
     */
    private void createBitmapTitulo(Titulo titulo) {

        // Rotates 90 degrees about the origin, so a canvas point (x, y) lands at pixel (-y, x).
        // The grid therefore uses y from -570 to -5, which become pixel columns 570 down to 5, and
        // x up to 1812 runs down the strip. Example: the right column at (1510, -530) lands at
        // pixel (530, 1510).
        cnvPedido.rotate(90);

        // Puts the grid cursor at x 10 and baseline -530, inside the first 50-unit row band from
        // -570 to -520.
        iniciaLayout();

        ClienteBO clienteBO = new ClienteBO();
        // The payer is looked up by the title's client code. The payer text is built only when a
        // client with a positive code is found; otherwise the Pagador value prints empty.
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, titulo.getCodigoCliente());

        StringBuffer stb_cliente = new StringBuffer("");
        if(cliente != null && cliente.getCodigo() != null && cliente.getCodigo() > 0){
            stb_cliente.append(Util.coalesce(cliente.getRazaoSocial(), "") + " " + Util.coalesce(cliente.getCNPJ(), "") + "\n");
            stb_cliente.append(Util.coalesce(cliente.getEnderecoCobranca(), "") + " " + Util.coalesce(cliente.getNumeroCobranca(), "") +
                    ", " + Util.coalesce(cliente.getCidadeCobranca(), "") + " - " + Util.coalesce(cliente.getUFCobranca(), "") +
                    ", " + Util.coalesce(cliente.getCEPCobranca(), ""));
        }


        UnidadeBO unidadeBO = new UnidadeBO();
        Unidade unidade = unidadeBO.procurarPorColunaEq(UnidadeDao.Properties.Codigo, titulo.getCodigoUnidade());

        StringBuffer stb_unidade = new StringBuffer("");
        // The issuer name is used only when the unit has a non-empty code; this code is tested as
        // a string, unlike the numeric client code.
        if(unidade != null && unidade.getCodigo() != null && unidade.getCodigo().isEmpty() == false){
            stb_unidade.append(Util.coalesce(unidade.getRazaoSocial(), ""));
        }



        // Header row: bank name, bank code and the typeable line go left to right, with each
        // addLinhaLeft advancing linhaLeft by the drawn text's width plus a gap of 200, 200 and
        // then 100.
        cnvPedido.drawText(Util.coalesce(titulo.getNomeBanco(), ""), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.BOLD, false, false));
        // Example: a 120-pixel-wide name moves the next item from x 10 to 10 + 120 + 200 = 330.
        addLinhaLeft(Util.coalesce(titulo.getNomeBanco(), ""), true, 200);

        cnvPedido.drawText(Util.coalesce(titulo.getCodBanco(), ""), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(Util.coalesce(titulo.getCodBanco(), ""), true, 200);

        // The typeable line uses the title size (30), so the following addLinhaLeft also measures
        // it at 30 by passing normal false.
        cnvPedido.drawText(Util.coalesce(titulo.getLinhaDigitavel(), ""), getLinhaLeft(), getLinhaTop(), getFont(false, Typeface.BOLD, false, false));
        addLinhaLeft(Util.coalesce(titulo.getLinhaDigitavel(), ""), false, 100);

        // Each cell has its label drawn 20 units above the row baseline (getLinhaTopTitle) and its
        // value on the baseline. The right column always starts at x 1510.
        cnvPedido.drawText("Vencimento", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(Util.dateTimeFormat("dd/MM/yyyy", titulo.getDataVencimento()), getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        // Moves to the next 50-unit row and back to x 10. The rows and the rectangles below share
        // this 50-unit step, so row n has its baseline at -530 + 50n, inside the band from -570 +
        // 50n to -520 + 50n.
        novaLinhaTop();
        cnvPedido.drawText("Local de pagamento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("PAGAVEL PREFERENCIALMENTE NA REDE " + titulo.getNomeBanco(), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("Agência/Código Cedente", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(String.format("%s / %s", Util.coalesce(titulo.getCodCedente(), ""), Util.coalesce(titulo.getConta(), "")), getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Beneficiário", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(stb_unidade.toString(), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("Cart./Nosso Número", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(Util.coalesce(titulo.getNossoNumero(), ""), getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Data do documento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(Util.dateTimeFormat("dd/MM/yyyy", titulo.getDataEmissao()), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        // Cells in this row sit 200 units apart (x 10, 210, 410, 610, 810), matching the 200-wide
        // boxes drawn from x 5 and the last box, which ends at 1510.
        addLinhaLeft(200);
        cnvPedido.drawText("Nº do Documento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(String.format("%s / %s", Util.coalesce(titulo.getNumeroNota(), ""), Util.coalesce(titulo.getParcela(), "")), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Especie Doc.", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("OU", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Aceite", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("Não", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Data do Processamento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(Util.dateTimeFormat("dd/MM/yyyy", titulo.getDataEmissao()), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("1(=) Valor do Documento", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(Util.currToString(titulo.getValor()), getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        // Six cells at x 10 through 1010, matching boxes split at 200, 400, 600, 800 and 1000.
        cnvPedido.drawText("Uso do Banco", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(" - ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("CIP", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("000", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Carteira", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(Util.coalesce(titulo.getNumCarteira(), ""), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Espécie Moeda", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Quantidade", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(" ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Valor", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$ " + Util.currToString(titulo.getValor()), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("2(=) Desc./Abatimento", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$ 0,00", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        // Drawn on the baseline with no label. The day count goes through Util.coalesce with "1"
        // as the second argument.
        cnvPedido.drawText(" APÓS " + Util.coalesce(titulo.getNumDiasProtestos(), "1") + " DIA(S) DO VENCIMENTO, BOLETO SUJEITO A PROTESTO", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("3(=) Outras Deduções", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("  ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("4(+) Mora/Multa", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        // stb_cliente is empty unless the client check above passed.
        cnvPedido.drawText("Pagador", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(stb_cliente.toString(), getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("5(+) Outros Acréscimos", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Sacado/Avalista", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("6(=) Valor Cobrado", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        // After eight novaLinhaTop calls linhaTop is -130, so the 1500 x 80 ITF image covers y
        // -130 to -50 (pixel columns 50 to 130) under the last row. Any exception from encoding or
        // drawing is printed and swallowed, so the slip is still finished, just without the
        // barcode.
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap qrCode = barcodeEncoder.encodeBitmap(titulo.getCodBarrasBoleto(), BarcodeFormat.ITF, 1500, 80);
            cnvPedido.drawBitmap(qrCode, 0, getLinhaTop(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A local 2-pixel stroke paint for the grid; it shadows the field, so the shared paint is
        // left untouched.
        Paint paint = new Paint(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        // The first rectangle frames the whole slip (y -570 to -5). The following full-width
        // rectangles all start at -570, so each adds one horizontal divider at its bottom edge, 50
        // units apart, closing the header, local-of-payment and beneficiary rows.
        cnvPedido.drawRect(5, -570, 1812, -5, paint);
        cnvPedido.drawRect(5, -570, 1812, -520, paint);
        cnvPedido.drawRect(5, -570, 1812, -470, paint);
        cnvPedido.drawRect(5, -570, 1812, -420, paint);
        // Cell boxes for the two multi-cell rows (bands -420 to -370 and -370 to -320), 200 wide
        // from x 5, with the last box in each row stretching to the right column at 1510.
        cnvPedido.drawRect(5, -420, 200, -370, paint);
        cnvPedido.drawRect(200, -420, 400, -370, paint);
        cnvPedido.drawRect(400, -420, 600, -370, paint);
        cnvPedido.drawRect(600, -420, 800, -370, paint);
        cnvPedido.drawRect(800, -420, getLinhaLeftColunaDireita(), -370, paint);
        cnvPedido.drawRect(5, -370, 200, -320, paint);
        cnvPedido.drawRect(200, -370, 400, -320, paint);
        cnvPedido.drawRect(400, -370, 600, -320, paint);
        cnvPedido.drawRect(600, -370, 800, -320, paint);
        cnvPedido.drawRect(800, -370, 1000, -320, paint);
        cnvPedido.drawRect(1000, -370, getLinhaLeftColunaDireita(), -320, paint);
        // Right-column frame from x 1510 to 1812 through the bottom of the protest-notice row at
        // -270.
        cnvPedido.drawRect(getLinhaLeftColunaDireita(), -570, 1812, -270, paint);
        // Full-width dividers at -220 and -170 close the rows whose baselines are -230 and -180,
        // the latter being the Pagador row.
        cnvPedido.drawRect(5, -570, 1812, -220, paint);
        cnvPedido.drawRect(5, -570, 1812, -170, paint);
        // Extends the right-column frame down to -120, past the Sacado/Avalista row.
        cnvPedido.drawRect(getLinhaLeftColunaDireita(), -570, 1812, -120, paint);

        // newBitmap left top at 20, so addTop(1800) makes the crop height 1820 rows, just past the
        // grid's far edge at 1812.
        addTop(1800);
        // The crop keeps all 576 columns, which hold the slip's 570-unit rotated height.
        bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0, bmpPedido.getWidth(), getTop()));
    }

    /**
     * Repeats the field sequence and grid of createBitmapTitulo with literal text in every field
     * instead of values read from a Titulo, then crops and appends the bitmap in the same way. It
     * makes no rotate call of its own.
     */
    private void createBitmapTitulo_FIXO(Titulo titulo) {

        iniciaLayout();

        cnvPedido.drawText("Banco Itaú", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.BOLD, false, false));
        addLinhaLeft("Banco Itaú", true, 200);

        cnvPedido.drawText("341", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft("341", true, 200);

        cnvPedido.drawText("23793.54802  90000.017708  75003.602002  3  96870000113376", getLinhaLeft(), getLinhaTop(), getFont(false, Typeface.BOLD, false, false));
        addLinhaLeft("23793.54802  90000.017708  75003.602002  3  96870000113376", false, 100);

        cnvPedido.drawText("Vencimento", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("15/04/2024", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Local de pagamento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("PAGAVEL PREFERENCIALMENTE NA REDE BANCO ITAU", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("Agência/Código Cedente", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("3548 / 000", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Beneficiário", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("EMPRESA EXEMPLO COMERCIO S/A", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("Cart./Nosso Número", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("00000178361-3", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Data do documento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("12/04/2024", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Nº do Documento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("347056", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Especie Doc.", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("OU", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Aceite", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("Não", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Data do Processamento", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("12/04/2024", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("1(=) Valor do Documento", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$ 2.000,00", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Uso do Banco", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(" - ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("CIP", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(" - ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Carteira", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(" - ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Espécie Moeda", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Quantidade", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText(" - ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        addLinhaLeft(200);
        cnvPedido.drawText("Valor", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$ 2.000,00", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("2(=) Desc./Abatimento", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("R$ 0,00", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText(" OBSERVACOES ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("3(=) Outras Deduções", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText(" OBSERVACOES ", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("4(+) Mora/Multa", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Pagador", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("FULANO DE TAL - ME", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("5(+) Outros Acréscimos", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        novaLinhaTop();
        cnvPedido.drawText("Sacado/Avalista", getLinhaLeft(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeft(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));
        cnvPedido.drawText("6(=) Valor Cobrado", getLinhaLeftColunaDireita(), getLinhaTopTitle(), getFont(true, Typeface.BOLD, false, false));
        cnvPedido.drawText("", getLinhaLeftColunaDireita(), getLinhaTop(), getFont(true, Typeface.NORMAL, false, false));

        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap qrCode = barcodeEncoder.encodeBitmap("23794969400000559703548090000017709600360200", BarcodeFormat.ITF, 1500, 80);
            cnvPedido.drawBitmap(qrCode, 0, getLinhaTop(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Paint paint = new Paint(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        cnvPedido.drawRect(5, -570, 1812, -5, paint);
        cnvPedido.drawRect(5, -570, 1812, -520, paint);
        cnvPedido.drawRect(5, -570, 1812, -470, paint);
        cnvPedido.drawRect(5, -570, 1812, -420, paint);
        cnvPedido.drawRect(5, -420, 200, -370, paint);
        cnvPedido.drawRect(200, -420, 400, -370, paint);
        cnvPedido.drawRect(400, -420, 600, -370, paint);
        cnvPedido.drawRect(600, -420, 800, -370, paint);
        cnvPedido.drawRect(800, -420, getLinhaLeftColunaDireita(), -370, paint);
        cnvPedido.drawRect(5, -370, 200, -320, paint);
        cnvPedido.drawRect(200, -370, 400, -320, paint);
        cnvPedido.drawRect(400, -370, 600, -320, paint);
        cnvPedido.drawRect(600, -370, 800, -320, paint);
        cnvPedido.drawRect(800, -370, 1000, -320, paint);
        cnvPedido.drawRect(1000, -370, getLinhaLeftColunaDireita(), -320, paint);
        cnvPedido.drawRect(getLinhaLeftColunaDireita(), -570, 1812, -270, paint);
        cnvPedido.drawRect(5, -570, 1812, -220, paint);
        cnvPedido.drawRect(5, -570, 1812, -170, paint);
        cnvPedido.drawRect(getLinhaLeftColunaDireita(), -570, 1812, -120, paint);

        addTop(1800);
        bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0, bmpPedido.getWidth(), getTop()));
    }

    /**
     * Lays out the invoice strip from top to bottom with the strip cursor, starting on whatever
     * bitmap is current. Returns null without drawing when no invoice header matches the order's
     * code or when that code is not positive. Otherwise it returns bmpPedidos: any strips that
     * resetaBitmap flushed, followed by the final cropped strip.
     */
    public List<Bitmap> createBitmaps(Pedido pedido) {

        CabecalhoNotaBO cabecalhoNotaBO = new CabecalhoNotaBO();
        CabecalhoNota nota = cabecalhoNotaBO.procurarPorColunaEq(CabecalhoNotaDao.Properties.CodigoPedidoRCA, "" + pedido.getCodigoPedidoRCA());

        if(nota == null || nota.getCodigoPedidoRCA() == null || nota.getCodigoPedidoRCA() <= 0){
            return null;
        }

        // Unit, client, payment plan, charge type and the first user must all be found, because
        // the layout below calls methods on each result directly.
        UnidadeBO unidadeBO = new UnidadeBO();
        Unidade unidade = unidadeBO.procurarPorColunaEq(UnidadeDao.Properties.Codigo, pedido.getCodigoUnidade());

        ClienteBO clienteBO = new ClienteBO();
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");

        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        PlanoPagamento pagamento = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());

        CobrancaBO cobrancaBO = new CobrancaBO();
        Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());

        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        ProdutoBO produtoBO = new ProdutoBO();

        // Receipt stub at the top of the strip, starting at baseline 30.
        setLeft(15);
        setTop(30);
        // The issuer name is padded to colunas (46) through Util.rPad, then wrapped only if it
        // measures wider than 576 pixels.
        printLongText(Util.rPad("Recebemos da " + Util.substituiCaracteresEspeciais(unidade.getRazaoSocial()), colunas, " "), true, Typeface.NORMAL, false);
        printText("");

        printText("");

        // The date blanks and the invoice number share one baseline: the date is printed with
        // linhaProxima false, so top advances only after the NF-e line at x 400.
        setLeft(13);
        printText("___/___/_____", true, Typeface.NORMAL, false, false, false);

        setLeft(400);
        printText("NF-e: " + Util.getText(nota.getNumeroNota()), true, Typeface.NORMAL, false, true, false);
        setLeft(400);
        printText("Série: " + Util.getText(nota.getSerie()), true, Typeface.NORMAL, false, true, false);
        setLeft(13);
        printText("");
        printText("");

        // Solid line from x 15 to 561, then 20 pixels down (5 from printLine plus 15 for soLinha).
        printLine(false, true, 15, 15);
        printText("Identificação / Assinatura", true, Typeface.NORMAL, true);
        // Frames the stub from y 10 down to the current baseline, x 10 to 566. This overload only
        // draws and leaves top where it is.
        printRetangulo(10, getTop()-10, 10,10);
        printText("");
        printText("");
        printText("");

        // Dashed full-width separator after the stub, advancing 20.
        printLine(true, true);
        printText("");
        printText("");
        // Box tops are set 20 above the first baseline inside them, one normal line height, so the
        // frame sits above that line's text.
        int topDANFE = getTop() - 20;

        printText("");
        printText("");
        printText("DANFE", true, Typeface.BOLD, true);
        printText("");
        printText("DOCUMENTO AUXILIAR DA NOTA FISCAL ELETRÔNICA", true, Typeface.BOLD, true);
        printText("");
        printText("Nº " + Util.getText(nota.getNumeroNota()), true, Typeface.BOLD, true);
        printText("SÉRIE " + Util.getText(nota.getSerie()), true, Typeface.BOLD, true);
        printText("");
        printText("");

        // Frames the DANFE title block from topDANFE down to the current baseline.
        printRetangulo(topDANFE, getTop() - topDANFE, 10,10);

        // Topo do bloco atual; os retângulos usam esta posição e não o cursor de impressão
        int top = getTop();
        printText("");

        // BarCode receives the canvas and a position but no reference to this object, so it cannot
        // move the cursor; the setTop below reserves its 80-pixel band. The width passed is width
        // - 5, that is 571.
        BarCode.drawBarCode128C(cnvPedido, nota.getChaveNFE(), getLeft(), getTop(), width-5, 80);

        setTop(getTop() + 80);

        printText("");

        // Each section repeats the same pattern: remember top, print the lines, then frame from
        // the remembered y to the current baseline.
        printRetangulo(top, getTop() - top, 10,10);

        top = getTop();

        printText("");
        printText("CHAVE DE ACESSO", true, Typeface.NORMAL, false);
        printText(Util.getText(nota.getChaveNFE()),  true, Typeface.NORMAL, true);
        printText("");
        printRetangulo(top, getTop() - top, 10,10);

        top = getTop();

        printText("");
        printText("Consulta de Autenticidade no portal nacional da NF-e", true, Typeface.NORMAL, true);
        printText("www.nfe.fazenda.gov.br/portal ou no site da sefaz", true, Typeface.NORMAL, true);
        printText("autorizadora", true, Typeface.NORMAL, true);
        printText("");
        printRetangulo(top, getTop() - top, 10,10);


        top = getTop();

        printText("");
        printText("PROTOCOLO DE AUTORIZAÇÃO DE USO", true, Typeface.NORMAL, false);
        printText(Util.getText(nota.getProtocolo()) + " " + Util.dateFormat("dd/MM/yyyy HH:mm:ss", nota.getDataEmissao()),  true, Typeface.NORMAL, false);
        printText("");
        printRetangulo(top, getTop() - top, 10,10);

        printText("");

        top = getTop();
        printText("");
        printText("EMITENTE:", true, Typeface.BOLD, false);
        // Issuer name upper-cased, trimmed and then padded, so short names still measure as 46
        // characters.
        printLongText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getRazaoSocial()).toUpperCase().trim(), colunas," "), true, Typeface.NORMAL, false);


        printText("ENDEREÇO:", true, Typeface.BOLD, false);
        printLongText(Util.substituiCaracteresEspeciais(nota.getEnderecoEmitente()).trim(), true, Typeface.NORMAL, false);

        printText("CNPJ:", true, Typeface.BOLD, false);
        // The separators '.', '/' and '-' are removed before Formatador.CNPJ.formata, so stored
        // values with or without those marks reach it in the same form. A null CNPJ prints empty.
        printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getCNPJ() != null ? Formatador.CNPJ.formata(unidade.getCNPJ().replace(".","").replace("/","").replace("-","")) : "").toUpperCase(), colunas," "), true, Typeface.NORMAL, false);
        printText("INCRIÇÃO ESTADUAL:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getInscricaoEstadual()).toUpperCase(), colunas," "), true, Typeface.NORMAL, false);
        printText("TELEFONE:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getTelefone()).toUpperCase(), colunas," "), true, Typeface.NORMAL, false);
        printText("E-MAIL:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(nota.getEmailEmitente()).toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
        printRetangulo(top, getTop() - top, 10,10);
        printText("");
        printText("");

        // The frame starts 20 above the next baseline so it encloses the DESTINATÁRIO label.
        top = getTop() - 20;
        printText("DESTINATÁRIO:", true, Typeface.BOLD, false);
        // A type of "J" or blank (after trim) prints the corporate name and a CNPJ. Any other
        // type, null included, prints the trade name and formats the same CNPJ field as a CPF.
        if(cliente.getTipoPessoa() != null && (cliente.getTipoPessoa().trim().equals("J") || cliente.getTipoPessoa().trim().equals(""))){
            printLongText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getRazaoSocial()).toUpperCase().trim(), colunas," "), true, Typeface.NORMAL, false);
        }else {
            printLongText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getFantasia()).toUpperCase().trim(), colunas, " "), true, Typeface.NORMAL, false);
        }

        printText("ENDEREÇO:", true, Typeface.BOLD, false);
        printLongText(Util.substituiCaracteresEspeciais(nota.getEnderecoDestinatario()).trim(), true, Typeface.NORMAL, false);

        if(cliente.getTipoPessoa() != null && (cliente.getTipoPessoa().trim().equals("J") || cliente.getTipoPessoa().trim().equals(""))){
            printText("CNPJ:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getCNPJ() != null ? Formatador.CNPJ.formata(cliente.getCNPJ().replace(".","").replace("/","").replace("-",""))  : "").toUpperCase(), colunas," "), true, Typeface.NORMAL, false);
        }else {
            printText("CPF:", true, Typeface.BOLD, false);
            printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getCNPJ() != null ? Formatador.CPF.formata(cliente.getCNPJ().replace(".", "").replace("/", "").replace("-", "")) : "").toUpperCase(), colunas, " "), true, Typeface.NORMAL, false);
        }


        printText("INCRIÇÃO ESTADUAL:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getInscricaoEstadual()).toUpperCase(), colunas," "), true, Typeface.NORMAL, false);
        printText("TELEFONE:", true, Typeface.BOLD, false);
        // A null phone becomes an empty string before padding.
        printText(Util.rPad(Util.substituiCaracteresEspeciais(nota.getTelefoneDestinatario()!= null ? nota.getTelefoneDestinatario().toUpperCase() : ""), colunas," "), true, Typeface.NORMAL, false);
        printText("E-MAIL:", true, Typeface.BOLD, false);
        printText(Util.rPad(Util.substituiCaracteresEspeciais(nota.getEmailDestinatario()).toUpperCase(), colunas," "), true, Typeface.NORMAL, false);
        printRetangulo(top, getTop() - top, 10,10);

        printText("");

        printText("");

        // Three 45-pixel boxes on one band for the issue date, exit date and exit time, spanning x
        // 10-176, 180-376 and 380-566, since the last argument is a right margin taken from 576.
        printRetangulo(getTop() - 20, 45, 10,400);
        printRetangulo(getTop() - 20, 45, 180,200);
        printRetangulo(getTop() - 20, 45, 380,10);

        Calendar hoje = Calendar.getInstance();

        // These columns are aligned by padding with spaces (Util.lPad widths 13, 28 and 32 for the
        // labels, 14, 25 and 28 for the values), not by setLeft.
        printText(Util.lPad("EMISSAO",13," ") + Util.lPad("SAÍDA",28," ") + Util.lPad("HORA SAÍDA",32, " "), true, Typeface.BOLD, false);
        printText(Util.lPad( "" + Util.dateFormat("dd/MM/yyyy", nota.getDataEmissao()),14," ") + Util.lPad("" + Util.dateFormat("dd/MM/yyyy", nota.getDataSaida()),25," ") + Util.lPad(nota.getHoraSaida(),28, " "), true, Typeface.NORMAL, false);

        printText("");
        printText("");

        // Header box for the item table, drawn before its two label lines.
        printRetangulo(getTop() - 20, 45, 10,10);
        printText("Código" + Util.lPad("CST",7," ")  + Util.lPad("CFOP",6," ")+ Util.lPad("UND",6, " ")+ Util.lPad("QTD",9, " ")+ Util.lPad("VL.UNIT",14, " ")+ Util.lPad("VL.TOTAL",15, " "), true, Typeface.BOLD, false);
        printText("DESCRIÇÃO DO PRODUTO", true, Typeface.BOLD, false);

        // The item frame starts 15 above the next baseline, and the extra 3 pixels separate the
        // first item from the header.
        top = getTop() - 15;
        setTop(getTop()+3);

        Set<String> setLotes = new HashSet<>();

        // An exception while loading or printing items is printed, and the layout continues with
        // the totals, so the table may be partial.
        try {
            ItemNotaBO notaBO = new ItemNotaBO();
            List<ItemNota> lstNota = notaBO.procurarTodosPorColunaEq(ItemNotaDao.Properties.CodigoPedidoRCA, nota.getCodigoPedidoRCA() + "");

            // Each item uses one baseline. Text columns are left-aligned at 13, 100, 150 and 220,
            // and amounts are right-aligned to end at 328, 436 and 562. Only the last amount
            // advances top, and the description then wraps below it.
            for (ItemNota item : lstNota) {

                // The product's description is preferred; the item's own description is used when
                // no product matches.
                Produto p = produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, item.getCodigoProduto());

                setLeft(13);
                printText(Util.getText(item.getCodigoProduto()).trim(), true, Typeface.NORMAL, false, false, false);

                setLeft(100);
                printText(Util.getText(item.getCST()).trim(), true, Typeface.NORMAL, false, false, false);

                setLeft(150);
                printText(Util.getText(item.getCFOP()).trim(), true, Typeface.NORMAL, false, false, false);

                setLeft(220);
                printText(Util.getText(item.getUnidade()), true, Typeface.NORMAL, false, false, false);

                setLeft(328);
                printText("" + item.getQtd(), true, Typeface.NORMAL, false, false, true);

                setLeft(436);
                printText(Util.currToString(item.getPrecoUnitario()), true, Typeface.NORMAL, false, false, true);

                setLeft(562);
                printText(Util.currToString(item.getVlTotal()), true, Typeface.NORMAL, false, true, true);

                setLeft(13);
                // Passes fim 10 and inicio 13, so wrapped description lines start at x 13 and stay
                // inside a right margin at 566.
                printLongText(Util.substituiCaracteresEspeciais(p != null ? p.getDescricao() : item.getDescricaoProduto()).trim(), true, Typeface.NORMAL, false, 10, 13);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }



        printRetangulo(top, getTop() - top, 10,10);

        printText("");

        // Totals grid: two label/value row pairs, right-aligned to end at x 102, 230, 340, 450 and
        // 562. Each row shares one baseline until its last column advances top.
        top = getTop();
        printText("");

        setLeft(102);
        printText("B. ICMS", true, Typeface.BOLD, false, false, true);

        setLeft(230);
        printText("Vl. ICMS", true, Typeface.BOLD, false, false, true);

        setLeft(340);
        printText("B. ST", true, Typeface.BOLD, false, false, true);

        setLeft(450);
        printText("Vl. ST", true, Typeface.BOLD, false, false, true);

        setLeft(562);
        printText("VL. PROD", true, Typeface.BOLD, false, true, true);

        // The values reuse the x positions of their labels, so each amount ends directly under its
        // label.
        setLeft(102);
        printText(Util.currToString(nota.getBaseICMS()), true, Typeface.NORMAL, false, false, true);

        setLeft(230);
        printText(Util.currToString(nota.getVlICMS()), true, Typeface.NORMAL, false, false, true);

        setLeft(340);
        printText(Util.currToString(nota.getBaseICMSST()), true, Typeface.NORMAL, false, false, true);

        setLeft(450);
        printText(Util.currToString(nota.getVlICMSST()), true, Typeface.NORMAL, false, false, true);

        setLeft(562);
        printText(Util.currToString(nota.getVlrProduto()), true, Typeface.NORMAL, false, true, true);

        printText("");

        setLeft(102);
        printText("Vl. FRETE", true, Typeface.BOLD, false, false, true);

        setLeft(230);
        printText("Vl. DESC", true, Typeface.BOLD, false, false, true);

        setLeft(340);
        printText("VL DESP", true, Typeface.BOLD, false, false, true);

        setLeft(450);
        printText("VL IPI", true, Typeface.BOLD, false, false, true);

        setLeft(562);
        printText("VL. TOTAL", true, Typeface.BOLD, false, true, true);

        setLeft(102);
        printText(Util.currToString(nota.getVlrFrete()), true, Typeface.NORMAL, false, false, true);

        setLeft(230);
        printText(Util.currToString(nota.getVlrDesconto()), true, Typeface.NORMAL, false, false, true);

        setLeft(340);
        printText(Util.currToString(nota.getValorDespesa()), true, Typeface.NORMAL, false, false, true);

        setLeft(450);
        printText(Util.currToString(nota.getVlrIPI()), true, Typeface.NORMAL, false, false, true);

        setLeft(562);
        printText(Util.currToString(nota.getValorNota()), true, Typeface.NORMAL, false, true, true);

        // Outer frame of the totals grid.
        printRetangulo(top, getTop() - top, 10,10);

        // The half-height box draws the divider between the two pairs. The next four boxes draw
        // vertical dividers at x 126, 246, 356 and 456 (576 minus 450, 330, 220 and 120), just
        // right of each value column.
        printRetangulo(top, (getTop() - top)/2, 10,10);
        printRetangulo(top, getTop() - top, 10,450);
        printRetangulo(top, getTop() - top, 10,330);
        printRetangulo(top, getTop() - top, 10,220);
        printRetangulo(top, getTop() - top, 10,120);

        printText("");
        printText("");

        // The additional-information frame starts 15 above the next baseline.
        top = getTop() - 15;

        printText("Informações adicionais", true, Typeface.BOLD, true);
        printText("");

        setLeft(13);
        // The label at x 13 and the value at x 120 share a baseline; only the value call advances
        // top.
        printText("Vendedor:", true, Typeface.BOLD, false, false, false);

        setLeft(120);
        printText(Util.getText(usuario.getNome()), true, Typeface.NORMAL, false, true, false);

        setLeft(13);
        printText("Telefone:", true, Typeface.BOLD, false, false, false);

        setLeft(120);
        printText(Util.getText(usuario.getTelefone()), true, Typeface.NORMAL, false, true, false);

        printText("");

        setLeft(13);
        printText("Plano de Pagamento", true, Typeface.BOLD, false, false, false);

        // The description is right-aligned to end at x 560 on the same baseline as its label.
        setLeft(560);
        printText(Util.getText(pagamento.getDescricao()), true, Typeface.BOLD, false, true, true);

        setLeft(13);
        printText("Cobrança", true, Typeface.BOLD, false, false, false);

        setLeft(560);
        printText(Util.getText(cobranca.getNome()), true, Typeface.BOLD, false, true, true);

        printText("");

        setLeft(13);

        printText("");

        // The observation block appears only when the text, after Util.getText and trim, is
        // non-empty.
        if(Util.getText(nota.getObs()).trim().equals("") == false) {
            printText("Observação:", true, Typeface.BOLD, false, true, false);
            printLongText(Util.getText(nota.getObs()), true, Typeface.NORMAL, false);
        }

        printRetangulo(top, getTop() - top, 10,10);
        // Four blank lines and a final "." lengthen the strip past the last frame before cropping.
        printText("");
        printText("");
        printText("");
        printText("");
        printText(".");

        // Crops the current bitmap to top rows. Any earlier strips were already appended by
        // resetaBitmap.
        bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0, bmpPedido.getWidth(), getTop()));

        return bmpPedidos;
    }

    /**
     * Flushes when the next element of the given size would reach the bottom. Example: with top at
     * 9985 and size 20, 10005 >= 10000, so rows 0 to 9984 are kept as one strip and drawing
     * resumes on a fresh bitmap at baseline 20. left is not reset, and cursor values saved before
     * a flush, such as a section's top, refer to the previous bitmap.
     */
    private void resetaBitmap(int size) {

        if((size + top) >= height){

            bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0, bmpPedido.getWidth(), getTop()));

            newBitmap();
        }
    }

    /**
     * Allocates a 576 x 10000 RGB_565 bitmap (2 bytes per pixel, about 11.5 MB), paints it white
     * and sets top to 20 so the first 20-pixel line has room above its baseline. The new canvas
     * has no rotation.
     */
    private void newBitmap() {

        bmpPedido = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        cnvPedido = new Canvas(bmpPedido);
        cnvPedido.drawColor(Color.WHITE);

        setTop(size_text_normal);

    }

    /**
     * Draws an image file obtained from Util.getBitmapFromFile with 200 x 200 and then trimmed;
     * nothing happens when the result is null. Unlike text, top is used as the image's top edge,
     * and it then advances by the image height. Centering example: a 150-pixel-wide image starts
     * at (576 - 150) / 2 = 213.
     */
    private void imprimeImagem(String imagem, boolean centralizar) {

        Bitmap bmpLogo = Util.getBitmapFromFile(contexto, imagem, 200, 200);
        bmpLogo = Util.trimBitmap(bmpLogo);

        if (bmpLogo != null) {
            resetaBitmap(bmpLogo.getHeight());

            int logoLeftCentralizado = left;
            if(centralizar) {
                logoLeftCentralizado = (width - bmpLogo.getWidth()) / 2;
            }
            cnvPedido.drawBitmap(bmpLogo, logoLeftCentralizado, top, paint);
            addTop(bmpLogo.getHeight());
        }

    }

    /**
     * Adds a gap after the 5 pixels that printLine moves: 15 when soLinha is true and 25
     * otherwise, for totals of 20 or 30.
     */
    private void printLine(boolean dashed, boolean soLinha) {

        printLine(dashed);

        if(soLinha) {
            addTop(size_text_title / 2);
        }else{
            addTop((size_text_title / 2)+10);
        }
    }

    /**
     * Same as the overload above, but the line spans only x inicio to width - fim.
     */
    private void printLine(boolean dashed, boolean soLinha, int inicio, int fim) {

        printLine(dashed, inicio, fim);

        if(soLinha) {
            addTop(size_text_title / 2);
        }else{
            addTop((size_text_title / 2)+10);
        }
    }

    /**
     * Reserves 10 pixels, draws across the full width at the current baseline and moves down 5.
     * The 5-on, 5-off dash effect is removed afterwards because paint is shared with later solid
     * lines and images.
     */
    private void printLine(boolean dashed) {

        resetaBitmap(10);

        if(dashed){
            paint.setPathEffect(new DashPathEffect(new float[] {5, 5}, 0));
            cnvPedido.drawLine(0, getTop(), width, getTop(), paint);
            paint.setPathEffect(null);
        }else{
            cnvPedido.drawLine(0, getTop(), width, getTop(), paint);
        }

        addTop(5);
    }

    /**
     * Example: inicio 15 and fim 15 draw from x 15 to 561 before moving down 5.
     */
    private void printLine(boolean dashed, int inicio, int fim) {

        resetaBitmap(10);

        if(dashed){
            paint.setPathEffect(new DashPathEffect(new float[] {5, 5}, 0));
            cnvPedido.drawLine(inicio, getTop(), width - fim, getTop(), paint);
            paint.setPathEffect(null);
        }else{
            cnvPedido.drawLine(inicio, getTop(), width - fim, getTop(), paint);
        }

        addTop(5);
    }

    /**
     * Prints one left-aligned line at the normal size and advances top by 20.
     */
    private void printText(String texto) {
        printText(texto, true, Typeface.NORMAL, false);
    }

    /**
     * Wraps only when the text, at the chosen size, measures wider than the full 576-pixel width,
     * regardless of left. Each resulting line goes through printText, which prints it at the
     * current left and advances one line.
     */
    private void printLongText(String texto, boolean normal, int estilo, boolean centralizado) {

        Paint paint = new Paint();

        if (normal) {
            resetaBitmap(size_text_normal);
            paint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            paint.setTextSize(size_text_title);
        }

        // Measured with a plain paint at the chosen size, without the style passed in.
        float textoWidth = paint.measureText(texto, 0, texto.length());

        if(textoWidth > width){

            List<String> linhas = converteTextoEmLinha(texto, paint);

            for(String linha : linhas){
                printText(linha, normal, estilo, centralizado);
            }

        }else{
            printText(texto, normal, estilo, centralizado);
        }
    }

    /**
     * Margin-aware variant used for item descriptions: fim is the right margin and inicio is the x
     * given to each wrapped line.
     */
    private void printLongText(String texto, boolean normal, int estilo, boolean centralizado, int fim, int inicio) {

        Paint paint = new Paint();

        if (normal) {
            resetaBitmap(size_text_normal);
            paint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            paint.setTextSize(size_text_title);
        }

        int temp = getLeft();

        float textoWidth = paint.measureText(texto, 0, texto.length());

        // With fim 10 and inicio 13, the text must measure at most 553 px to print on one line.
        if(textoWidth + inicio > (width-fim)){

            List<String> linhas = converteTextoEmLinha(texto, paint, fim, inicio);

            for(String linha : linhas){
                // Continuation lines restart at inicio. The single-line branch below prints at the
                // current left instead.
                setLeft(inicio);
                printText(linha, normal, estilo, centralizado);

            }

        }else{
            printText(texto, normal, estilo, centralizado);
        }

        // Restores the caller's left, which the wrapped lines replaced with inicio.
        setLeft(temp);
    }

    /**
     * Greedy word wrap on single spaces. Words are added while text width + inicio stays within
     * width - fim. A word wider than the limit by itself is never broken; it gets a line of its
     * own. At least one line is always returned.
     */
    private List<String> converteTextoEmLinha(String texto, Paint paint, int fim, int inicio) {

        List<String> lstRetorno = new ArrayList<>();

        // The text is split on single spaces, so two adjacent spaces give an empty word, which
        // adds an extra space when the line is joined.
        List<String> lstPalavra = Arrays.asList(texto.split(" "));

        StringBuffer linhaAtual = new StringBuffer("");
        StringBuffer linhaCompleta = new StringBuffer("");

        boolean primeiraPalavra = true;

        for(String palavra : lstPalavra){

            // The trial line is the current line plus this word. It becomes the current line only
            // if its measured width fits; otherwise the current line is emitted and the word
            // starts a new one.
            linhaCompleta = new StringBuffer(linhaAtual.toString());

            linhaCompleta.append((primeiraPalavra ? "" : " ") + palavra);

            float textoWidth = paint.measureText(linhaCompleta.toString(), 0, linhaCompleta.toString().length());

            if((textoWidth + inicio) > (width-fim)){

                lstRetorno.add(linhaAtual.toString());

                linhaAtual = new StringBuffer(palavra);

            }else{
                linhaAtual = new StringBuffer(linhaCompleta.toString());
            }
            primeiraPalavra = false;

        }

        lstRetorno.add(linhaAtual.toString());

        return lstRetorno;
    }

    /**
     * Same greedy wrap as the overload above, with the limit set to the full width of 576 and no
     * left offset. Example: a running line of 560 pixels plus a space and a 30-pixel word exceeds
     * 576, so the line is closed and the word starts the next one.
     */
    private List<String> converteTextoEmLinha(String texto, Paint paint) {

        List<String> lstRetorno = new ArrayList<>();

        List<String> lstPalavra = Arrays.asList(texto.split(" "));

        StringBuffer linhaAtual = new StringBuffer("");
        StringBuffer linhaCompleta = new StringBuffer("");

        boolean primeiraPalavra = true;

        for(String palavra : lstPalavra){

            linhaCompleta = new StringBuffer(linhaAtual.toString());

            linhaCompleta.append((primeiraPalavra ? "" : " ") + palavra);

            float textoWidth = paint.measureText(linhaCompleta.toString(), 0, linhaCompleta.toString().length());

            if(textoWidth > width){

                lstRetorno.add(linhaAtual.toString());

                linhaAtual = new StringBuffer(palavra);

            }else{

                linhaAtual = new StringBuffer(linhaCompleta.toString());
            }
            primeiraPalavra = false;

        }

        // Emits the pending line, so empty input still yields one empty line.
        lstRetorno.add(linhaAtual.toString());

        return lstRetorno;
    }

    /**
     * Draws at the current baseline and advances one line (20 or 30). Centering ignores left: a
     * 200-pixel text starts at (576 - 200) / 2 = 188. resetaBitmap runs before measuring and
     * drawing, so a flush happens before the line is drawn.
     */
    private void printText(String texto, boolean normal, int estilo, boolean centralizado) {

        Paint paint = new Paint();

        if (normal) {
            resetaBitmap(size_text_normal);
            paint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            paint.setTextSize(size_text_title);
        }

        float textoWidth = paint.measureText(texto, 0, texto.length());

        int leftCentralizado = left;
        if(centralizado) {
            leftCentralizado = (width - ((int) textoWidth)) / 2;
        }

        cnvPedido.drawText(texto, leftCentralizado, getTop(), getFont(normal, estilo, centralizado, false));

        if(normal){
            addTop(size_text_normal);
        }else{
            addTop(size_text_title);
        }
    }

    /**
     * Adds two controls. linhaProxima false leaves top unchanged, so later calls can place more
     * text on the same baseline. direita right-aligns the text, so left becomes its right edge;
     * for example, setLeft(562) ends the text at x 562.
     */
    private void printText(String texto, boolean normal, int estilo, boolean centralizado, boolean linhaProxima, boolean direita) {

        Paint paint = new Paint();

        if (normal) {
            resetaBitmap(size_text_normal);
            paint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            paint.setTextSize(size_text_title);
        }

        float textoWidth = paint.measureText(texto, 0, texto.length());

        int leftCentralizado = left;
        if(centralizado) {
            leftCentralizado = (width - ((int) textoWidth)) / 2;
        }

        cnvPedido.drawText(texto, leftCentralizado, getTop(), getFont(normal, estilo, centralizado, direita));

        if(linhaProxima) {
            if (normal) {
                addTop(size_text_normal);
            } else {
                addTop(size_text_title);
            }
        }
    }

    /**
     * Builds a new paint on each call: the default typeface in style estilo, size 20 when normal
     * or 30 otherwise, and right or left alignment according to direita.
     */
    private Paint getFont(boolean normal, int estilo, boolean centralizado, boolean direita) {
        Paint paint = new Paint(Color.BLACK);
        // estilo takes Typeface style constants.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, estilo));
        if(normal) {
            paint.setTextSize(size_text_normal);
        }else{
            paint.setTextSize(size_text_title);
        }

        if(direita){
            paint.setTextAlign(Paint.Align.RIGHT);
        }else {
            paint.setTextAlign(Paint.Align.LEFT);
        }
        return paint;
    }

    /**
     * Full-width box from x 5 to 571, starting at the current baseline after a flush check; top
     * then advances by the box height.
     */
    private void printRetangulo(int height) {

        resetaBitmap(height);

        Paint paint = new Paint(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        cnvPedido.drawRect(5, getTop(), width-5, getTop() + height, paint);

        addTop(height);
    }

    /**
     * Draws a box from (left, top) to (width - right, top + height) and, unlike the one-argument
     * form, does not move the cursor. Here the parameters top and left shadow the cursor fields,
     * and the flush check compares height against the cursor field top, not against the box's top.
     */
    private void printRetangulo(int top, int height, int left, int right) {

        resetaBitmap(height);

        Paint paint = new Paint(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        cnvPedido.drawRect(left, top, width - right, top + height, paint);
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
     * Moves the strip cursor down; every print helper calls it to step past what it drew.
     */
    public void addTop(int top) {
        this.top += top;
    }

    /**
     * Resets the slip cursor for a new slip. The value -530 is in rotated canvas units, 40 inside
     * the grid's first band, which starts at -570.
     */
    public void iniciaLayout(){

        linhaLeft = 10;
        linhaTop = -530;
    }

    public int getLinhaTop() {
        return linhaTop;
    }

    public void setLinhaTop(int linhaTop) {
        this.linhaTop = linhaTop;
    }

    public int getLinhaLeft() {
        return linhaLeft;
    }

    public void setLinhaLeft(int linhaLeft) {
        this.linhaLeft = linhaLeft;
    }

    private void addLinhaLeft(int linhaLeft) {
        this.linhaLeft += linhaLeft;
    }

    /**
     * Advances the slip cursor by the text's width at size 20 (normal) or 30, plus espacamento.
     * The width is measured with a plain paint, without the bold style some fields are drawn in.
     * It also runs resetaBitmap against the strip cursor top.
     */
    private void addLinhaLeft(String texto, boolean normal, int espacamento) {

        Paint paint = new Paint();

        if (normal) {
            resetaBitmap(size_text_normal);
            paint.setTextSize(size_text_normal);
        } else {
            resetaBitmap(size_text_title);
            paint.setTextSize(size_text_title);
        }

        float textoWidth = paint.measureText(texto, 0, texto.length());

        this.addLinhaLeft(((int) textoWidth) + espacamento);
    }


    /**
     * Label baseline: 20 units above the value baseline, one normal text line.
     */
    private float getLinhaTopTitle() {
        return linhaTop - 20;
    }

    /**
     * Next grid row: 50 units further on and back to x 10, in step with the 50-unit rectangle
     * bands.
     */
    private void novaLinhaTop() {
        linhaLeft = 10;
        linhaTop += 50;
    }

    /**
     * The x where the right-hand value column starts; the right-column frames and the last cell
     * box in each multi-cell row meet at this value.
     */
    private float getLinhaLeftColunaDireita() {
        return 1510;
    }

}
