/*
 * Sets the two injected fields of an existing RemarkResolver. injectMembers and inject pull fresh
 * values from each provider on every call, while the static helpers assign given values directly
 * and are also used by RemarkResolverFactory.
 */
package com.syverex.la.modules.downloadremark.download2;

import dagger.MembersInjector;

import com.syverex.la.student.auth.AuthResourceRepository;

import java.util.Map;

import javax.inject.Provider;

public final class RemarkResolverMembersInjector implements MembersInjector<RemarkResolver> {
  private Provider<AuthResourceRepository> managerProvider;

  private Provider<Map<String, RemarkResolver.Resolver>> mapsProvider;

  public RemarkResolverMembersInjector(
      Provider<AuthResourceRepository> managerProvider,
      Provider<Map<String, RemarkResolver.Resolver>> mapsProvider) {
    this.managerProvider = managerProvider;
    this.mapsProvider = mapsProvider;
  }

  @Override
  public void injectMembers(RemarkResolver instance) {
    inject(instance);
  }

  public void inject(RemarkResolver remarkResolver) {
    injectManager(remarkResolver, managerProvider.get());
    injectMaps(remarkResolver, mapsProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in RemarkResolver's
   * package.
   */
  public static void injectManager(
      RemarkResolver instance, AuthResourceRepository manager) {
    instance.manager = manager;
  }

  public static void injectMaps(
      RemarkResolver instance, Map<String, RemarkResolver.Resolver> maps) {
    instance.maps = maps;
  }
}
