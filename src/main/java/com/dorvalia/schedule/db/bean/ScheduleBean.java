/*
 * A greenDAO entity for one shift type, keyed by the text sId, with its name, times, color and
 * timestamps all stored as strings. Other entities point at it by that key: JoinScheduleToCircle
 * rows place it in rotations, and ClassScheduleTempBean and NoticeBean load it lazily from their
 * scheduleId.
 */
package com.dorvalia.schedule.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 班次
 */
@Entity
public class ScheduleBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String sId;
    private String typeName;
    /**
     * Kept as text with no parsing here, so any ordering or duration logic is left to callers.
     */
    private String startTime;
    private String endTime;
    private String colorName;
    private String createTime;
    /** Manual sort order: higher values sit nearer the top. */
    private String updateTime;

    /**
     * All seven values are taken as given; no field is checked or given a default.
     */
    public ScheduleBean(String sId, String typeName, String startTime, String endTime,
            String colorName, String createTime, String updateTime) {
        this.sId = sId;
        this.typeName = typeName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.colorName = colorName;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public ScheduleBean() {
    }

    public String getSId() {
        return this.sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getColorName() {
        return this.colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
