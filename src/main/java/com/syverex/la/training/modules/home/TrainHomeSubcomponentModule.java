/*
 * Declares the Dagger subcomponent that injects TrainHomeActivity with TrainHomeProvidesModule
 * installed, so the presenter and view bindings are created once per subcomponent. Its builder
 * takes the activity through AndroidInjector.Builder.
 */
package com.syverex.la.training.modules.home;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {TrainHomeSubcomponentModule.TrainHomeSubcomponent.class})
public abstract class TrainHomeSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = {TrainHomeModule.TrainHomeProvidesModule.class})
    public interface TrainHomeSubcomponent extends AndroidInjector<TrainHomeActivity> {
        @Subcomponent.Builder
        abstract class TrainHomeSubcomponentBuilder extends AndroidInjector.Builder<TrainHomeActivity> {
        }
    }
}
