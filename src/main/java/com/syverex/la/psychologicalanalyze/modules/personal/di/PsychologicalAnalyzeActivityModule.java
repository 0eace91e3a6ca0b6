/*
 * Declares an activity-scoped Dagger subcomponent that injects the psychology container activity.
 * It is listed as this module's subcomponent so a parent component can create it. Its single
 * module is empty, so the activity's presenter and dispatching injector must come from the
 * parent's bindings.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzePersonalContainerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Desc: 心理测试框架 的 Activity
 */
@Module(subcomponents = PsychologicalAnalyzeActivityModule.PsychologicalAnalyzeActivitySubcomponent.class)
public abstract class PsychologicalAnalyzeActivityModule {

    @Subcomponent(modules = PsychologicalAnalyzeModule.EmptyModuleB.class)
    @ActivityScope
    public interface PsychologicalAnalyzeActivitySubcomponent extends
            AndroidInjector<PsychologicalAnalyzePersonalContainerActivity> {
        /**
         * The inherited builder takes the activity instance and seeds it before the subcomponent
         * is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychologicalAnalyzePersonalContainerActivity> {
        }
    }
}
