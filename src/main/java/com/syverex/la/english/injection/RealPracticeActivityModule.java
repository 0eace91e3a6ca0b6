/*
 * Binds the training-list presenter and View2 interfaces within activity scope, using
 * EnglishRealPracticeActivity as the view.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishTrainingListContract;
import com.syverex.la.english.EnglishTrainingListPresenter;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RealPracticeActivityModule {

    /**
     * Exposes EnglishTrainingListPresenter under the contract interface.
     */
    @ActivityScope
    @Provides
    public EnglishTrainingListContract.Presenter providePresenter(EnglishTrainingListPresenter presenter) {
        return presenter;
    }

    /**
     * The activity must implement EnglishTrainingListContract.View2 for this to compile.
     */
    @ActivityScope
    @Provides
    public EnglishTrainingListContract.View2 provideView(EnglishRealPracticeActivity view) {
        return view;
    }
}
