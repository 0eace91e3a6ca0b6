/*
 * Declares the activity-scoped subcomponent that injects LiveActivity from the play, chats and
 * activity modules, so its @ActivityScope bindings are shared within one subcomponent instance.
 * Installing this module lets a parent component create that subcomponent.
 */
package com.syverex.la.livepage;

import com.syverex.la.allaboutplay.AllAboutPlayModule.LivePlayModule;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LiveActivitySubcomponentModule.LiveActivitySubcomponent.class})
public abstract class LiveActivitySubcomponentModule{

    @ActivityScope
    @Subcomponent(modules = {LivePlayModule.class,
                             LiveModule.LiveChatsModule.class, LiveModule.LiveActivityModule.class,
                             LiveModule.LiveActivityBindingModule.class})
    public interface LiveActivitySubcomponent extends AndroidInjector<LiveActivity> {

        // The builder inherits AndroidInjector.Builder, so the LiveActivity being injected is
        // supplied as the seed instance before build().
        @Subcomponent.Builder
        abstract class LiveActivitySubcomponentBuilder extends AndroidInjector.Builder<LiveActivity> {
        }

    }
}
