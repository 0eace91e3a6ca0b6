/*
 * Supplies TrainerInfoManager objects through the one shared factory that provider() returns; each
 * get() builds a new manager, the type TrainerPlayPresenterFactory and
 * TrainerPlayPresenterInjector read for the presenter's trainerManager.
 */
package com.syverex.la.allaboutplay.trainer;

import dagger.internal.Factory;

public final class TrainerManagerFactory implements Factory<TrainerInfoManager>
{
    private static final TrainerManagerFactory INSTANCE;
    
    @Override
    public final TrainerInfoManager get() {
        return this.newInstance();
    }
    
    public TrainerInfoManager newInstance() {
        return new TrainerInfoManager();
    }
    
    public static Factory<TrainerInfoManager> provider() {
        return TrainerManagerFactory.INSTANCE;
    }
    
    static {
        INSTANCE = new TrainerManagerFactory();
    }
}
