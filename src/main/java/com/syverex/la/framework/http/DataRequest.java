/*
 * Request that keeps the caller's parameter data on itself: its Builder creates DataRequest
 * instances, and setParamData stores the value on that request before handing it to the parent
 * builder.
 */
package com.syverex.la.framework.http;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.lf.request.ApiRequest;

public class DataRequest extends ApiRequest {
    private Object data;

    public static class Builder extends ApiRequest.Builder {

        @Override
        protected ApiRequest createRequest() {
            return newRequest();
        }

        public Builder(ApiEndpoint apiEndpointRequest) {
            super(apiEndpointRequest);
        }

        /**
         * Subclasses can override this to supply a DataRequest subtype, since createRequest
         * forwards here.
         */
        protected DataRequest newRequest() {
            return new DataRequest();
        }

        /**
         * The cast holds only while the builder's request is a DataRequest, as newRequest
         * produces.
         */
        @Override
        public RequestBuilder setParamData(Object data) {
            ((DataRequest) request).data = data;
            return super.setParamData(data);
        }
    }
}
