/*
 * Factory for CacheMigrationHelper. It reads the @ApplicationContext Context from its provider and
 * calls DatabaseModule.provideDownloadDatabase, which opens KKlDownload.db.
 * Preconditions.checkNotNull turns a null helper into a NullPointerException with the stated
 * message.
 */
package com.syverex.la.di2;

import android.content.Context;

import com.syverex.la.framework.database.CacheMigrationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadDatabaseFactory implements Factory<CacheMigrationHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DownloadDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheMigrationHelper get() {
    return provideDownloadDatabase();
  }

  /**
   * The helper is the first link of the chain, so the master, session and DAO factories all depend
   * on it.
   */
  public CacheMigrationHelper provideDownloadDatabase() {
    return Preconditions.checkNotNull(module.provideDownloadDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheMigrationHelper> create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DownloadDatabaseFactory(module, contextProvider);
  }
}
