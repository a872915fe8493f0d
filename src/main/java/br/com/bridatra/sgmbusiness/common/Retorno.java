/*
 * Result holder carrying a success flag, a message and optional payloads. These are a JSONArray, a
 * list of JSONObjects, several raw String payloads and a token. The String-payload constructors
 * each add one more field than the previous one, so callers pick the overload matching what they
 * have, and uncovered fields stay null. Every constructor starts listaJsonObject as an empty list
 * and token as null; jsonArray is empty unless it is passed in. Setters can replace any field
 * afterwards.
 */
package br.com.bridatra.sgmbusiness.common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Retorno {

	private boolean success;
	private String message;
	/**
	 * This is empty rather than null, unless the JSONArray constructor or setListaJsonArray
	 * supplies null.
	 */
	private JSONArray jsonArray;
	private List<JSONObject> listaJsonObject;

	/**
	 * Raw String payloads are stored exactly as given with no parsing, and stay null unless a
	 * constructor or setter fills them.
	 */
	private String pedidos;
    private String dataAtual;
    private String clientes;
    private String cliente;


	private String notasFiscais;

	private String produtoLotes;
	private String token;

	/**
	 * In the minimal form every String payload stays null and both JSON containers start empty.
	 */
	public Retorno(boolean success, String message) {
		this.success = success;
		this.message = message;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		// No constructor accepts a token, so it can only be set through setToken.
		token = null;
	}

	public Retorno(boolean success, String message, JSONArray jsonArray) {
		this.success = success;
		this.message = message;
		// The array is stored as given, so a null argument makes getJsonArray return null, unlike
		// every other constructor.
		this.jsonArray = jsonArray;
		this.listaJsonObject = new ArrayList<>();
		token = null;
	}

	public Retorno(boolean success, String message, String pedidos) {
		this.success = success;
		this.message = message;
		this.pedidos = pedidos;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		token = null;
	}

	/**
	 * For example, new Retorno(true, msg, p, d) sets pedidos and dataAtual, while clientes,
	 * cliente, notasFiscais and produtoLotes remain null.
	 */
	public Retorno(boolean success, String message, String pedidos, String dataAtual) {
		this.success = success;
		this.message = message;
		this.pedidos = pedidos;
		this.dataAtual = dataAtual;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		token = null;
	}

	public Retorno(boolean success, String message, String pedidos, String dataAtual, String clientes) {
		this.success = success;
		this.message = message;
		this.pedidos = pedidos;
		this.dataAtual = dataAtual;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		this.clientes = clientes;
		token = null;
	}

	public Retorno(boolean success, String message, String pedidos, String dataAtual, String clientes, String cliente) {
		this.success = success;
		this.message = message;
		this.pedidos = pedidos;
		this.dataAtual = dataAtual;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		this.clientes = clientes;
		this.cliente = cliente;
		token = null;
	}

	public Retorno(boolean success, String message, String pedidos, String dataAtual, String clientes, String cliente, String notasFiscais) {
		this.success = success;
		this.message = message;
		this.pedidos = pedidos;
		this.dataAtual = dataAtual;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		this.clientes = clientes;
		this.cliente = cliente;
		this.notasFiscais = notasFiscais;
		token = null;
	}

	/**
	 * Even the fullest form leaves token null and starts both JSON containers empty.
	 */
	public Retorno(boolean success, String message, String pedidos, String dataAtual, String clientes, String cliente, String notasFiscais, String produtoLotes) {
		this.success = success;
		this.message = message;
		this.pedidos = pedidos;
		this.dataAtual = dataAtual;
		this.jsonArray = new JSONArray();
		this.listaJsonObject = new ArrayList<>();
		this.clientes = clientes;
		this.cliente = cliente;
		this.notasFiscais = notasFiscais;
		this.produtoLotes = produtoLotes;
		token = null;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public JSONArray getJsonArray() {
		return jsonArray;
	}

	/**
	 * This pairs with getJsonArray despite the different name and replaces the array reference
	 * outright.
	 */
	public void setListaJsonArray(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}

	/**
	 * This returns the live list, not a copy, so caller changes are visible through this object.
	 */
	public List<JSONObject> getListaJsonObject() {
		return listaJsonObject;
	}

	/**
	 * This replaces the reference; passing null makes getListaJsonObject return null.
	 */
	public void setListaJsonObject(List<JSONObject> listaJsonObject) {
		this.listaJsonObject = listaJsonObject;
	}

	public String getPedidos() {
		return pedidos;
	}

	public void setPedidos(String pedidos) {
		this.pedidos = pedidos;
	}

	public String getDataAtual() {
		return dataAtual;
	}

	public void setDataAtual(String dataAtual) {
		this.dataAtual = dataAtual;
	}

	public String getClientes() {
		return clientes;
	}

	public void setClientes(String clientes) {
		this.clientes = clientes;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getNotasFiscais() {
		return notasFiscais;
	}

	public void setNotasFiscais(String notasFiscais) {
		this.notasFiscais = notasFiscais;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}


    public boolean hasToken() {
        // A whitespace-only token counts as absent: "  " trims to empty and yields false, while
        // null short-circuits before trim is reached.
        return token != null && !token.trim().isEmpty();
    }

	public String getProdutoLotes() {
		return produtoLotes;
	}

	public void setProdutoLotes(String produtoLotes) {
		this.produtoLotes = produtoLotes;
	}
}
