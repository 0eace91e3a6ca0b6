/*
 * A Dagger module that declares no bindings and no subcomponents.
 */
package com.syverex.la.coursedetails.di;

import dagger.Module;

@Module
public abstract class EmptyModule {
}
