/*
 * Empty Dagger module that contributes no bindings wherever it is included.
 */
package com.syverex.la.personal.di;

import dagger.Module;

@Module
public abstract class PersonalBaseModule {
}
