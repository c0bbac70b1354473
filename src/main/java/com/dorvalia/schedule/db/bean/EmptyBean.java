/*
 * A single int status field with a getter and setter, for responses where nothing else is read.
 */
package com.dorvalia.schedule.db.bean;

/**
 * 只读取状态码的接口返回
 */
public class EmptyBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
