/*
 * Declares a Dagger module that contributes no bindings at all.
 */
package com.syverex.la.main.modules.splash.di;

import dagger.Module;

@Module
public abstract class SplashEmptyModule {
}
