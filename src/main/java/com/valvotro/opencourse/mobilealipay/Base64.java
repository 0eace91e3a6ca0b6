package com.valvotro.opencourse.mobilealipay;

/**
 * Standard BASE64 encoding on one line, without line breaks or spaces.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
