/*
 * HTTP task that gets its endpoint, parameter builder, headers and caching flag from the nested
 * Builder, then works out its URL and parameters lazily when asked. The URL is the endpoint URL
 * followed by its default parameters and is kept after the first call. Parameters come from the
 * parameter builder when one is set, and otherwise from the data itself if that is a Map.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpConstants;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.log.Logger;

import java.util.Map;

/**
 * 封装http请求模型
 */
public class ApiRequest implements HttpTask {
    private static final Logger logger = HttpConstants.LOG;

    // 封装url等相关的配置type
    protected ApiEndpoint requestConfig;

    // 用于构建request数据
    protected Object paramData;

    // 用于维护paramBuilder
    protected ParamBuilder paramBuilder;

    protected boolean cacheEnabled;
    protected Map<String, String> headers;

    protected String defaultParams;
    protected String url;

    @Override
    public String getUrl() {
        // Computed once: after the first result the stored url is returned even if requestConfig
        // changes, and with no endpoint it stays null. E.g. endpoint URL "/user?" with default
        // params "a=1" gives "/user?a=1", joined with no separator.
        if (this.url == null && requestConfig != null) {
            StringBuilder urlBuilder = new StringBuilder(requestConfig.getUrl());
            String tmpDefaultParams = getDefaultParams();
            if (tmpDefaultParams != null) {
                urlBuilder.append(tmpDefaultParams);
            }
            this.url = urlBuilder.toString();
        }
        return this.url;
    }

    @Override
    public Map<String, Object> getParams() {
        if (this.paramBuilder != null) {
            // The builder gets the request's own data first and the endpoint's param data second;
            // requestConfig must be set here, or this throws NullPointerException.
            return this.paramBuilder.buildParams(requestConfig, this.paramData, requestConfig.getParamData());
        }else {
            // Without a builder only Map data can serve as parameters; any other data, including
            // null, gives null after an error log.
            if (this.paramData instanceof Map) {
                return (Map<String, Object>)this.paramData;
            }else {
                logger.error("maybe lost paramBuilder");
                return null;
            }

        }
    }

    @Override
    public ApiEndpoint getEndpoint() {
        return requestConfig;
    }

	public String getDefaultParams() {
		// Kept only once non-null; requestConfig must be set, since it is called without a check.
		if(defaultParams == null) {
			defaultParams = requestConfig.getDefaultParams();
		}
		return defaultParams;
	}

	@Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public String getCacheKey() {
        if (this.requestConfig != null) {
            return this.requestConfig.getCacheKey();
        }else {
            return null;
        }
    }

    public void setRequestConfig(ApiEndpoint requestConfig) {
        this.requestConfig = requestConfig;
    }

    public void setParamData(Object paramData) {
        this.paramData = paramData;
    }

    public void setParamBuilder(ParamBuilder paramBuilder) {
        this.paramBuilder = paramBuilder;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }


    /**
     * createRequest is called from this constructor, before a subclass's own field initializers
     * have run, so it must not depend on them.
     */
    public static abstract class Builder<T extends ApiRequest> implements com.syverex.la.kernal.http.RequestBuilder {
        public T request;

        public Builder (ApiEndpoint apiEndpoint) {
            this.request = createRequest();
            this.request.setRequestConfig(apiEndpoint);
            this.request.setParamBuilder(apiEndpoint.getParamBuilder());
            this.request.setHeaders(apiEndpoint.getHeaders());
            // param type 3 is never cached
            if (apiEndpoint.getParamType() == 3) {
                this.request.setCacheEnabled(false);
            }else {
                this.request.setCacheEnabled(apiEndpoint.isCacheEnabled());
            }
        }

        protected abstract T createRequest();


        @Override
        public com.syverex.la.kernal.http.RequestBuilder setParamData(Object paramData) {
            this.request.setParamData(paramData);
            return this;
        }

        public Builder setParamBuilder(ParamBuilder paramBuilder) {
            this.request.setParamBuilder(paramBuilder);
            return this;
        }

        @Override
        public HttpTask build() {
            // Returns the same request object each time, so later setter calls on the builder
            // change a task that was already built.
            return this.request;
        }
    }
}
