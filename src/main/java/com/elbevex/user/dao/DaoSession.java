/*
 * Per-session holder of the two DAOs. The constructor clones each config from the master's map and
 * gives the clone its own identity scope, so sessions do not share cached entities. It then builds
 * each DAO on its clone and registers it under its entity class.
 */
package com.elbevex.user.dao;

import com.elbevex.user.db.entry.TIMSoundMsgRead;
import com.elbevex.user.db.entry.User;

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
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies, distinct from the master's configs.
     */
    private final DaoConfig tIMSoundMsgReadDaoConfig;
    private final DaoConfig userDaoConfig;

    private final TIMSoundMsgReadDao tIMSoundMsgReadDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from changing the master's shared config.
        tIMSoundMsgReadDaoConfig = daoConfigMap.get(TIMSoundMsgReadDao.class).clone();
        tIMSoundMsgReadDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        tIMSoundMsgReadDao = new TIMSoundMsgReadDao(tIMSoundMsgReadDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration by entity class lets session-level insert, load and delete pick the DAO
        // from an object's type.
        registerDao(TIMSoundMsgRead.class, tIMSoundMsgReadDao);
        registerDao(User.class, userDao);
    }

    public TIMSoundMsgReadDao getTIMSoundMsgReadDao() {
        return tIMSoundMsgReadDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
