/*
 * Dagger factory for AppNavigator: each get() builds a new instance with the no-arg constructor,
 * then fills its webUrlGetterManager field from the provider.
 */
package com.syverex.la;

import dagger.internal.Factory;

import com.syverex.la.h5.WebUrlGetterManager;

import javax.inject.Provider;

public final class AppNavigatorFactory implements Factory<AppNavigator> {
  private final Provider<WebUrlGetterManager> webUrlGetterManagerProvider;

  public AppNavigatorFactory(Provider<WebUrlGetterManager> webUrlGetterManagerProvider) {
    this.webUrlGetterManagerProvider = webUrlGetterManagerProvider;
  }

  @Override
  public AppNavigator get() {
    return newInstance();
  }

  public static Factory<AppNavigator> create(Provider<WebUrlGetterManager> webUrlGetterManagerProvider) {
    return new AppNavigatorFactory(webUrlGetterManagerProvider);
  }

  public AppNavigator newInstance() {
    AppNavigator instance = new AppNavigator();
    // The manager is a field, not a constructor argument, so it is set after construction through
    // the shared static injector method.
    AppNavigatorMembersInjector.injectWebUrlGetterManager(instance, webUrlGetterManagerProvider.get());
    return instance;
  }
}
