/*
 * Opens the cache database through the generated open helper and hands any schema version change
 * to MigrationHelper.migrate. The listener passed to it sends its drop and create requests to
 * CacheDaoMaster, so dropping and recreating covers every table CacheDaoMaster handles.
 */
package com.syverex.la.framework.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.database.tabel.CacheDaoMaster;
import com.syverex.la.framework.database.tabel.EnglishCacheInfoDao;
import com.syverex.la.framework.database.tabel.MstCacheInfoDao;

import org.greenrobot.greendao.database.Database;

public class CacheMigrationHelper extends CacheDaoMaster.CacheOpenHelper {

    /**
     * All three arguments go unchanged to the generated parent helper, which names and opens the
     * database file.
     */
    public CacheMigrationHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Runs on any schema version change; only the two DAO classes named at the end of this call
     * are handed to MigrationHelper.migrate.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogConstants.logger.d("Upgrading schema from version %s to %s by migrating all tables data",oldVersion, newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                LogConstants.logger.d("onCreateAllTables");
                // ifNotExists is chosen by MigrationHelper, so a create pass can skip tables that
                // already exist instead of failing.
                CacheDaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                LogConstants.logger.d("onDropAllTables");
                CacheDaoMaster.dropAllTables(db, ifExists);
            }
        }, MstCacheInfoDao.class, EnglishCacheInfoDao.class);
    }

}
