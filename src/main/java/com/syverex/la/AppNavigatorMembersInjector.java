/*
 * Writes the injected WebUrlGetterManager into AppNavigator's package-private field, either per
 * instance through injectMembers or through the static method that AppNavigatorFactory also uses.
 */
package com.syverex.la;

import dagger.MembersInjector;

import com.syverex.la.h5.WebUrlGetterManager;

import javax.inject.Provider;

public final class AppNavigatorMembersInjector implements MembersInjector {
  private Provider<WebUrlGetterManager> webUrlGetterManagerProvider;

  public AppNavigatorMembersInjector(Provider<WebUrlGetterManager> webUrlGetterManagerProvider) {
    this.webUrlGetterManagerProvider = webUrlGetterManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // MembersInjector is raw here, so any argument that is not an AppNavigator fails with
    // ClassCastException.
    injectFields((AppNavigator) instance);
  }

  public void injectFields(AppNavigator instance) {
    injectWebUrlGetterManager(instance, webUrlGetterManagerProvider.get());
  }

  public static void injectWebUrlGetterManager(AppNavigator instance,
      WebUrlGetterManager webUrlGetterManager) {
    instance.webUrlGetterManager = webUrlGetterManager;
  }
}
