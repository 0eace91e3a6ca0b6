/*
 * Registers a fragment-scoped subcomponent that injects HomePageSubSubjectFragment. It lists
 * HomePageSubSubjectDependencies, which declares nothing, so every injected value comes from
 * parent bindings.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.class)
public abstract class HomePageSubSubjectModule {

    @Subcomponent(modules = HomePageSubSubjectDependencies.class)
    @FragmentScope
    public interface HomePageSubSubjectSubcomponent extends AndroidInjector<HomePageSubSubjectFragment> {

        /**
         * The fragment given to this builder as seed becomes bindable within the subcomponent.
         */
        @Subcomponent.Builder
        abstract class HomePageSubSubjectSubcomponentBuilder extends AndroidInjector.Builder<HomePageSubSubjectFragment> {

        }
    }
}
