/*
 * Factory for CacheDaoSession. Each get() asks its provider for the CacheDaoMaster and calls
 * DatabaseModule.provideDownloadTableInfo, which opens a new session from that master. The result
 * is checked for null, and a null throws NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.database.tabel.CacheDaoMaster;
import com.syverex.la.framework.database.tabel.CacheDaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadTableInfoFactory implements Factory<CacheDaoSession> {
  private final DatabaseModule module;

  private final Provider<CacheDaoMaster> tableProvider;

  public DownloadTableInfoFactory(DatabaseModule module, Provider<CacheDaoMaster> tableProvider) {
    this.module = module;
    this.tableProvider = tableProvider;
  }

  @Override
  public CacheDaoSession get() {
    return provideDownloadTableInfo();
  }

  /**
   * Without outer scoping, every call would start another session from the same master.
   */
  public CacheDaoSession provideDownloadTableInfo() {
    return Preconditions.checkNotNull(module.provideDownloadTableInfo(tableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDaoSession> create(DatabaseModule module, Provider<CacheDaoMaster> tableProvider) {
    return new DownloadTableInfoFactory(module, tableProvider);
  }
}
