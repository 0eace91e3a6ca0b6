/*
 * Declares an activity-scoped Dagger subcomponent that injects ChallengesRecordActivity. It
 * installs ChallengesProvidesModule so the activity receives its presenter and view bindings.
 */
package com.syverex.la.training.modules.challenges.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChallengesActivityModule.ChallengesRecordActivitySubcomponent.class)
public abstract class ChallengesActivityModule {
    @ActivityScope
    @Subcomponent(modules = ChallengesModule.ChallengesProvidesModule.class)
    public interface ChallengesRecordActivitySubcomponent extends AndroidInjector<ChallengesRecordActivity> {
        /**
         * Dagger generates this builder. AndroidInjector.Builder takes the activity instance,
         * which then becomes injectable as ChallengesRecordActivity inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class ChallengesRecordActivityBuilder extends AndroidInjector.Builder<ChallengesRecordActivity> {

        }
    }

}
