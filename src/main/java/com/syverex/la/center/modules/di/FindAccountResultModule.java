/*
 * Declares an activity-scoped subcomponent whose injector fills FindAccountResultActivity;
 * dagger.android creates one through the builder for each injection. It installs only the empty
 * nested module, so every injected value comes from the parent graph.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FindAccountResultModule.FindAccountResultSubcomponent.class)
public abstract class FindAccountResultModule {
    @ActivityScope
    @Subcomponent(modules = FindAccountResultBaseModule.FindAccountResultNestedModule.class)
    public interface FindAccountResultSubcomponent extends AndroidInjector<FindAccountResultActivity>{
        @Subcomponent.Builder
        abstract class FindAccountResultSubcomponentBuilder extends AndroidInjector.Builder<FindAccountResultActivity> {

        }
    }
}
