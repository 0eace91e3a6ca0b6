/*
 * Registers an activity-scoped subcomponent that injects PushRouterActivity using the nested
 * bindings module, so the view and presenter bindings share the activity's scope. Its builder
 * extends AndroidInjector.Builder, so the activity being injected is bound as the seed instance.
 */
package com.syverex.la.main.modules.push.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.push.PushRouterActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PushRouterSubcomponentModule.PushRouterSubcomponent.class)
public abstract class PushRouterSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = PushRouterModule.PushRouterBindingsModule.class)
    public interface PushRouterSubcomponent extends AndroidInjector<PushRouterActivity> {
        @Subcomponent.Builder
        abstract class PushRouterSubcomponentBuilder extends AndroidInjector.Builder<PushRouterActivity> {
        }
    }
}
