/*
 * Keeps one xUtils DbUtils for the process, made when getInstance first loads the holder class.
 * The database file is chosen by the user id read at creation time, and gets a SearchHistoryInfo
 * table with transactions enabled. initDBUtils repeats the same creation, so after the user
 * changes it points getDbUtils at that user's file, while callers holding the earlier DbUtils keep
 * the old one.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.syverex.la.framework.model.entity.SearchHistoryInfo;

/**
 * <p>描述：DbUtilsManager工具类</p>
 */

public class DbUtilsManager {

    private DbUtils mDbUtils;

    /*构造函数，仅仅执行一次*/
    private DbUtilsManager() {
        //创建数据库
        dbCreate();
    }

    /**
     * 静态内部内方法单例
     * @return
     */
    public static DbUtilsManager getInstance() {
        // The holder class is initialised only on first access, once and thread-safely by the JVM.
        return DbUtilsManager.Holder.instance;
    }
    private static class Holder {
        public static final DbUtilsManager instance = new DbUtilsManager();
    }

    /**
     * 提供创建的对象
     * @return
     */
    public DbUtils getDbUtils() {
        return mDbUtils;
    }

    /*创建数据库*/
    private void dbCreate() {
        // The file is the member's own, named like DownloadDatabase's (user id + "DownloadMst.db").
        // The schema version stays 1 and upgrades do nothing.
        mDbUtils = DbUtils.create(AppContext.getContext(), UserSession.getInstance().getUserId()+"DownloadMst.db", 1, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {

            }
        });
        //创建数据库中的表格
        try {
            // A DbException is only printed; the DbUtils is still kept and transactions still
            // enabled.
            mDbUtils.createTableIfNotExist(SearchHistoryInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        mDbUtils.configAllowTransaction(true);
    }

    /*初始化DbUtlis*/
    public void initDBUtils() {
        dbCreate();
    }
}
