/*
 * Dagger module with one @Singleton binding, a freshly constructed GatherDataManager.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.model.manager.GatherDataManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ManagerModule {
    @Provides
    @Singleton
    protected GatherDataManager provideFrameworkManager(){
        return new GatherDataManager();
    }
}
