/*
 * Declares an activity-scoped subcomponent that injects BindPhoneNumberActivity using the bindings
 * of BindPhoneNumberModule. The module annotation registers that subcomponent, and its builder
 * takes everything it needs from AndroidInjector.Builder.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BindPhoneNumberSubcomponentModule.BindPhoneNumberSubcomponent.class)
public abstract class BindPhoneNumberSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = BindPhoneNumberModule.class)
    public interface BindPhoneNumberSubcomponent extends AndroidInjector<BindPhoneNumberActivity> {

        @Subcomponent.Builder
        abstract class BindPhoneNumberSubcomponentBuilder extends AndroidInjector.Builder<BindPhoneNumberActivity> {
        }
    }
}
