/*
 * Runs one prepared request synchronously through HttpUtils and wraps the resulting stream in an
 * XUtilsResponse. The method and params are not constructor arguments; XUtilsHttpClient sets them
 * right after construction and before execution.
 */
package com.syverex.la.kernal.http.xutils;

import com.syverex.la.kernal.http.BaseHttpRequest;
import com.syverex.la.kernal.http.HttpConstants;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.lf.exception.NetWorkException;
import com.syverex.la.kernal.log.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

public class XUtilsRequest extends BaseHttpRequest {

    private static final Logger LOG = HttpConstants.LOG;

    private HttpUtils utils;
    private HttpRequest.HttpMethod httpMethod;
    private RequestParams params;

    public XUtilsRequest(HttpUtils utils, HttpTask task) {
        super(task);
        this.utils = utils;
        init();
    }

    public void setMethod(HttpRequest.HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    @Override
    protected void onCancel() {
        // Cancelling only logs here; nothing in this class stops a transfer already in progress.
        LOG.error("cancel call");
    }

    @Override
    protected HttpResponse2 doExecute() {
        ResponseStream responseStream;
        String url = getUrl();
        // Any failure from sendSync, checked or not, is logged with the URL and rethrown as
        // NetWorkException, so callers handle one exception type.
        try {
            responseStream = utils.sendSync(httpMethod, url, params);
        } catch (Exception e) {
            LOG.error("network error url is:%s", url);
            throw new NetWorkException(e);
        }
        return new XUtilsResponse(responseStream);
    }
}
