package com.syverex.la.framework.http.param;

import com.syverex.la.kernal.lf.request.DefaultParamBuilder;

/**
 * Params of a mock request (debug builds only): the request's data map is sent as it is, without
 * signing or common params.
 */
public class MockParamBuilder extends DefaultParamBuilder {

    private static final MockParamBuilder INSTANCE = new MockParamBuilder();

    public static MockParamBuilder getInstance() {
        return INSTANCE;
    }

    private MockParamBuilder() {
    }
}
