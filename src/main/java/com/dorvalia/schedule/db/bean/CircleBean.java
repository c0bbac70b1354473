/*
 * A greenDAO entity for one shift rotation, stored in CIRCLE_BEAN by CircleBeanDao with cId as its
 * text key. Its ordered shifts are not columns. getScheduleList loads them lazily through
 * JoinScheduleToCircle rows, and that needs the DaoSession that __setDaoSession stores when a DAO
 * attaches the entity. Until the first load, or after resetScheduleList, the list field is null
 * and the next read queries again.
 */
package com.dorvalia.schedule.db.bean;

import com.dorvalia.schedule.db.gen.CircleBeanDao;
import com.dorvalia.schedule.db.gen.DaoSession;
import com.dorvalia.schedule.db.gen.ScheduleBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinEntity;
import org.greenrobot.greendao.annotation.ToMany;

import java.io.Serializable;
import java.util.List;

/**
 * 轮班周期：日期范围、按顺序排列的班次、规则及开始日期的班次位置
 */
@Entity
public class CircleBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String cId;
    private String classId;
    private String name;
    private int number;
    private String startDate;
    private String endDate;
    private int rule;
    private int firstSchedulePosition;

    /** In the order of the join rows; the same shift may appear more than once. */
    @ToMany
    @JoinEntity(entity = JoinScheduleToCircle.class, sourceProperty = "circleId", targetProperty = "scheduleId")
    private List<ScheduleBean> scheduleList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CircleBeanDao myDao;

    /**
     * Leaves scheduleList and daoSession unset, so an entity built here cannot resolve its shifts
     * until a DAO attaches it.
     */
    public CircleBean(String cId, String classId, String name, int number, String startDate,
            String endDate, int rule, int firstSchedulePosition) {
        this.cId = cId;
        this.classId = classId;
        this.name = name;
        this.number = number;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rule = rule;
        this.firstSchedulePosition = firstSchedulePosition;
    }

    public CircleBean() {
    }

    public String getCId() {
        return this.cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getRule() {
        return this.rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public int getFirstSchedulePosition() {
        return this.firstSchedulePosition;
    }

    public void setFirstSchedulePosition(int firstSchedulePosition) {
        this.firstSchedulePosition = firstSchedulePosition;
    }

    /**
     * To-many relationship, resolved on first access (and after calling reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ScheduleBean> getScheduleList() {
        // Null means either never loaded or cleared by resetScheduleList; a loaded list, even an
        // empty one, is returned as it is without a new query.
        if (scheduleList == null) {
            // Copied to a local so that a concurrent __setDaoSession cannot change the session
            // between the null check and its use.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no DAO has attached this entity, because there is then no session to
                // run the join query.
                throw new DaoException("Entity is detached from DAO context");
            }
            ScheduleBeanDao targetDao = daoSession.getScheduleBeanDao();
            // Runs outside the lock and selects the shifts through the join rows whose circleId
            // equals this cId.
            List<ScheduleBean> scheduleListNew = targetDao._queryCircleBean_ScheduleList(cId);
            synchronized (this) {
                // Checked again under the lock: if another thread stored a list first, that list
                // is kept and this query result is dropped, so all callers share one list.
                if (scheduleList == null) {
                    scheduleList = scheduleListNew;
                }
            }
        }
        return scheduleList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetScheduleList() {
        // Only clears the cache, so the next getScheduleList call runs the join query again; this
        // is needed after the join rows for this rotation change.
        scheduleList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both fields and leaves the entity detached again.
        myDao = daoSession != null ? daoSession.getCircleBeanDao() : null;
    }
}
