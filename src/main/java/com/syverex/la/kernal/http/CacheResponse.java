/*
 * Holds a body string so that a stored result can be parsed again in place of a network response.
 * It is Serializable, so it can be written with standard Java serialization. Headers are not kept,
 * and it always reports success.
 */
package com.syverex.la.kernal.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;

/**
 * 缓存的响应体，可以像网络响应一样再次解析
 */
public class CacheResponse implements HttpResponse2, Serializable {

    private static final long serialVersionUID = 1L;

    private final String body;
    private final long time;

    public CacheResponse(String body) {
        this.body = body;
        // The timestamp is taken when the object is built, which in HttpScheduler is when a
        // successful result is stored.
        this.time = System.currentTimeMillis();
    }

    /**
     * When the response was stored.
     */
    public long getTime() {
        return time;
    }

    /**
     * Headers are not kept, so every name gives the default value.
     */
    @Override
    public String getHeader(String name, String defaultValue) {
        return defaultValue;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public InputStream getInputStream() {
        // The body is encoded again on each call, so every call returns a fresh stream that starts
        // at byte zero.
        return new ByteArrayInputStream(body == null ? new byte[0] : body.getBytes(HttpCharsets.DEFAULT));
    }

    @Override
    public long getTotalLength() {
        // The length is counted in encoded bytes, not characters, and a null body gives 0, so it
        // is never negative.
        return body == null ? 0 : body.getBytes(HttpCharsets.DEFAULT).length;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
