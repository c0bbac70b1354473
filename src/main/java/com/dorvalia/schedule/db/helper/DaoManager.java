package com.dorvalia.schedule.db.helper;

import android.content.Context;

import com.dorvalia.schedule.db.gen.DaoMaster;
import com.dorvalia.schedule.db.gen.DaoSession;

/**
 * 数据库管理：打开数据库并持有 greenDAO 的会话
 */
public class DaoManager {

    private static final String DB_NAME = "schedule.db";

    private DaoSession mDaoSession;

    public static synchronized DaoManager getInstance() {
        return DaoManager.SingleInstanceHolder.INSTANCE;
    }

    /**
     * Opens the database; the application calls it before any screen, widget or service reads it.
     */
    public synchronized void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    private static class SingleInstanceHolder {
        private static final DaoManager INSTANCE = new DaoManager();
    }
}
