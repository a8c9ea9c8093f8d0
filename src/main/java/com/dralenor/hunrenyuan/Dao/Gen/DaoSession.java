/*
 * Builds one BootPageDao and one UserDao that share a database and an identity scope of the chosen
 * type, and registers each against its entity class. The configs taken from DaoMaster's map are
 * cloned first, so each session keeps its own entity cache and clear() empties only this session's
 * caches.
 */
package com.dralenor.hunrenyuan.Dao.Gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dralenor.hunrenyuan.Dao.entity.BootPage;
import com.dralenor.hunrenyuan.Dao.entity.User;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bootPageConfig;
    private final DaoConfig userConfig;

    private final BootPageDao bootPageDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null if DaoMaster never registered BootPageDao, and the clone call then
        // throws.
        bootPageConfig = daoConfigMap.get(BootPageDao.class).clone();
        bootPageConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(type);

        bootPageDao = new BootPageDao(bootPageConfig, this);
        userDao = new UserDao(userConfig, this);

        registerDao(BootPage.class, bootPageDao);
        registerDao(User.class, userDao);
    }
    
    public void clear() {
        bootPageConfig.clearIdentityScope();
        userConfig.clearIdentityScope();
    }

    public BootPageDao getBootPageDao() {
        return bootPageDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
