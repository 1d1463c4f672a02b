package com.eltelix.client.database;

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

    private final DaoConfig aDDaoConfig;
    private final DaoConfig browseHistoryDaoConfig;

    private final ADDao aDDao;
    private final BrowseHistoryDao browseHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope without changing the
        // master's shared map.
        aDDaoConfig = daoConfigMap.get(ADDao.class).clone();
        aDDaoConfig.initIdentityScope(type);

        browseHistoryDaoConfig = daoConfigMap.get(BrowseHistoryDao.class).clone();
        browseHistoryDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have an identity scope.
        aDDao = new ADDao(aDDaoConfig, this);
        browseHistoryDao = new BrowseHistoryDao(browseHistoryDaoConfig, this);

        // Registration lets the session's generic insert/load/delete calls find the DAO by entity
        // class.
        registerDao(AD.class, aDDao);
        registerDao(BrowseHistory.class, browseHistoryDao);
    }

    public ADDao getADDao() {
        return aDDao;
    }

    public BrowseHistoryDao getBrowseHistoryDao() {
        return browseHistoryDao;
    }

}
