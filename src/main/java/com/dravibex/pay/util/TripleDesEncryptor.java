/*
 * Encrypts UTF-8 text with Triple DES in ECB mode with PKCS5 padding and returns it as Base64
 * through Base64Encoder. A new Cipher is built on each call.
 */
package com.dravibex.pay.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class TripleDesEncryptor
{
	public final String encrypt3DES(String plainText, String key)
			throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		String keyText = key;
		// 24-byte key, zero-padded or truncated from the key text
		byte[] keyBytes = new byte[24];
		for (int i = 0; (i < keyText.length())
				&& (i < keyBytes.length); i++)
			keyBytes[i] = ((byte) keyText.charAt(i));
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes,
				"DESede");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		// Padding rounds the plaintext up to a multiple of 8 bytes. Five bytes become 8 bytes of
		// ciphertext, which is 12 Base64 chars.
		byte[] encrypted = cipher.doFinal(plainText
				.getBytes("UTF-8"));
		String result = Base64Encoder.encodeBase64(encrypted);
		return result;
	}
}
