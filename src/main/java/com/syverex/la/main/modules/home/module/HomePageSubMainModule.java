/*
 * Registers a fragment-scoped subcomponent that injects HomePageSubMainFragment. It lists
 * HomePageSubMainDependencies as its module, which declares nothing, so injected values come from
 * the parent.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomePageSubMainModule.HomePageSubMainSubcomponent.class)
public abstract class HomePageSubMainModule {

    @Subcomponent(modules = HomePageSubMainDependencies.class)
    @FragmentScope
    public interface HomePageSubMainSubcomponent extends AndroidInjector<HomePageSubMainFragment> {

        /**
         * The fragment handed to this builder as seed is bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class HomePageSubMainSubcomponentBuilder extends AndroidInjector.Builder<HomePageSubMainFragment> {

        }
    }
}
