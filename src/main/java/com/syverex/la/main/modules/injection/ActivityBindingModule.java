package com.syverex.la.main.modules.injection;

import dagger.Module;

/**
 * Declares no bindings; it exists so that MainModule can include it.
 */
@Module
public abstract class ActivityBindingModule {
}
