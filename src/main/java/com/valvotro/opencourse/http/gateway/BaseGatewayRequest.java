/*
 * Builds one HTTP call to the server through xUtils and hands the response to
 * HttpRequestGatewayListenerWrap, which parses it into the caller's mapper type. The constructor
 * sets a persistent cookie store, fixed headers and the saved login token. build or buildGateway
 * may then change the method, address and caching, and subclasses fill queryMap. Finally request
 * or requestGateway sends the call. Cached responses are keyed by the subclass's class name, so
 * every instance of one subclass shares a single cache entry whatever its query.
 */
package com.valvotro.opencourse.http.gateway;

import android.util.Log;

import com.google.gson.Gson;
import com.syverex.la.framework.ui.JsonRequest;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.log.Log2;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.valvotro.opencourse.entity.BaseNetWorkMapper;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.http.http_v2.AbstractRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseGatewayRequest<T extends BaseNetWorkMapper> extends AbstractRequest {

    private HttpUtils http = null;

    private RequestParams params = new RequestParams();

    private boolean bCache = false;

    protected DiskCache mACache;

    protected HashMap<String, Object> queryMap;

    protected HttpMethod httpMethod = HttpMethod.POST;

    protected String url = ApiRequester.BASE_URL;
    private Class<T> mValueType;
    private String serviceName;  //调用接口对应的服务名

    public BaseGatewayRequest(String serviceName){
        this.serviceName = serviceName;
        http = new HttpUtils();
        init();
    }

    /**
     * Returns this so calls can be chained before sending. The disk cache handle used by
     * storeCacheResp is fetched only when cache is true; with caching off, both cache methods
     * return or do nothing at once.
     */
    public BaseGatewayRequest build(HttpMethod httpMethod, String url, boolean cache){
        this.httpMethod = httpMethod;
        this.url = url;
        this.bCache = cache;
        if (bCache) {
            mACache = DiskCache.get(MstApplication.getFMApplication());
        }
        return this;
    }

    public BaseGatewayRequest build(String url, boolean cache){
        return build(HttpMethod.POST, url, cache);
    }

    /**
     * 使用网关地址
     */
    public BaseGatewayRequest buildGateway(boolean cache){
        return  build(HttpMethod.POST, ApiRequester.GATEWAY_URL, cache);
    }

    /**
     * 使用网关地址不缓存
     */
    public BaseGatewayRequest buildGateway(){
        return  build(HttpMethod.POST, ApiRequester.GATEWAY_URL, false);
    }

    protected boolean isCache(){
        return bCache;
    }

    /**
     * Returns the last stored response for this subclass, parsed into mValueType. It returns null
     * when caching is off, nothing is stored or parsing fails. mValueType is set only by the two
     * send methods, so this works only after one of them has run; the listener falls back to it
     * when the live call gives no verified result.
     */
    protected T excuteCacheResp() {
        if (!bCache) {
            return null;
        }
        String cache = DiskCache.get(MstApplication.getFMApplication()).getAsString(getClass().getName());
        if (cache == null) {
            return null;
        }
        try {
            return JacksonObjectMapper.OBJECT_MAPPER.readValue(cache, mValueType);
        } catch (IOException e) {
            Log2.logThrowable(e);
        }
        return null;
    }

    /**
     * Stores the raw response text under the subclass name and replaces any earlier entry; the
     * listener calls this only after verification passed.
     */
    protected void storeCacheResp(String result){
        if(bCache) {
            mACache.put(getClass().getName(), result);
        }
    }

    private void init(){
        PreferencesCookieStore preferencesCookieStore = new PreferencesCookieStore(MstApplication.getInstance().getApplicationContext());
        http.configCookieStore(preferencesCookieStore);

        params.addHeader("User-Agent", Tools.getUserAgent());
        params.addHeader("Client-Agent", ApiRequester.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        // The token is read once, when the object is built, so a token saved later is sent only by
        // requests created after that.
        String loginToken = (String) PreferenceUtils.get(MstApplication.getInstance().getApplicationContext(), "LOGIN_TOKEN", "");
        params.addBodyParameter("kklAuthToken", loginToken);

        queryMap = new HashMap<String, Object>();
    }


    /**
     * Serialises queryMap with Gson, so a map holding page=1 gives {"page":1}; an empty or null
     * map gives "{}" rather than an empty string.
     */
    private String getQueryString(){
        if (null != queryMap && !queryMap.isEmpty()) {
            Gson gson = new Gson();
            return gson.toJson(queryMap);
        }
        return "{}";
    }

    /**
     * 入参需要添加的参数列表
     */
    private org.json.JSONObject getGatewayString(){

        // Null is returned when queryMap is null or building the token parameters throws;
        // requestGateway then sends an empty body.
        if (null != queryMap) {
            try {
                return JsonRequest.buildTokenParams(this.serviceName,getQueryString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Sends msgId and the JSON query as form body fields alongside kklAuthToken, whereas
     * requestGateway replaces the body with a single JSON entity.
     */
    public void request(String msgId, HttpRequestListener listener, Class<T> valueType) {
        mValueType = valueType;
        params.addBodyParameter("msgId", msgId);
        params.addBodyParameter("request", getQueryString());
        http.send(httpMethod, url, params, new HttpRequestGatewayListenerWrap(this, listener, valueType));
    }

    /**
     * 网关新入参
     */
    public void requestGateway(HttpRequestListener MstListener, Class<T> valueType){
        mValueType = valueType;
        try {
            org.json.JSONObject JSONObjectparams = getGatewayString();
            StringEntity stringEntity = new StringEntity(JSONObjectparams==null?"":JSONObjectparams.toString(),"UTF-8");
            params.setBodyEntity(stringEntity);
            Log.d("入参",String.valueOf(JSONObjectparams));
        } catch (UnsupportedEncodingException e) {
            Log2.logThrowable(e);
        }
        http.send(httpMethod, url, params, new HttpRequestGatewayListenerWrap(this, MstListener, valueType));
    }

}
