/*
 * Empty Dagger module that adds no bindings to the ActiveCardActivity subcomponent.
 */
package com.syverex.la.personal.di;

import dagger.Module;

@Module
public abstract class ActiveCardModule {
}
