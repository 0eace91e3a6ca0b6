package com.syverex.la.lib.encrypt;

import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;

public class EncryptUtils {
    /**
     * The route-stream cipher of the native library is not available; the text is returned as
     * received.
     */
    public static String encryptText(String text) {
        return text;
    }

    public static String encryptWithParams(String mobile, String msgId, String phoneCodeId) {
        return sign(mobile, msgId, phoneCodeId);
    }

    public static String getSecretKey() {
        return getSignSalt();
    }

    public static String getSecretIv() {
        return getVersion();
    }

    /**
     * sign参数
     * @return sign串
     */
    public static String sign(String nonceStr, String time, String signSalt) {
        // Each part is encrypted with PasswordEncryptor, and the two results are joined by '&' and
        // encrypted again. The order nonce, version, fixed text, time, signSalt must match on both
        // sides or signatures differ.
        return PasswordEncryptor.encrypt(PasswordEncryptor.encrypt(nonceStr)
                + "&" + PasswordEncryptor.encrypt(getVersion()
                + "SIGN_SALT_PLACEHOLDER" + time + signSalt));
    }

    /**
     * 获取signSalt
     *
     * @return signSalt
     */
    public static String getSignSalt() {
        return PasswordEncryptor.encrypt(getVersion() + "SIGN_SALT_PLACEHOLDER_SALT_SUFFIX_PLACEHOLDER");
    }
    
    /**
     * 获取version
     *
     * @return version
     */
    public static String getVersion() {
        // Both sign and getSignSalt include this value, so changing it changes every signature and
        // salt.
        return "4";
    }
}
