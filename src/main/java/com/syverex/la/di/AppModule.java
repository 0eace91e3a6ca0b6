/*
 * A Dagger module providing app-wide singletons: the config provider, the layout inflater factory
 * creator, a set of startup tasks, and the FrameworkInitializer, which is served by the injected
 * AppNavigator. Each @Provides method has a matching Factory class that calls it and rejects null.
 */
package com.syverex.la.di;

import com.syverex.la.AppNavigator;
import com.syverex.la.FrameworkProvider;
import com.syverex.la.InflaterFactoryProvider;
import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.FrameworkInitializer;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;
import com.syverex.la.startup.AppModuleInitializer;
import com.syverex.la.startup.AsrInitializer;
import com.syverex.la.startup.BaiduMapInitializer;
import com.syverex.la.startup.CacheDirInitializer;
import com.syverex.la.startup.CrashReportInitializer;
import com.syverex.la.startup.GameCardsInitializer;
import com.syverex.la.startup.MosesInitializer;
import com.syverex.la.startup.PushInitializer;
import com.syverex.la.startup.SophixInitializer;
import com.syverex.la.kernal.lf.e.InitTask;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Singleton
    @Provides
    public AppConfigProvider provideConfig() {
        return new FrameworkProvider();
    }

    @Singleton
    @Provides
    public LayoutInflaterFactoryCreator provideInitializer() {
        return new InflaterFactoryProvider();
    }

    @Provides
    @Singleton
    @ElementsIntoSet
    public Set<InitTask> provideInitTasks() {
        Set<InitTask> tasks = new HashSet<>();

        tasks.add(new CrashReportInitializer("crash"));
        tasks.add(new MosesInitializer("MosesInit"));
        tasks.add(new AppModuleInitializer("KKlPlayer"));
        tasks.add(new PushInitializer("push"));
        tasks.add(new AsrInitializer("asr"));

        tasks.add(new CacheDirInitializer("folder test"));
        tasks.add(new SophixInitializer("HotFixInit"));

        tasks.add(new GameCardsInitializer("GameCardsManager"));
        tasks.add(new BaiduMapInitializer("BaiduMap"));
        return tasks;
    }

    @Singleton
    @Provides
    public FrameworkInitializer provideFramework(AppNavigator navigator) {
        return navigator;
    }
}
