/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.syverex.la.main.modules.register.di;

import dagger.Module;

@Module
public abstract class EmptyModule {

}
