/*
 * A greenDAO entity for one to-do item, keyed by the text tdId, with its content, int status,
 * optional reminder time, date and creation time stored as columns. The check flag is @Transient
 * and lives only in memory.
 */
package com.dorvalia.schedule.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * 待办
 */
@Entity
public class ToDoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String tdId;
    private String content;
    private int status;
    /** "yyyy-MM-dd HH:mm:ss", null without a reminder. */
    private String noticeTime;
    private String date;
    private String createTime;

    @Transient
    private boolean check;

    /**
     * check is not a parameter, so every instance built here starts with check false.
     */
    public ToDoBean(String tdId, String content, int status, String noticeTime, String date,
            String createTime) {
        this.tdId = tdId;
        this.content = content;
        this.status = status;
        this.noticeTime = noticeTime;
        this.date = date;
        this.createTime = createTime;
    }

    public ToDoBean() {
    }

    public String getTdId() {
        return this.tdId;
    }

    public void setTdId(String tdId) {
        this.tdId = tdId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNoticeTime() {
        return this.noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns false on any new instance until setCheck changes it, since the flag is never stored
     * or read back.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
