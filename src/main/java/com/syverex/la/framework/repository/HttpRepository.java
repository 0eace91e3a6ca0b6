/*
 * Describes one HTTP request as a cacheable repository query. getKey builds a cache key from the
 * user id, the endpoint's URL, result type and parameter data, and the params map, then
 * URL-encodes it. loadResult runs the request through RequestExecutor and wraps the response's
 * data, success flag and message in a RepositoryResult.
 */
package com.syverex.la.framework.repository;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.repository.Query;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.repository.RepositoryResult;

import java.net.URLEncoder;
import java.util.Map;

public class HttpRepository<T> implements Query<T> {
    private ApiEndpoint request;
    private Map params;
    private String urlPrefix;

    public HttpRepository(ApiEndpoint request, Map params) {
        // The user id is read once here, so the key stays tied to the user who was signed in when
        // the query was built.
        urlPrefix = UserSession.getInstance().getUserId();
        this.request = request;
        this.params = params;
    }

    public ApiEndpoint getRequest() {
        return request;
    }

    public Object getParams() {
        return params;
    }

    @Override
    public String getKey() {
        StringBuilder builder = new StringBuilder(urlPrefix);
        if (request != null) {
            builder.append(request.getUrl());
            builder.append(request.getResultType());
            builder.append(request.getParamData());
        }
        if (params != null) {
            // The map's toString is appended, so the key follows the map's iteration order.
            builder.append(params);
        }
        // URL-encoding turns characters such as slashes and spaces into escapes, so the key is a
        // single flat token.
        return URLEncoder.encode(builder.toString());
    }

    @Override
    public RepositoryResult<T> loadResult() {
        HttpResponse3<T> response = RequestExecutor.execute(getRequest(), getParams());
        // Every HTTP result is tagged finalSource, whether or not the request succeeded.
        return new RepositoryResult<T>(response.data(), Repository.ResultType.finalSource, response.success(), response.msg());
    }
}
