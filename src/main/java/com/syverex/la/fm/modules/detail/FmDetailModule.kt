/*
 * Dagger module for the FM detail screen. It binds FmDetailActivity as the view and
 * FmDetailPresenter as the actions, both activity-scoped, and reads fmId, autoPlay and fmItem from
 * the activity.
 */
package com.syverex.la.fm.modules.detail

import com.syverex.la.fm.FMItem
import com.syverex.la.kernal.dagger.annotation.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class FmDetailModule {

    @ActivityScope
    @Provides
    fun provideView(activity: FmDetailActivity): FmDetailContract.FmDetailView {
        return activity
    }

    @ActivityScope
    @Provides
    fun providePresenter(presenter: FmDetailPresenter): FmDetailContract.FmDetailActions {
        return presenter
    }

    /**
     * Unscoped, so each injection reads the activity's fmId again.
     */
    @Provides
    @FmId
    fun provideFmId(activity: FmDetailActivity): Int = activity.fmId

    @Provides
    @AutoPlay
    fun provideAutoPlay(activity: FmDetailActivity): Boolean = activity.autoPlay

    /**
     * Has no qualifier and may return null.
     */
    @Provides
    fun provideCurrentFm(activity: FmDetailActivity): FMItem? = activity.fmItem
}
