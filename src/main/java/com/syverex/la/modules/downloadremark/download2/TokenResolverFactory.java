/*
 * Supplies the token resolver by calling ResolverModule with a repository taken from the provider
 * on each call.
 */
package com.syverex.la.modules.downloadremark.download2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverex.la.student.auth.AuthResourceRepository;

import javax.inject.Provider;

public final class TokenResolverFactory implements Factory<RemarkResolver.Resolver> {
  private final ResolverModule module;

  private final Provider<AuthResourceRepository> authProvider;

  public TokenResolverFactory(ResolverModule module, Provider<AuthResourceRepository> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public RemarkResolver.Resolver get() {
    return provide();
  }

  public RemarkResolver.Resolver provide() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // which provideTokenResolver does not do because it always returns a new anonymous resolver.
    return Preconditions.checkNotNull(module.provideTokenResolver(authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemarkResolver.Resolver> create(ResolverModule module, Provider<AuthResourceRepository> authProvider) {
    return new TokenResolverFactory(module, authProvider);
  }
}
