/*
 * Builds RemarkResolver instances for injection: get() and create() construct one and set its
 * repository and resolver map from the providers. Each call makes a new object, and because the
 * constructor writes RemarkResolver.instance, the newest one replaces the static reference.
 */
package com.syverex.la.modules.downloadremark.download2;

import dagger.internal.Factory;

import com.syverex.la.student.auth.AuthResourceRepository;

import java.util.Map;

import javax.inject.Provider;

public final class RemarkResolverFactory implements Factory<RemarkResolver> {
  private Provider<AuthResourceRepository> managerProvider;

  private Provider<Map<String, RemarkResolver.Resolver>> mapsProvider;

  public RemarkResolverFactory(
      Provider<AuthResourceRepository> managerProvider,
      Provider<Map<String, RemarkResolver.Resolver>> mapsProvider) {
    this.managerProvider = managerProvider;
    this.mapsProvider = mapsProvider;
  }

  @Override
  public RemarkResolver get() {
    return create();
  }

  public RemarkResolver create() {
    RemarkResolver remarkResolver = new RemarkResolver();
    RemarkResolverMembersInjector.injectManager(remarkResolver, managerProvider.get());
    RemarkResolverMembersInjector.injectMaps(remarkResolver, mapsProvider.get());
    return remarkResolver;
  }

  /**
   * Builds without setting either field, so maps stays null until it is injected.
   */
  public static RemarkResolver newInstance() {
    return new RemarkResolver();
  }
}
