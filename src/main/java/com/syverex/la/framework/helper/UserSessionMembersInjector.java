/*
 * Fills the three injected fields of UserSession from providers, following Dagger's
 * MembersInjector contract. The providers are kept at construction, and create is a static factory
 * for the same thing. injectMembers forwards to injectFields, which calls get() on each provider
 * every time it runs.
 */
package com.syverex.la.framework.helper;

import com.syverex.la.framework.FrameworkInitializer;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

public final class UserSessionMembersInjector implements MembersInjector<UserSession> {
    private Provider<UserManager> userManagerProvider;

    private Provider<FrameworkInitializer> appInterfaceProvider;

    private Provider<CookieStore> cookieStoreProvider;

    public UserSessionMembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<FrameworkInitializer> appInterfaceProvider,
            Provider<CookieStore> cookieStoreProvider) {
        this.userManagerProvider = userManagerProvider;
        this.appInterfaceProvider = appInterfaceProvider;
        this.cookieStoreProvider = cookieStoreProvider;
    }

    public static MembersInjector<UserSession> create(
            Provider<UserManager> userManagerProvider,
            Provider<FrameworkInitializer> appInterfaceProvider,
            Provider<CookieStore> cookieStoreProvider) {
        return new UserSessionMembersInjector(
                userManagerProvider, appInterfaceProvider, cookieStoreProvider);
    }

    @Override
    public void injectMembers(UserSession instance) {
        injectFields(instance);
    }

    public void injectFields(UserSession instance) {
        // Sets the user manager, initializer and cookie store in that order, each from a fresh
        // get() call.
        setUserManager(instance, userManagerProvider.get());
        setAppInterface(instance, appInterfaceProvider.get());
        setCookieStore(instance, cookieStoreProvider.get());
    }

    /**
     * The static setters write one field directly, so a field can be set without the providers.
     */
    public static void setUserManager(UserSession instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void setAppInterface(UserSession instance, FrameworkInitializer appInterface) {
        instance.appInterface = appInterface;
    }

    public static void setCookieStore(UserSession instance, CookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }

}
