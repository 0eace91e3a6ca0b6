// Stand-in for xUtils 2's OtherUtils (library not served by a registry).
package com.lidroid.xutils.util;

import java.io.UnsupportedEncodingException;

public class OtherUtils {

    private OtherUtils() {
    }

    /** Number of bytes the string takes in the given charset (UTF-8 when the charset is unknown). */
    public static long sizeOfString(String str, String charset) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        try {
            return str.getBytes(charset == null ? "UTF-8" : charset).length;
        } catch (UnsupportedEncodingException e) {
            return str.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        }
    }
}
