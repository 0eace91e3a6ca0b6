/*
 * Registers the fragment-scoped Dagger subcomponent that injects SimpleLessonsFragment. The
 * subcomponent installs SimpleLessonsFragmentProviders, so its view and presenter bindings last as
 * long as the subcomponent.
 */
package com.syverex.la.coursedetails.lessons;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SimpleLessonsFragmentSubcomponentModule.SimpleLessonsFragmentSubcomponent.class)
public abstract class SimpleLessonsFragmentSubcomponentModule {

///////////////////////////////////////////////////////////////////////////
// Internal classes
///////////////////////////////////////////////////////////////////////////
    @FragmentScope
    @Subcomponent(modules = SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders.class)
    public interface SimpleLessonsFragmentSubcomponent extends AndroidInjector<SimpleLessonsFragment> {

        /**
         * Dagger builds the subcomponent through this builder. AndroidInjector.Builder receives
         * the fragment instance and exposes it as a binding, which provideView needs.
         */
        @Subcomponent.Builder
        abstract class SimpleLessonsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SimpleLessonsFragment> { }

    }

}
