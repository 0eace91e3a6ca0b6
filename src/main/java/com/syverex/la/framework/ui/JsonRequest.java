/*
 * Builds the JSON request body for a service call: a client id, the service name, a millisecond
 * timestamp, the parameters as a JSON string, a signature over those three values, and a
 * secret-state value, all from EncryptUtils. buildTokenParams takes the parameters already as a
 * string and adds the session token and a fixed strategy field.
 */
package com.syverex.la.framework.ui;

import android.support.annotation.NonNull;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class JsonRequest {
    @Deprecated
    @NonNull
    public static JSONObject buildSignedParams(String service_name, JSONObject json_params) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_id", EncryptUtils.getSecretIv());
        jsonObject.put("service_name", service_name);
        // Read once into a variable so the same timestamp is both sent and signed; two separate
        // clock reads could differ and make the signature not match.
        String timestamp = System.currentTimeMillis() + "";
        jsonObject.put("timestamp", timestamp);
        // The parameters are sent as one string, not a nested object, and that exact string is
        // what gets signed.
        String params = json_params.toString();
        jsonObject.put("param", params);
        // The signature covers the parameter string, timestamp and service name, so changing any
        // of them after this line invalidates it.
        jsonObject.put("sign", EncryptUtils.encryptWithParams(params, timestamp, service_name));
        jsonObject.put("secret_state", EncryptUtils.getSecretKey());
        return jsonObject;
    }

    @Deprecated
    @NonNull
    public static JSONObject buildTokenParams(String service_name, String params) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_id", EncryptUtils.getSecretIv());
        jsonObject.put("service_name", service_name);
        String timestamp = System.currentTimeMillis() + "";
        jsonObject.put("timestamp", timestamp);
        String param = params.toString();
        jsonObject.put("param", param);
        jsonObject.put("sign", EncryptUtils.encryptWithParams(param, timestamp, service_name));
        jsonObject.put("secret_state", EncryptUtils.getSecretKey());
        // The token comes from the current user session at the moment of the call.
        jsonObject.put("token", UserSession.getInstance().getToken());
        jsonObject.put("strategy", "dubbo");
        return jsonObject;
    }
}
