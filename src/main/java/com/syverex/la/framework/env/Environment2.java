package com.syverex.la.framework.env;

/**
 * One backend environment: the product's ids and the base URLs of its servers.
 * The host getters name what a caller asks for; each maps to one of the base URLs.
 */
public interface Environment2 {
    String getProductCode();

    String getAppId();

    String getMobileUrl();

    String getAuthUrl();

    String getApiUrl();

    String getStaticUrl();

    String getStreamUrl();

    String getLogUrl();

    String getDataUrl();

    String getWapUrl();

    String getSearchUrl();

    String getConfUrl();

    /** mobile API: /app/api/request.do */
    String getRequestHost();

    /** gateway: /api.do */
    String getApiHost();

    /** auth server: /auth/backend_login.do */
    String getAuthServerHost();

    /** static files (pictures) */
    String getAuthHost();

    /** video route: /registry/home/route.do */
    String getRouteHost();

    String getServerHost();

    String getRegistryHost();

    /** web pages opened by path */
    String getUploadHost();

    /** log files: /app/uploadLogFile */
    String getLogUploadHost();

    /** remote config: /conf/Android/... */
    String getConfigHost();

    String getImageBaseUrl();

    String getWebBaseUrl();

    String getWebHost();

    String getH5BaseUrl();

    String getDownloadHost();

    String getBaseUrl();

    /** the product code sent as "system" */
    String getSystem();
}
