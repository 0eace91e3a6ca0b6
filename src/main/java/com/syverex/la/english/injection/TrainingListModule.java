/*
 * Binds the last-listen-grade view and presenter for EnglishTrainingListActivity, with the
 * activity serving as the view.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.english.LastListenGradeContract;
import com.syverex.la.english.LastListenGradePresenterImpl;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainingListModule {

    /**
     * Static, so factories call it without a module instance; the activity must implement
     * LastListenGradeView.
     */
    @ActivityScope
    @Provides
    public static LastListenGradeContract.LastListenGradeView provideView(EnglishTrainingListActivity activity) {

        return activity;
    }

    @ActivityScope
    @Provides
    public static LastListenGradeContract.LastListenGradePresenter providePresenter(LastListenGradePresenterImpl impl) {

        return impl;
    }
}
