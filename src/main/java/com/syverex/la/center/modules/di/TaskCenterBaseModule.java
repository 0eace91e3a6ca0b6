/*
 * Includes ExtraBaseModule and holds the static nested module installed by the task center
 * subcomponent; neither declares bindings.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module(
    includes = ExtraBaseModule.class
)
public abstract class TaskCenterBaseModule {

    @Module
    public static abstract class TaskCenterNestedModule {

    }
}
