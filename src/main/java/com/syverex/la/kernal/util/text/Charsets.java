package com.syverex.la.kernal.util.text;

import java.nio.charset.Charset;

/**
 * 常用编码
 */
public interface Charsets {
    /**
     * UTF-8
     */
    Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * GBK
     */
    Charset GBK = Charset.forName("GBK");

    /**
     * ISO8859_1
     */
    Charset ISO_8859_1 = Charset.forName("ISO8859-1");

}
