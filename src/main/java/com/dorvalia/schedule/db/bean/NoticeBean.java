/*
 * A greenDAO entity for one alarm, with its day, time, sound and flag settings stored as columns
 * and, for shift notices, a scheduleId foreign key. getScheduleBean turns that key into a
 * ScheduleBean by loading it through the DaoSession that __setDaoSession stores when a DAO
 * attaches the entity. setScheduleBean goes the other way and rewrites the key. Most fields are
 * plain ints and strings whose codes are read and written by other classes.
 */
package com.dorvalia.schedule.db.bean;

import com.dorvalia.schedule.db.gen.DaoSession;
import com.dorvalia.schedule.db.gen.NoticeBeanDao;
import com.dorvalia.schedule.db.gen.ScheduleBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

import java.io.Serializable;

/**
 * 闹钟：普通提醒（单次或按星期）或班次提醒
 */
@Entity
public class NoticeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String nId;
    private int type;
    private int repeat;
    /** A date "yyyy-MM-dd" for a single notice, a JSON array of weekdays (1 = Sunday) for a weekly one. */
    private String noticeDay;
    private String startTime;
    private int open;
    private int vibrate;
    private String soundSource;
    /** Shift notices: 0 the same day, 1 the day before, 2 the day after. */
    private int today;
    private String scheduleId;
    private String createTime;

    /**
     * Not a column: the shift is looked up from scheduleId, and this field only caches the last
     * lookup.
     */
    @ToOne(joinProperty = "scheduleId")
    private ScheduleBean scheduleBean;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NoticeBeanDao myDao;

    /**
     * Holds the scheduleId the cache was filled for; getScheduleBean reloads when it is null or
     * differs by reference from the current key.
     */
    private transient String scheduleBean__resolvedKey;

    /**
     * The relation cache starts empty, so the first getScheduleBean call on an attached notice
     * queries the shift table.
     */
    public NoticeBean(String nId, int type, int repeat, String noticeDay, String startTime, int open,
            int vibrate, String soundSource, int today, String scheduleId, String createTime) {
        this.nId = nId;
        this.type = type;
        this.repeat = repeat;
        this.noticeDay = noticeDay;
        this.startTime = startTime;
        this.open = open;
        this.vibrate = vibrate;
        this.soundSource = soundSource;
        this.today = today;
        this.scheduleId = scheduleId;
        this.createTime = createTime;
    }

    public NoticeBean() {
    }

    public String getNId() {
        return this.nId;
    }

    public void setNId(String nId) {
        this.nId = nId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRepeat() {
        return this.repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getNoticeDay() {
        return this.noticeDay;
    }

    public void setNoticeDay(String noticeDay) {
        this.noticeDay = noticeDay;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getOpen() {
        return this.open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getVibrate() {
        return this.vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public String getSoundSource() {
        return this.soundSource;
    }

    public void setSoundSource(String soundSource) {
        this.soundSource = soundSource;
    }

    public int getToday() {
        return this.today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /** To-one relationship, resolved on first access. */
    public ScheduleBean getScheduleBean() {
        String __key = this.scheduleId;
        // A notice without a scheduleId keeps the resolved key null, so it goes back to the
        // database on every call. Changing scheduleId through setScheduleId also forces a reload,
        // because the stored reference no longer matches.
        if (scheduleBean__resolvedKey == null || scheduleBean__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no DAO has attached this notice, as with one built with new, whose
                // session is still null.
                throw new DaoException("Entity is detached from DAO context");
            }
            ScheduleBeanDao targetDao = daoSession.getScheduleBeanDao();
            // A missing row yields a null shift, and that null is cached along with the key.
            ScheduleBean scheduleBeanNew = targetDao.load(__key);
            // Both fields change under one lock, so the cache and its key stay paired.
            synchronized (this) {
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
            // Keeps the stored foreign key in step with the object: null clears it, otherwise it
            // becomes the shift's sId. Marking it as resolved means the next get needs no query.
            scheduleId = scheduleBean == null ? null : scheduleBean.getSId();
            scheduleBean__resolvedKey = scheduleId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the notice, and relation lookups then throw DaoException.
        myDao = daoSession != null ? daoSession.getNoticeBeanDao() : null;
    }
}
