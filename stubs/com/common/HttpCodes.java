// Stand-in for the in-house com.common module's HttpCodes (not served by a registry): names for
// the HTTP status codes the download code checks.
package com.common;

public final class HttpCodes {

    private HttpCodes() {
    }

    /** 416: the Range asked for lies past the end of the resource (the file is already complete). */
    public static int getRangeNotSatisfiable() {
        return 416;
    }
}
