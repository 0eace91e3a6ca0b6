/*
 * A module with no bindings, so including it adds nothing to a component's graph.
 */
package com.syverex.la.main.modules.login.di;

import dagger.Module;

@Module
public abstract class EmptyBindingModule {
}
