/*
 * Registers an activity-scoped subcomponent that injects LiveListActivity. Its only module,
 * ActivityModules.LiveListExtraModule, is empty, so dependencies resolve through the parent
 * component.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.LiveListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LiveListModule.LiveListSubcomponent.class)
public abstract class LiveListModule {

    @Subcomponent(modules = ActivityModules.LiveListExtraModule.class)
    @ActivityScope
    public interface LiveListSubcomponent extends AndroidInjector<LiveListActivity> {

        /**
         * The activity given as seed is bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class LiveListSubcomponentBuilder extends AndroidInjector.Builder<LiveListActivity> {

        }
    }
}
