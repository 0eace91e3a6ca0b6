package com.syverex.la.kernal.http;

import java.util.Map;

/**
 * 构建请求参数。paramValues[0] is the call's data, paramValues[1] the endpoint's own param data.
 */
public interface ParamBuilder {

    Map<String, Object> buildParams(ApiEndpoint apiEndpoint, Object... paramValues);
}
