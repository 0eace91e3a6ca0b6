/*
 * Sets the two injected fields of an already built WebUrlGetterPresenter, the URL type and the
 * manager, taking each from its provider on every injection.
 */
package com.syverex.la.h5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebUrlGetterPresenterMembersInjector implements MembersInjector<WebUrlGetterPresenter> {
  private Provider<Integer> urlTypeProvider;

  private Provider<WebUrlGetterManager> managerProvider;

  public WebUrlGetterPresenterMembersInjector(Provider<Integer> urlTypeProvider,
      Provider<WebUrlGetterManager> managerProvider) {
    this.urlTypeProvider = urlTypeProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<WebUrlGetterPresenter> create(Provider<Integer> urlTypeProvider,
      Provider<WebUrlGetterManager> managerProvider) {
    return new WebUrlGetterPresenterMembersInjector(urlTypeProvider, managerProvider);
  }

  @Override
  public void injectMembers(WebUrlGetterPresenter instance) {
     injectFields(instance);
  }

  /**
   * Order does not matter here, since neither setter reads the other field.
   */
  public void injectFields(WebUrlGetterPresenter instance) {
    injectUrlType(instance, urlTypeProvider.get());
    injectManager(instance, managerProvider.get());
  }

  /**
   * Static, so WebUrlGetterPresenterFactory can reuse it without an injector instance; null is
   * stored as it is and makes loadContent log an error.
   */
  public static void injectUrlType(WebUrlGetterPresenter instance, Integer urlType) {
    instance.getUrlType = urlType;
  }

  public static void injectManager(WebUrlGetterPresenter instance, WebUrlGetterManager manager) {
    instance.webUrlGetterManager = manager;
  }
}
