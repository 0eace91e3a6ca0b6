/*
 * Registers an activity-scoped Dagger subcomponent that injects VerifyInfoActivity using the
 * bindings in VerifyInfoModule.VerifyInfoProvidesModule; dagger.android uses its Builder to create
 * it.
 */
package com.syverex.la.main.modules.verify;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VerifyInfoActivityModule.VerifyInfoActivitySubcomponent.class)
public abstract class VerifyInfoActivityModule {

    @ActivityScope
    @Subcomponent(modules = VerifyInfoModule.VerifyInfoProvidesModule.class)
    public interface VerifyInfoActivitySubcomponent extends AndroidInjector<VerifyInfoActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerifyInfoActivity> {
        }
    }
}
