// Stand-in for xUtils 2's ResponseInfo (library not served by a registry): the outcome of a
// successful HttpUtils call handed to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class ResponseInfo<T> {

    private final HttpResponse response;
    public final T result;
    public final int statusCode;

    public ResponseInfo(HttpResponse response, T result) {
        this.response = response;
        this.result = result;
        this.statusCode = response == null ? 0 : response.getStatusLine().getStatusCode();
    }

    /** The first response header with this name, or null. */
    public Header getFirstHeader(String name) {
        return response == null ? null : response.getFirstHeader(name);
    }
}
