/*
 * Compares the helper classes with JDK implementations and fixed values. It covers Base64 output
 * for every padding length, Triple DES output with a short key, amount formatting with dot
 * grouping and a unit label, and lower-case MD5 hex digests.
 */
package com.dravibex.pay;

import static org.junit.Assert.assertEquals;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.util.AppUtils;
import com.dravibex.pay.util.Base64Encoder;
import com.dravibex.pay.util.TripleDesEncryptor;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void base64MatchesTheJdkForEveryPadding() {
		// The bytes include values with the high bit set, so sign handling shows. Lengths 0 to 6
		// cover remainders 0, 1 and 2 of three, which need zero, two or one "=" respectively.
		byte[] data = {(byte) 0xFF, 0x00, (byte) 0x80, 0x7F, (byte) 0xC3, 0x01};
		for (int length = 0; length <= data.length; length++) {
			byte[] part = Arrays.copyOf(data, length);
			assertEquals(Base64.getEncoder().encodeToString(part), Base64Encoder.encodeBase64(part));
		}
	}

	@Test
	public void tripleDesMatchesTheJdkWithAZeroPaddedKey() throws Exception {
		// The key is zero-padded to 24 bytes, the DESede key size, so encrypt3DES must pad
		// "short-key" the same way and return Base64 of ECB/PKCS5 output.
		byte[] key = Arrays.copyOf("short-key".getBytes(StandardCharsets.US_ASCII), 24);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		// The non-ASCII text checks that the plaintext is encoded as UTF-8 before it is encrypted.
		String expected = Base64.getEncoder().encodeToString(cipher.doFinal("mật khẩu".getBytes(StandardCharsets.UTF_8)));
		assertEquals(expected, new TripleDesEncryptor().encrypt3DES("mật khẩu", "short-key"));
	}

	@Test
	public void amountsAndDigests() {
		// Thousands are grouped with dots, 1234567 becomes 1.234.567, and zero gets no separator.
		assertEquals("1.234.567", AppUtils.formatAmount(1234567));
		assertEquals("0", AppUtils.formatAmount(0));
		assertEquals("2.000 (đồng)", AppUtils.formatAmountWithLabel(2000, "đồng"));
		// Digests are lower-case hex, and the leading zero of the second one must be kept.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MessageDialogView.md5Hex("abc"));
		assertEquals("0cc175b9c0f1b6a831c399e269772661", MessageDialogView.md5Hex("a"));
	}
}
