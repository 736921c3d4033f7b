/*
 * Standard Base64 encoding with '=' padding and no line breaks. Each 3-byte group becomes four
 * 6-bit indexes into ALPHABET.
 */
package com.dravibex.pay.util;

public final class Base64Encoder
{
  private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
  private static int[] reverseIndex = new int[128];

  static
  {
    for (int i = 0; i < ALPHABET.length; i++)
      reverseIndex[ALPHABET[i]] = i;
  }

  public static String encodeBase64(byte[] data)
  {
    // Sizes the output as ceil(n/3)*4 chars; 4 input bytes give (6/3)<<2 = 8.
    char[] encoded = new char[(2 + data.length) / 3 << 2];
    int length = data.length;
    int inPos = 0;
    int outPos = 0;
    while (inPos < length)
    {
      int next = inPos + 1;
      int first = data[inPos];
      int second = 0;
      int third = 0;
      if (next < length)
        second = data[(next++)];
      if (next < length)
        third = data[(next++)];
      encoded[(outPos++)] = ALPHABET[(0x3F & first >> 2)];
      // Masking with 0xFF keeps a negative byte from sign-extending into the bits taken from the
      // previous byte. The 0x3F mask keeps 6 bits.
      encoded[(outPos++)] = ALPHABET[(0x3F & (first << 4 | (second & 0xFF) >> 4))];
      encoded[(outPos++)] = ALPHABET[(0x3F & (second << 2 | (third & 0xFF) >> 6))];
      encoded[(outPos++)] = ALPHABET[(third & 0x3F)];
      inPos = next;
    }
    // Replace the padding positions with '='
    switch (length % 3)
    {
    // A remainder of 1 falls through and sets both of the last two chars to '='. A remainder of 2
    // sets only the last one, and 0 needs no padding. So 4 bytes end in "==".
    case 1:
        encoded[(outPos - 2)] = '=';
    case 2:
        encoded[(-1 + outPos)] = '=';
    default:
        return new String(encoded);
    }
  }
}
