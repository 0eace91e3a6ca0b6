/*
 * Dagger module that hands out CourseListCacheActivity itself under four interfaces:
 * CacheDownGoingView, DownloadContract.LoadingView2, CacheDownloadView and
 * TrainingDetailContract.View2. Every binding returns that same activity object, so any class
 * injected in the subcomponent that asks for one of these types talks to the activity.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailContract;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.ui.CacheDownGoingView;
import com.syverex.la.modules.download.ui.CacheDownloadView;
import com.syverex.la.modules.download.view.CourseListCacheActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CourseListCacheBindingsModule {
    @ActivityScope
    @Module
    public static class ActivityProvidesModule {
        /**
         * ActivityScope on each binding ties it to a subcomponent that carries the same scope,
         * such as those declared in CourseListCacheModule and CacheManagerModule.
         */
        @ActivityScope
        @Provides
        public CacheDownGoingView provideContract(CourseListCacheActivity activity) {
            return activity;
        }

        @ActivityScope
        @Provides
        public DownloadContract.LoadingView2 providePresenter(CourseListCacheActivity activity) {
            return activity;
        }

        @ActivityScope
        @Provides
        public CacheDownloadView provideView(CourseListCacheActivity activity) {
            return activity;
        }

        @ActivityScope
        @Provides
        public TrainingDetailContract.View2 provideDetailView(CourseListCacheActivity activity) {
            return activity;
        }
    }
}
