/*
 * Registers the activity-scoped subcomponent that injects EnglishTrainingListActivity with the
 * bindings of TrainingListModule.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrainingListSubcomponentModule.TrainingListSubcomponent.class)
public abstract class TrainingListSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = TrainingListModule.class)
    public interface TrainingListSubcomponent extends AndroidInjector<EnglishTrainingListActivity> {

        /**
         * Seeding the activity is what lets TrainingListModule.provideView take it as a parameter.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<EnglishTrainingListActivity> {
        }
    }

}
