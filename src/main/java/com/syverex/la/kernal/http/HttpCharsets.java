/*
 * CacheResponse uses this charset to turn its body into bytes and to count its length.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.util.text.Charsets;

import java.nio.charset.Charset;

/**
 * 网络请求编码
 */
public interface HttpCharsets {

    Charset DEFAULT = Charsets.UTF_8;
}
