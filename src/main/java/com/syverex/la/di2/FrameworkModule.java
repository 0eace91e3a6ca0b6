/*
 * Dagger module that binds the environment type to one fixed online constant, marked singleton for
 * its component.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.env.OnlineEnv;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FrameworkModule {
    @Provides
    @Singleton
    public Environment2 provideFramework() {
        return OnlineEnv.ONLINE;
    }
}
