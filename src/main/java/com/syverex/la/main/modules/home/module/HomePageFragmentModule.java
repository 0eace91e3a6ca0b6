/*
 * Registers a fragment-scoped subcomponent that injects HomePageFragment. Its only module,
 * HomePageModule.HomePageFragmentBindingModule, is empty, so the fragment's dependencies come from
 * the parent component.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomePageFragmentModule.HomePageFragmentSubcomponent.class)
public abstract class HomePageFragmentModule {

    @Subcomponent(modules = { HomePageModule.HomePageFragmentBindingModule.class })
    @FragmentScope
    public interface HomePageFragmentSubcomponent extends AndroidInjector<HomePageFragment> {

        // The seed fragment passed to this builder becomes a binding of the subcomponent.
        @Subcomponent.Builder
        abstract class HomePageFragmentSubcomponentBuilder extends AndroidInjector.Builder<HomePageFragment> {

        }
    }
}
