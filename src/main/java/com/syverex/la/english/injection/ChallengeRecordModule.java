/*
 * Registers a dagger.android subcomponent that injects EnglishChallengeRecordActivity using the
 * bindings of ChallengeRecordActivityModule.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChallengeRecordModule.ChallengeRecordSubcomponent.class)
public abstract class ChallengeRecordModule {

    @ActivityScope
    @Subcomponent(modules = ChallengeRecordActivityModule.class)
    public interface ChallengeRecordSubcomponent extends AndroidInjector<EnglishChallengeRecordActivity> {

        /**
         * AndroidInjector.Builder seeds the activity instance into the graph, which is what lets
         * provideView take the activity as a parameter.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<EnglishChallengeRecordActivity> {
        }
    }
}
