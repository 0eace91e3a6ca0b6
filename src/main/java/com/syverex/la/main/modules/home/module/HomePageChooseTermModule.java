/*
 * Registers an activity-scoped subcomponent that injects HomePageChooseTermActivity. It adds only
 * the empty ActivityModules.ChooseTermModule, so the activity's dependencies come from parent
 * bindings.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HomePageChooseTermModule.HomePageChooseTermSubcomponent.class)
public abstract class HomePageChooseTermModule {

    @Subcomponent(modules = ActivityModules.ChooseTermModule.class)
    @ActivityScope
    public interface HomePageChooseTermSubcomponent extends AndroidInjector<HomePageChooseTermActivity> {

        /**
         * AndroidInjector.Builder takes the activity as seed, so the activity itself is bindable
         * inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class HomePageChooseTermSubcomponentBuilder extends AndroidInjector.Builder<HomePageChooseTermActivity> {

        }
    }
}
