/*
 * Registers a fragment-scoped subcomponent that injects MostCampusFragment, with bindings taken
 * from HomeBannerComponent. A parent component that includes this module can create it.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.ui.fragment.MostCampusFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MostCampusModule.MostCampusSubcomponent.class)
public abstract class MostCampusModule {

    @Subcomponent(modules = { HomeBannerComponent.class })
    @FragmentScope
    public interface MostCampusSubcomponent extends AndroidInjector<MostCampusFragment> {

        // The fragment passed as seed becomes bindable within the subcomponent.
        @Subcomponent.Builder
        abstract class MostCampusSubcomponentBuilder extends AndroidInjector.Builder<MostCampusFragment> {

        }
    }
}
