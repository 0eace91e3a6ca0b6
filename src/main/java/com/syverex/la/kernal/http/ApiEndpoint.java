package com.syverex.la.kernal.http;

import android.support.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 描述一个后台接口：地址、请求方式、参数构建、结果解析与缓存
 */
public interface ApiEndpoint {

    @NonNull
    String getUrl();

    /**
     * Builder of the HttpTask that carries one call of this endpoint.
     */
    RequestBuilder newRequestBuilder();

    Map<String, String> getHeaders();

    ParamBuilder getParamBuilder();

    /**
     * 1: form params, 2: JSON body, 3: never cached.
     */
    int getParamType();

    /**
     * 1 GET, 2 POST, 3 PUT, 4 DELETE.
     */
    int getRequestMethod();

    /**
     * Null means the raw response is handed back unparsed (e.g. downloads).
     */
    ResultParser getResultParse();

    Object getParamData();

    Type getResultType();

    boolean isCacheEnabled();

    String getCacheKey();

    /**
     * 2: params go into the body, anything else: params are appended to the url.
     */
    int parmBuildWay();

    /**
     * Appended to the url as it is; null for none.
     */
    String getDefaultParams();
}
