// Stand-in for xUtils 2's ResponseStream (library not served by a registry): the unread response
// of HttpUtils.sendSync. Reading the stream to its end (or closing it) frees the connection.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResponseStream {

    private final HttpResponse baseResponse;
    private final InputStream baseStream;

    public ResponseStream(HttpResponse baseResponse) throws IOException {
        this.baseResponse = baseResponse;
        HttpEntity entity = baseResponse.getEntity();
        this.baseStream = entity == null ? new ByteArrayInputStream(new byte[0]) : entity.getContent();
    }

    public HttpResponse getBaseResponse() {
        return baseResponse;
    }

    public InputStream getBaseStream() {
        return baseStream;
    }

    public int getStatusCode() {
        return baseResponse.getStatusLine().getStatusCode();
    }
}
