package com.syverex.la.framework.helper;

import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContextFactory implements Factory<AppContext> {
    private Provider<AppConfigProvider> appInterfaceProvider;

    private Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryCreatorProvider;

    public AppContextFactory(Provider<AppConfigProvider> appInterfaceProvider,
                             Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryCreatorProvider) {
        this.appInterfaceProvider = appInterfaceProvider;
        this.layoutInflaterFactoryCreatorProvider = layoutInflaterFactoryCreatorProvider;
    }

    @Override
    public AppContext get() {
        return createInjected();
    }

    /**
     * Builds a new AppContext and fills both fields from the providers. Each call replaces the
     * static instance held by AppContext.
     */
    public AppContext createInjected() {
        AppContext instance = create();
        AppContextMembersInjector.setAppInterface(instance, appInterfaceProvider.get());
        AppContextMembersInjector.setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryCreatorProvider.get());
        return instance;
    }

    public static AppContext create() {
        return new AppContext();
    }


}
