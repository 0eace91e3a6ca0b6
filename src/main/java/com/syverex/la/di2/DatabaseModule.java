/*
 * Builds the download database chain as singletons. A CacheMigrationHelper opens KKlDownload.db, a
 * CacheDaoMaster wraps its writable database, one session comes from that master, and the
 * EnglishCacheInfoDao is taken from the session. Each provider takes the previous link as its
 * parameter, so Dagger creates them strictly in that order, and changing the file name would point
 * every DAO at a different database.
 */
package com.syverex.la.di2;

import android.content.Context;

import com.syverex.la.framework.database.CacheMigrationHelper;
import com.syverex.la.framework.database.tabel.CacheDaoMaster;
import com.syverex.la.framework.database.tabel.CacheDaoSession;
import com.syverex.la.framework.database.tabel.EnglishCacheInfoDao;
import com.syverex.la.kernal.dagger.annotation.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    @Provides
    @Singleton
    protected CacheMigrationHelper provideDownloadDatabase(@ApplicationContext Context context){
        return  new CacheMigrationHelper(context, "KKlDownload.db",null);
    }

    @Provides
    @Singleton
    protected CacheDaoMaster provideDownloadDao(CacheMigrationHelper cacheMigrationHelper){
        return new CacheDaoMaster(cacheMigrationHelper.getWritableDb());
    }

    @Provides
    @Singleton
    protected CacheDaoSession provideDownloadTableInfo(CacheDaoMaster cacheDaoMaster){
        return cacheDaoMaster.newSession();
    }

    @Provides
    @Singleton
    protected EnglishCacheInfoDao provideEnglishCacheInfoDao(CacheDaoSession daoSession){
        return daoSession.getEnglishDao();
    }
}
