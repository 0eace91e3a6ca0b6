/*
 * Registers the activity-scoped subcomponent that injects EnglishTalkTrainingActivity using the
 * bindings of PracticeModule.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishTalkTrainingActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TalkTrainingModule.TalkTrainingSubcomponent.class)
public abstract class TalkTrainingModule {

    @ActivityScope
    @Subcomponent(modules = PracticeModule.class)
    public interface TalkTrainingSubcomponent extends AndroidInjector<EnglishTalkTrainingActivity> {

        /**
         * Seeding the activity instance makes it available as a binding inside the subcomponent.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<EnglishTalkTrainingActivity> {
        }
    }
}
