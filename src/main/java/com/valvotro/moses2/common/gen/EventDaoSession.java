/*
 * Builds a greenDAO session that owns one DAO per event entity type. For each type it copies the
 * master's DaoConfig, gives the copy an identity scope of the requested type, and builds the DAO
 * over it. It then registers the DAO under its entity class, so the base session can send entity
 * operations to the right DAO.
 */
package com.valvotro.moses2.common.gen;

import com.valvotro.moses2.app.AppV2Event;
import com.valvotro.moses2.media.MediaV2Event;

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
public class EventDaoSession extends AbstractDaoSession {

    private final DaoConfig appEventDaoConfig;
    private final DaoConfig mediaEventDaoConfig;
    private final AppV2EventDao appEventDao;

    private final MediaV2EventDao mediaEventDao;

    public EventDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line private to this session, so
        // sessions from the same master do not share cached entities. A missing map entry throws
        // NullPointerException at the clone call.
        appEventDaoConfig = daoConfigMap.get(AppV2EventDao.class).clone();
        appEventDaoConfig.initIdentityScope(type);

        mediaEventDaoConfig = daoConfigMap.get(MediaV2EventDao.class).clone();
        mediaEventDaoConfig.initIdentityScope(type);

        appEventDao = new AppV2EventDao(appEventDaoConfig, this);
        mediaEventDao = new MediaV2EventDao(mediaEventDaoConfig, this);

        registerDao(AppV2Event.class, appEventDao);
        registerDao(MediaV2Event.class, mediaEventDao);
    }
    

}
