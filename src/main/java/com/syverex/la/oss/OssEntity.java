/*
 * Holds one storage reply: the address and HTTP method to use, the headers to send, an expiry
 * string and a storage key. OssFileManager builds its upload request from the address, method and
 * headers.
 */
package com.syverex.la.oss;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class OssEntity implements Serializable {
    @Keep
    private HashMap<String, String> header;
    @Keep
    private String url;
    @Keep
    private String httpMethod;
    @Keep
    private String expiringDate;
    @Keep
    private String ossKey;


    public Map<String, String> getHeader() {
        return header;
    }

    /**
     * Takes a HashMap while getHeader returns a Map. The stored map is handed out as is, so
     * callers share it.
     */
    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExpiringDate() {
        return expiringDate;
    }

    public void setExpiringDate(String expiringDate) {
        this.expiringDate = expiringDate;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }
}
