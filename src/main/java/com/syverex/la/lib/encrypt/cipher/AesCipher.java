/*
 * AES string helpers: aesEncrypt turns text into a Base642 string, and aesDecrypt reverses that.
 * Both take the key, a JCE transformation name and an optional IV as text. Every failure, from a
 * bad key to a padding error, is printed and returned as null instead of thrown.
 */
package com.syverex.la.lib.encrypt.cipher;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {

    /* *********************** AES 加解密 ************************/

    /**
     * AES加密
     *
     * @param content 待加密内容
     * @param sKey 加密密钥
     * @return 加密后内容
     */
    public static String aesEncrypt(String content, String sKey, String cipher, String iv) {
        // The catch takes any Throwable, so a null content, an unknown transformation name or a
        // wrong IV length also ends in a null return.
        try {
            if (sKey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher1 = Cipher.getInstance(cipher);

            // With a null or empty iv the cipher is initialised without IV parameters, which suits
            // a transformation that takes no IV, such as ECB.
            if (!TextUtils.isEmpty(iv)) {
                IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
                cipher1.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);
            } else {
                cipher1.init(Cipher.ENCRYPT_MODE, skeySpec);
            }

            // The Base642 output can hold a space every 60 characters, and the decoding in
            // aesDecrypt skips those spaces.
            byte[] encrypted = cipher1.doFinal(content.getBytes());
            return Base642.encode(encrypted);// 此处使用BASE64做转码
        } catch (Throwable throwable) {
            System.out.println(throwable.toString());
            return null;
        }

    }

    /**
     * AES解密
     *
     * @param content 待解密内容
     * @param sKey key
     * @return 解密后内容
     */
    public static String aesDecrypt(String content, String sKey, String cipher, String iv) {
        try {
            // 判断Key是否正确
            if (sKey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = sKey.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher1 = Cipher.getInstance(cipher);

            if (!TextUtils.isEmpty(iv)) {
                IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
                cipher1.init(Cipher.DECRYPT_MODE, skeySpec, iv1);
            } else {
                cipher1.init(Cipher.DECRYPT_MODE, skeySpec);
            }

            byte[] encrypted1 = Base642.decode(content);// 先用base64解密

            byte[] original = cipher1.doFinal(encrypted1);
            String originalString = new String(original);
            return originalString;
        } catch (Throwable throwable) {
            System.out.println(throwable.toString());
            return null;
        }
    }

}
