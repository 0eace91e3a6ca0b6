package com.syverex.la.kernal.http;

/**
 * 附加公共参数、签名等的参数构建器
 */
public interface ParamProvider extends ParamBuilder {
}
