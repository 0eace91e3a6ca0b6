package com.syverex.la.framework.helper;

import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing AppContext by direct assignment. Both providers are
 * read on every injection.
 */
public final class AppContextMembersInjector implements MembersInjector<AppContext> {
    private Provider<AppConfigProvider> appInterfaceProvider;

    private Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryCreatorProvider;

    public AppContextMembersInjector(
            Provider<AppConfigProvider> appInterfaceProvider,
            Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryCreatorProvider) {
        this.appInterfaceProvider = appInterfaceProvider;
        this.layoutInflaterFactoryCreatorProvider = layoutInflaterFactoryCreatorProvider;
    }

    @Override
    public void injectMembers(AppContext instance) {
        injectFields(instance);
    }

    public void injectFields(AppContext instance) {
        setAppInterface(instance, appInterfaceProvider.get());
        setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryCreatorProvider.get());
    }

    public static void setAppInterface(AppContext instance, AppConfigProvider appInterface) {
        instance.appInterface = appInterface;
    }

    public static void setLayoutInflaterFactoryCreator(AppContext instance, LayoutInflaterFactoryCreator layoutInflaterFactoryCreator) {
        instance.layoutInflaterFactoryCreator = layoutInflaterFactoryCreator;
    }

}
