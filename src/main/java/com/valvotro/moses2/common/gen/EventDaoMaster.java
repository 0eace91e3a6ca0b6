/*
 * Sets up the greenDAO event schema and hands out sessions over it. The constructor registers both
 * event DAO classes, so the base master holds one DaoConfig for each in daoConfigMap. Every
 * newSession call passes that map to an EventDaoSession. The static helpers create or drop both
 * tables without needing an instance.
 */
package com.valvotro.moses2.common.gen;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class EventDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppV2EventDao.createTable(db, ifNotExists);
        MediaV2EventDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppV2EventDao.dropTable(db, ifExists);
        MediaV2EventDao.dropTable(db, ifExists);
    }

    public EventDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap. A DAO left out here would have
        // no config, and EventDaoSession's lookup for it would fail.
        registerDaoClass(AppV2EventDao.class);
        registerDaoClass(MediaV2EventDao.class);
    }
    
    /**
     * Uses session-scoped identity caching. Use the overload to pick another scope type.
     */
    public EventDaoSession newSession() {
        return new EventDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public EventDaoSession newSession(IdentityScopeType type) {
        return new EventDaoSession(db, type, daoConfigMap);
    }
    
}
