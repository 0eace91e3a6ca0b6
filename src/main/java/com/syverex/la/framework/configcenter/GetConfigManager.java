/*
 * Issues the config request through the inherited executor. The endpoint is built once per
 * instance from ApiRequest.GET_CONFIG with ConfigBean as the response type.
 */
package com.syverex.la.framework.configcenter;

import android.util.Log;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.base.BaseRequestExecutor;

public class GetConfigManager extends BaseRequestExecutor {

    private ApiEndpoint configRequest = ApiRequest.GET_CONFIG(ConfigBean.class);


    public HttpResponse3 requestConfig() {
        Log.i("GetConfigManager", "------->get Config url : " + configRequest.getUrl());
        // Returns the response directly; ConfigCenterLoader calls this from its callback's
        // onBackground.
        return super.execute(configRequest);
    }
}
