/*
 * Carries the upload target returned by the OSS URL endpoint. OssUploader sends the file to url
 * with httpMethod and copies every header entry onto that request.
 */
package com.syverex.la.framework.log.oss;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class OssEntity implements Serializable {

    /**
     * Its Content-Type entry, when present, sets the media type of the request body in
     * OssUploader.
     */
    @Keep
    private HashMap<String, String> header;

    @Keep
    private String url;

    @Keep
    private String expiringDate; //到期时间

    @Keep
    private String httpMethod;

    @Keep
    private String ossKey;


    public Map<String, String> getHeader() {
        return header;
    }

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
