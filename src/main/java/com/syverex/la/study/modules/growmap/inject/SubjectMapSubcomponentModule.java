/*
 * Registers a fragment-scoped subcomponent that injects SubjectMapFragment using
 * SubjectMapModule's bindings. A parent module that includes this one gains that subcomponent.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.study.modules.growmap.SubjectMapFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SubjectMapSubcomponentModule.SubjectMapFragmentSubcomponent.class)
public abstract class SubjectMapSubcomponentModule {

    @FragmentScope
    @Subcomponent(modules = SubjectMapModule.class)
    public interface SubjectMapFragmentSubcomponent extends AndroidInjector<SubjectMapFragment> {

        /**
         * The empty builder inherits AndroidInjector.Builder, which takes the fragment instance as
         * its seed.
         */
        @Subcomponent.Builder
        abstract class SubjectMapFragmentSubcomponentBuilder
                extends AndroidInjector.Builder<SubjectMapFragment> {
        }
    }
}
