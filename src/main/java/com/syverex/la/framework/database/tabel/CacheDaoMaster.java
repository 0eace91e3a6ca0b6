/*
 * Entry point to the cache database. It creates or drops the EnglishCacheInfo and MstCacheInfo
 * tables, and it registers both DAO classes so their configurations land in the shared
 * daoConfigMap. That map is handed to each new CacheDaoSession. A CacheOpenHelper subclass opens
 * the database and builds both tables when the file is first created. The database is then wrapped
 * in a CacheDaoMaster, whose newSession yields the sessions whose DAOs do the reading and writing.
 */
package com.syverex.la.framework.database.tabel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class CacheDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper, which compares it with the version stored in the database file,
     * and to AbstractDaoMaster; raising it sends existing files down the upgrade path instead of
     * onCreate.
     */
    private static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        EnglishCacheInfoDao.createTable(db, ifNotExists);
        MstCacheInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        EnglishCacheInfoDao.dropTable(db, ifExists);
        MstCacheInfoDao.dropTable(db, ifExists);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} */
    public static abstract class CacheOpenHelper extends DatabaseOpenHelper {
        public CacheOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false omits IF NOT EXISTS, so this relies on onCreate running only for a
            // database without these tables; an existing table would make the CREATE fail.
            createAllTables(db, false);
        }
    }

    public CacheDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so both constructors share one
        // path.
        this(new StandardDatabase(db));
    }

    public CacheDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds a DaoConfig per DAO class into daoConfigMap; CacheDaoSession looks
        // up both entries, so neither registration can be dropped.
        registerDaoClass(EnglishCacheInfoDao.class);
        registerDaoClass(MstCacheInfoDao.class);
    }

    public CacheDaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new CacheDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public CacheDaoSession newSession(IdentityScopeType type) {
        return new CacheDaoSession(db, type, daoConfigMap);
    }

}
