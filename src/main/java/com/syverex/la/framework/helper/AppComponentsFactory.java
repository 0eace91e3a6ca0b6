package com.syverex.la.framework.helper;

import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppComponentsFactory implements Factory<AppComponents> {
    private Provider<AppConfigProvider> appInterfaceProvider;

    private Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryCreatorProvider;

    @Override
    public AppComponents get() {
        return createInjected();
    }

    /**
     * Builds a new AppComponents and fills both fields from the providers. Each call replaces the
     * static instance held by AppComponents.
     */
    public AppComponents createInjected() {
        AppComponents instance = create();
        AppComponentsMembersInjector.setAppInterface(instance, appInterfaceProvider.get());
        AppComponentsMembersInjector.setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryCreatorProvider.get());
        return instance;
    }

    public static AppComponents create() {
        return new AppComponents();
    }


}
