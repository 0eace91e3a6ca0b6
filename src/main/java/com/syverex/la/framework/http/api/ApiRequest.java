/*
 * Describes one HTTP call for the request layer: static factories preset the method, parameter
 * type, parameter builder, result parser, host and headers for each kind of endpoint, and fluent
 * setters adjust flags afterwards. The parsers read these flags back; ServerResultParser and
 * StatusResultParser consult isNeedCheckData once a response reports success. When the app is
 * debuggable and mock is on, getHost, getParamBuilder, getRequestMethod and getDefaultParams
 * switch together to the mock setup, so mock must be set before the request is built. One static
 * header map is shared by every request whose factory assigns it.
 */
package com.syverex.la.framework.http.api;

import android.support.annotation.NonNull;

import com.syverex.la.framework.configcenter.ConfigRequestParams;
import com.syverex.la.framework.configcenter.ConfigResultParser;
import com.syverex.la.framework.constants.ServerUrls;
import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.http.DataRequest;
import com.syverex.la.framework.http.param.CommonParamProvider;
import com.syverex.la.framework.http.param.MockParamBuilder;
import com.syverex.la.framework.http.param.RequestParamProvider;
import com.syverex.la.framework.http.param.SignedParamProvider;
import com.syverex.la.framework.http.parse.ObjectResultParser;
import com.syverex.la.framework.http.parse.RawResultParser;
import com.syverex.la.framework.http.parse.ServerResultParser;
import com.syverex.la.framework.http.parse.StatusResultParser;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.request.BaseRequest2;
import com.syverex.la.kernal.lf.request.DefaultParamBuilder;
import com.syverex.la.kernal.lf.request.Host;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends BaseRequest2
{
    /**
     * Filled once by the static block below. Factories assign this same map instance, not a copy,
     * so a change made through one request's headers is seen by every request holding it. It is
     * declared before the static block, so it already exists when that block runs.
     */
    private static Map normalHeaders = new HashMap();

    /**
     * The factories set this to 1 or 2, and POST_VIDEO leaves it at 0. getApiName treats 2 as the
     * gateway kind, and getCacheKey only yields a key for 1 and 2.
     */
    @ApiType
    private int apiType;
    private boolean needDeviceId = false;

    /**
     * Read by ServerResultParser and StatusResultParser after a successful response. When true, a
     * missing or unconvertible data payload becomes _CODE_ERROR_DATA_MISS instead of a success
     * with null. The factories set it to whether a result type was given.
     */
    private boolean needCheckData = true;
    private boolean needSign = true;

    public boolean needToken = true;

    public boolean forceSetParamToUrl = false;
    private boolean forceAddParamToUrl = false;

    private boolean mock = false;//是否启用模拟数据，仅在调试模式下生效
    /**
     * Prefixed to the parameter data in getDefaultParams when mocking; a null value is tolerated
     * and skipped.
     */
    private String mockPath = "";

    public ApiRequest setNeedCheckData(boolean needCheckData)
    {
        this.needCheckData = needCheckData;
        return this;
    }

    public ApiRequest setResultType(Type resultType)
    {
        this.resultType = resultType;
        return this;
    }

    public ApiRequest setNeedDeviceId(boolean needDeviceId)
    {
        this.needDeviceId = needDeviceId;
        return this;
    }

    public ApiRequest setNeedSign(boolean needSign)
    {
        this.needSign = needSign;
        return this;
    }

    public ApiRequest setNeedToken(boolean needToken)
    {
        this.needToken = needToken;
        return this;
    }

    public ApiRequest setEnableCache(boolean enbleCache)
    {
        this.enbleCache = enbleCache;
        return this;
    }

    public ApiRequest setForceAddParamToUrl(boolean forceAddParamToUrl)
    {
        this.forceAddParamToUrl = forceAddParamToUrl;
        return this;
    }

    public ApiRequest setHost(Host host)
    {
        this.host = host;
        return this;
    }

    public ApiRequest setMock(boolean mock)
    {
        this.mock = mock;
        return this;
    }

    public ApiRequest setMockPath(String mockPath)
    {
        this.mockPath = mockPath;
        return this;
    }

    /**
     * When forceAddParamToUrl is set, this reports build way 1 regardless of the base class
     * choice; otherwise the inherited value stands.
     */
    @Override
    public int parmBuildWay()
    {
        if (forceAddParamToUrl)
        {
            return 1;
        }
        else
        {
            return super.parmBuildWay();
        }
    }

    public boolean isNeedDeviceId()
    {
        return needDeviceId;
    }

    public boolean isNeedSign()
    {
        return needSign;
    }

    public boolean isNeedToken()
    {
        return needToken;
    }

    public boolean isNeedCheckData()
    {
        return needCheckData;
    }

    public boolean isMock()
    {
        return mock;
    }

    @ApiType
    public int getApiType()
    {
        return apiType;
    }

    /**
     * Builds a display label. Gateway requests (apiType 2) are labeled by whether they send a
     * token; the others are labeled by requestMethod, where 1 is a Get, 2 is a Post and any other
     * value gives an empty string. Example: a POST(...) request has apiType 1 and method 2, so it
     * gets the Post label.
     */
    public String getApiName()
    {
        // 非网关请求按请求方式区分
        if (apiType != 2)
        {
            switch (requestMethod)
            {
                case 1:
                    return "Get请求";
                case 2:
                    return "Post请求";
                default:
                    return "";
            }
        }
        return needToken ? "网关(token)" : "网关(无token)";
    }

    /**
     * Hands this request to DataRequest.Builder, which does the actual building.
     */
    @Override
    public RequestBuilder newRequestBuilder()
    {
        return new DataRequest.Builder(this);
    }

    /**
     * In a debuggable build with mock on, the call goes to ServerUrls.rapServer instead of the
     * configured host. In a non-debuggable build the mock flag has no effect.
     */
    @Override
    public Host getHost()
    {
        if (AppDebugHelper.isDebuggable() && mock)
        {
            return ServerUrls.rapServer;
        }
        else
        {
            return super.getHost();
        }
    }

    /**
     * Mock requests swap the factory's parameter builder for the MockParamBuilder singleton,
     * matching the host switch in getHost.
     */
    @Override
    @NonNull
    public ParamBuilder getParamBuilder()
    {
        if (AppDebugHelper.isDebuggable() && mock)
        {
            return MockParamBuilder.getInstance();
        }
        return super.getParamBuilder();
    }

    /**
     * Mock requests use method 1, the value getApiName labels as Get, whatever the factory set.
     */
    @Override
    public int getRequestMethod()
    {
        if (AppDebugHelper.isDebuggable() && mock)
        {
            return 1;
        }
        return super.getRequestMethod();
    }

    /**
     * For mock requests the default params are mockPath followed by paramData, each skipped when
     * null. For example, mockPath "user/" and paramData "id=3" give "user/id=3".
     */
    @Override
    public String getDefaultParams()
    {
        if (AppDebugHelper.isDebuggable() && mock)
        {
            StringBuilder pathBuilder = new StringBuilder();
            if (mockPath != null)
            {
                pathBuilder.append(mockPath);
            }
            if (paramData != null)
            {
                pathBuilder.append(paramData);
            }
            return pathBuilder.toString();
        }
        return super.getDefaultParams();
    }

    /**
     * Regular POST: parameter type 1, StatusResultParser, RequestParamProvider, the requestServer
     * host, apiType 1 and the shared headers. needCheckData follows whether resultType is
     * non-null, so passing null lets an empty data payload still succeed.
     */
    public static ApiRequest POST(String data, Type resultType)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 2;
        apiRequest.paramType = 1;
        apiRequest.paramData = data;
        apiRequest.resultType = resultType;
        apiRequest.resultParse = StatusResultParser.getInstance();
        apiRequest.paramBuilder = RequestParamProvider.getInstance();
        apiRequest.host = ServerUrls.requestServer;
        apiRequest.apiType = 1;
        apiRequest.needCheckData = resultType != null;
        apiRequest.headers = normalHeaders;
        return apiRequest;
    }

    /**
     * Video POST: no paramData, RawResultParser (which never reports missing data),
     * DefaultParamBuilder, the routeServer host and no headers. apiType stays 0, so getCacheKey
     * returns null and getApiName labels the request by method.
     */
    public static ApiRequest POST_VIDEO(Type resultType)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 2;
        apiRequest.paramType = 1;
        apiRequest.resultType = resultType;
        apiRequest.resultParse = RawResultParser.getInstance();
        apiRequest.paramBuilder = DefaultParamBuilder.getInstance();
        apiRequest.host = ServerUrls.routeServer;
        apiRequest.needCheckData = resultType != null;
        apiRequest.headers = null;
        return apiRequest;
    }

    /**
     * Gateway POST with parameter type 2, signed parameters and the apiServer host. Responses go
     * through ServerResultParser, which expects the serResult/success/data envelope.
     */
    public static ApiRequest NG(String data, Type resultType)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 2;
        apiRequest.paramType = 2;
        apiRequest.paramData = data;
        apiRequest.resultType = resultType;
        apiRequest.paramBuilder = SignedParamProvider.getInstance();
        apiRequest.resultParse = ServerResultParser.getInstance();
        apiRequest.host = ServerUrls.apiServer;
        apiRequest.apiType = 2;
        apiRequest.needCheckData = resultType != null;
        apiRequest.headers = normalHeaders;
        return apiRequest;
    }

    /**
     * The same gateway request as NG, except that the body is read with StatusResultParser's
     * success/errorCode/errMsg layout.
     */
    public static ApiRequest NGNormalResult(String data, Type resultType)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 2;
        apiRequest.paramType = 2;
        apiRequest.paramData = data;
        apiRequest.resultType = resultType;
        apiRequest.paramBuilder = SignedParamProvider.getInstance();
        apiRequest.resultParse = StatusResultParser.getInstance();
        apiRequest.host = ServerUrls.apiServer;
        apiRequest.apiType = 2;
        apiRequest.needCheckData = resultType != null;
        apiRequest.headers = normalHeaders;
        return apiRequest;
    }

    /**
     * Log upload: parameter type 3, a fresh ObjectResultParser and CommonParamProvider per
     * request, and the uploadServer host. paramData is not set here.
     */
    public static ApiRequest POST_LOG(Type resultType)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 2;
        apiRequest.paramType = 3;
        apiRequest.resultType = resultType;
        apiRequest.resultParse = new ObjectResultParser();
        apiRequest.paramBuilder = new CommonParamProvider();
        apiRequest.host = ServerUrls.uploadServer;
        apiRequest.apiType = 1;
        apiRequest.needCheckData = resultType != null;
        apiRequest.headers = normalHeaders;
        return apiRequest;
    }

    /**
     * Config fetch: method 1, fresh ConfigResultParser and ConfigRequestParams instances, and the
     * confServer host.
     */
    public static ApiRequest GET_CONFIG(Type resultType)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestMethod = 1;
        apiRequest.paramType = 1;
        apiRequest.resultType = resultType;
        apiRequest.resultParse = new ConfigResultParser();
        apiRequest.paramBuilder = new ConfigRequestParams();
        apiRequest.host = ServerUrls.confServer;
        apiRequest.apiType = 1;
        apiRequest.needCheckData = resultType != null;
        apiRequest.headers = normalHeaders;
        return apiRequest;
    }

    /**
     * Runs once at class load, after normalHeaders is created, so every factory that assigns
     * normalHeaders sees these three entries. The agent strings are read from AppInfo only at this
     * moment.
     */
    static
    {
        normalHeaders.put("User-Agent", AppInfo.getUserAgent());
        normalHeaders.put("Client-Agent", AppInfo.getSdkUserAgent());
        normalHeaders.put("Accept-Charset", "utf-8");
    }

    /**
     * The key is the parameter data itself when it is a String and apiType is 1 or 2; anything
     * else, including POST_VIDEO's apiType 0, returns null. Two such requests with equal data
     * strings get the same key from this method, even if their hosts differ.
     */
    @Override
    public String getCacheKey()
    {
        Object data = getParamData();
        if (data != null && data instanceof String)
        {
            switch (apiType)
            {
                case 1:
                case 2:
                    return (String) data;
                default:
                    break;
            }
        }
        return null;
    }
}
