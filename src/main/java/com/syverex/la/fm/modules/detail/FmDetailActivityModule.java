/*
 * Dagger module for the FM detail screen. Its nested providers expose the activity as the view and
 * the presenter as the actions, plus the fm id, the auto-play flag and an optional FMItem, all
 * read from the activity. Each binding is activity scoped, so each value is produced once per
 * scoped component.
 */
package com.syverex.la.fm.modules.detail;

import android.support.annotation.Nullable;

import com.syverex.la.fm.FMItem;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Module
public abstract class FmDetailActivityModule {
    /**
     * Qualifier that tells the int fm id apart from any other int binding.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface FmId {
    }

    /**
     * Qualifier marking the boolean auto-play flag.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface AutoPlay {
    }

    @Module
    public static class FmDetailProviders {
        @Provides
        @ActivityScope
        public FmDetailContract.FmDetailView provideView(FmDetailActivity activity) {
            return activity;
        }

        @Provides
        @ActivityScope
        public FmDetailContract.FmDetailActions providePresenter(FmDetailPresenter presenter) {
            return presenter;
        }

        @Provides
        @FmId
        @ActivityScope
        public int provideFmId(FmDetailActivity activity) {
            return activity.getFmId();
        }

        @Provides
        @AutoPlay
        @ActivityScope
        public boolean provideAutoPlay(FmDetailActivity activity) {
            return activity.getAutoPlay();
        }

        /**
         * May yield null, so injection points must accept a missing item.
         */
        @Provides
        @ActivityScope
        @Nullable
        public FMItem provideFmItem(FmDetailActivity activity) {
            return activity.getFmItem();
        }
    }
}
