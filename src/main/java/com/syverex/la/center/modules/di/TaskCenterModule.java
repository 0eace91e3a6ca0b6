/*
 * Declares an activity-scoped subcomponent that injects TaskCenterActivity through
 * dagger.android's builder. It installs only the empty nested module, not the base module, so
 * every binding comes from the parent graph.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.task.TaskCenterActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TaskCenterModule.TaskCenterSubcomponent.class)
public abstract class TaskCenterModule {

    @ActivityScope
    @Subcomponent(modules = TaskCenterBaseModule.TaskCenterNestedModule.class)
    public interface TaskCenterSubcomponent extends AndroidInjector<TaskCenterActivity> {


        @Subcomponent.Builder
        abstract class TaskCenterSubcomponentBuilder extends AndroidInjector.Builder<TaskCenterActivity> {

        }
    }
}
