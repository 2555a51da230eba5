/*
 * Holds one DAO per table for a greenDAO session, each with its own cloned config, so identity
 * caches are not shared between sessions.
 */
package com.cyveren.yunclient.db;

import com.cyveren.yunclient.db.dao.GroupInfosDao;
import com.cyveren.yunclient.db.dao.UserInfosDao;
import com.cyveren.yunclient.db.dao.bean.GroupInfos;
import com.cyveren.yunclient.db.dao.bean.UserInfos;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfosDaoConfig;
    private final DaoConfig groupInfosDaoConfig;

    private final UserInfosDao userInfosDao;
    private final GroupInfosDao groupInfosDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope, so the scope is set on this session's copy and the
        // master's shared config map stays untouched.
        userInfosDaoConfig = daoConfigMap.get(UserInfosDao.class).clone();
        userInfosDaoConfig.initIdentityScope(type);

        groupInfosDaoConfig = daoConfigMap.get(GroupInfosDao.class).clone();
        groupInfosDaoConfig.initIdentityScope(type);

        userInfosDao = new UserInfosDao(userInfosDaoConfig, this);
        groupInfosDao = new GroupInfosDao(groupInfosDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find the right DAO.
        registerDao(UserInfos.class, userInfosDao);
        registerDao(GroupInfos.class, groupInfosDao);
    }

    public void clear() {
        // Empties only the in-memory identity caches; database rows are not touched, and later
        // loads read fresh objects.
        userInfosDaoConfig.clearIdentityScope();
        groupInfosDaoConfig.clearIdentityScope();
    }

    public UserInfosDao getUserInfosDao() {
        return userInfosDao;
    }

    public GroupInfosDao getGroupInfosDao() {
        return groupInfosDao;
    }
}
