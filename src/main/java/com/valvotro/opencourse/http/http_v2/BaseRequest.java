/*
 * Builds an xUtils form POST carrying headers, the saved login token, msgId and the encoded
 * queryMap, and sends it with HttpRequestListenerWrap as the callback. A subclass fills queryMap,
 * may call build, then calls request. request records the mapper type that excuteCacheResp later
 * parses cached text into. Unlike the gateway request, caching is on until build turns it off, and
 * cache reads and writes go straight to the disk cache, keyed by the subclass's class name.
 */
package com.valvotro.opencourse.http.http_v2;

import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.log.Log2;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;

import java.io.IOException;
import java.util.HashMap;

/**
 * 基础接口请求封装类
 */
public abstract class BaseRequest<T extends BaseMapper> extends AbstractRequest {

    /**
     * 带cookie池的http框架
     */
    private HttpUtils http = null;

    private RequestParams params = new RequestParams();

    /**
     * 数据是否缓存
     */
    private boolean bCache = true;
    /**
     * 数据缓存
     */
    protected DiskCache mACache;
    /**
     * 外层请求参数
     */
    protected HashMap<String, Object> queryMap;
    /**
     * 请求方法 默认POST
     */
    protected HttpMethod httpMethod = HttpMethod.POST;
    /**
     * 请求地址
     */
    protected String url = ApiRequester.BASE_URL;
    /**
     * 返回实体类
     */
    private Class<T> mValueType;

    public BaseRequest() {
        http = new HttpUtils();
        init();
    }

    /**
     * 设置请求方式、请求地址、请求参数等
     *
     * @param httpMethod 请求方式
     * @param url        请求地址
     * @param cache      数据是否缓存
     */
    public BaseRequest build(HttpMethod httpMethod, String url, boolean cache) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.bCache = cache;
        // mACache is assigned only here. storeCacheResp reads the disk cache directly.
        if (bCache) {
            mACache = DiskCache.get(MstApplication.getFMApplication());
        }
        return this;
    }

    /**
     * 设置请求地址、请求参数等
     *
     * @param url   请求地址
     * @param cache 数据是否缓存
     */
    public BaseRequest build(String url, boolean cache) {
        return build(HttpMethod.POST, url, cache);
    }

    /**
     * 设置基础请求等
     *
     * @param cache 数据是否缓存
     */
    public BaseRequest build(boolean cache) {
        // Uses POST and BASE_URL, the same as the field defaults, and changes only the cache flag.
        return build(ApiRequester.BASE_URL, cache);
    }


    protected boolean isCache() {
        return bCache;
    }

    /**
     * 获取缓存数据
     */
    protected Object excuteCacheResp() {
        // Returns Object, so callers cast it to BaseMapper. The result is null when caching is
        // off, nothing is stored under this class name, or the text does not parse into
        // mValueType.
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
     * 缓存接口返回结果
     *
     * @param result 需要缓存的串
     */
    protected void storeCacheResp(String result) {
        if (bCache) {
            DiskCache.get(MstApplication.getFMApplication()).put(getClass().getName(), result);
        }
    }

    /**
     * http 初始化
     */
    private void init() {
        PreferencesCookieStore preferencesCookieStore = new PreferencesCookieStore(MstApplication.getInstance().getApplicationContext());
        http.configCookieStore(preferencesCookieStore);

        params.addHeader("User-Agent", Tools.getUserAgent());
        params.addHeader("Client-Agent", ApiRequester.CLIENT_AGENT);
        params.addHeader("Accept-Charset", "utf-8");
        // Read once at construction, so a token saved later reaches only requests created
        // afterwards.
        String loginToken = (String) PreferenceUtils.get(MstApplication.getInstance().getApplicationContext(), "LOGIN_TOKEN", "");
        params.addBodyParameter("kklAuthToken", loginToken);

        queryMap = new HashMap<String, Object>();
    }

    /**
     * 对入参进行编码
     *
     * @return 编码后的串
     */
    private String getQueryString() {
        // An empty map gives null, not an empty string, so the request body field is then passed
        // null.
        if (null != queryMap && queryMap.size() > 0) {
            return encodeParameters(convertObjectValueToString(queryMap), "utf-8");
        }
        return null;
    }


    /**
     * 前端统一请求（用于后台统一返回格式化数据）
     *
     * @param msgId 标识
     * @param listener 请求监听
     * @param valueType 返回反序列化的实体类
     */
    public void request(String msgId, HttpRequestListener listener, Class<T> valueType){
        // mValueType must be set before sending because the callback's cache fallback parses with
        // it.
        mValueType = valueType;
        params.addBodyParameter("msgId", msgId);
        params.addBodyParameter("request", getQueryString());

        // The wrapper keeps this request so the callback can read and write its cache.
        http.send(httpMethod, url, params, new HttpRequestListenerWrap(this, listener, valueType));
    }

}
