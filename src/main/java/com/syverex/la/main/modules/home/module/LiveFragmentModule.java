/*
 * Registers a fragment-scoped subcomponent that injects LiveFragment. A parent component can
 * create this subcomponent once it includes this module. That parent must supply any dependency
 * that HomeModule.InnerModule does not cover.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.live.LiveFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LiveFragmentModule.LiveFragmentSubcomponent.class)
public abstract class LiveFragmentModule {

    /**
     * Takes its bindings from HomeModule.InnerModule. Fragment-scoped values live once per
     * subcomponent instance.
     */
    @Subcomponent(modules = { HomeModule.InnerModule.class })
    @FragmentScope
    public interface LiveFragmentSubcomponent extends AndroidInjector<LiveFragment> {

        // The LiveFragment handed to this builder as seed becomes a binding of the subcomponent.
        @Subcomponent.Builder
        abstract class LiveFragmentSubcomponentBuilder extends AndroidInjector.Builder<LiveFragment> {

        }
    }
}
