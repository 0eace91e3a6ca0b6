/*
 * Registers a fragment-scoped subcomponent that injects SelectBookVersionFragment with the
 * bindings of SelectBookVersionModule. Including this module in a parent exposes that subcomponent
 * to it.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SelectBookVersionFragmentSubcomponentModule.SelectBookVersionFragmentSubcomponent.class)
public abstract class SelectBookVersionFragmentSubcomponentModule {

    @FragmentScope
    @Subcomponent(modules = SelectBookVersionModule.class)
    public interface SelectBookVersionFragmentSubcomponent extends AndroidInjector<SelectBookVersionFragment> {

        /**
         * The inherited AndroidInjector.Builder takes the fragment instance as the seed before the
         * subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class SelectBookVersionFragmentSubcomponentBuilder extends AndroidInjector.Builder<SelectBookVersionFragment> {
        }

    }

}
