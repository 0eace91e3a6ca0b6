package com.syverex.la.kernal.lf.request;

import android.support.annotation.NonNull;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.ResultParser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 接口描述的基类，子类在工厂方法中设置各字段
 */
public abstract class BaseRequest2 implements ApiEndpoint {

    protected Host host;

    // 1 GET, 2 POST, 3 PUT, 4 DELETE
    protected int requestMethod;

    protected int paramType;

    protected Object paramData;

    protected Type resultType;

    protected ResultParser resultParse;

    protected ParamBuilder paramBuilder;

    protected Map<String, String> headers;

    protected boolean enbleCache;

    public Host getHost() {
        return host;
    }

    /**
     * Base url of the host followed by its path; the host is read on every call, so an
     * environment switch applies to the next request.
     */
    @NonNull
    @Override
    public String getUrl() {
        Host current = getHost();
        if (current == null) {
            return "";
        }
        String baseUrl = current.getBaseUrl();
        String path = current.getPath();
        StringBuilder url = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (path != null) {
            url.append(path);
        }
        return url.toString();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Without a builder of its own, the param data is used as the param map.
     */
    @NonNull
    @Override
    public ParamBuilder getParamBuilder() {
        return paramBuilder != null ? paramBuilder : DefaultParamBuilder.getInstance();
    }

    @Override
    public int getParamType() {
        return paramType;
    }

    @Override
    public int getRequestMethod() {
        return requestMethod;
    }

    @Override
    public ResultParser getResultParse() {
        return resultParse;
    }

    @Override
    public Object getParamData() {
        return paramData;
    }

    @Override
    public Type getResultType() {
        return resultType;
    }

    @Override
    public boolean isCacheEnabled() {
        return enbleCache;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    /**
     * GET sends the params in the url, every other method in the body.
     */
    @Override
    public int parmBuildWay() {
        return getRequestMethod() == 1 ? 1 : 2;
    }

    @Override
    public String getDefaultParams() {
        return null;
    }
}
