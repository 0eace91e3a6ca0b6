/*
 * Dagger module that supplies CacheDownGoingFragment itself as both DownloadContract.LoadingView2
 * and DownloadContract.DownloadView. Injections in the fragment's FragmentScope subcomponent
 * therefore get that fragment through either interface.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CacheDownGoingBindingsModule {

    @FragmentScope
    @Module
    public static class CacheDownGoingProvidesModule {
        @FragmentScope
        @Provides
        public DownloadContract.LoadingView2 providePresenter(CacheDownGoingFragment fragment) {
            return fragment;
        }

        @FragmentScope
        @Provides
        public DownloadContract.DownloadView provideView(CacheDownGoingFragment fragment) {
            return fragment;
        }
    }
}
