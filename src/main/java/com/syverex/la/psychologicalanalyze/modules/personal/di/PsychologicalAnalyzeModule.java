/*
 * Groups five empty Dagger modules. Each one is named as the module list of one of the
 * subcomponents declared beside it, and none adds any binding.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.di;

import dagger.Module;

/**
 * Desc: PsychologicalAnalyze提供者类
 */
@Module
public abstract class PsychologicalAnalyzeModule {
    @Module
    public abstract class EmptyModule {
    }

    @Module
    public abstract class EmptyModuleB {
    }

    @Module
    public abstract class EmptyModuleC {
    }

    @Module
    public abstract class EmptyModuleD {
    }

    @Module
    public abstract class EmptyModuleE {
    }
}
