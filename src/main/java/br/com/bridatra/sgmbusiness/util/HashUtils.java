/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes as 40 lowercase hex characters.
 */
package br.com.bridatra.sgmbusiness.util;

import java.security.MessageDigest;

public class HashUtils {

	public static String generateSHA1(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] hash = digest.digest(text.getBytes("UTF-8"));
			StringBuilder hexString = new StringBuilder();
			for (byte b : hash) {
				// %02x keeps leading zeros, so byte 0x0a gives "0a".
				hexString.append(String.format("%02x", b));
			}
			return hexString.toString();
		} catch (Exception e) {
			throw new RuntimeException("Erro ao gerar SHA-1", e);
		}
	}

}
