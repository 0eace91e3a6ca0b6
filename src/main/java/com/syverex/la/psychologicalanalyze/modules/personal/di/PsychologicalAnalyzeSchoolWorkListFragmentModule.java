/*
 * Declares a fragment-scoped Dagger subcomponent that injects the school-work list fragment. It is
 * registered through this module so a parent component can build it. Its only module is empty, so
 * it brings no bindings of its own and relies on the parent.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.class)
public abstract class PsychologicalAnalyzeSchoolWorkListFragmentModule {
    @Subcomponent(modules = PsychologicalAnalyzeModule.EmptyModuleC.class)
    @FragmentScope
    public interface PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent extends
            AndroidInjector<PsychologicalAnalyzeSchoolWorkListFragment> {
        /**
         * The inherited builder receives the fragment instance and seeds it into the subcomponent
         * before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychologicalAnalyzeSchoolWorkListFragment> {
        }
    }
}
