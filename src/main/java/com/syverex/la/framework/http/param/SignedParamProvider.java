/*
 * Singleton provider that builds an ordered, signed map. It contains client and service
 * identification, a timestamp, the JSON of the first argument as "param", a sign over param,
 * timestamp and service name, and a secret_state value. A token and the dubbo strategy are added
 * only for ApiRequest endpoints that need a token.
 */
package com.syverex.la.framework.http.param;

import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.lib.encrypt.EncryptUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignedParamProvider extends AbstractParamProvider {

    private static SignedParamProvider INSTANCE = new SignedParamProvider();

    public static SignedParamProvider getInstance() {
        return INSTANCE;
    }

    private SignedParamProvider() {
    }

    @Override
    public Map<String, Object> buildParams(ApiEndpoint api, Object... objs) {
        Map<String, Object> signedParams = new LinkedHashMap<>();
        // Requires at least two arguments with a String service name in second place; otherwise
        // the map is returned empty, with no signature.
        if (objs == null || objs.length < 2 || !(objs[1] instanceof String)) {
            return signedParams;
        }
        Object paramData = objs[0];
        String serviceName = (String) objs[1];

        signedParams.put("client_id", EncryptUtils.getSecretIv());
        signedParams.put("service_name", serviceName);
        String timestamp = System.currentTimeMillis() + "";
        signedParams.put("timestamp", timestamp);
        String params = JsonFacade.toJson(paramData);

        // A null JSON result is sent and signed as an empty string, so param and sign always use
        // the same text.
        if (params == null) {
            params = "";
        }
        signedParams.put("param", params);
        signedParams.put("sign", EncryptUtils.sign(params, timestamp, serviceName));
        signedParams.put("secret_state", EncryptUtils.getSecretKey());

        if (api instanceof ApiRequest) {
            ApiRequest request = (ApiRequest) api;
            if (request.isNeedToken()) {
                // token
                signedParams.put("token", AppContext.getInstance().appInterface.getAppInfo().getToken());
                // 锚定dubbo网关
                signedParams.put("strategy", "dubbo");
            }
        }
        return signedParams;
    }

}
