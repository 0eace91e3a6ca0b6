/*
 * Declares an activity-scoped subcomponent that injects BindingPhoneActivity using
 * BindingPhoneModule's bindings, including the values read from the Intent. The builder inherits
 * everything it needs from AndroidInjector.Builder.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.BindingPhoneActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BindingPhoneSubcomponentModule.BindingPhoneSubcomponent.class)
public abstract class BindingPhoneSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = BindingPhoneModule.class)
    public interface BindingPhoneSubcomponent extends AndroidInjector<BindingPhoneActivity> {

        @Subcomponent.Builder
        abstract class BindingPhoneSubcomponentBuilder extends AndroidInjector.Builder<BindingPhoneActivity> {
        }
    }
}
