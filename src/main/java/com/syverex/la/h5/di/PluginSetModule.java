/*
 * Dagger module that feeds startup tasks into a shared Set<InitTask>. It also binds the
 * ResourceRegistry interface to a ResourceCache built around the injected ResourceLoader, each
 * kept once per component.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.resource.ResourceCache;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.init.X5WebInitializer;
import com.syverex.la.kernal.lf.e.InitTask;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

@Module
public abstract class PluginSetModule {

    /**
     * ElementsIntoSet merges every element of the returned set into the Set<InitTask>
     * multibinding, so other modules can add tasks next to X5WebInitializer.
     */
    @Provides
    @Singleton
    @ElementsIntoSet
    public static Set<InitTask> providePluginSet() {
        Set<InitTask> set = new HashSet<>();
        set.add(new X5WebInitializer());
        return set;
    }

    @Provides
    @Singleton
    public static ResourceRegistry provideHostInfo(ResourceLoader loader) {
        return new ResourceCache(loader);
    }

}
