/*
 * Factory for CacheDaoMaster. Each get() fetches the CacheMigrationHelper from its provider and
 * passes it to DatabaseModule.provideDownloadDao, which wraps the helper's writable database. A
 * null master throws NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.database.CacheMigrationHelper;
import com.syverex.la.framework.database.tabel.CacheDaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadDaoFactory implements Factory<CacheDaoMaster> {
  private final DatabaseModule module;

  private final Provider<CacheMigrationHelper> dbProvider;

  public DownloadDaoFactory(DatabaseModule module, Provider<CacheMigrationHelper> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CacheDaoMaster get() {
    return provideDownloadDao();
  }

  public CacheDaoMaster provideDownloadDao() {
    // Resolving the helper here is what opens the database file before the master exists.
    return Preconditions.checkNotNull(module.provideDownloadDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDaoMaster> create(DatabaseModule module, Provider<CacheMigrationHelper> dbProvider) {
    return new DownloadDaoFactory(module, dbProvider);
  }
}
