// Stand-in for the in-house com.httploader module's HttpCodes (not served by a registry).
package com.httploader;

public final class HttpCodes {

    private HttpCodes() {
    }

    /** 200 OK. */
    public static int ok() {
        return 200;
    }
}
