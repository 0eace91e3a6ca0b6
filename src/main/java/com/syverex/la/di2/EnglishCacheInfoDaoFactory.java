/*
 * Factory for EnglishCacheInfoDao, the last step of the database chain. Each get() resolves a
 * CacheDaoSession from its provider, which in turn may pull the master and helper, and returns the
 * DAO from DatabaseModule.provideEnglishCacheInfoDao. A null DAO fails with NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.database.tabel.CacheDaoSession;
import com.syverex.la.framework.database.tabel.EnglishCacheInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnglishCacheInfoDaoFactory implements Factory<EnglishCacheInfoDao> {
  private final DatabaseModule module;

  private final Provider<CacheDaoSession> tableInfoProvider;

  public EnglishCacheInfoDaoFactory(DatabaseModule module, Provider<CacheDaoSession> tableInfoProvider) {
    this.module = module;
    this.tableInfoProvider = tableInfoProvider;
  }

  @Override
  public EnglishCacheInfoDao get() {
    return provideEnglishCacheInfoDao();
  }

  /**
   * The DAO belongs to whichever session the provider returns, so sharing that session keeps every
   * caller's DAO on one session.
   */
  public EnglishCacheInfoDao provideEnglishCacheInfoDao() {
    return Preconditions.checkNotNull(module.provideEnglishCacheInfoDao(tableInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnglishCacheInfoDao> create(DatabaseModule module, Provider<CacheDaoSession> tableInfoProvider) {
    return new EnglishCacheInfoDaoFactory(module, tableInfoProvider);
  }
}
