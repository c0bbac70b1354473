/*
 * Holds one process-wide DaoSession over the schedule.db database, created by init. On the very
 * first open of the database, after the tables are made, it seeds a roster row and a team row.
 * getmDaoSession returns null until init has run.
 */
package com.dorvalia.schedule.db.helper;

import android.content.Context;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.gen.ClassBeanDao;
import com.dorvalia.schedule.db.gen.DaoMaster;
import com.dorvalia.schedule.db.gen.DaoSession;
import com.dorvalia.schedule.db.gen.TeamBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理：打开数据库并持有 greenDAO 的会话
 */
public class DaoManager {

    /**
     * File name of the database under the app's databases directory; changing it opens a new,
     * empty database.
     */
    private static final String DB_NAME = "schedule.db";

    /**
     * Set only by init; null until then.
     */
    private DaoSession mDaoSession;

    /**
     * The holder class builds the single instance lazily on first access.
     */
    public static synchronized DaoManager getInstance() {
        return DaoManager.SingleInstanceHolder.INSTANCE;
    }

    /**
     * Opens the database; the application calls it before any screen, widget or service reads it.
     */
    public synchronized void init(final Context context) {
        // DevOpenHelper drops and recreates all tables on a schema upgrade; onCreate runs only
        // when the database file is new.
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME) {
            @Override
            public void onCreate(Database db) {
                // Tables must exist before the seed inserts below.
                super.onCreate(db);
                // The user's own roster and team entry, both with id "0", exist from the start.
                String name = context.getString(R.string.default_class_name);
                // The VALUES list is positional, so the three values must follow the roster
                // table's column order.
                db.execSQL("INSERT INTO " + ClassBeanDao.TABLENAME + " VALUES (?, ?, ?)",
                        new Object[]{"0", name, System.currentTimeMillis() + ""});
                // The team row gets TEAM_ID "0", an empty NAME and C_ID "0", in the column order
                // set in TeamBeanDao.createTable.
                db.execSQL("INSERT INTO " + TeamBeanDao.TABLENAME + " VALUES (?, ?, ?)",
                        new Object[]{"0", "", "0"});
            }
        };
        // getWritableDb opens or creates the file, which is when onCreate fires.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Returns null if init has not been called.
     */
    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    private static class SingleInstanceHolder {
        private static final DaoManager INSTANCE = new DaoManager();
    }
}
