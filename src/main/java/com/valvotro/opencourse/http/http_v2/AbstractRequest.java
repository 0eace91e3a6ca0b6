package com.valvotro.opencourse.http.http_v2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common base of the message-code and gateway requests: turns the query map into the encoded
 * form of the request body.
 */
public abstract class AbstractRequest {

    /**
     * Joins the parameters as key=value pairs separated by '&', each key and value URL-encoded
     * with the given charset.
     */
    protected String encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                String value = entry.getValue();
                encodedParams.append(URLEncoder.encode(value == null ? "" : value, paramsEncoding));
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /** The same map with each value as a string; null stays null. */
    protected Map<String, String> convertObjectValueToString(Map<String, Object> params) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        return result;
    }
}
