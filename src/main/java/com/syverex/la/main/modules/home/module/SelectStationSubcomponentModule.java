/*
 * Registers an activity-scoped subcomponent that injects SelectStationActivity. It lists only the
 * empty ActivityModules.SelectStationModule, so its bindings come from the parent component and
 * the seed activity.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.SelectStationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SelectStationSubcomponentModule.SelectStationSubcomponent.class)
public abstract class SelectStationSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = ActivityModules.SelectStationModule.class)
    public interface SelectStationSubcomponent extends AndroidInjector<SelectStationActivity> {

        /**
         * The activity handed to this builder as seed is bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class SelectStationSubcomponentBuilder extends AndroidInjector.Builder<SelectStationActivity> {

        }
    }
}
