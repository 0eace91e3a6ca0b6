/*
 * Supplies PsyTrainingRepository objects through the one shared factory that provider() returns;
 * each get() builds a new repository, the type that PsyDetailViewFactory and PsyDetailViewInjector
 * take for their manager providers.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import dagger.internal.Factory;

public final class PsyDetailManagerFactory implements Factory<PsyTrainingRepository>
{
    private static final PsyDetailManagerFactory INSTANCE;
    
    @Override
    public final PsyTrainingRepository get() {
        return this.newInstance();
    }
    
    public PsyTrainingRepository newInstance() {
        return new PsyTrainingRepository();
    }
    
    public static Factory<PsyTrainingRepository> provider() {
        return PsyDetailManagerFactory.INSTANCE;
    }
    
    static {
        INSTANCE = new PsyDetailManagerFactory();
    }
}
