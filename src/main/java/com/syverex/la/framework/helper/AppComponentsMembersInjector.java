package com.syverex.la.framework.helper;

import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing AppComponents by direct assignment. Both providers are
 * read on every injection.
 */
public final class AppComponentsMembersInjector implements MembersInjector<AppComponents> {
    private Provider<AppConfigProvider> appInterfaceProvider;

    private Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryCreatorProvider;

    @Override
    public void injectMembers(AppComponents instance) {
        injectFields(instance);
    }

    public void injectFields(AppComponents instance) {
        setAppInterface(instance, appInterfaceProvider.get());
        setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryCreatorProvider.get());
    }

    public static void setAppInterface(AppComponents instance, AppConfigProvider appInterface) {
        instance.appInterface = appInterface;
    }

    public static void setLayoutInflaterFactoryCreator(AppComponents instance, LayoutInflaterFactoryCreator layoutInflaterFactoryCreator) {
        instance.layoutInflaterFactoryCreator = layoutInflaterFactoryCreator;
    }

}
