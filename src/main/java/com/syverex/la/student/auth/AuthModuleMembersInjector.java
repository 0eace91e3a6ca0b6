/*
 * Fills the jsonParser field of an AuthResourceRepository that already exists. The interface is
 * implemented raw, so injectMembers takes Object and casts it, and any other type throws
 * ClassCastException. AuthModuleFactory also calls the static setJsonParser directly, right after
 * construction.
 */
package com.syverex.la.student.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthModuleMembersInjector implements MembersInjector {
  private Provider<com.syverex.la.kernal.parse.JsonParser> jsonParserProvider;

  public AuthModuleMembersInjector(
      Provider<com.syverex.la.kernal.parse.JsonParser> jsonParserProvider) {
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectModule((AuthResourceRepository) instance);
  }

  public void injectModule(AuthResourceRepository instance) {
    setJsonParser(instance, jsonParserProvider.get());
  }

  public static void setJsonParser(
      AuthResourceRepository instance, com.syverex.la.kernal.parse.JsonParser jsonParser) {
    instance.jsonParser = jsonParser;
  }
}
