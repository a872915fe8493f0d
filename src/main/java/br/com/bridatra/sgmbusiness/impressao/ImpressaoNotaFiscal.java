/*
 * Renders an order's electronic invoice (a receipt stub plus a DANFE layout) onto one or more
 * fixed-size bitmap pages and returns them in order. createBitmaps loads the invoice header, unit,
 * client, payment plan, billing method, first user and invoice items through the BO classes, then
 * draws every block top to bottom. All drawing shares a cursor (left, top) on the current page
 * canvas. Each helper that moves the cursor first calls resetaBitmap, which stores the current
 * page cropped to top and opens a fresh page when the next element would reach the page height.
 * Boxes are drawn after their contents, from a top value saved before the block started.
 */
package br.com.bridatra.sgmbusiness.impressao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImpressaoNotaFiscal {
	
	/**
	 * Context handed to Util.getBitmapFromFile when an image is drawn.
	 */
	private Context contexto;
	/**
	 * Current page; replaced by newBitmap on every page break.
	 */
	private Bitmap bmpPedido;
	/**
	 * Canvas bound to bmpPedido, so it is recreated whenever bmpPedido is; all drawing goes
	 * through it.
	 */
	private Canvas cnvPedido;
	/**
	 * Shared stroke paint of width 2 used by printLine and imprimeImagem; printLine puts a dash
	 * effect on it and clears it again after each dashed line.
	 */
	private Paint paint;
	/**
	 * Cursor on the current page: left is the x where text starts (or ends, when right-aligned),
	 * top is the y passed to Canvas.drawText, which Android treats as the text baseline.
	 */
	private int left;
	private int top;
	/**
	 * Page size in pixels; height is the threshold resetaBitmap compares against before each line.
	 */
	private int width;
	private int height;
	/**
	 * Finished pages in drawing order, filled by resetaBitmap and by the final crop in
	 * createBitmaps.
	 */
	private List<Bitmap> bmpPedidos;
	/**
	 * Text sizes in pixels; each is also the line advance for text drawn at that size.
	 */
	int size_text_title;
	int size_text_normal;
	/**
	 * Character width used to right-pad fields with Util.rPad.
	 */
	int colunas;
	
	/**
	 * newBitmap reads width, height and size_text_normal, so those must be assigned before it
	 * runs; after it, top starts at 20.
	 */
	public ImpressaoNotaFiscal(Context pContexto) {
		super();
		this.width=576;
		this.height=4096;
		this.left=0;
		this.top=0;
		this.size_text_title=30;
		this.size_text_normal=20;
		this.colunas=46;
		contexto=pContexto;
		bmpPedidos=new ArrayList<Bitmap>();
		newBitmap();
		paint = new Paint(Color.RED);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(2); 
	}

	/**
	 * Returns null when no header exists for the order's RCA code, when that code is null or
	 * not positive, or when an item cannot be printed. Otherwise it returns every page, with the
	 * last one cropped to the height used.
	 * bmpPedidos is never cleared, so a second call on the same instance also returns the earlier
	 * pages.
	 */
	public List<Bitmap> createBitmaps(Pedido pedido)
	{
		
		// The order's RCA code is matched against the header as a string.
		CabecalhoNotaBO cabecalhoBO = new CabecalhoNotaBO();
		CabecalhoNota cabecalho = cabecalhoBO.procurarPorColunaEq(CabecalhoNotaDao.Properties.CodigoPedidoRCA,""+pedido.getCodigoPedidoRCA());

		if((cabecalho==null)||(cabecalho.getCodigoPedidoRCA()==null)||(cabecalho.getCodigoPedidoRCA()<=0)){ return null; }

		Unidade unidade=new UnidadeBO().procurarPorColunaEq(UnidadeDao.Properties.Codigo, pedido.getCodigoUnidade());
		Cliente cliente=new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, ""+pedido.getCodigoCliente());
		PlanoPagamento pagamento=new PlanoPagamentoBO().procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());
		Cobranca cobranca=new CobrancaBO().procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());
		UsuarioBO usuarioBO = new UsuarioBO();
		// The first stored user supplies the seller name and phone printed under additional
		// information.
		Usuario usuario=usuarioBO.procurarPrimeiro();

		ProdutoBO produtoBO=new ProdutoBO();
		
	
		// Receipt stub at the top of the first page, starting at x=15, y=30.
		setLeft(15);
		setTop(30);
		printLongText(Util.rPad("Recebemos da "+Util.substituiCaracteresEspeciais(unidade.getRazaoSocial()), colunas, " "), true,Typeface.NORMAL,false);

		printText("");
		printText("");
		
		setLeft(13);
		// Drawn without advancing so the NF-e number at x=400 shares this baseline; the series
		// line then goes one line lower at the same x.
		printText("___/___/_____",true,Typeface.NORMAL, false,false,false);
		setLeft(400);
		printText("NF-e: "+Util.getText(cabecalho.getNumeroNota()),true,Typeface.NORMAL, false,true,false);
		setLeft(400);
		printText("Série: "+Util.getText(cabecalho.getSerie()),true,Typeface.NORMAL, false,true,false);
		setLeft(13);
		printText("");
		printText("");
		// Solid signature line from x=15 to 576-15=561, then the cursor drops 5 + 15 = 20 px.
		printLine(false,true,15,15);
		printText("Identificação / Assinatura",true,Typeface.NORMAL, true);
		// Boxes the whole stub from y=10 down to the current baseline minus 10, spanning x=10 to
		// 566.
		printRetangulo(10,(getTop()-10),10, 10);

		printText("");
		printText("");
		
		printText("");
		// Dashed full-width cut line separating the stub from the DANFE body.
		printLine(true,true);
		
		printText("");
		printText("");
		// Starting the box one normal line height above the next baseline keeps the glyphs of the
		// first line, which rise above the baseline, inside it.
		int top = getTop()-20;

		printText("");
		printText("");
		printText("DANFE",true,Typeface.BOLD, true);
		printText("");
		printText("DOCUMENTO AUXILIAR DA NOTA FISCAL ELETRÔNICA",true,Typeface.BOLD, true);
		printText("");
		printText("Nº "+Util.getText(cabecalho.getNumeroNota()),true,Typeface.BOLD, true);
		printText("SÉRIE "+Util.getText(cabecalho.getSerie()),true,Typeface.BOLD, true);
		printText("");
		printText("");
		printRetangulo(top,(getTop()-top),10, 10);
		top = getTop();
		printText("");
		// Code 128C barcode of the access key at the current left (13), 571 px wide and 80 px
		// tall; the cursor is moved past it manually by the same 80 px on the next line.
		BarCode.drawBarCode128C(cnvPedido,cabecalho.getChaveNFE(),getLeft(),getTop(),(width-5),80);
		setTop(getTop()+80);
		printText("");
		printRetangulo(top,(getTop()-top),10, 10);

		top = getTop();
		printText("");
		printText("CHAVE DE ACESSO",true,Typeface.NORMAL, false);
		printText(Util.getText(cabecalho.getChaveNFE()),true,Typeface.NORMAL, true);
		printText("");
		printRetangulo(top,(getTop()-top),10, 10);
		
		top = getTop();
		printText("");
		printText("Consulta de Autenticidade no portal nacional da NF-e",true,Typeface.NORMAL, true);
		printText("www.nfe.fazenda.gov.br/portal ou no site da sefaz",true,Typeface.NORMAL, true);
		printText("autorizadora",true,Typeface.NORMAL, true);
		printText("");
		printRetangulo(top,(getTop()-top),10, 10);
		
		top = getTop();
		printText("");
		printText("PROTOCOLO DE AUTORIZAÇÃO DE USO",true,Typeface.NORMAL, false);
		// Authorization protocol followed by the emission timestamp on one line.
		printText(Util.getText(cabecalho.getProtocolo())+" "+Util.dateFormat("dd/MM/yyyy HH:mm:ss", cabecalho.getDataEmissao()),true,Typeface.NORMAL, false);

		printText("");
		printRetangulo(top,(getTop()-top),10, 10);

		printText("");
		top = getTop();
		printText("");
		printText("EMITENTE:",true,Typeface.BOLD, false);
		printLongText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getRazaoSocial()).toUpperCase().trim(), colunas,  " "), true,Typeface.NORMAL,false);
		printText("ENDEREÇO:",true,Typeface.BOLD, false);
		printLongText(Util.substituiCaracteresEspeciais(cabecalho.getEnderecoEmitente()).trim(), true,Typeface.NORMAL,false);
		printText("CNPJ:",true,Typeface.BOLD, false);
		// Dots, slash and hyphen are stripped before formatting as CNPJ; a null CNPJ prints as an
		// empty field.
		printText(Util.rPad((Util.substituiCaracteresEspeciais((unidade.getCNPJ()!=null? Formatador.CNPJ.formata(unidade.getCNPJ().replace(".","").replace("/","").replace("-","")):"")).toUpperCase()), colunas,  " "), true,Typeface.NORMAL,false);
		printText("INCRIÇÃO ESTADUAL:",true,Typeface.BOLD, false);
		printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getInscricaoEstadual()).toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);
		printText("TELEFONE:",true,Typeface.BOLD, false);
		printText(Util.rPad(Util.substituiCaracteresEspeciais(unidade.getTelefone()).toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);
		printText("E-MAIL:",true,Typeface.BOLD, false);
		printText(Util.rPad(Util.substituiCaracteresEspeciais(cabecalho.getEmailEmitente()).toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);

		printRetangulo(top,(getTop()-top),10, 10);

		printText("");
		printText("");

		top = getTop()-20;
		printText("DESTINATÁRIO:",true,Typeface.BOLD, false);
		// Type "J" or blank prints the legal name and a CNPJ; any other value, null included,
		// prints the trade name and a CPF. Example: "F" takes the else branch in both this test
		// and the one below.
		if(cliente.getTipoPessoa()!=null&&(cliente.getTipoPessoa().trim().equals("J")||cliente.getTipoPessoa().trim().equals("")))
		{
			printLongText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getRazaoSocial()).toUpperCase().trim(), colunas, " "), true,Typeface.NORMAL,false);
		}else
		{
			printLongText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getFantasia()).toUpperCase().trim(), colunas, " "), true,Typeface.NORMAL,false);
		}
		printText("ENDEREÇO:",true,Typeface.BOLD, false);
		printLongText(Util.substituiCaracteresEspeciais(cabecalho.getEnderecoDestinatario()).trim(), true,Typeface.NORMAL,false);
		if(cliente.getTipoPessoa()!=null&&(cliente.getTipoPessoa().trim().equals("J")||cliente.getTipoPessoa().trim().equals("")))
		{
			printText("CNPJ:",true,Typeface.BOLD, false);
			printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getCNPJ()!=null?Formatador.CNPJ.formata(cliente.getCNPJ().replace(".","").replace("/","").replace("-","")):"").toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);
		}else
		{
			printText("CPF:",true,Typeface.BOLD, false);
			// The CPF is read from the client's CNPJ field.
			printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getCNPJ()!=null?Formatador.CPF.formata(cliente.getCNPJ().replace(".","").replace("/","").replace("-","")):"").toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);
		}
		printText("INCRIÇÃO ESTADUAL:",true,Typeface.BOLD, false);
		printText(Util.rPad(Util.substituiCaracteresEspeciais(cliente.getInscricaoEstadual()).toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);
		printText("TELEFONE:",true,Typeface.BOLD, false);
		printText(Util.rPad(Util.substituiCaracteresEspeciais(cabecalho.getTelefoneDestinatario()!=null?cabecalho.getTelefoneDestinatario().toUpperCase():""), colunas, " "), true,Typeface.NORMAL,false);
		printText("E-MAIL:",true,Typeface.BOLD, false);
		printText(Util.rPad(Util.substituiCaracteresEspeciais(cabecalho.getEmailDestinatario()).toUpperCase(), colunas, " "), true,Typeface.NORMAL,false);
		printRetangulo(top,(getTop()-top),10, 10);

		
		printText("");
		printText("");
		


		// Three 45 px boxes drawn before their text, giving date columns at x=10–176, 180–376 and
		// 380–566 (the last argument is subtracted from the 576 px width).
		printRetangulo((getTop()-20),45,10, 400);
		printRetangulo((getTop()-20),45,180, 200);
		printRetangulo((getTop()-20),45,380, 10);
		
		

		Calendar calendar = Calendar.getInstance();
		// Column positions come from character counts in Util.lPad, not from pixel coordinates.
		printText(Util.lPad("EMISSAO", 13, " ")+Util.lPad("SAÍDA", 28, " ")+Util.lPad("HORA SAÍDA", 32, " "),true,Typeface.BOLD, false);
		printText(Util.lPad(""+Util.dateFormat("dd/MM/yyyy", cabecalho.getDataEmissao()), 14, " ")+Util.lPad(""+Util.dateFormat("dd/MM/yyyy", cabecalho.getDataSaida()), 25, " ")+Util.lPad(cabecalho.getHoraSaida(), 28, " "),true,Typeface.NORMAL, false);
		printText("");
		printText("");

		// Full-width 45 px box around the item column header rows printed next.
		printRetangulo((getTop()-20),45,10, 10);
/*
 * Codigo
 * CST
 * CFOP
 * UND
 * QTD
 * VL. UNIT
 * VL TOTAL
 * 
 */		
		printText( "Código"+Util.lPad("CST", 7, " ")+Util.lPad("CFOP", 6, " ")+Util.lPad("UND", 6, " ")+Util.lPad("QTD", 9, " ")+Util.lPad("VL.UNIT", 14, " ")+Util.lPad("VL.TOTAL", 15, " "),true,Typeface.BOLD, false);
		// Second header line; each item likewise takes a columns line followed by its wrapped
		// description.
		printText("DESCRIÇÃO DO PRODUTO",true,Typeface.BOLD, false);

		// The item box starts 15 px above the next baseline, and 3 px of space is added before the
		// first item.
		top = getTop()-15;
		setTop(getTop()+3);

		Set<String> unidadesEncontradas = new HashSet<String>();
		try {
			ItemNotaBO itemBO = new ItemNotaBO();
			// Items are fetched with the same RCA code as the header.
			List<ItemNota> itensNota=itemBO.procurarTodosPorColunaEq(ItemNotaDao.Properties.CodigoPedidoRCA, ""+cabecalho.getCodigoPedidoRCA());
			// Each column is drawn with avancaLinha=false so they all share one baseline. Only the
			// last column advances, and the description is then wrapped between x=13 and 10 px from
			// the right edge.
			for(ItemNota itemNota:itensNota)
			{
				// When no product matches, the description is taken from the invoice item itself
				// below.
				Produto produto=produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, itemNota.getCodigoProduto());
				
				setLeft(13);
				printText(Util.getText(itemNota.getCodigoProduto()).trim(),true,Typeface.NORMAL, false,false,false);
				setLeft(100);
				printText(Util.getText(itemNota.getCST()).trim(),true,Typeface.NORMAL, false,false,false);
				setLeft(150);
				printText(Util.getText(itemNota.getCFOP()).trim(),true,Typeface.NORMAL, false,false,false);
				setLeft(220);
				printText(Util.getText(itemNota.getUnidade()),true,Typeface.NORMAL, false,false,false);
				// With alinhaDireita=true the text is right-aligned, so these x values are the right
				// edges of the number columns.
				setLeft(328);
				printText(""+itemNota.getQtd(),true,Typeface.NORMAL, false,false,true);
				setLeft(436);
				printText(Util.currToString(itemNota.getPrecoUnitario()),true,Typeface.NORMAL, false,false,true);
				setLeft(562);
				// The last column is the only one that advances the line.
				printText(Util.currToString(itemNota.getVlTotal()),true,Typeface.NORMAL, false,true,true);
				setLeft(13);
				// Wrapped lines restart at x=13 and stop 10 px from the right edge; printLongText
				// restores left afterwards.
				printLongText(Util.substituiCaracteresEspeciais(produto != null ? produto.getDescricao() : itemNota.getDescricaoProduto()).trim(),true,Typeface.NORMAL, false,10,13);
			}
			
			
		} catch (Exception e) {
			// Any failure while printing items makes the whole call return null; pages already
			// moved into bmpPedidos by page breaks stay there.
			e.printStackTrace();
			return null;
		}
		
		// Box around the item list, from 15 px above the first item down to the current baseline.
		printRetangulo(top,(getTop()-top),10, 10);
		printText("");
		
		top = getTop();
		printText("");

		// Two rows of totals, each with right-aligned labels then values ending at x=102, 230,
		// 340, 450 and 562; only the last column advances.
		setLeft(102);
		printText("B. ICMS",true,Typeface.BOLD, false,false,true);
		setLeft(230);
		printText("Vl. ICMS",true,Typeface.BOLD, false,false,true);
		setLeft(340);
		printText("B. ST",true,Typeface.BOLD, false,false,true);
		setLeft(450);
		printText("Vl. ST",true,Typeface.BOLD, false,false,true);
		setLeft(562);
		printText("VL. PROD",true,Typeface.BOLD, false,true,true);
		setLeft(102);
		printText(Util.currToString(cabecalho.getBaseICMS()),true,Typeface.NORMAL, false,false,true);
		setLeft(230);
		printText(Util.currToString(cabecalho.getVlICMS()),true,Typeface.NORMAL, false,false,true);
		setLeft(340);
		printText(Util.currToString(cabecalho.getBaseICMSST()),true,Typeface.NORMAL, false,false,true);
		setLeft(450);
		printText(Util.currToString(cabecalho.getVlICMSST()),true,Typeface.NORMAL, false,false,true);
		setLeft(562);
		printText(Util.currToString(cabecalho.getVlrProduto()),true,Typeface.NORMAL, false,true,true);
		printText("");
		
		setLeft(102);
		printText("Vl. FRETE",true,Typeface.BOLD, false,false,true);
		setLeft(230);
		printText("Vl. DESC",true,Typeface.BOLD, false,false,true);
		setLeft(340);
		printText("VL DESP",true,Typeface.BOLD, false,false,true);
		setLeft(450);
		printText("VL IPI",true,Typeface.BOLD, false,false,true);
		setLeft(562);
		printText("VL. TOTAL",true,Typeface.BOLD, false,true,true);
		setLeft(102);
		printText(Util.currToString(cabecalho.getVlrFrete()),true,Typeface.NORMAL, false,false,true);
		setLeft(230);
		printText(Util.currToString(cabecalho.getVlrDesconto()),true,Typeface.NORMAL, false,false,true);
		setLeft(340);
		printText(Util.currToString(cabecalho.getValorDespesa()),true,Typeface.NORMAL, false,false,true);
		setLeft(450);
		printText(Util.currToString(cabecalho.getVlrIPI()),true,Typeface.NORMAL, false,false,true);
		setLeft(562);
		printText(Util.currToString(cabecalho.getValorNota()),true,Typeface.NORMAL, false,true,true);

		// Outer totals box; the next box covers the upper half (integer division), drawing the
		// line between the two rows.
		printRetangulo(top,(getTop()-top),10, 10);
		printRetangulo(top,((getTop()-top)/2),10, 10);

		// Boxes sharing left=10 with right edges at 576-450=126, 246, 356 and 456; their right
		// sides draw the column dividers.
		printRetangulo(top,(getTop()-top),10, 450);
		printRetangulo(top,(getTop()-top),10, 330);
		printRetangulo(top,(getTop()-top),10, 220);
		printRetangulo(top,(getTop()-top),10, 120);

		
		printText("");
		printText("");

		
		// Box for additional information starts 15 px above the heading's baseline.
		top = getTop()-15;
		printText("Informações adicionais",true,Typeface.BOLD, true);
		printText("");
		
		setLeft(13);
		// Each label is drawn without advancing so its value at x=120 shares the baseline.
		printText("Vendedor:",true,Typeface.BOLD, false,false,false);
		setLeft(120);
		printText(Util.getText(usuario.getNome()),true,Typeface.NORMAL, false,true,false);
		setLeft(13);
		printText("Telefone:",true,Typeface.BOLD, false,false,false);
		setLeft(120);
		printText(Util.getText(usuario.getTelefone()),true,Typeface.NORMAL, false,true,false);
		printText("");

		setLeft(13);
		printText("Plano de Pagamento",true,Typeface.BOLD, false,false,false);
		setLeft(560);
		// Plan and billing names are right-aligned to end at x=560.
		printText(Util.getText(pagamento.getDescricao()),true,Typeface.BOLD, false,true,true);
		setLeft(13);
		printText("Cobrança",true,Typeface.BOLD, false,false,false);
		setLeft(560);
		printText(Util.getText(cobranca.getNome()),true,Typeface.BOLD, false,true,true);
		printText("");
		setLeft(13);
		printText("");

		// The observation block is printed only when the text is non-blank after trimming.
		if(!Util.getText(cabecalho.getObs()).trim().equals(""))
		{
			printText("Observação:",true,Typeface.BOLD, false,true,false);			
			printLongText(Util.getText(cabecalho.getObs()),true,Typeface.NORMAL, false);
		}
		printRetangulo(top,(getTop()-top),10, 10);

		printText("");
		printText("");
		printText("");

		printText("");

		printText(".");
		
		// The last page is cropped to the current baseline, so lines that would fall below it are
		// cut off.
		bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0,bmpPedido.getWidth(), getTop()));
		return bmpPedidos;
	}
	
	/**
	 * Page break check: when heightLinha + top reaches height, stores the current page cropped to
	 * top and starts a new one. Example: top 4080 and a 20 px line give 4100 ≥ 4096, so a page is
	 * stored and top restarts at 20.
	 */
	private void resetaBitmap(int heightLinha){
		if((heightLinha+top)>=height)
		{
			bmpPedidos.add(Bitmap.createBitmap(bmpPedido, 0, 0,bmpPedido.getWidth(), getTop()));
			newBitmap();
		}
	}
	/**
	 * Fills each new page white before drawing and puts the first baseline one normal line height
	 * down so the first line's glyphs fit above it.
	 */
	private void newBitmap(){
		bmpPedido = Bitmap.createBitmap(width, height, Config.RGB_565);
		cnvPedido = new Canvas(bmpPedido);
		cnvPedido.drawColor(Color.WHITE);
		setTop(size_text_normal);
	}
	/////////////////////////////////////////IMAGEM/////////////////////////////////////////////////////////////////
	private void imprimeImagem(String caminhoImagem,boolean centralizado) {
		Bitmap bitmap;
		bitmap = Util.trimBitmap(Util.getBitmapFromFile(contexto,caminhoImagem,200,200));
		int leftTemp=0; 
		if(bitmap!=null){
			resetaBitmap(bitmap.getHeight());
			if(centralizado){
				leftTemp = (width-bitmap.getWidth())/2;
			}else{
				leftTemp = left;
			}
			cnvPedido.drawBitmap(bitmap, leftTemp, top, paint);
			addTop(bitmap.getHeight());
		}
		
	}
	/////////////////////////////////////////LINHA/////////////////////////////////////////////////////////////////
	private void printLine(boolean tracejado,boolean compacto) {
		printLine(tracejado);
		if(compacto)
		{
			addTop(size_text_title/2);
		}else
		{
			addTop(size_text_title/2+10);
		}
		
	}
	/**
	 * Same as above, but the line runs from startLeft to width minus rightLeft.
	 */
	private void printLine(boolean tracejado,boolean compacto,int startLeft,int rightLeft) {
		printLine(tracejado,startLeft,rightLeft);

		if(compacto)
		{
			addTop(size_text_title/2);
		}else
		{
			addTop(size_text_title/2+10);
		}
		
	}
	/**
	 * Reserves 10 px before drawing; a dashed line uses 5 px dashes with 5 px gaps, and the effect
	 * is removed so later strokes with the shared paint are solid.
	 */
	private void printLine(boolean tracejado) {
		resetaBitmap(10);
		if(tracejado){ 
			paint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));
			cnvPedido.drawLine(0, getTop(), width, getTop(), paint);
			paint.setPathEffect(null);
		}else{
			cnvPedido.drawLine(0, getTop(), width, getTop(), paint);
		}
		addTop(5);
	}
	/**
	 * The line runs from x=startLeft to x=width-rightLeft at the current baseline and then
	 * advances 5 px.
	 */
	private void printLine(boolean tracejado,int startLeft,int rightLeft) {
		resetaBitmap(10);
		if(tracejado){ 
			paint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));
			cnvPedido.drawLine(startLeft, getTop(), width-rightLeft, getTop(), paint);
			paint.setPathEffect(null);
		}else{
			cnvPedido.drawLine(startLeft, getTop(), width-rightLeft, getTop(), paint);
		}
		addTop(5);
	}
	
	/////////////////////////////////////////TEXTOS/////////////////////////////////////////////////////////////////
	

	private void printText(String text) {
		printText(text,true, Typeface.NORMAL,false);
	}
	/**
	 * fonteNormal=true selects the 20 px size and false selects the 30 px size. Wrapping compares
	 * the text width with the full page width only, ignoring left.
	 */
	private void printLongText(String text,boolean fonteNormal,int style,boolean centralizado)
	{
		// This local paint is used only for measuring; drawing uses the paint built by getFont.
		Paint paint = new Paint();
		
		if(fonteNormal) {
			resetaBitmap(size_text_normal);
			paint.setTextSize(size_text_normal);
		}else {
			resetaBitmap(size_text_title);
			paint.setTextSize(size_text_title);
		}
		
		 float textWidth = paint.measureText(text, 0, text.length());
		 // Text that fits is drawn as one line; otherwise each wrapped piece becomes its own line
		 // at the same left.
		 if(textWidth>width)
		 {
			for(String txt:converteTextoEmLinha(text,paint))
			{
				printText(txt,fonteNormal,style,centralizado);
			}
		 }else
		 {
			 printText(text,fonteNormal,style,centralizado);
		 }
		
	}
	/**
	 * Wraps text inside leftInitial .. width-right and draws every wrapped line at x=leftInitial.
	 * Example: right 10 and leftInitial 13 let a line be up to 576-10-13 = 553 px wide. Text that
	 * fits is drawn at the current left, and left is put back to its entry value at the end.
	 */
	private void printLongText(String text,boolean fonteNormal,int style,boolean centralizado,int right,int leftInitial)
	{
		Paint paint = new Paint();
		
		if(fonteNormal) {
			resetaBitmap(size_text_normal);
			paint.setTextSize(size_text_normal);
		}else {
			resetaBitmap(size_text_title);
			paint.setTextSize(size_text_title);
		}
		
		int localLeft=this.getLeft();
		
		 float textWidth = paint.measureText(text, 0, text.length());
		 if((textWidth+leftInitial)>(width-right))
		 {
			for(String txt:converteTextoEmLinha(text,paint,right,leftInitial))
			{
				this.setLeft(leftInitial);
				printText(txt,fonteNormal,style,centralizado);
			}
		 }else
		 {
			 printText(text,fonteNormal,style,centralizado);
		 }
		this.setLeft(localLeft);
		
	}
	/**
	 * Greedy word wrap on single spaces: words are added while the line, offset by leftInitial,
	 * stays within width-right. A word too wide alone still gets its own line; if the first word
	 * overflows, an empty line comes first. Empty text yields one empty line.
	 */
	private List<String> converteTextoEmLinha(String text,Paint paint,int right,int leftInitial)
	{
		List<String> texto = new ArrayList<String>();
		
		
		List<String> palavas = Arrays.asList(text.split(" "));
		 
		StringBuffer linhaAtual = new StringBuffer("");
		StringBuffer auxLine = new StringBuffer("");
		
		boolean firtPalvras = true;

		for(String palavra:palavas)
		{
			auxLine = new StringBuffer(linhaAtual.toString());
			auxLine.append((firtPalvras?"":" ")+palavra);
			 
			float textWidth = paint.measureText(auxLine.toString(), 0, auxLine.toString().length());
			if((textWidth+leftInitial)>(width-right))
			{
				texto.add(linhaAtual.toString());
				linhaAtual=new StringBuffer(palavra);
						
			}else
			{
				linhaAtual = new StringBuffer(auxLine.toString());
			}
			
			firtPalvras=false;
		}
		texto.add(linhaAtual.toString());
		return texto;
	}
	/**
	 * Same greedy wrap as above, measured against the full page width with no margins.
	 */
	private List<String> converteTextoEmLinha(String text,Paint paint)
	{
		List<String> texto = new ArrayList<String>();
		List<String> palavas = Arrays.asList(text.split(" "));

		StringBuffer linhaAtual = new StringBuffer("");
		StringBuffer auxLine = new StringBuffer("");
		
		boolean firtPalvras = true;

		for(String palavra:palavas)
		{
			auxLine = new StringBuffer(linhaAtual.toString());
			auxLine.append((firtPalvras?"":" ")+palavra);
			 
			float textWidth = paint.measureText(auxLine.toString(), 0, auxLine.toString().length());
			if(textWidth>width)
			{
				texto.add(linhaAtual.toString());
				linhaAtual=new StringBuffer(palavra);
						
			}else
			{
				linhaAtual = new StringBuffer(auxLine.toString());
			}
			
			firtPalvras=false;
		}
		texto.add(linhaAtual.toString());
		return texto;
	}

	/**
	 * Centered text uses x=(width-textWidth)/2; for example, 200 px of text on the 576 px page
	 * starts at x=188. Otherwise it starts at left. The cursor always advances by the chosen size.
	 */
	private void printText(String text,boolean fonteNormal,int style,boolean centralizado) {
		Paint paint = new Paint();
		
		if(fonteNormal){
			resetaBitmap(size_text_normal);
			paint.setTextSize(size_text_normal);
		}else{
			resetaBitmap(size_text_title);
			paint.setTextSize(size_text_title);
		}
		int leftTemp=0; 
		 
		 float textWidth = paint.measureText(text, 0, text.length());
		 
		 if(centralizado){
			 leftTemp = (width-(int)textWidth)/2;
		 }else{
			 leftTemp = left;
		 }
		 
		cnvPedido.drawText(text, leftTemp, getTop(),getFont(fonteNormal,style,centralizado,false));

		if(fonteNormal){
			addTop(size_text_normal);
		}else{
			addTop(size_text_title);
		}
	}

	/**
	 * alinhaDireita right-aligns the text so it ends at left.
	 */
	private void printText(String text,boolean fonteNormal,int style,boolean centralizado,boolean avancaLinha,boolean alinhaDireita) {
		Paint paint = new Paint();
		
		if(fonteNormal){
			resetaBitmap(size_text_normal);
			paint.setTextSize(size_text_normal);
		}else{
			resetaBitmap(size_text_title);
			paint.setTextSize(size_text_title);
		}
		int leftTemp=0; 
		 
		 float textWidth = paint.measureText(text, 0, text.length());
		 
		 if(centralizado){
			 leftTemp = (width-(int)textWidth)/2;
		 }else{
			 leftTemp = left;
		 }
		 
		// Centering is measured before drawing, while right alignment comes from the paint's text
		// align, so with alinhaDireita the draw x is the end of the text.
		cnvPedido.drawText(text, leftTemp, getTop(),getFont(fonteNormal,style,centralizado,alinhaDireita));

		// only advance to the next line when requested
		if(avancaLinha){
			if(fonteNormal){
				addTop(size_text_normal);
			}else{
				addTop(size_text_title);
			}
		}
		
		
	}

	/**
	 * normal selects 20 px over 30 px, style is a Typeface style constant, and right anchors the
	 * text's end at the draw x.
	 */
	private Paint getFont(boolean normal,int style,boolean centralizado,boolean right){
		// A new paint is built on each call, so styles and alignment set here never leak into
		// other text.
		Paint paint = new Paint(Color.BLACK);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
		if(normal){
			paint.setTextSize(size_text_normal);
		}else{
			paint.setTextSize(size_text_title);
		}
		if(right){
			paint.setTextAlign(Paint.Align.RIGHT);
		}else{
			paint.setTextAlign(Paint.Align.LEFT);
		}
		
		return paint;
		
	}
	
	/////////////////////////////////////////RETANGULOS/////////////////////////////////////////////////////////////////
	
	private void printRetangulo(int height) {
		resetaBitmap(height);
		Paint paint = new Paint(Color.RED);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(2); 
		cnvPedido.drawRect(5, getTop(), (width-5), getTop()+height, paint);
		addTop(height);
	}
	
	/**
	 * Draws only: it neither checks for a page break nor moves the cursor, and left/right are
	 * x=left and x=width-right on the current page canvas.
	 */
	private void printRetangulo(int top,int height,int left,int right) {
		Paint paint = new Paint(Color.RED);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(2); 
		cnvPedido.drawRect(left, top, (width-right), top+height, paint);
	}

	public int getLeft() {
		return left;
	}
	
	public void setLeft(int left) {
		this.left = left;
	}

	/**
	 * Baseline y of the next line on the current page; createBitmaps reads it to record where
	 * boxes begin and end.
	 */
	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public void addLeft(int left) {
		this.left += left;
	}

	public void addTop(int top) {
		this.top += top;
	}
	
}
