/*
 * Registers a FragmentScope subcomponent that injects TrainerPlayFragment using
 * TrainerPlayFragmentModule's bindings. The AndroidInjector.Builder base binds the fragment being
 * injected, and that module's provide methods receive it and return it as their view interfaces.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.class)
public abstract  class TrainerPlaySubcomponentModule {

    @FragmentScope
    @Subcomponent(
            modules = {AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule.class}
    )
    public interface TrainerPlaySubcomponent extends AndroidInjector<TrainerPlayFragment> {
        @Subcomponent.Builder
        abstract class TrainerPlaySubcomponentBuilder extends AndroidInjector.Builder<TrainerPlayFragment> {
        }
    }
}
