/*
 * Builds and runs HTTP requests with the xUtils HttpUtils client. newCall reads the task's
 * endpoint settings and copies the task headers into RequestParams. It then maps the endpoint's
 * numeric method code to an HTTP verb. Depending on the param type and build way, it puts the task
 * parameters into a JSON body, a URL query string or form body fields. It hands the finished URL,
 * verb and params to an XUtilsRequest. execute only delegates to the call, so the request itself
 * does the network work.
 */
package com.syverex.la.kernal.http.xutils;

import android.net.Uri;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpCall;
import com.syverex.la.kernal.http.HttpCharsets;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.lf.exception.NetWorkException;
import com.syverex.la.kernal.parse.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class XUtilsHttpClient extends HttpScheduler {

    /**
     * Serializes the whole parameter map to JSON, used only when the endpoint's param type is 2.
     */
    private JsonParser encoder;
    private HttpUtils utils;

    public XUtilsHttpClient(HttpUtils utils, JsonParser encoder) {
        this.utils = utils;
        this.encoder = encoder;
    }

    @Override
    public HttpCall newCall(HttpTask task) {
        ApiEndpoint endpoint = task.getEndpoint();

        RequestParams params = new RequestParams();
        Map<String, String> headers = task.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                params.addHeader(entry.getKey(), entry.getValue());
            }
        }

        StringBuilder url = new StringBuilder(task.getUrl());
        int requestMethod = endpoint.getRequestMethod();
        int paramType = endpoint.getParamType();
        //2: JSON 参数
        if (paramType == 2) {
            params.addHeader("Content-Type", "application/json; charset=utf-8");
        }
        int bodyParamWay = endpoint.parmBuildWay();
        //2 表示参数放入请求体，其余拼接到url上
        boolean isQuery = bodyParamWay != 2;
        HttpRequest.HttpMethod httpMethod = null;
        // A method code outside 1 to 4 leaves httpMethod null, and that null is passed on to the
        // request unchanged.
        switch (requestMethod){
            case 1:
                httpMethod = HttpRequest.HttpMethod.GET;
                break;
            case 2:
                httpMethod = HttpRequest.HttpMethod.POST;
                break;
            case 3:
                httpMethod = HttpRequest.HttpMethod.PUT;
                break;
            case 4:
                httpMethod = HttpRequest.HttpMethod.DELETE;
                break;
        }
        Map<String, Object> bodyParams = task.getParams();
        if (bodyParams != null) {
            // JSON takes precedence over the build way: with param type 2 the map always becomes
            // the body, whatever isQuery says.
            if (paramType == 2) {
                String json = encoder.toJson(bodyParams);
                try {
                    // The charset name comes from HttpCharsets.DEFAULT; an
                    // UnsupportedEncodingException is rethrown as NetWorkException.
                    params.setBodyEntity(new StringEntity(json, HttpCharsets.DEFAULT.name()));
                } catch (UnsupportedEncodingException e) {
                    throw new NetWorkException(e);
                }
            } else {
                Iterator<Map.Entry<String, Object>> iterator = bodyParams.entrySet().iterator();
                if (isQuery) {
                    // Picks the separator from whether the URL already has a '?'. For example,
                    // "/a" with {y:2} gives "/a?y=2", and "/a?x=1" gives "/a?x=1&y=2". An empty
                    // but non-null map still appends the separator alone.
                    if (url.lastIndexOf("?") == -1) {
                        url.append("?");
                    } else {
                        url.append("&");
                    }
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> next = iterator.next();
                        // Only values are URI-encoded; keys are appended raw, and a null value
                        // becomes the text "null" through String.valueOf.
                        url.append(next.getKey()).append("=").append(Uri.encode(String.valueOf(next.getValue())));
                        if (iterator.hasNext()) {
                            url.append("&");
                        }
                    }
                } else {
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> next = iterator.next();
                        String key = next.getKey();
                        Object value = next.getValue();
                        // File values become file parts of the body; a null value is sent as an
                        // empty string, and anything else by its toString.
                        if (value instanceof File) {
                            params.addBodyParameter(key, (File) value);
                        } else {
                            params.addBodyParameter(key, value == null ? "" : value.toString());
                        }
                    }
                }
            }
        }
        // The URL, method and params are set after construction, so the request receives the fully
        // built query string.
        XUtilsRequest request = new XUtilsRequest(utils, task);
        request.setUrl(url.toString());
        request.setMethod(httpMethod);
        request.setParams(params);
        return request;
    }

    @Override
    public HttpResponse2 execute(HttpCall call) {
        return call.execute();
    }
}
