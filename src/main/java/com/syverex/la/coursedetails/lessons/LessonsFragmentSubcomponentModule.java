/*
 * Registers a fragment-scoped Dagger subcomponent for injecting LessonsFragment. The subcomponent
 * installs LessonsFragmentProviders, so the view and presenter bindings live only as long as that
 * subcomponent.
 */
package com.syverex.la.coursedetails.lessons;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LessonsFragmentSubcomponentModule.LessonsFragmentSubcomponent.class)
public abstract class LessonsFragmentSubcomponentModule {

///////////////////////////////////////////////////////////////////////////
// Internal classes
///////////////////////////////////////////////////////////////////////////
    @FragmentScope
    @Subcomponent(modules = LessonsFragmentModule.LessonsFragmentProviders.class)
    public interface LessonsFragmentSubcomponent extends AndroidInjector<LessonsFragment> {

        /**
         * Dagger uses this builder to create the subcomponent. AndroidInjector.Builder takes the
         * LessonsFragment instance and makes it available as a binding, which provideView depends
         * on.
         */
        @Subcomponent.Builder
        abstract class LessonsFragmentSubcomponentBuilder extends AndroidInjector.Builder<LessonsFragment> { }

    }

}
