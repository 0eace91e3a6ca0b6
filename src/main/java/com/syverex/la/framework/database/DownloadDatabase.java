/*
 * Keeps one DbUtils handle for a per-user SQLite file, built lazily through the holder class on
 * the first getInstance call. initDb creates the handle and the SearchHistoryInfo table, and
 * reopen repeats it, so later getDbUtils calls return the file of whoever is logged in then.
 */
package com.syverex.la.framework.database;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.SearchHistoryInfo;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

/**
 * 数据库类，基于DbUtils
 */
public class DownloadDatabase {

    private DbUtils dbUtils;

    private DownloadDatabase() {
        initDb();
    }
    public static DownloadDatabase getInstance() {
        return DownloadDatabaseHolder.instance;
    }
    public DbUtils getDbUtils() {
        return dbUtils;
    }


    private static class DownloadDatabaseHolder {
        public static final DownloadDatabase instance = new DownloadDatabase();
    }

    /**
     * 数据库文件名以当前用户的id为前缀，每个用户使用自己的数据库
     */
    private void initDb() {
        // With user id 42 the file is named 42DownloadMst.db; the upgrade callback is empty, so a
        // version change migrates nothing.
        dbUtils = DbUtils.create(AppContext.getContext(),UserSession.getInstance().getUserId()+"DownloadMst.db",1, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

            }
        });
        // 创建表
        try {
            dbUtils.createTableIfNotExist(SearchHistoryInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        dbUtils.configAllowTransaction(true);
    }

    /**
     * 重新实例化该数据库到当前用户的账号.
     */
    public void reopen() {
        initDb();
    }

}
