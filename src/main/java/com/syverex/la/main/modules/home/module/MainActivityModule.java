/*
 * Registers an activity-scoped subcomponent that injects MainActivity. A parent component that
 * includes this module gains a builder for it.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.fm.modules.home.FmHomeModule;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    /**
     * MainActivity's bindings come from the home-page, home, talk and FM modules together. A key
     * bound in two of them makes Dagger reject the graph.
     */
    @Subcomponent(modules = {HomePageModule.class, HomeModule.class, HomeTalkComponent.class, FmHomeModule.class})
    @ActivityScope
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {

        }
    }
}
