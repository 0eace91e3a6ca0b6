/*
 * Receives either a parsed mapper with its status code or an error code and message.
 */
package com.valvotro.opencourse.http.http_v2;

public interface HttpRequestListener<T> {
    public void onHttpSuccessResponse(String statusCode,T mapper);
    public void onHttpErrorResponse(String errorCode, String errorMsg);
}
