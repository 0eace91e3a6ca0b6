/*
 * Binds the recently-learned screen's presenter and view interfaces to the injected
 * RecentlyLearnPresenter and RecentlyLearnActivity, both marked activity-scoped.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnContract;
import com.syverex.la.study.modules.growmap.RecentlyLearnPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * These provider methods are instance methods, unlike the static ones in GrowmapModule, so their
 * factories must hold a RecentlyLearnModule and call through it.
 */
@Module
public class RecentlyLearnModule {

    @ActivityScope
    @Provides
    public RecentlyLearnContract.RecentlyLearnPresenter providePresenter(RecentlyLearnPresenter recentlyLearnPresenter) {
        return recentlyLearnPresenter;
    }

    @ActivityScope
    @Provides
    public RecentlyLearnContract.RecentlyLearnView provideView(RecentlyLearnActivity recentlyLearnActivity) {
        return recentlyLearnActivity;
    }

}
