/*
 * A greenDAO entity for one schedule table, keyed by the text cId, with a name and a creation time
 * kept as strings. The type field is marked @Transient, so it exists only in memory.
 */
package com.dorvalia.schedule.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * 排班表
 */
@Entity
public class ClassBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String cId;
    private String className;
    private String createTime;

    /** Only set on the list's "add" row, never stored. */
    @Transient
    private int type;

    /**
     * Does not take type, so every entity built here starts with type 0.
     */
    public ClassBean(String cId, String className, String createTime) {
        this.cId = cId;
        this.className = className;
        this.createTime = createTime;
    }

    public ClassBean() {
    }

    public String getCId() {
        return this.cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 unless setType was called on this instance, because the value is never saved or
     * loaded.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
