package com.syverex.la.kernal.http;

import java.io.InputStream;

/**
 * 传输层返回的原始响应
 */
public interface HttpResponse2 {

    /**
     * The first header of this name.
     */
    String getHeader(String name, String defaultValue);

    String getBody();

    InputStream getInputStream();

    /**
     * Negative when the length is unknown.
     */
    long getTotalLength();

    boolean isSuccess();
}
