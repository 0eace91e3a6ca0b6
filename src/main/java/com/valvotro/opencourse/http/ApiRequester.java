package com.valvotro.opencourse.http;

import com.syverex.la.framework.constants.UrlConstants;
import com.syverex.la.framework.env.EnvManager;

/**
 * Base addresses of the message-code and gateway requests, read once from the environment
 * (EnvManager) like UrlConstants, and the callback type of the legacy requests.
 */
public class ApiRequester {

    /** Message-code requests ("kk"): the same address as UrlConstants.requestUrl. */
    public static final String BASE_URL = UrlConstants.requestUrl;
    /** Gateway requests by service name. */
    public static final String GATEWAY_URL = UrlConstants.apiUrl;
    /** The Client-Agent header. */
    public static final String CLIENT_AGENT = UrlConstants.appPath;
    /** The "system" sent with the video URL requests. */
    public static final String SYSTEM_TYPE = EnvManager.getEnv().getSystem();

    /** Host of the images the server names by relative path. */
    public static final String imageHost = EnvManager.getEnv().getImageBaseUrl();
    public static final String imageBaseUrl = imageHost;
    public static final String IMAGE_HOST = imageHost;
    public static final String IMAGE_BASE_URL = imageHost;
    public static final String BASE_IMAGE_URL = imageHost;
    public static final String BASE_URL_IMAGE = imageHost;
    public static final String IMAGE_URL_PREFIX = imageHost;
    /** Base address of the H5 pages; callers append the page path. */
    public static final String H5_BASE_URL = EnvManager.getEnv().getH5BaseUrl();

    private ApiRequester() {
    }

    /** Callback of a legacy request, as H.CallBack. */
    public static abstract class CallBack extends H.CallBack {
    }
}
