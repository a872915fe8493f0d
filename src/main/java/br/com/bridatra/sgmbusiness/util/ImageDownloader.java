package br.com.bridatra.sgmbusiness.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {

	private static final String TAG = "ImageDownloader";
	private static final int MAX_RETRIES = 3; // Número máximo de tentativas
	private static final int BUFFER_SIZE = 1024; // Tamanho do buffer para download

	/**
	 * Faz o download da imagem a partir da URL fornecida e salva no dispositivo.
	 * 
	 * @param imageUrl URL da imagem.
	 * @return true se a imagem foi salva, false se falhar.
	 */
	public static boolean downloadImage(String imageUrl) {
		File destinationDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/midia/");
		if (!destinationDir.exists()) {
			// mkdir creates only the last folder, so the parent must already exist or the method
			// returns false.
			if (!destinationDir.mkdir()) {
				return false; // Retorna false se falhar ao criar o diretório
			}
		}

		String fileName = getFileNameFromUrl(imageUrl);
		File file = new File(destinationDir, fileName);

		boolean isDownloaded = false;
		int attempt = 0;

		// Allows up to MAX_RETRIES (3) attempts with no pause between them. A non-200 response and
		// an IOException each use up one attempt.
		while (attempt < MAX_RETRIES) {
			attempt++;
			Log.i(TAG, "Tentativa " + attempt + " de baixar a imagem: " + imageUrl);

			HttpURLConnection connection = null;
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;

			try {
				URL url = new URL(imageUrl);
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(30000); // 30 segundos de timeout para conexão
				connection.setReadTimeout(45000);    // 45 segundos de timeout para leitura
				connection.setRequestMethod("GET");
				connection.connect();

				int statusCode = connection.getResponseCode();
				if (statusCode != HttpURLConnection.HTTP_OK) {
					Log.e(TAG, "Falha ao baixar a imagem. Código HTTP: " + statusCode);
					// The finally block still runs here, so the connection is closed before the
					// next attempt.
					continue;
				}

				inputStream = new BufferedInputStream(connection.getInputStream());
				// This truncates any copy left by an earlier attempt, so a new attempt rewrites
				// the file from the start.
				fileOutputStream = new FileOutputStream(file);

				byte[] buffer = new byte[BUFFER_SIZE];
				int bytesRead;
				while ((bytesRead = inputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, bytesRead);
				}

				isDownloaded = true;
				Log.i(TAG, "Imagem baixada e salva com sucesso: " + file.getAbsolutePath());
				break; // Sai do loop se o download for bem-sucedido

			} catch (IOException e) {
				Log.e(TAG, "Erro ao baixar a imagem na tentativa " + attempt, e);
			} finally {
				// Fecha os streams e a conexão
				try {
					if (inputStream != null) inputStream.close();
					if (fileOutputStream != null) fileOutputStream.close();
				} catch (IOException e) {
					Log.e(TAG, "Erro ao fechar streams", e);
				}
				if (!isDownloaded && fileOutputStream != null) file.delete();
				if (connection != null) connection.disconnect();
			}
		}

		if (!isDownloaded) {
			Log.e(TAG, "Falha em todas as tentativas de baixar a imagem: " + imageUrl);
		}

		return isDownloaded;
	}

	/**
	 * Extrai o nome do arquivo a partir da URL.
	 * 
	 * @param url URL da imagem.
	 * @return Nome do arquivo.
	 */
	private static String getFileNameFromUrl(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
