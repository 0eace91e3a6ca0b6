/*
 * Describes a bare download call for one URL to the request layer. It sends no parameters and has
 * no result parser or result type. Caching is off, and it has a headers map that starts empty.
 */
package com.syverex.la.modules.downloadremark.download;

import android.support.annotation.NonNull;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.http.ResultParser;
import com.syverex.la.kernal.lf.request.ApiRequest;
import com.syverex.la.kernal.lf.request.DefaultParamBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DownloadRequest implements ApiEndpoint {
    private Map<String, String> headers;

    private String url;

    public DownloadRequest(String url) {
        this.url = url;
        // getHeaders returns this same map instance, so entries put into it by a caller travel
        // with the request.
        this.headers = new HashMap<>();
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestBuilder newRequestBuilder() {
        // Builds plain ApiRequest objects through an anonymous builder whose parameters come from
        // the DefaultParamBuilder singleton.
        return new ApiRequest.Builder<ApiRequest>(this) {
            @Override
            public ApiRequest createRequest() {
                return new ApiRequest();
            }
        }.setParamBuilder(DefaultParamBuilder.getInstance());
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public ParamBuilder getParamBuilder() {
        return null;
    }

    @Override
    public int getParamType() {
        return 1;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public ResultParser getResultParse() {
        return null;
    }

    @Override
    public Object getParamData() {
        return null;
    }

    @Override
    public Type getResultType() {
        return null;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    /**
     * Returns 2 only when getRequestMethod is not 1. Since this class returns 1 there, the result
     * is 1 unless a subclass overrides getRequestMethod.
     */
    @Override
    public int parmBuildWay() {
        if (this.getRequestMethod() != 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public String getDefaultParams() {
        return null;
    }
}
