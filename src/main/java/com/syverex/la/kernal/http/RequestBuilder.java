/*
 * RequestExecutor sets the param data on a fresh builder, then calls build once.
 */
package com.syverex.la.kernal.http;

/**
 * 根据ApiEndpoint构建HttpTask
 */
public interface RequestBuilder {

    RequestBuilder setParamData(Object paramData);

    HttpTask build();
}
