/*
 * Declares an activity-scoped Dagger subcomponent that injects the training detail activity. It is
 * registered through this module so a parent component can build it. Its single module is empty,
 * so it contributes no bindings and relies on the parent component.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Desc: 心理测试Detail Activity
 */
@Module(subcomponents = PsychologicalTrainingDetailActivityModule.PsychologicalTrainingDetailActivitySubcomponent.class)
public abstract class PsychologicalTrainingDetailActivityModule {

    @Subcomponent(modules = PsychologicalAnalyzeModule.EmptyModuleE.class)
    @ActivityScope
    public interface PsychologicalTrainingDetailActivitySubcomponent extends
            AndroidInjector<PsychologicalTrainingDetailActivity> {
        /**
         * The inherited builder accepts the activity instance and seeds it into the subcomponent
         * before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychologicalTrainingDetailActivity> {
        }
    }
}
