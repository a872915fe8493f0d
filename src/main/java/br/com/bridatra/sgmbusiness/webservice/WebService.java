/*
 * Wraps the app's calls to one SOAP web service on a configurable host, with one blocking method
 * per remote operation. Each method builds a request with the same five properties (licenca,
 * chave, imei, loginUsuario, senhaUsuario), adds its own arguments, and posts it to the .asmx
 * endpoint built from the host. It then parses the SOAP result text as a JSON object and maps it
 * onto a Retorno. The first two Retorno arguments are a success flag and a message, and any
 * payload goes in an argument position chosen per method. Network, SOAP and JSON failures are
 * caught and returned as an unsuccessful Retorno rather than thrown.
 */
package br.com.bridatra.sgmbusiness.webservice;

import android.content.Context;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds no instance fields, so one instance can be shared or a new one created per call; each call
 * builds its own envelope and transport.
 */
public class WebService {

	/**
	 * Used twice on every call: as the namespace of the request element and as the prefix of the
	 * SOAPAction (NAMESPACE + METHOD_NAME), so it must match what the service declares for its
	 * operations.
	 */
	private static final String NAMESPACE = "http://tempuri.org/";

	/**
	 * Método que gera os dados do usuario para preenche-los na hora do login
	 * 
	 * @param contexto
	 * @param host
	 * @param licenca
	 * @param chave
	 * @param imei
	 * @param loginUsuario
	 * @param senhaUsuario
	 * @return
	 */
	public Retorno gerarDadosUsuario(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario) {

		// Always plain HTTP to a fixed path on the given host; a port written after the host with
		// a colon ends up just before that path.
		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		// Serves both as the request element name and, joined to NAMESPACE, as the SOAPAction, so
		// it must match the server operation exactly, here the V2 variant.
		String METHOD_NAME = "GerarDadosUsuarioV2";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			// Credentials are trimmed of surrounding whitespace; a null argument throws
			// NullPointerException here, which the outer catch turns into the generic
			// host/connection failure.
			request.addProperty("licenca", licenca.trim());
			// The key also loses every inner space, so "AB12 CD34 " is sent as "AB12CD34"; the
			// other credentials keep their inner spaces.
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			// Sends the marker stored in preferences under "data.ultima.atualizacao", or the given
			// default when none is stored; this method only reads that preference and never writes
			// it back.
			request.addProperty("dataUltimaAtualizacao", Preferencias.getPreferencia(contexto, "data.ultima.atualizacao", ""));

			// SOAP 1.1 envelope; dotNet = true makes ksoap2 serialize the parameters in the
			// namespace-qualified form that ASP.NET services bind by name.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// Timeout is in milliseconds: 600000 ms allows ten minutes, the same limit
			// procurarImagens uses and the longest in the class.
			HttpTransportSE transportacao = new HttpTransportSE(url, 600000);
			// Blocks the calling thread until the reply arrives or the timeout expires, so it must
			// run off Android's main thread; I/O errors and timeouts skip the JSON handling and
			// land in the outer catch.
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {

				// getResponse yields the single result value, whose text must be a JSON object; a
				// SOAP fault thrown here is not a JSONException and so reaches the outer catch
				// instead of the inner one.
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				// The branch depends on whether "Success" is present, not on its value:
				// {"Success":false,...} still returns the server's own message without the
				// falha_dp prefix, while a reply lacking the key is reported with that prefix.
				if (jsonRetorno.has("Success")) {
					// Once Success is present, Mensagem and DataAtual must both exist; either one
					// missing raises JSONException and yields the prefixed parse-error message.
					// The third argument is passed empty.
					Retorno r = new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", jsonRetorno.getString("DataAtual"));
					// Token is optional; when it is absent the Retorno is returned without calling
					// setToken.
					if (jsonRetorno.has("Token")) {
						r.setToken(jsonRetorno.getString("Token"));
					}
					return r;
				}

				// Without a Success key, the server's Mensagem is appended to the falha_dp prefix;
				// if Mensagem is also missing, getString throws and the inner catch reports the
				// JSON error instead.
				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));

			} catch (JSONException e) {
				// Malformed JSON or a missing key appears as the org.json exception message after
				// the falha_dp prefix.
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}

		} catch (Exception e) {
			// Any other failure (unreachable host, timeout, SOAP fault, null argument) is logged
			// and replaced by a fixed message that names the host through a format argument; the
			// exception text is not shown.
			e.printStackTrace();
			return new Retorno(false, contexto.getString(R.string.falha_dp) + contexto.getString(R.string.verifique_host_valido_conexao_internet, host));

		}

	}

	/**
	 * Método que recebe o arquivo de remessa e o converte para bytes e invoca o
	 * Web Service
	 * 
	 * @param contexto
	 * @param caminhoArquivo
	 * @param url
	 * @param licenca
	 * @param chave
	 * @param imei
	 * @param loginUsuario
	 * @param senhaUsuario
	 * @return
	 */
	public Retorno processaPedidoSGM(Context contexto, String caminhoArquivo, String url, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoPedidoObservacaoTipo) {

		new Retorno(false, "");

		// The file is checked before any network work, so a missing file fails fast with a message
		// that names only the file, not its full path.
		File arquivoRemessa = new File(caminhoArquivo);
		if (!arquivoRemessa.exists()) {
			return new Retorno(false, contexto.getString(R.string.arquivo_remessa_nao_existe, arquivoRemessa.getName()));
		}

		// The whole file is read into memory and sent in one request; a null result from the
		// conversion is reported as a conversion failure without contacting the server.
		byte[] bytesFile = Util.convertFileToByteArray(arquivoRemessa);
		if (bytesFile == null) {
			return new Retorno(false, contexto.getString(R.string.problema_converter_remessa_bytes));
		}

		// The url parameter carries only the host on entry and is reassigned to the full endpoint,
		// exactly as the host argument is used elsewhere.
		url = "http://" + url + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcessaPedidoSGM";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			// The raw bytes go as a byte[] property, which ksoap2 can serialize only because
			// MarshalBase64 is registered below; codigoRemessa is sent untrimmed.
			request.addProperty("bytes", bytesFile);
			request.addProperty("codigoRemessa", codigoPedidoObservacaoTipo);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// Registers base64Binary marshalling for byte[] on this envelope; it must precede
			// transportacao.call, which is where the request is serialized.
			new MarshalBase64().register(envelope);

			// 300000 ms gives five minutes for sending the file and getting the server's answer.
			HttpTransportSE transportacao = new HttpTransportSE(url, 300000);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {

				String sretorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(sretorno);

				if (jsonRetorno.has("Success")) {
					// A success reply must also carry "Pedidos", passed as the third argument; if
					// that key is missing, the JSONException branch reports failure even though
					// the server sent Success.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), jsonRetorno.getString("Pedidos"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));

			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the JSON branches, this uses a fixed literal prefix plus the exception's own
			// message, which shows as the text "null" when the exception has no message.
			return new Retorno(false, "Falha ao enviar pedido: " + e.getMessage());
		}

	}

	/**
	 * Método que invoca o Web Service para baixar o instalador
	 * 
	 * @param contexto
	 * @param host
	 * @param licenca
	 * @param chave
	 * @param imei
	 * @param loginUsuario
	 * @param senhaUsuario
	 * @return
	 */
	public Retorno baixarInstalador(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "BaixarInstalador";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// No timeout argument is given, so ksoap2's default applies instead of the explicit
			// limits the other calls set.
			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {

				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Only the flag and message are returned; no payload key is read from this
					// reply.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));

			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Same generic host/connection message as gerarDadosUsuario, with the host as format
			// argument.
			return new Retorno(false, contexto.getString(R.string.falha_dp) + contexto.getString(R.string.verifique_host_valido_conexao_internet, host));
		}

	}

	/**
	 * Método que verifica a última versão do SGM Business
	 * 
	 * @param contexto
	 * @param url
	 * @param imei
	 * @param loginUsuario
	 * @param senhaUsuario
	 * @return
	 */
	public Retorno verificarVersaoSGMBusiness(Context contexto, String url, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario) {

		// As in processaPedidoSGM, url holds just the host on entry and is reassigned to the full
		// endpoint.
		url = "http://" + url + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "VerificarVersaoSGMBusiness";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// 180000 ms gives this version check three minutes.
			HttpTransportSE transportacao = new HttpTransportSE(url, 180000);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Uses the same four-argument form as gerarDadosUsuario but passes both extra
					// arguments empty, so no date travels back.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "");
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));

			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}

		} catch (Exception e) {
			// Unlike the other methods, this catch does not return; control falls through to the
			// empty failure below.
			e.printStackTrace();
		}

		// Reached only after an exception, so callers get success false with an empty message and
		// no hint of the cause.
		return new Retorno(false, "");

	}

	/**
	 * Sends one client record, already serialized as JSON by the caller, together with
	 * codigoUnidade; neither value is trimmed or validated here, and the reply is read like
	 * processaPedidoSGM's.
	 */
	public Retorno ProcessaClienteSGMV1(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoUnidade, String clienteJSON) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcessaClienteSGMV1";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoUnidade", codigoUnidade);
			request.addProperty("clienteJSON", clienteJSON);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// The server must include "Pedidos" on success; it becomes the third argument,
					// and without it the JSONException branch reports failure.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), jsonRetorno.getString("Pedidos"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Same literal prefix as processaPedidoSGM, so the user sees the same wording for a
			// failed client send as for a failed order send.
			return new Retorno(false, "Falha ao enviar pedido: " + e.getMessage());
		}
	}

	/**
	 * The search text goes as "pesquisa" untrimmed, so leading or trailing spaces reach the server
	 * as typed.
	 */
	public Retorno procurarClientes(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String chavePesquisa) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarClientes";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("pesquisa", chavePesquisa);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// The two empty strings keep positions three and four filled so that the
					// client list lands in the fifth argument, where callers of this method must
					// read it.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "", jsonRetorno.getString("Clientes"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao procurar clientes: " + e.getMessage());
		}
	}

	public Retorno procurarClientePorCodigo(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoCliente) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarClientePorCodigo";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			// The client code is sent as given, without trimming, unlike the credentials.
			request.addProperty("codigoCliente", codigoCliente);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// The single client lands in the sixth argument, after three empty
					// placeholders.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "", "", jsonRetorno.getString("Cliente"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao procurar cliente: " + e.getMessage());
		}
	}

	/**
	 * Identifies the order by codigoPedidoRCA, passed as a Long property; the reply is read into
	 * the same sixth-argument slot, under the "Cliente" key, as procurarClientePorCodigo.
	 */
	public Retorno cancelarPedido(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, Long codigoPedidoRCA) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "CancelarPedido";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoPedidoRCA", codigoPedidoRCA);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// The success path requires a "Cliente" key in the reply; without it the
					// JSONException branch reports failure.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "", "", jsonRetorno.getString("Cliente"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao cancelar pedido: " + e.getMessage());
		}
	}

	/**
	 * Search criteria travel as one JSON string under jsonPesquisa, built by the caller; this
	 * method does not inspect it.
	 */
	public Retorno procurarPedidos(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String jsonPesquisa) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarPedidos";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("jsonPesquisa", jsonPesquisa);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			// 300000 ms allows five minutes, longer than the default-timeout lookups around it.
			HttpTransportSE transportacao = new HttpTransportSE(url, 300000);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Results come back under "PedidosPesquisa", not "Pedidos", and go in the
					// third argument.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), jsonRetorno.getString("PedidosPesquisa"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao procurar pedidos: " + e.getMessage());
		}
	}

	/**
	 * vendedor is sent under the property name idUsuario, and the update marker comes from the
	 * caller rather than from preferences as in gerarDadosUsuario and procurarImagens.
	 */
	public Retorno procurarClientesComplemento(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, Long vendedor, String dataUltimaAtualizacao) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarClientesComplemento";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("idUsuario", vendedor);
			request.addProperty("dataUltimaAtualizacao", dataUltimaAtualizacao);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Same fifth-argument slot as procurarClientes, here filled from
					// "ClientesComplemento".
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "", jsonRetorno.getString("ClientesComplemento"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The failure prefix is the same literal that procurarPedidos uses.
			return new Retorno(false, "Falha ao procurar pedidos: " + e.getMessage());
		}
	}

	/**
	 * Looks up invoices by two Long codes, order and seller, both sent as separate properties.
	 */
	public Retorno procurarNotaFiscalPedido(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, Long codigoPedidoRCA, Long codigoRCA) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarNotaFiscalPedido";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoPedidoRCA", codigoPedidoRCA);
			request.addProperty("codigoRCA", codigoRCA);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Invoices land in the seventh argument, after four empty placeholders.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "", "", "", jsonRetorno.getString("NotasFiscais"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao procurar pedidos: " + e.getMessage());
		}
	}

	public Retorno procurarImagens(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarImagens";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			// Reads its marker from a separate preference key, so image updates are tracked
			// independently of the marker gerarDadosUsuario sends.
			request.addProperty("dataUltimaAtualizacao", Preferencias.getPreferencia(contexto, "data.ultima.atualizacao.imagens", ""));

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// Same ten-minute limit as gerarDadosUsuario.
			HttpTransportSE transportacao = new HttpTransportSE(url, 600000);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {

				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Only flag and message are read; whatever else the reply holds is ignored
					// here.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));

			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Generic host/connection message, as in gerarDadosUsuario and baixarInstalador.
			return new Retorno(false, contexto.getString(R.string.falha_dp) + contexto.getString(R.string.verifique_host_valido_conexao_internet, host));

		}

	}

	/**
	 * Same request shape as ProcessaClienteSGMV1, with the route JSON under roteiroJSON; the
	 * caller serializes it.
	 */
	public Retorno ProcessaRoteiroSGMV1(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoUnidade, String roteiroJSON) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcessaRoteiroSGMV1";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoUnidade", codigoUnidade);
			request.addProperty("roteiroJSON", roteiroJSON);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// A success reply must again carry a "Pedidos" key, which goes in the third
					// argument.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), jsonRetorno.getString("Pedidos"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao enviar roteirização: " + e.getMessage());
		}
	}

	/**
	 * Sends visit data as a caller-built JSON string under visitaJSON, alongside codigoUnidade.
	 */
	public Retorno ProcessaVisitaSGMV1(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoUnidade, String visitaJSON) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcessaVisitaSGMV1";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoUnidade", codigoUnidade);
			request.addProperty("visitaJSON", visitaJSON);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// As with the other Processa calls, "Pedidos" must be present on success or
					// the JSONException branch answers.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), jsonRetorno.getString("Pedidos"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao enviar visita: " + e.getMessage());
		}
	}

	/**
	 * Sends the seller's position as a caller-built JSON string under posicaoRCAJSON; uses the
	 * default transport timeout.
	 */
	public Retorno ProcessaPosicaoRCASGMV1(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoUnidade, String posicaoRCAJSON) {

		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcessaPosicaoRCASGMV1";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoUnidade", codigoUnidade);
			request.addProperty("posicaoRCAJSON", posicaoRCAJSON);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Reads the "Pedidos" key into the third argument, like the other Processa
					// calls.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), jsonRetorno.getString("Pedidos"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new Retorno(false, "Falha ao enviar posição RCA: " + e.getMessage());
		}
	}

	/**
	 * Método que procura os lotes do produto
	 * 
	 * @param contexto
	 * @param host
	 * @param licenca
	 * @param chave
	 * @param imei
	 * @param loginUsuario
	 * @param senhaUsuario
	 * @param codigoCliente
	 * @param codigoProduto
	 * @param codigoFilialRetira
	 * @return
	 */
	public Retorno procurarLotesProduto(Context contexto, String host, String licenca, String chave, String imei, String loginUsuario, String senhaUsuario, String codigoCliente, String codigoProduto, String codigoFilialRetira) {
		// The three lookup codes are sent untrimmed as strings; only the credentials are
		// normalized.
		String url = "http://" + host + "/WebService/SGMBusiness.asmx";

		String METHOD_NAME = "ProcurarLotesProduto";

		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("licenca", licenca.trim());
			request.addProperty("chave", chave.trim().replace(" ", ""));
			request.addProperty("imei", imei.trim());
			request.addProperty("loginUsuario", loginUsuario.trim());
			request.addProperty("senhaUsuario", senhaUsuario.trim());
			request.addProperty("codigoCliente", codigoCliente);
			request.addProperty("codigoProduto", codigoProduto);
			request.addProperty("codigoFilialRetira", codigoFilialRetira);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			new MarshalBase64().register(envelope);

			HttpTransportSE transportacao = new HttpTransportSE(url);
			transportacao.call(NAMESPACE + METHOD_NAME, envelope);
			try {
				String retorno = envelope.getResponse().toString();

				JSONObject jsonRetorno = new JSONObject(retorno);

				if (jsonRetorno.has("Success")) {
					// Batches land in the eighth argument, the furthest slot used in this class,
					// after five empty placeholders.
					return new Retorno(jsonRetorno.getBoolean("Success"), jsonRetorno.getString("Mensagem"), "", "", "", "", "", jsonRetorno.getString("ProdutoLotes"));
				}

				return new Retorno(false, contexto.getString(R.string.falha_dp) + jsonRetorno.getString("Mensagem"));
			} catch (JSONException e) {
				return new Retorno(false, contexto.getString(R.string.falha_dp) + e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exception text is appended to a fixed prefix; it shows as "null" when the exception
			// has no message.
			return new Retorno(false, "Falha ao procurar lotes do produto: " + e.getMessage());
		}
	}

}
