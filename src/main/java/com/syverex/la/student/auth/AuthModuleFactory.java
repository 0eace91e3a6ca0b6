/*
 * Builds AuthResourceRepository instances for dependency injection. Each get() or createModule()
 * call makes a fresh repository and fills its jsonParser field from the supplied provider, through
 * AuthModuleMembersInjector's static setter. create() is the static entry point that wraps a
 * provider into this factory.
 */
package com.syverex.la.student.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthModuleFactory implements Factory<AuthResourceRepository> {
  private final Provider<com.syverex.la.kernal.parse.JsonParser> moduleProvider;

  public AuthModuleFactory(Provider<com.syverex.la.kernal.parse.JsonParser> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public AuthResourceRepository get() {
    return createModule();
  }

  public AuthResourceRepository createModule() {
    // Nothing is cached, so every call yields a new repository and asks the provider for a parser
    // again.
    AuthResourceRepository instance = new AuthResourceRepository();
    AuthModuleMembersInjector.setJsonParser(instance, moduleProvider.get());
    return instance;
  }

  public static Factory<AuthResourceRepository> create(
      Provider<com.syverex.la.kernal.parse.JsonParser> moduleProvider) {
    return new AuthModuleFactory(moduleProvider);
  }
}
