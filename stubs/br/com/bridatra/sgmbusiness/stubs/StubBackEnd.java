// Stand-in for the company's back-end (see StubServer): the work behind each SOAP method of
// SGMBusiness.asmx, done on its own small in-memory store. Everything it answers comes from what it
// received (orders from remessa zips, new customers, visits, positions, routes) or what it was
// configured with (customers, postcodes, lots, images, installer, newest version, invoices).
// GerarDadosUsuarioV2, where the real back-end checks licence, key and IMEI, always refuses.
package br.com.bridatra.sgmbusiness.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class StubBackEnd {

    /** Text of the exact refusal the app treats as "route already sent". */
    public static final String ROTEIRO_JA_EXISTE = "Já existe uma roteirização enviada para o cliente";

    static class MetodoDesconhecido extends Exception {
        MetodoDesconhecido(String metodo) {
            super("Método desconhecido: " + metodo);
        }
    }

    /** An order as the back-end keeps it. */
    public static class Pedido {
        public String conta;
        public long codigoPedidoRCA;
        public long numeroPedidoERP;
        public String codigoRCA;
        public long codigoCliente;
        public String cnpjCliente;
        public String codigoUnidade;
        public String dataAbertura;
        public String posicao;
        public String observacao = "";
        public String motivoBloqueio = "";
        public String dataCancelamento;
        public String codigoRemessa;
        public double valor;
        public double saldoAtualRCA;
        public final List<Item> itens = new ArrayList<>();
    }

    public static class Item {
        public long sequencia;
        public String codigoProduto;
        public double quantidade;
        public double quantidadeAtendida;
    }

    private static final String DATA = "dd/MM/yyyy HH:mm:ss";

    private final String baseUrl;
    private long proximoNumeroERP = 100001;

    private final List<Pedido> pedidos = new ArrayList<>();
    private final Map<Long, JsonObject> clientes = new LinkedHashMap<>();
    private final Map<Long, Date> clientesAlterados = new HashMap<>();
    private final List<JsonObject> clientesRecebidos = new ArrayList<>();
    private final Map<String, JsonObject> visitas = new LinkedHashMap<>();
    private final Map<String, JsonObject> posicoes = new LinkedHashMap<>();
    private final Map<String, JsonObject> roteiros = new LinkedHashMap<>();
    private final Map<String, JsonObject> ceps = new HashMap<>();
    private final List<JsonObject> lotes = new ArrayList<>();
    private final List<JsonObject> notasFiscais = new ArrayList<>();
    private final Map<String, byte[]> imagens = new LinkedHashMap<>();
    private final Map<String, Date> imagensAlteradas = new HashMap<>();
    private final Map<String, Integer> chamadas = new HashMap<>();
    private String versaoDisponivel = "";
    private byte[] instaladorZip;

    StubBackEnd(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- configuration

    /** A customer of the back-end, with the keys of the app's ClienteModelResultBean. */
    public synchronized void adicionaCliente(JsonObject cliente) {
        long codigo = cliente.get("CodigoCliente").getAsLong();
        clientes.put(codigo, cliente.deepCopy());
        clientesAlterados.put(codigo, new Date());
    }

    /** Back-office change of a customer's credit (what ProcurarClientesComplemento reports). */
    public synchronized void alteraCreditoCliente(long codigoCliente, double limite, double saldo, String bloqueio) {
        JsonObject c = clientes.get(codigoCliente);
        if (c == null) {
            throw new IllegalArgumentException("cliente desconhecido: " + codigoCliente);
        }
        c.addProperty("LimiteCreditoCliente", limite);
        c.addProperty("SaldoLimiteCliente", saldo);
        c.addProperty("BloqueioCliente", bloqueio);
        clientesAlterados.put(codigoCliente, new Date());
    }

    /** A postcode in the keys of the public postcode JSON (cep, logradouro, complemento, bairro, localidade, uf, ibge). */
    public synchronized void adicionaCEP(JsonObject cep) {
        ceps.put(cep.get("cep").getAsString().replaceAll("\\D", ""), cep.deepCopy());
    }

    /** A lot: CodigoProduto, NumeroLote, QuantidadeDisponivel, NumeroPedido, DataPedido, QuantidadeComprada, optional CodigoFilial. */
    public synchronized void adicionaLote(JsonObject lote) {
        lotes.add(lote.deepCopy());
    }

    public synchronized void adicionaImagem(String nome, byte[] dados) {
        imagens.put(nome, dados.clone());
        imagensAlteradas.put(nome, new Date());
    }

    public synchronized void setVersaoDisponivel(String versao) {
        versaoDisponivel = versao;
    }

    /** Publishes the installer: a zip whose root holds "SGM Business.apk". */
    public synchronized void setInstalador(byte[] apk) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            zos.putNextEntry(new ZipEntry("SGM Business.apk"));
            zos.write(apk);
            zos.closeEntry();
        }
        instaladorZip = out.toByteArray();
    }

    /** Back-office change of an order's position (e.g. "M" assembled, "B" blocked). */
    public synchronized void alteraPosicaoPedido(long numeroPedidoERP, String posicao, String observacao) {
        Pedido p = pedidoPorERP(numeroPedidoERP);
        p.posicao = posicao;
        if (observacao != null) {
            p.observacao = observacao;
        }
    }

    /**
     * Back-office invoicing of an order: position "F" and an invoice (keys of the app's
     * CabecalhoNotaResultBean, with Itens and Titulos) that ProcurarNotaFiscalPedido returns.
     */
    public synchronized void faturaPedido(long numeroPedidoERP, JsonObject notaFiscal) {
        Pedido p = pedidoPorERP(numeroPedidoERP);
        p.posicao = "F";
        JsonObject nota = notaFiscal.deepCopy();
        nota.addProperty("CodigoPedidoRCA", p.codigoPedidoRCA);
        nota.addProperty("CodigoRCA", p.codigoRCA);
        notasFiscais.add(nota);
    }

    /** Loads customers, postcodes, lots, version, images folder and installer apk from a JSON file. */
    public synchronized void carregaConfiguracao(File arquivo) throws IOException {
        JsonObject cfg = JsonParser.parseString(new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        File base = arquivo.getAbsoluteFile().getParentFile();
        if (cfg.has("clientes")) {
            for (JsonElement e : cfg.getAsJsonArray("clientes")) {
                adicionaCliente(e.getAsJsonObject());
            }
        }
        if (cfg.has("ceps")) {
            for (JsonElement e : cfg.getAsJsonArray("ceps")) {
                adicionaCEP(e.getAsJsonObject());
            }
        }
        if (cfg.has("lotes")) {
            for (JsonElement e : cfg.getAsJsonArray("lotes")) {
                adicionaLote(e.getAsJsonObject());
            }
        }
        if (cfg.has("versao")) {
            setVersaoDisponivel(cfg.get("versao").getAsString());
        }
        if (cfg.has("imagens")) {
            File[] arquivos = new File(base, cfg.get("imagens").getAsString()).listFiles();
            if (arquivos != null) {
                for (File f : arquivos) {
                    if (f.isFile()) {
                        adicionaImagem(f.getName(), Files.readAllBytes(f.toPath()));
                    }
                }
            }
        }
        if (cfg.has("instalador")) {
            setInstalador(Files.readAllBytes(new File(base, cfg.get("instalador").getAsString()).toPath()));
        }
    }

    // ---------------------------------------------------------------- what was received

    public synchronized List<Pedido> getPedidos() {
        return new ArrayList<>(pedidos);
    }

    public synchronized List<JsonObject> getClientesRecebidos() {
        return new ArrayList<>(clientesRecebidos);
    }

    public synchronized List<JsonObject> getVisitas() {
        return new ArrayList<>(visitas.values());
    }

    public synchronized List<JsonObject> getPosicoes() {
        return new ArrayList<>(posicoes.values());
    }

    public synchronized List<JsonObject> getRoteiros() {
        return new ArrayList<>(roteiros.values());
    }

    /** How many requests of a method arrived. */
    public synchronized int getChamadas(String metodo) {
        Integer n = chamadas.get(metodo);
        return n == null ? 0 : n;
    }

    // ---------------------------------------------------------------- served files

    synchronized byte[] getImagem(String nome) {
        return imagens.get(nome);
    }

    synchronized byte[] getInstaladorZip() {
        return instaladorZip;
    }

    synchronized String procurarCEP(String cep) {
        JsonObject c = ceps.get(cep);
        if (c == null) {
            JsonObject erro = new JsonObject();
            erro.addProperty("erro", true);
            return erro.toString();
        }
        return c.toString();
    }

    // ---------------------------------------------------------------- SOAP methods

    synchronized String processa(String metodo, Map<String, String> p) throws MetodoDesconhecido {
        chamadas.merge(metodo, 1, Integer::sum);
        String conta = valor(p, "licenca") + "|" + valor(p, "loginUsuario");
        switch (metodo) {
            case "GerarDadosUsuarioV2":
                return resposta(false, "Licença " + valor(p, "licenca") + " não validada: este servidor não verifica licença, chave nem IMEI e não gera pacote de dados.",
                        "DataAtual", "");
            case "ProcessaPedidoSGM":
                return processaPedido(conta, p);
            case "ProcurarPedidos":
                return procurarPedidos(conta, p);
            case "CancelarPedido":
                return cancelarPedido(conta, p);
            case "ProcurarClientes":
                return procurarClientes(p);
            case "ProcurarClientePorCodigo":
                return procurarClientePorCodigo(p);
            case "ProcurarClientesComplemento":
                return procurarClientesComplemento(p);
            case "ProcessaClienteSGMV1":
                return processaCliente(p);
            case "ProcessaVisitaSGMV1":
                return guardaRegistros(conta, visitas, valor(p, "visitaJSON"), "visita(s) recebida(s)");
            case "ProcessaPosicaoRCASGMV1":
                return guardaRegistros(conta, posicoes, valor(p, "posicaoRCAJSON"), "posição(ões) recebida(s)");
            case "ProcessaRoteiroSGMV1":
                return processaRoteiro(conta, p);
            case "ProcurarNotaFiscalPedido":
                return procurarNotaFiscal(p);
            case "ProcurarLotesProduto":
                return procurarLotes(p);
            case "ProcurarImagens":
                return procurarImagens(p);
            case "VerificarVersaoSGMBusiness":
                return resposta(true, versaoDisponivel);
            case "BaixarInstalador":
                if (instaladorZip == null) {
                    return resposta(false, "Nenhum instalador disponível no servidor.");
                }
                return resposta(true, baseUrl + "/instalador/business.zip");
            default:
                throw new MetodoDesconhecido(metodo);
        }
    }

    private String processaPedido(String conta, Map<String, String> p) {
        byte[] zip;
        try {
            zip = Base64.getMimeDecoder().decode(valor(p, "bytes"));
        } catch (IllegalArgumentException e) {
            return resposta(false, "Remessa inválida: " + e.getMessage(), "Pedidos", "");
        }
        List<Pedido> recebidos;
        try {
            recebidos = leRemessa(zip);
        } catch (Exception e) {
            return resposta(false, "Não foi possível ler a remessa: " + e.getMessage(), "Pedidos", "");
        }
        JsonArray resultados = new JsonArray();
        for (Pedido novo : recebidos) {
            novo.conta = conta;
            Pedido pedido = pedidoPorRCA(conta, novo.codigoPedidoRCA);
            if (pedido == null) {
                pedido = novo;
                pedido.codigoRemessa = valor(p, "codigoRemessa");
                decide(pedido);
                pedidos.add(pedido);
            }
            resultados.add(resultadoEnvio(pedido));
        }
        return resposta(true, recebidos.size() + " pedido(s) recebido(s)", "Pedidos", resultados.toString());
    }

    /** Rejects an order without items, blocks one of a blocked customer, frees the rest. */
    private void decide(Pedido pedido) {
        JsonObject cliente = clientes.get(pedido.codigoCliente);
        if (pedido.itens.isEmpty()) {
            pedido.posicao = "R";
            pedido.observacao = "Pedido sem itens.";
            return;
        }
        pedido.numeroPedidoERP = proximoNumeroERP++;
        if (cliente != null && "S".equals(texto(cliente, "BloqueioCliente"))) {
            pedido.posicao = "B";
            pedido.motivoBloqueio = "Cliente bloqueado";
            pedido.observacao = "Pedido bloqueado: cliente bloqueado.";
        } else {
            pedido.posicao = "L";
        }
        for (Item i : pedido.itens) {
            i.quantidadeAtendida = i.quantidade;
        }
    }

    private JsonObject resultadoEnvio(Pedido pedido) {
        JsonObject r = new JsonObject();
        r.addProperty("posicaoAtual", pedido.posicao);
        r.addProperty("numpedrca", pedido.codigoPedidoRCA);
        r.addProperty("codusur", numero(pedido.codigoRCA));
        r.addProperty("cgccli", pedido.cnpjCliente);
        r.addProperty("dtaberturapedpalm", pedido.dataAbertura);
        r.addProperty("codfilial", pedido.codigoUnidade);
        r.addProperty("observacao_pc", pedido.observacao);
        r.addProperty("saldoatualrca", pedido.saldoAtualRCA);
        r.addProperty("numped", pedido.numeroPedidoERP);
        r.addProperty("geroubrinde", "N");
        JsonArray itens = new JsonArray();
        for (Item i : pedido.itens) {
            JsonObject it = new JsonObject();
            it.addProperty("codprod", numero(i.codigoProduto));
            it.addProperty("numseq", i.sequencia);
            it.addProperty("observacao_pc", "");
            it.addProperty("qt_faturada", i.quantidadeAtendida);
            it.addProperty("qt_corte", i.quantidade - i.quantidadeAtendida);
            itens.add(it);
        }
        r.add("itens", itens);
        return r;
    }

    private String procurarPedidos(String conta, Map<String, String> p) {
        JsonObject pesquisa = JsonParser.parseString(valor(p, "jsonPesquisa")).getAsJsonObject();
        JsonArray resultado = new JsonArray();
        if (pesquisa.has("CodigoPedidoRCA") && pesquisa.get("CodigoPedidoRCA").isJsonArray()) {
            for (JsonElement e : pesquisa.getAsJsonArray("CodigoPedidoRCA")) {
                Pedido pedido = pedidoPorRCA(conta, e.getAsLong());
                if (pedido == null) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("NumeroPedidoFV", pedido.codigoPedidoRCA);
                r.addProperty("NumeroPedidoERP", pedido.numeroPedidoERP);
                r.addProperty("CodigoRCA", numero(pedido.codigoRCA));
                r.addProperty("SituacaoPedido", pedido.posicao);
                r.addProperty("ValorAtendido", valorAtendido(pedido));
                r.addProperty("PosicaoAtual", pedido.posicao);
                r.addProperty("Observacao", pedido.observacao);
                r.addProperty("MotivoBloqueio", pedido.motivoBloqueio);
                r.addProperty("DataCancelamento", pedido.dataCancelamento);
                r.addProperty("GerouBrinde", "N");
                r.addProperty("DataHoraAberturaPedido", pedido.dataAbertura);
                JsonArray itens = new JsonArray();
                for (Item i : pedido.itens) {
                    JsonObject it = new JsonObject();
                    it.addProperty("SequenciaItem", i.sequencia);
                    it.addProperty("CodigoProduto", i.codigoProduto);
                    it.addProperty("QuantidadePedida", i.quantidade);
                    it.addProperty("QuantidadeAtendida", i.quantidadeAtendida);
                    it.addProperty("Observacao", "");
                    itens.add(it);
                }
                r.add("Itens", itens);
                resultado.add(r);
            }
        }
        return resposta(true, resultado.size() + " pedido(s) encontrado(s)", "PedidosPesquisa", resultado.toString());
    }

    private static double valorAtendido(Pedido pedido) {
        if (pedido.itens.isEmpty()) {
            return 0;
        }
        double pedida = 0, atendida = 0;
        for (Item i : pedido.itens) {
            pedida += i.quantidade;
            atendida += i.quantidadeAtendida;
        }
        return pedida == 0 ? 0 : pedido.valor * atendida / pedida;
    }

    private String cancelarPedido(String conta, Map<String, String> p) {
        long numero = numero(valor(p, "codigoPedidoRCA"));
        Pedido pedido = null;
        for (Pedido x : pedidos) {
            if (x.conta.equals(conta) && x.numeroPedidoERP == numero && numero > 0) {
                pedido = x;
            }
        }
        if (pedido == null) {
            return resposta(false, "Pedido " + numero + " não encontrado.", "Cliente", "");
        }
        if ("F".equals(pedido.posicao) || "E".equals(pedido.posicao) || "ER".equals(pedido.posicao)) {
            return resposta(false, "Pedido " + numero + " já faturado, não pode ser cancelado.", "Cliente", "");
        }
        if (!"C".equals(pedido.posicao)) {
            pedido.posicao = "C";
            pedido.dataCancelamento = new SimpleDateFormat(DATA, Locale.US).format(new Date());
        }
        return resposta(true, "Pedido " + numero + " cancelado.", "Cliente", "");
    }

    private String procurarClientes(Map<String, String> p) {
        String pesquisa = valor(p, "pesquisa").trim().toLowerCase(Locale.ROOT);
        String digitos = pesquisa.replaceAll("\\D", "");
        JsonArray resultado = new JsonArray();
        for (JsonObject c : clientes.values()) {
            boolean achou = texto(c, "RazaoSocialCliente").toLowerCase(Locale.ROOT).contains(pesquisa)
                    || texto(c, "FantasiaCliente").toLowerCase(Locale.ROOT).contains(pesquisa)
                    || (!digitos.isEmpty() && digitos.equals(pesquisa) && (texto(c, "CNPJCliente").replaceAll("\\D", "").contains(digitos)
                    || texto(c, "CodigoCliente").equals(digitos)));
            if (achou) {
                JsonObject r = new JsonObject();
                r.addProperty("CodigoCliente", c.get("CodigoCliente").getAsLong());
                r.addProperty("RazaoSocialCliente", texto(c, "RazaoSocialCliente"));
                r.addProperty("FantasiaCliente", texto(c, "FantasiaCliente"));
                r.addProperty("CNPJCliente", texto(c, "CNPJCliente"));
                r.addProperty("EnderecoEntregaCliente", texto(c, "EnderecoEntregaCliente"));
                r.addProperty("CidadeEntregaCliente", texto(c, "CidadeEntregaCliente"));
                r.addProperty("BloqueadoCliente", texto(c, "BloqueioCliente"));
                r.addProperty("BloqueioSEFAZCliente", texto(c, "BloqueadoSEFAZCliente"));
                r.addProperty("DebitoCliente", texto(c, "DebitoCliente"));
                resultado.add(r);
            }
        }
        return resposta(true, resultado.size() + " cliente(s) encontrado(s)", "Clientes", resultado.toString());
    }

    private String procurarClientePorCodigo(Map<String, String> p) {
        JsonObject c = clientes.get(numero(valor(p, "codigoCliente")));
        if (c == null) {
            return resposta(false, "Cliente " + valor(p, "codigoCliente") + " não encontrado.", "Cliente", "{}");
        }
        JsonObject complemento = new JsonObject();
        for (String k : new String[]{"CodigoCliente", "LimiteCreditoCliente", "SaldoLimiteCliente",
                "DataVencimentoLimiteCliente", "CreditoPendenteCliente", "DebitoCliente"}) {
            if (c.has(k)) {
                complemento.add(k, c.get(k));
            }
        }
        JsonObject r = new JsonObject();
        r.add("Cliente", umElemento(c));
        r.add("ClienteComplemento", umElemento(complemento));
        for (String lista : new String[]{"ClienteCobranca", "ClienteEndereco", "ClientePlanoPagamento", "ClienteReferencia",
                "ContatoCliente", "HistoricoCompra", "HistoricoPedido", "HistoricoPedidoItem", "TabelaCliente", "Titulo"}) {
            r.add(lista, new JsonArray());
        }
        return resposta(true, "", "Cliente", r.toString());
    }

    private static JsonArray umElemento(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private String procurarClientesComplemento(Map<String, String> p) {
        Date desde = data(valor(p, "dataUltimaAtualizacao"));
        JsonArray resultado = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : clientes.entrySet()) {
            if (desde != null && !clientesAlterados.get(e.getKey()).after(desde)) {
                continue;
            }
            JsonObject c = e.getValue();
            JsonObject r = new JsonObject();
            r.addProperty("CodigoCliente", e.getKey());
            r.add("LimiteCredito", c.has("LimiteCreditoCliente") ? c.get("LimiteCreditoCliente") : null);
            r.add("SaldoLimite", c.has("SaldoLimiteCliente") ? c.get("SaldoLimiteCliente") : null);
            r.addProperty("Bloqueio", texto(c, "BloqueioCliente"));
            resultado.add(r);
        }
        return resposta(true, "", "ClientesComplemento", resultado.toString());
    }

    private String processaCliente(Map<String, String> p) {
        JsonObject fv;
        try {
            fv = JsonParser.parseString(valor(p, "clienteJSON")).getAsJsonObject();
        } catch (RuntimeException e) {
            return resposta(false, "Cadastro de cliente ilegível: " + e.getMessage(), "Pedidos", "");
        }
        String cnpj = texto(fv, "CGCENT").replaceAll("\\D", "");
        if (cnpj.isEmpty() || texto(fv, "CLIENTE").trim().isEmpty()) {
            return resposta(false, "CNPJ/CPF e razão social são obrigatórios.", "Pedidos", "");
        }
        for (JsonObject c : clientes.values()) {
            if (texto(c, "CNPJCliente").replaceAll("\\D", "").equals(cnpj)) {
                return resposta(true, texto(c, "CodigoCliente"), "Pedidos", "");
            }
        }
        long codigo = 1;
        for (Long k : clientes.keySet()) {
            codigo = Math.max(codigo, k + 1);
        }
        JsonObject c = new JsonObject();
        c.addProperty("CodigoCliente", codigo);
        c.addProperty("RazaoSocialCliente", texto(fv, "CLIENTE"));
        c.addProperty("FantasiaCliente", texto(fv, "FANTASIA"));
        c.addProperty("CNPJCliente", texto(fv, "CGCENT"));
        c.addProperty("InscricaoEstadualCliente", texto(fv, "IEENT"));
        c.addProperty("TelefoneComercial", texto(fv, "TELENT"));
        c.addProperty("EmailCliente", texto(fv, "EMAIL"));
        c.addProperty("EnderecoEntregaCliente", texto(fv, "ENDERENT"));
        c.addProperty("NumeroEntregaCliente", texto(fv, "NUMEROENT"));
        c.addProperty("BairroEntregaCliente", texto(fv, "BAIRROENT"));
        c.addProperty("CidadeEntregaCliente", texto(fv, "MUNICENT"));
        c.addProperty("UFEntregaCliente", texto(fv, "UFENT"));
        c.addProperty("CEPEntregaCliente", texto(fv, "CEPENT"));
        c.addProperty("CodigoRCA1Cliente", texto(fv, "CODUSUR1"));
        c.addProperty("CodigoAtividadeCliente", texto(fv, "CODATV1"));
        c.addProperty("CodFilialNF", texto(fv, "CODFILIALNF"));
        c.addProperty("ConsumidorFinalCliente", texto(fv, "CONSUMIDORFINAL"));
        c.addProperty("BloqueioCliente", "N");
        c.addProperty("LimiteCreditoCliente", 0d);
        c.addProperty("SaldoLimiteCliente", 0d);
        clientes.put(codigo, c);
        clientesAlterados.put(codigo, new Date());
        clientesRecebidos.add(fv);
        return resposta(true, String.valueOf(codigo), "Pedidos", "");
    }

    /** Keeps one record or an array of records, by account and record id (a repeated id replaces). */
    private String guardaRegistros(String conta, Map<String, JsonObject> destino, String json, String texto) {
        JsonElement e;
        try {
            e = JsonParser.parseString(json);
        } catch (RuntimeException ex) {
            return resposta(false, "JSON ilegível: " + ex.getMessage(), "Pedidos", "");
        }
        List<JsonObject> registros = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                registros.add(x.getAsJsonObject());
            }
        } else if (e.isJsonObject()) {
            registros.add(e.getAsJsonObject());
        } else {
            return resposta(false, "Nenhum registro recebido.", "Pedidos", "");
        }
        for (JsonObject r : registros) {
            destino.put(conta + "|" + texto(r, "id"), r);
        }
        return resposta(true, registros.size() + " " + texto, "Pedidos", "");
    }

    private String processaRoteiro(String conta, Map<String, String> p) {
        JsonObject r;
        try {
            r = JsonParser.parseString(valor(p, "roteiroJSON")).getAsJsonObject();
        } catch (RuntimeException ex) {
            return resposta(false, "JSON ilegível: " + ex.getMessage(), "Pedidos", "");
        }
        String chave = conta + "|" + texto(r, "id");
        for (Map.Entry<String, JsonObject> e : roteiros.entrySet()) {
            if (e.getKey().startsWith(conta + "|") && !e.getKey().equals(chave)
                    && texto(e.getValue(), "codigoCliente").equals(texto(r, "codigoCliente"))) {
                return resposta(false, ROTEIRO_JA_EXISTE, "Pedidos", "");
            }
        }
        roteiros.put(chave, r);
        return resposta(true, "Roteirização recebida.", "Pedidos", "");
    }

    private String procurarNotaFiscal(Map<String, String> p) {
        long codigo = numero(valor(p, "codigoPedidoRCA"));
        String rca = valor(p, "codigoRCA");
        JsonArray resultado = new JsonArray();
        for (JsonObject n : notasFiscais) {
            if (n.get("CodigoPedidoRCA").getAsLong() == codigo && (texto(n, "CodigoRCA").isEmpty() || texto(n, "CodigoRCA").equals(rca))) {
                resultado.add(n);
            }
        }
        return resposta(true, resultado.size() + " nota(s) fiscal(is)", "NotasFiscais", resultado.toString());
    }

    private String procurarLotes(Map<String, String> p) {
        String produto = valor(p, "codigoProduto");
        String filial = valor(p, "codigoFilialRetira");
        JsonArray resultado = new JsonArray();
        for (JsonObject l : lotes) {
            boolean filialOk = !l.has("CodigoFilial") || filial.isEmpty() || texto(l, "CodigoFilial").equals(filial);
            if (texto(l, "CodigoProduto").equals(produto) && filialOk && l.get("QuantidadeDisponivel").getAsDouble() > 0) {
                resultado.add(l);
            }
        }
        return resposta(true, "", "ProdutoLotes", resultado.toString());
    }

    private String procurarImagens(Map<String, String> p) {
        Date desde = data(valor(p, "dataUltimaAtualizacao"));
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, Date> e : imagensAlteradas.entrySet()) {
            if (desde == null || e.getValue().after(desde)) {
                urls.add(baseUrl + "/midia/" + e.getKey());
            }
        }
        return resposta(true, urls.toString());
    }

    // ---------------------------------------------------------------- remessa

    /** Reads tabpedido/tabpedidoitens of remessa.sqlite inside the zip, by column name. */
    private List<Pedido> leRemessa(byte[] zip) throws Exception {
        File sqlite = File.createTempFile("remessa", ".sqlite");
        try {
            boolean achou = false;
            try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip))) {
                for (ZipEntry e = zis.getNextEntry(); e != null; e = zis.getNextEntry()) {
                    if ("remessa.sqlite".equals(e.getName())) {
                        try (OutputStream os = new FileOutputStream(sqlite)) {
                            copia(zis, os);
                        }
                        achou = true;
                    }
                }
            }
            if (!achou) {
                throw new IOException("remessa.sqlite ausente no arquivo");
            }
            List<Pedido> lidos = new ArrayList<>();
            Map<Long, Pedido> porId = new HashMap<>();
            try (Connection con = new org.sqlite.JDBC().connect("jdbc:sqlite:" + sqlite.getAbsolutePath(), new Properties());
                 Statement st = con.createStatement()) {
                for (Map<String, Object> row : linhas(st, "select * from tabpedido")) {
                    Pedido pedido = new Pedido();
                    pedido.codigoPedidoRCA = numero(row.get("codigopedidorca"));
                    pedido.codigoRCA = str(row.get("codigorca"));
                    pedido.codigoCliente = numero(row.get("codigocliente"));
                    pedido.cnpjCliente = str(row.get("cnpjcpfcliente"));
                    pedido.codigoUnidade = str(row.containsKey("codigounidadepedido") ? row.get("codigounidadepedido") : row.get("codigounidade"));
                    pedido.dataAbertura = str(row.containsKey("datahoraabertura") ? row.get("datahoraabertura") : row.get("datahoraaberturapedido"));
                    pedido.valor = decimal(row.get("total"));
                    pedido.saldoAtualRCA = decimal(row.get("saldoatualrca"));
                    lidos.add(pedido);
                    porId.put(numero(row.get("id")), pedido);
                }
                for (Map<String, Object> row : linhas(st, "select * from tabpedidoitens")) {
                    Pedido pedido = porId.get(numero(row.get("pedidoid")));
                    if (pedido == null) {
                        continue;
                    }
                    Item item = new Item();
                    item.sequencia = numero(row.get("item"));
                    item.codigoProduto = str(row.get("codigoproduto"));
                    item.quantidade = decimal(row.get("quantidade"));
                    pedido.itens.add(item);
                }
            }
            return lidos;
        } finally {
            sqlite.delete();
        }
    }

    private static List<Map<String, Object>> linhas(Statement st, String sql) throws Exception {
        List<Map<String, Object>> linhas = new ArrayList<>();
        try (ResultSet rs = st.executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    row.put(md.getColumnName(i).toLowerCase(Locale.ROOT), rs.getObject(i));
                }
                linhas.add(row);
            }
        }
        return linhas;
    }

    // ---------------------------------------------------------------- helpers

    private Pedido pedidoPorRCA(String conta, long codigoPedidoRCA) {
        for (Pedido x : pedidos) {
            if (x.conta.equals(conta) && x.codigoPedidoRCA == codigoPedidoRCA) {
                return x;
            }
        }
        return null;
    }

    private Pedido pedidoPorERP(long numeroPedidoERP) {
        for (Pedido x : pedidos) {
            if (x.numeroPedidoERP == numeroPedidoERP) {
                return x;
            }
        }
        throw new IllegalArgumentException("pedido ERP desconhecido: " + numeroPedidoERP);
    }

    /** The JSON document the client reads: Success, Mensagem and the method's extra keys (never null). */
    private static String resposta(boolean sucesso, String mensagem, String... chavesValores) {
        JsonObject r = new JsonObject();
        r.addProperty("Success", sucesso);
        r.addProperty("Mensagem", mensagem);
        for (int i = 0; i + 1 < chavesValores.length; i += 2) {
            r.addProperty(chavesValores[i], chavesValores[i + 1]);
        }
        return r.toString();
    }

    private static String valor(Map<String, String> p, String nome) {
        String v = p.get(nome);
        return v == null ? "" : v;
    }

    private static String texto(JsonObject o, String chave) {
        JsonElement e = o.get(chave);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Date data(String texto) {
        if (texto == null || texto.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATA, Locale.US).parse(texto.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static long numero(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        String s = o.toString().trim();
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    private static double decimal(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        String s = o.toString().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static void copia(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
