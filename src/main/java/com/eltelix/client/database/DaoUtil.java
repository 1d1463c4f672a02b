package com.eltelix.client.database;

import android.content.Context;

/**
 * 数据库会话的单例，由 AppContext 启动时初始化
 */
public enum DaoUtil {
    INSTANCE;

    private static final String DB_NAME = "ielts.db";

    private DaoSession daoSession;

    /**
     * getDaoSession returns null until this runs. Calling it again replaces the session with one
     * on a new helper.
     */
    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
