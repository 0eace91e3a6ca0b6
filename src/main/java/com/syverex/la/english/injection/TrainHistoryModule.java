/*
 * Registers the activity-scoped subcomponent that injects EnglishTrainHisActivity; its only module
 * is RecordPlayInfoModule2.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishTrainHisActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrainHistoryModule.TrainHistorySubcomponent.class)
public abstract class TrainHistoryModule {

    @ActivityScope
    @Subcomponent(modules = {RecordPlayInfoModule2.class,})
    public interface TrainHistorySubcomponent extends AndroidInjector<EnglishTrainHisActivity> {

        // The builder seeds the EnglishTrainHisActivity instance into the subcomponent graph.
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<EnglishTrainHisActivity> {
        }
    }
}
