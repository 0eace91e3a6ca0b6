/*
 * Binds the English web view activity under two types, the contract view and the base
 * WebviewActivity. It also binds the presenter interface to WebViewActivityEnglishPresenter, and
 * all bindings are activity-scoped.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.WebViewActivityEnglishPresenter;
import com.syverex.la.english.WebViewEnglishContract;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class WebViewModule {

    @ActivityScope
    @Provides
    public static WebViewEnglishContract.WebViewEnglishView provideView(WebviewActivityForEnglish webViewForEnglish) {

        return webViewForEnglish;
    }

    @ActivityScope
    @Provides
    public static WebViewEnglishContract.WebViewEnglishPresenter providePresenter(WebViewActivityEnglishPresenter presenter) {

        return presenter;
    }

    /**
     * Code asking for the base WebviewActivity receives the same activity instance that serves as
     * the view.
     */
    @ActivityScope
    @Provides
    public static WebviewActivity provideWebView(WebviewActivityForEnglish webView) {
        return webView;
    }

}
