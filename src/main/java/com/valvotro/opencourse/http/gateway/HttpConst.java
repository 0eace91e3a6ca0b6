/*
 * Holds the codes the listener wrappers report: a server-data failure as a string code with its
 * message, and gateway token errors as integers.
 */
package com.valvotro.opencourse.http.gateway;

/**
 *  网络请求模块 错误码常量
 *
 */
public class HttpConst {
    /*网络异常*/
    public static final int NETWORK_REQUEST_UNKNOWN_ERROR = -1;  //未知错误
    public static final String NETWORK_ERROR = "500";
    public static final String NETWORK_ERROR_INFO = "服务端数据异常";

    /*Gateway异常*/
    public static final int NETWORK_ERROR_NO_TOKEN = 1001010;  //未传递kklAuthToken
    public static final int NETWORK_ERROR_TOKEN_INVALID = 1002001;  //token 已失效
}
