/*
 * Singleton provider that builds an ordered map for requests. It holds the first argument as JSON
 * under "request", an optional message id and the app token. Depending on the ApiRequest flags, it
 * also adds a device id and signing fields. The signature is computed over the same JSON string
 * that is sent, the timestamp and the message id.
 */
package com.syverex.la.framework.http.param;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.lib.encrypt.EncryptUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParamProvider extends AbstractParamProvider {

    private static RequestParamProvider INSTANCE = new RequestParamProvider();

    public static RequestParamProvider getInstance() {
        return INSTANCE;
    }

    private RequestParamProvider() {
    }

    @Override
    public Map<String, Object> buildParams(ApiEndpoint api, Object... objs) {

        Map<String, Object> requestParams = new LinkedHashMap<>();
        // A null argument array yields an empty map with no token; an empty array still gets "{}"
        // and the token.
        if (objs == null) {
            return requestParams;
        }
        String request = objs.length >= 1 ? JsonFacade.toJson(objs[0]) : null;
        if (request == null)
            request = "{}";
        requestParams.put("request", request);

        String msgId = null;
        // The second argument must be a String or null, otherwise the cast throws. Without it,
        // msgId stays null and that null is also used as service_name and in the signature.
        if (objs.length >= 2) {
            msgId = (String) objs[1];
            requestParams.put("msgId", msgId);
        }
        requestParams.put("kklAuthToken", com.syverex.la.framework.helper.AppContext.getInstance().appInterface.getAppInfo().getToken());
        if (api instanceof ApiRequest) {
            ApiRequest req = (ApiRequest) api;
            if (req.isNeedDeviceId()) {
                requestParams.put("deviceId", DeviceId.getDeviceId(AppContext.getContext()));
            }
            if (req.isNeedSign()) {
                requestParams.put("client_id", EncryptUtils.getVersion());
                requestParams.put("service_name", msgId);
                String timestamp = System.currentTimeMillis() + "";
                requestParams.put("timestamp", timestamp);
                requestParams.put("sign", EncryptUtils.sign(request, timestamp, msgId));
                requestParams.put("secret_state", EncryptUtils.getSignSalt());
                requestParams.put("strategy", "dubbo");
            }
        }
        return requestParams;
    }
}
