/*
 * Declares the Dagger subcomponent that injects PsyTrainingVideoPlayFragment, listed on this
 * module so any component including it can build one.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.LandscapeMediaModule;
import com.syverex.la.allaboutplay.AllAboutPlayModule.PsyTrainingModule;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.class})
public abstract class PsyTrainingVideoPlayFragmentModule {
    // Bindings are fragment-scoped, living as long as one subcomponent instance, and come from the
    // psy-training empty module and the landscape media module; the builder adds nothing to
    // AndroidInjector.Builder, which takes the fragment as the seed instance.
    @FragmentScope
    @Subcomponent(modules = {PsyTrainingModule.PsyTrainingSubModule.PsyTrainingEmptyModule.class, LandscapeMediaModule.class})
    public interface PsyTrainingVideoPlayFragmentSubcomponent extends AndroidInjector<PsyTrainingVideoPlayFragment> {
        @Subcomponent.Builder
        abstract class PsyTrainingVideoPlayFragmentSubcomponentBuilder extends AndroidInjector.Builder<PsyTrainingVideoPlayFragment> {
        }
    }
}
