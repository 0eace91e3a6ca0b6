/*
 * Dagger factory for UserManager. Each get constructs a new instance, then sets its cookie store
 * through the members injector's static helper, using a value taken from the provider on that
 * call.
 */
package com.syverex.la.framework.model.manager;

import dagger.internal.Factory;

import org.apache.http.client.CookieStore;

import javax.inject.Provider;

public final class UserManagerFactory implements Factory<UserManager> {
  private final Provider<CookieStore> cookieStoreProvider;

  public UserManagerFactory(Provider<CookieStore> cookieStoreProvider) {  
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public UserManager get() {  
    UserManager instance = new UserManager();
    UserManagerMembersInjector.injectCookieStore(instance, cookieStoreProvider.get());
    return instance;
  }

  public static Factory<UserManager> create(Provider<CookieStore> cookieStoreProvider) {
    return new UserManagerFactory(cookieStoreProvider);
  }
}
