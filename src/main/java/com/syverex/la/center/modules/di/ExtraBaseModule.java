/*
 * Empty Dagger module included by TaskCenterBaseModule; it contributes no bindings.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class ExtraBaseModule {
}
