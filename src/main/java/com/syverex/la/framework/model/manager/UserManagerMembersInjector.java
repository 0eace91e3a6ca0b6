/*
 * Fills the cookieStore field of an existing UserManager. injectMembers reads the provider on each
 * call, and the factory calls injectCookieStore directly, so getCookie only sees cookies after one
 * of them runs.
 */
package com.syverex.la.framework.model.manager;

import dagger.MembersInjector;

import org.apache.http.client.CookieStore;

import javax.inject.Provider;

public final class UserManagerMembersInjector implements MembersInjector<UserManager> {
  private Provider<CookieStore> cookieStoreProvider;

  public UserManagerMembersInjector(Provider<CookieStore> cookieStoreProvider) {
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public void injectMembers(UserManager instance) {
    injectCookieStore(instance, cookieStoreProvider.get());
  }

  public static void injectCookieStore(UserManager instance, CookieStore cookieStore) {
    instance.cookieStore = cookieStore;
  }
}
