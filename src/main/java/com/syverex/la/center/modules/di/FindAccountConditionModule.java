/*
 * Declares the condition screen's subcomponent for dagger.android: a parent that includes this
 * module can build an activity-scoped injector for FindAccountConditionActivity through the
 * builder. The subcomponent installs only the empty nested module, so whatever it injects comes
 * from the parent graph.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FindAccountConditionModule.FindAccountConditionSubcomponent.class)
public abstract class FindAccountConditionModule {

    @ActivityScope
    @Subcomponent(modules = FindAccountConditionBaseModule.FindAccountConditionNestedModule.class)
    public interface FindAccountConditionSubcomponent extends AndroidInjector<FindAccountConditionActivity> {


        @Subcomponent.Builder
        abstract class FindAccountConditionSubcomponentBuilder extends AndroidInjector.Builder<FindAccountConditionActivity> {

        }
    }


}
