/*
 * Dagger module that supplies one IWeiboShareAPI per singleton component, created from the
 * application context and registered before it is returned.
 */
package com.syverex.la.web.share;

import android.content.Context;

import com.syverex.la.kernal.dagger.annotation.ApplicationContext;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class WeiboShareModule {

    @Provides
    @Singleton
    protected static IWeiboShareAPI provideWeiboApi(@ApplicationContext Context context){
        IWeiboShareAPI weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        return weiboApi;
    }
}
