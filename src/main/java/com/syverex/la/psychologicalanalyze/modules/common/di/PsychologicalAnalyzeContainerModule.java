/*
 * An empty Dagger module listed in the container activity's subcomponent; it contributes no
 * bindings.
 */
package com.syverex.la.psychologicalanalyze.modules.common.di;

import dagger.Module;

@Module
public abstract class PsychologicalAnalyzeContainerModule {
}
