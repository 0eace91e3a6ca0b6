/*
 * Binds the challenge-record presenter and view interfaces to their concrete classes within the
 * activity scope.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.english.EnglishChallengeRecordContract;
import com.syverex.la.english.EnglishChallengeRecordPresenterImpl;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChallengeRecordActivityModule {

    /**
     * Upcasts the injected implementation; there is one instance per activity subcomponent.
     */
    @ActivityScope
    @Provides
    public EnglishChallengeRecordContract.EnglishChallengeRecordPresenter providePresenter(EnglishChallengeRecordPresenterImpl presenter) {
        return  presenter;
    }

    /**
     * The activity instance itself serves as the view, so it must implement the view interface.
     */
    @ActivityScope
    @Provides
    public EnglishChallengeRecordContract.EnglishChallengeRecordView provideView(EnglishChallengeRecordActivity view) {
        return  view;
    }
}
