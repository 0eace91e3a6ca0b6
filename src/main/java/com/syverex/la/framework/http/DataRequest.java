package com.syverex.la.framework.http;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.lf.request.BaseRequest;

public class DataRequest extends BaseRequest {
    private Object data;

    public static class Builder extends BaseRequest.Builder {

        @Override
        protected BaseRequest createRequest() {
            return newRequest();
        }

        public Builder(ApiEndpoint apiEndpointRequest) {
            super(apiEndpointRequest);
        }

        protected DataRequest newRequest() {
            return new DataRequest();
        }

        @Override
        public RequestBuilder setParamData(Object data) {
            ((DataRequest) request).data = data;
            return super.setParamData(data);
        }
    }
}
