/*
 * Shared parameter builder that returns the first value as-is when it is a Map, and otherwise
 * returns null. getInstance creates the single instance lazily, with double-checked locking.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpConstants;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.log.Logger;

import java.util.Map;

public class DefaultParamBuilder implements ParamBuilder {

    private static DefaultParamBuilder instance;

    protected DefaultParamBuilder() {
    }


    public static DefaultParamBuilder getInstance() {
        if (instance == null) {
            synchronized (DefaultParamBuilder.class) {
                if (instance == null) {
                    instance = new DefaultParamBuilder();
                }
            }
        }
        return instance;
    }


    @Override
    public Map<String, Object> buildParams(ApiEndpoint apiEndpoint, Object... paramValues) {

        Map<String, Object> params = null;
        // Null or empty values give null.
        if (paramValues != null && paramValues.length > 0) {
            boolean shouldPutAll = true;
            try {
                // Only the first value is used; ApiRequest passes its own data first and the
                // endpoint's data second, so the endpoint's data is never merged in.
                if (paramValues[0] instanceof Map) {
                    params = (Map<String, Object>) paramValues[0];
                    shouldPutAll = false;
                } else {
                    params = null;
                }
            } catch (Exception e) {
                logger.logThrowable(e);
                params = null;
                shouldPutAll = true;
            }

            // When the first value is not a Map and both the first and second values are non-null,
            // an info line notes that parameters may be lost; the result is still null.
            if (paramValues.length > 1 && shouldPutAll) {
                if (paramValues[0] != null && paramValues[1] != null) {
                    logger.info("there maybe some param lost");
                }
            }
        }
        return params;
    }

    private static final Logger logger = HttpConstants.LOG;
}
