/*
 * Provides HTTP singletons: a RequestLogger, an HttpResponseCache used as the HttpRequester, a
 * preferences-backed cookie store, an xUtils HttpUtils bound to that store, and the
 * XUtilsHttpClient that combines them as the HttpScheduler. Cookies reach HttpUtils through
 * configCookieStore. The scheduler receives HttpUtils and the JsonParser at construction, and the
 * requester and logger afterwards.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.http.HttpResponseCache;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.http.xutils.XUtilsHttpClient;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.parse.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.apache.http.client.CookieStore;

@Module
public class HttpModule {

    @Provides
    @Singleton
    protected RequestLogger provideFrameworkHttpClient(){
        return new RequestLogger();
    }

    @Provides
    @Singleton
    protected HttpRequester provideHttpManager(){
        return new HttpResponseCache(AppContext.getContext());
    }

    @Provides
    @Singleton
    protected CookieStore provideCookieStore(){
        // the same store is also kept on the user state
        return UserState.cookieStore = new PreferencesCookieStore(AppContext.getContext());
    }

    /**
     * Attaching the store here makes every request through this HttpUtils share cookies with
     * UserState.cookieStore.
     */
    @Provides
    @Singleton
    protected HttpUtils provideHttpUtils(CookieStore cookieStore){
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCookieStore(cookieStore);
        return httpUtils;
    }

    @Provides
    @Singleton
    protected HttpScheduler provideHttpDispatcher(HttpUtils httpUtils, RequestLogger requestLogger, HttpRequester configurator, JsonParser dataParser){
        HttpScheduler httpClient = new XUtilsHttpClient(httpUtils, dataParser);
        httpClient.setRequester(configurator);
        // request logging only in debuggable builds
        if(AppDebugHelper.isDebuggable()) {
            httpClient.addInterceptor(requestLogger);
        }
        return httpClient;
    }
}
