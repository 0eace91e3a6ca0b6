/*
 * Declares a fragment-scoped Dagger subcomponent that injects the training-work list fragment. It
 * is registered as this module's subcomponent so a parent component can build it. Its only module
 * is an empty one, so it adds no bindings and draws on what the parent component provides.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Desc: 实训作业的 Fragment
 */
@Module(subcomponents = PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.class)
public abstract class PsychoAnalyzeTrainingWorkListFragmentModule {
    @Subcomponent(modules = PsychologicalAnalyzeModule.EmptyModule.class)
    @FragmentScope
    public interface PsychoAnalyzeTrainingWorkListFragmentSubcomponent extends
            AndroidInjector<PsychoAnalyzeTrainingWorkListFragment> {
        /**
         * The inherited builder accepts the fragment instance and seeds it into the subcomponent
         * before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychoAnalyzeTrainingWorkListFragment> {
        }
    }
}
