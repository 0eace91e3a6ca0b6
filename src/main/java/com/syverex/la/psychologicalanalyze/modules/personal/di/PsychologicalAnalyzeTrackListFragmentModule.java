/*
 * Declares a fragment-scoped Dagger subcomponent that injects the track list fragment. It is
 * attached through this module so a parent component can build it. Its listed module is empty, so
 * every dependency the fragment needs must come from the parent.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.class)
public abstract class PsychologicalAnalyzeTrackListFragmentModule {
    @Subcomponent(modules = PsychologicalAnalyzeModule.EmptyModuleD.class)
    @FragmentScope
    public interface PsychologicalAnalyzeTrackListFragmentSubcomponent extends
            AndroidInjector<PsychologicalAnalyzeTrackListFragment> {
        /**
         * The inherited builder takes the fragment instance and seeds it before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychologicalAnalyzeTrackListFragment> {
        }
    }
}
