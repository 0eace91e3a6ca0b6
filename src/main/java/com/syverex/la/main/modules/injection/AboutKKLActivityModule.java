/*
 * Registers an activity-scoped Dagger subcomponent that injects AboutKKLActivity using
 * AboutKKLModule's bindings. The nested Builder extends AndroidInjector.Builder, so dagger-android
 * can build the subcomponent around the activity instance.
 */
package com.syverex.la.main.modules.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AboutKKLActivityModule.AboutKKLActivitySubcomponent.class)
public abstract class AboutKKLActivityModule {
    @ActivityScope
    @Subcomponent(modules = {AboutKKLModule.class})
    public interface AboutKKLActivitySubcomponent extends AndroidInjector<AboutKKLActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutKKLActivity> {
        }
    }
}
