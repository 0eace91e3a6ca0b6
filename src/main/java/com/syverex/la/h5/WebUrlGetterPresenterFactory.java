/*
 * Builds a new WebUrlGetterPresenter on each get: the view goes to the constructor, then the URL
 * type and the manager are set on its fields through the static helpers of
 * WebUrlGetterPresenterMembersInjector.
 */
package com.syverex.la.h5;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebUrlGetterPresenterFactory implements Factory<WebUrlGetterPresenter> {
  private final Provider<WebUrlGetterContract.View2> viewProvider;

  private final Provider<Integer> urlTypeProvider;

  private final Provider<WebUrlGetterManager> managerProvider;

  public WebUrlGetterPresenterFactory(Provider<WebUrlGetterContract.View2> viewProvider, Provider<Integer> urlTypeProvider, Provider<WebUrlGetterManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.urlTypeProvider = urlTypeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public WebUrlGetterPresenter get() {
    return newPresenter();
  }

  public static Factory<WebUrlGetterPresenter> create(Provider<WebUrlGetterContract.View2> viewProvider, Provider<Integer> urlTypeProvider, Provider<WebUrlGetterManager> managerProvider) {
    return new WebUrlGetterPresenterFactory(viewProvider, urlTypeProvider, managerProvider);
  }

  /**
   * Until both helper calls finish, the presenter's type and manager are null, so it must not be
   * used before this returns; the type provider may give null, which loadContent only logs.
   */
  public WebUrlGetterPresenter newPresenter() {
    WebUrlGetterPresenter instance = new WebUrlGetterPresenter(viewProvider.get());
    WebUrlGetterPresenterMembersInjector.injectUrlType(instance, urlTypeProvider.get());
    WebUrlGetterPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }
}
