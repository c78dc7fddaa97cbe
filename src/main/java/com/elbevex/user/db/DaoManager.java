/*
 * Keeps one lazily created, process-wide instance that opens the "dao.db" database and hands out
 * its current session and two DAOs. init() must run first: until it does, mDaoMaster and
 * mDaoSession are null, so getNewSession and both DAO getters throw NullPointerException.
 */
package com.elbevex.user.db;

import com.elbevex.user.dao.DaoMaster;
import com.elbevex.user.dao.DaoSession;
import com.elbevex.user.dao.TIMSoundMsgReadDao;
import com.elbevex.user.dao.UserDao;
import com.elbevex.user.utils.Utils;

public class DaoManager {

    private static final String DB = "dao.db";

    /**
     * volatile makes the double-checked lock below publish a fully built instance, so another
     * thread never sees a half-constructed one.
     */
    private static volatile DaoManager mInstance;

    private DaoMaster mDaoMaster;

    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(Utils.getApp(), DB, null);
        mDaoMaster = new DaoMaster(openHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getNewSession() {
        // This replaces the stored session, so later getUserDao and getTIMSoundMsgReadDao calls go
        // through the new session.
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    public UserDao getUserDao() {
        return mDaoSession.getUserDao();
    }

    public TIMSoundMsgReadDao getTIMSoundMsgReadDao() {
        return mDaoSession.getTIMSoundMsgReadDao();
    }

}
