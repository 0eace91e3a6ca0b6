/*
 * Listener that times and logs each HTTP call in three stages. logRequest stamps the start time on
 * BaseHttpRequest calls and logs the API name, URL and JSON parameters. logResponse stamps the
 * response time. logResult derives the total and network durations from those stamps and logs them
 * with the raw body. The durations are meaningful only when the three methods run in that order on
 * the same call.
 */
package com.syverex.la.framework.http;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.BaseHttpRequest;
import com.syverex.la.kernal.http.HttpCall;
import com.syverex.la.kernal.http.HttpListener;
import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class RequestLogger implements HttpListener {

    @Override
    public void logRequest(HttpCall httpCall) {
        if (httpCall instanceof BaseHttpRequest) {
            BaseHttpRequest baseHttpRequest = (BaseHttpRequest) httpCall;
            baseHttpRequest.setStartTime(System.currentTimeMillis());
        }
        HttpTask httpTask = httpCall.getTask();
        ApiEndpoint apiEndpointRequest = httpTask.getEndpoint();
        String paramJSONString = JsonFacade.toJson(httpTask.getParams());

        String url = httpCall.getUrl();

        // Only framework ApiRequest endpoints are logged; other endpoints still get their start
        // time stamped but produce no log line.
        if (apiEndpointRequest instanceof ApiRequest) {
            String apiName = "";
            String arg = null;
            ApiRequest apiRequest = (ApiRequest) apiEndpointRequest;
            apiName = apiRequest.getApiName();

            Object paramData = apiRequest.getParamData();
            if (paramData != null) {
                // Type 1 logs the param data as it is and type 2 as a serviceName line; any other
                // type leaves arg null. Without param data, arg is empty.
                switch (apiRequest.getApiType()) {
                    case 1:
                        arg = "" + paramData;
                        break;
                    case 2:
                        arg = "\nserviceName=" + paramData;
                        break;
                }
            } else {
                arg = "";
            }
            LogConstants.logger.debug("request(%s)：%s请求%s\nurl=%s\nparams=%s", httpTask.hashCode(), apiName, arg,
                    url, paramJSONString);
        }
    }

    @Override
    public void logResponse(HttpCall httpCall, HttpResponse2 response) {
        if (httpCall instanceof BaseHttpRequest) {
            BaseHttpRequest baseHttpRequest = (BaseHttpRequest) httpCall;
            baseHttpRequest.setResponseTime(System.currentTimeMillis());
        }
    }

    @Override
    public void logResult(HttpCall httpCall, HttpResponse2 httpResponse, HttpResponse3 result) {
        String str = httpResponse.getBody();
        HttpTask task = httpCall.getTask();
        Type type = task.getEndpoint().getResultType();
        // Both durations stay 0 when the call is not a BaseHttpRequest. Example: a start stamp of
        // 1000, a response stamp of 1800 and a current time of 3200 give useTime 2200 and
        // netUseTime 800, which also triggers the slow-request warning below.
        long useTime = 0;
        long netUseTime = 0;
        if (httpCall instanceof BaseHttpRequest) {
            BaseHttpRequest call = (BaseHttpRequest) httpCall;
            useTime = System.currentTimeMillis() - call.getStartTime();
            netUseTime = call.getResponseTime() - call.getStartTime();
        }
        LogConstants.logger.info("request(%s)\n返回结果类型：%s\n返回对象：%s\n总共用时：%s毫秒,其中网络用时：%s毫秒", task.hashCode(), type, str, useTime, netUseTime);
        // A total time of two seconds or more adds a warning asking for the request to be
        // optimized.
        if (useTime >= 2000) {
            LogConstants.logger.warn("request(%s)请求时间过长请优化！", task.hashCode());
        }
    }
}
