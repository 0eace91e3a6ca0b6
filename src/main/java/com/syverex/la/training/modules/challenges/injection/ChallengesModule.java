/*
 * Binds the challenges contract interfaces for the activity-scoped subcomponent: the presenter
 * interface to ChallengesRecordPresenter and the view interface to the ChallengesRecordActivity
 * being injected.
 */
package com.syverex.la.training.modules.challenges.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.training.modules.challenges.ChallengesContract;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.syverex.la.training.modules.challenges.ChallengesRecordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ChallengesModule {
    @Module
    public static class ChallengesProvidesModule {
        /**
         * Activity scope gives one presenter per subcomponent, shared by everything injected for
         * that activity.
         */
        @ActivityScope
        @Provides
        public ChallengesContract.ChallengesPresenter providePresenter(ChallengesRecordPresenter presenter) {
            return presenter;
        }

        @ActivityScope
        @Provides
        public ChallengesContract.ChallengesView provideView(ChallengesRecordActivity view) {
            return view;
        }
    }

}
