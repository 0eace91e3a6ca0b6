// Stand-in for xUtils 2's HttpRequest (library not served by a registry): only its HttpMethod
// enum is used, to pick the verb HttpUtils sends.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }
}
