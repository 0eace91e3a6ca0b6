/*
 * Holds one environment's name, product code, app id and base URLs, all fixed at construction.
 * Every URL getter passes its stored value through resolve, so a host set with setHostOverride or
 * the la.env.host system property redirects all of them at once. Product code and app id are
 * returned as stored. The host-style getters only forward to the URL getters, so several of them
 * share one URL; the wap URL, for example, backs the upload, web, web-host and H5 getters. ONLINE
 * is the shared instance that EnvManager returns when no environment is set.
 */
package com.syverex.la.framework.env;

public class OnlineEnv implements Environment2{
    public final static OnlineEnv ONLINE = new OnlineEnv("online", "KKL", "KKL-APP", "https://mobile.learnapp.example", "https://auth.learnapp.example", "https://api.learnapp.example", "https://static.learnapp.example/school/","https://stream.learnapp.example","http://clog.learnapp.example","http://data.partner.example/sdk","https://wap.learnapp.example","http://searchapi.learnapp.example","http://confapi.learnapp.example");

    private String envName;
    private String productCode;
    private String appId;
    private String mobileUrl;
    private String authUrl;
    private String apiUrl;
    private String staticUrl;
    private String streamUrl;
    private String dataUrl;
    private String logUrl;
   private String wapUrl;
   private String searchUrl;
   private String confUrl;

    /**
     * After streamUrl the parameters run logUrl, then dataUrl, which is the reverse of the field
     * order. Each value is assigned by name, so it still lands in its matching field; callers must
     * pass arguments in the parameter order, as ONLINE does.
     */
    public OnlineEnv(String envName, String productCode, String appId, String mobileUrl, String authUrl, String apiUrl, String staticUrl,String streamUrl,String logUrl,String dataUrl,String wapUrl,String searchUrl,String confUrl) {
        this.envName = envName;
        this.productCode = productCode;
        this.appId = appId;
        this.mobileUrl = mobileUrl;
        this.authUrl = authUrl;
        this.apiUrl = apiUrl;
        this.staticUrl = staticUrl;
        this.streamUrl = streamUrl;
        this.dataUrl = dataUrl;
        this.logUrl = logUrl;
        this.wapUrl = wapUrl;
        this.searchUrl = searchUrl;
        this.confUrl = confUrl;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getMobileUrl() {
        return resolve(mobileUrl);
    }

    @Override
    public String getAuthUrl() {
        return resolve(authUrl);
    }

    @Override
    public String getApiUrl() {
        return resolve(apiUrl);
    }

    @Override
    public String getStaticUrl() {
        return resolve(staticUrl);
    }

    @Override
    public String getStreamUrl() {
        return resolve(streamUrl);
    }

    @Override
    public String getLogUrl() {
        return resolve(logUrl);
    }

    @Override
    public String toString() {
        // The environment name is also what EnvManager.setEnv writes to its log.
        return envName;
    }

    @Override
    public String getWapUrl() {
        return resolve(wapUrl);
    }

    @Override
    public String getSearchUrl() {
        return resolve(searchUrl);
    }

    @Override
    public String getConfUrl() {
        return resolve(confUrl);
    }

    /**
     * System property that points every base URL of every environment at one server, e.g.
     * "http://127.0.0.1:8080" for a stand-in server on this machine. Unset: the URLs as given.
     */
    public static final String HOST_PROPERTY = "la.env.host";

    /**
     * Volatile, so a value set on one thread is seen by resolve on every other thread.
     */
    private static volatile String hostOverride;

    /**
     * Same as the system property {@link #HOST_PROPERTY}; null restores the given URLs.
     */
    public static void setHostOverride(String baseUrl) {
        hostOverride = baseUrl;
    }

    /**
     * With an override, keeps the path of the configured URL and swaps scheme, host and port.
     */
    public static String resolve(String url) {
        // A non-null field wins over the system property. An empty but non-null override therefore
        // returns the given URLs and also hides any value in the property.
        String host = hostOverride != null ? hostOverride : System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty() || url == null) {
            return url;
        }
        // Trims one trailing slash so the joined path does not start with a double slash.
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        // For a configured URL whose path after the host is "/school/", path points at that slash,
        // so the result is the override followed by "/school/". If the URL has no "://", or no
        // slash after the host, path is -1 and the bare override is returned.
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        return path < 0 ? host : host + url.substring(path);
    }

    @Override
    public String getDataUrl() {
        return resolve(dataUrl);
    }

    @Override
    public String getRequestHost() {
        return getMobileUrl();
    }

    @Override
    public String getApiHost() {
        return getApiUrl();
    }

    @Override
    public String getAuthServerHost() {
        return getAuthUrl();
    }

    /**
     * Backed by the static URL, not the auth URL; getAuthServerHost is the getter that uses
     * authUrl.
     */
    @Override
    public String getAuthHost() {
        return getStaticUrl();
    }

    @Override
    public String getRouteHost() {
        return getStreamUrl();
    }

    @Override
    public String getServerHost() {
        return getMobileUrl();
    }

    @Override
    public String getRegistryHost() {
        // Shares the stream URL with getRouteHost.
        return getStreamUrl();
    }

    @Override
    public String getUploadHost() {
        return getWapUrl();
    }

    @Override
    public String getLogUploadHost() {
        return getLogUrl();
    }

    @Override
    public String getConfigHost() {
        return getConfUrl();
    }

    @Override
    public String getImageBaseUrl() {
        return getStaticUrl();
    }

    @Override
    public String getWebBaseUrl() {
        return getWapUrl();
    }

    @Override
    public String getWebHost() {
        return getWapUrl();
    }

    @Override
    public String getH5BaseUrl() {
        return getWapUrl();
    }

    @Override
    public String getDownloadHost() {
        return getStaticUrl();
    }

    @Override
    public String getBaseUrl() {
        return getStaticUrl();
    }

    @Override
    public String getSystem() {
        return getProductCode();
    }
}
