/*
 * Full URL strings built by joining environment hosts with fixed paths. As interface constants
 * they are computed once, when the interface is first initialised, so a later environment switch
 * does not change them, unlike the Host objects in ServerUrls.
 */
package com.syverex.la.framework.constants;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.env.EnvManager;

/**
 * 身份验证
 * 环境
 * API请求
 **/
public interface UrlConstants {
    String requestUrl = EnvManager.getEnv().getRequestHost() + "/app/api/request.do";

    /**
     * The trailing "?" lets callers append query parameters directly.
     */
    String backendLoginUrl = EnvManager.getEnv().getAuthServerHost() + "/auth/backend_login.do?";
    String backendLogoutUrl = EnvManager.getEnv().getAuthServerHost() + "/auth/backend_logout.do";

    String authHost = EnvManager.getEnv().getAuthHost();

    /**
     * Ends with an open stream= query, so callers append the stream value.
     */
    String routeUrl = EnvManager.getEnv().getRouteHost() + "/registry/home/route.do?stream=";

    String serverHost = EnvManager.getEnv().getServerHost();
    String registryHost = EnvManager.getEnv().getRegistryHost();

    String apiUrl = EnvManager.getEnv().getApiHost() + "/api.do";

    String uploadHost = EnvManager.getEnv().getUploadHost();

    /**
     * Not a URL: holds the SDK user agent string from AppInfo.
     */
    String appPath = AppInfo.getSdkUserAgent();
}
