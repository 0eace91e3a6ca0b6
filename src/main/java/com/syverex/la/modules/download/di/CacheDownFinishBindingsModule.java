/*
 * Dagger module that supplies CacheDownFinishFragment itself as both DownloadContract.LoadingView2
 * and DownloadContract.DownloadView. Anything injected within the fragment's FragmentScope
 * subcomponent therefore receives that same fragment through either interface.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CacheDownFinishBindingsModule {
    @FragmentScope
    @Module
    public static class CacheDownFinishProvidesModule {
        @FragmentScope
        @Provides
        public DownloadContract.LoadingView2 providePresenter(CacheDownFinishFragment fragment) {
            return fragment;
        }

        @FragmentScope
        @Provides
        public DownloadContract.DownloadView provideView(CacheDownFinishFragment fragment) {
            return fragment;
        }
    }
}
