/*
 * Declares the activity-scoped Dagger Android subcomponent that injects ActiveCardActivity and
 * includes the bindings of ActiveCardModule.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.personal.ActiveCardActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {ActiveCardActivityModule.ActiveCardActivitySubcomponent.class})
public abstract class ActiveCardActivityModule {
    @ActivityScope
    @Subcomponent(modules = {
            ActiveCardModule.class
    })
    public interface ActiveCardActivitySubcomponent extends AndroidInjector<ActiveCardActivity> {
        // The builder is empty, so it has only the methods AndroidInjector.Builder provides for
        // seeding the activity and building.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActiveCardActivity> {
        }
    }
}
