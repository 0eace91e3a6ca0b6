package com.valvotro.opencourse.http;

import com.syverex.la.framework.env.EnvManager;

/**
 * Callback type and web addresses of the legacy requests of the homework and download pages.
 */
public class HttpCallbacks {

    /** Base of the app's web pages (homework questions and answers). */
    public static final String WEB_BASE_URL = EnvManager.getEnv().getWebBaseUrl();
    /** Host of the images the server names by relative path. */
    public static final String IMAGE_HOST = ApiRequester.imageHost;

    private HttpCallbacks() {
    }

    /** Callback of a legacy request, as H.CallBack. */
    public static abstract class CallBack extends H.CallBack {
    }
}
