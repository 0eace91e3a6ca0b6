/*
 * Registers an activity-scoped Dagger subcomponent that injects SplashActivity using the bindings
 * in SplashActivityProvidesModule; dagger.android uses the nested Builder to create it for an
 * activity.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.splash.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {
    @ActivityScope
    @Subcomponent(modules = SplashActivityProvidesModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
