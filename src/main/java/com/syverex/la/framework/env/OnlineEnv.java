package com.syverex.la.framework.env;

/**
 * Fixed set of endpoints for one environment. toString returns only the environment name, so
 * logging an instance prints that name.
 */
public class OnlineEnv implements Environment2{
    /**
     * Shared online environment that EnvManager.getEnv returns when no environment has been set.
     */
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
     * The parameter order differs from the field order: logUrl comes before dataUrl here.
     * Positional calls must follow this parameter list, as ONLINE does.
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
        return mobileUrl;
    }

    @Override
    public String getAuthUrl() {
        return authUrl;
    }

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public String getStaticUrl() {
        return staticUrl;
    }

    @Override
    public String getStreamUrl() {
        return streamUrl;
    }

    @Override
    public String getLogUrl() {
        return logUrl;
    }

    @Override
    public String toString() {
        return envName;
    }

    @Override
    public String getWapUrl() {
        return wapUrl;
    }

    @Override
    public String getSearchUrl() {
        return searchUrl;
    }

    @Override
    public String getConfUrl() {
        return confUrl;
    }


}
