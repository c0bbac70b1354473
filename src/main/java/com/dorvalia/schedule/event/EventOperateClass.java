/*
 * Event carrying a class roster together with an int code for what happened to it. Both values are
 * fixed at construction and exposed only by getters.
 */
package com.dorvalia.schedule.event;

import com.dorvalia.schedule.db.bean.ClassBean;

/**
 * type: 1 created, 2 renamed, 3 switched.
 */
public class EventOperateClass {

    /**
     * May refer to the roster that was created, renamed or switched to.
     */
    private ClassBean classBean;
    private int type;

    public EventOperateClass(ClassBean classBean, int type) {
        this.classBean = classBean;
        this.type = type;
    }

    public ClassBean getClassBean() {
        return classBean;
    }

    public int getType() {
        return type;
    }
}
