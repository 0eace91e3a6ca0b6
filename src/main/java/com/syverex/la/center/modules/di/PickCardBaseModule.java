/*
 * Empty module installed directly by the pick-card subcomponent; it contributes no bindings.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class PickCardBaseModule {
}
