/*
 * Per-session holder of the two cache DAOs. It copies each DAO's configuration from the master's
 * map and gives each copy its own identity scope of the requested type. It then builds the DAOs
 * over those copies and registers them by entity class, so generic session calls reach the right
 * DAO.
 */
package com.syverex.la.framework.database.tabel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class CacheDaoSession extends AbstractDaoSession {

    private final DaoConfig englishConfig;
    private final DaoConfig mstConfig;

    private final EnglishCacheInfoDao englishDao;
    private final MstCacheInfoDao mstDao;

    public CacheDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; if the class was never registered, get returns null and clone throws
        // NullPointerException.
        englishConfig = daoConfigMap.get(EnglishCacheInfoDao.class).clone();
        englishConfig.initIdentityScope(type);

        mstConfig = daoConfigMap.get(MstCacheInfoDao.class).clone();
        mstConfig.initIdentityScope(type);

        englishDao = new EnglishCacheInfoDao(englishConfig, this);
        mstDao = new MstCacheInfoDao(mstConfig, this);

        // Maps each entity class to its DAO, which inherited generic methods such as
        // insert(entity) use to find where to send the object.
        registerDao(EnglishCacheInfo.class, englishDao);
        registerDao(MstCacheInfo.class, mstDao);
    }
    
    public EnglishCacheInfoDao getEnglishDao() {
        return englishDao;
    }

}
