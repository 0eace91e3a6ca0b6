/*
 * An empty Dagger module that declares no bindings.
 */
package com.syverex.la.psychologicalanalyze.modules.common.di;

import dagger.Module;

@Module
public abstract class PsychologicalAnalyzeListModule {
}
