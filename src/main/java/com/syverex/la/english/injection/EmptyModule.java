/*
 * Declares no bindings; including it in a subcomponent adds nothing to the graph.
 */
package com.syverex.la.english.injection;

import dagger.Module;

@Module
public abstract class EmptyModule {
}
