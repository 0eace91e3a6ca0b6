/*
 * Base64 encoding and decoding with the standard alphabet and '=' padding. encode packs each three
 * bytes into four characters and adds a space after every 15 groups. decode skips any character up
 * to ' ' before each group, so it reads that output back, writing the bytes into a
 * ByteArrayOutputStream.
 */
package com.syverex.la.lib.encrypt.cipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64 字符解码与编码
 */
public abstract class Base642 {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * BASE64编码
     *
     * @param data 要编码的数据
     * @return 编码后字符串
     */
    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);
        // end is the last index that still starts a full three-byte group; for 5 bytes end is 2,
        // so the loop runs once and i stops at 3.
        int end = len - 3;
        int i = start;
        int n = 0;
        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);
            i += 3;
            // n counts groups since the last space, so a space follows every 15th group, that is
            // every 60 characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }
        // Two leftover bytes give three characters and one '=', so 0x4D 0x61 becomes "TWE="; one
        // leftover byte gives two characters and "==".
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 255) << 8);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }
        return buf.toString();
    }

    /**
     * Maps one alphabet character to its 6-bit value; '=' yields 0 so padding adds no bits, and
     * any other character throws.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z')
            return ((int) c) - 65;
        else if (c >= 'a' && c <= 'z')
            return ((int) c) - 97 + 26;
        else if (c >= '0' && c <= '9')
            return ((int) c) - 48 + 26 + 26;
        else
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
    }

    /**
     * BASE64解码
     */
    public static byte[] decode(String s) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeInto(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: "
                    + ex.toString());
        }
        return decodedBytes;
    }

    private static void decodeInto(String base64Data, OutputStream bos)
            throws IOException {
        int i = 0;
        int len = base64Data.length();

        while (true) {
            // 跳过每组前的空白字符
            while (i < len && base64Data.charAt(i) <= ' ')
                i++;

            if (i == len)
                return;

            // Each group needs four characters after the skipped whitespace; a shorter tail makes
            // charAt throw.
            int d = (decodeChar(base64Data.charAt(i)) << 18)
                    + (decodeChar(base64Data.charAt(i + 1)) << 12)
                    + (decodeChar(base64Data.charAt(i + 2)) << 6)
                    + decodeChar(base64Data.charAt(i + 3));

            bos.write((d >> 16) & 0x0ff);
            // '=' in the third place means the group held one byte, and in the fourth place two
            // bytes; either ends decoding at that group.
            if (base64Data.charAt(i + 2) == '=')
                return;
            bos.write((d >> 8) & 0x0ff);
            if (base64Data.charAt(i + 3) == '=')
                break;
            bos.write(d & 0x0ff);

            i += 4;
        }
    }
}
