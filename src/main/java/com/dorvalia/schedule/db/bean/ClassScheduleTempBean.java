/*
 * A greenDAO entity holding the shift set for one date of one schedule table. scheduleId is the
 * stored foreign key. getScheduleBean loads the matching ScheduleBean on demand through the
 * DaoSession set by __setDaoSession, and setScheduleBean writes both the object and the key
 * together.
 */
package com.dorvalia.schedule.db.bean;

import com.dorvalia.schedule.db.gen.ClassScheduleTempBeanDao;
import com.dorvalia.schedule.db.gen.DaoSession;
import com.dorvalia.schedule.db.gen.ScheduleBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * 排班表某一天单独设置的班次，没有班次时 scheduleId 为空或 "-1"
 */
@Entity
public class ClassScheduleTempBean {

    @Id
    private String id;
    private String classId;
    /** "yyyy-MM-dd" */
    private String date;
    private String scheduleId;

    /**
     * Resolved from scheduleId rather than stored, so this field is only a cache of the last
     * lookup.
     */
    @ToOne(joinProperty = "scheduleId")
    private ScheduleBean scheduleBean;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClassScheduleTempBeanDao myDao;

    /**
     * The scheduleId value the cached scheduleBean was loaded for; null means nothing has been
     * resolved yet.
     */
    private transient String scheduleBean__resolvedKey;

    public ClassScheduleTempBean(String id, String classId, String date, String scheduleId) {
        this.id = id;
        this.classId = classId;
        this.date = date;
        this.scheduleId = scheduleId;
    }

    public ClassScheduleTempBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /** To-one relationship, resolved on first access. */
    public ScheduleBean getScheduleBean() {
        String __key = this.scheduleId;
        // Compares with != rather than equals, so a reload happens whenever scheduleId now refers
        // to a different String object, even one with the same text. A null scheduleId leaves the
        // resolved key null, so such a row runs the lookup again on every call.
        if (scheduleBean__resolvedKey == null || scheduleBean__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ScheduleBeanDao targetDao = daoSession.getScheduleBeanDao();
            // Loaded by primary key; a key with no row gives a null shift, which is cached like
            // any other result.
            ScheduleBean scheduleBeanNew = targetDao.load(__key);
            synchronized (this) {
                // The object and its key are set together under the lock, so another thread never
                // sees a shift paired with a different key.
                scheduleBean = scheduleBeanNew;
                scheduleBean__resolvedKey = __key;
            }
        }
        return scheduleBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setScheduleBean(ScheduleBean scheduleBean) {
        synchronized (this) {
            this.scheduleBean = scheduleBean;
            // Passing null clears the foreign key too. Otherwise the key is taken from the shift's
            // sId and marked as resolved, so the next getScheduleBean call skips the database.
            scheduleId = scheduleBean == null ? null : scheduleBean.getSId();
            scheduleBean__resolvedKey = scheduleId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClassScheduleTempBeanDao() : null;
    }
}
