/*
 * A plain pair of ids that names one schedule table and the rotation chosen for it; both are set
 * only in the constructor and cannot be changed.
 */
package com.dorvalia.schedule.db.bean;

/**
 * 排班表当前选中的周期：排班表 id 和周期 id
 */
public class CircleChooseBean {

    private String classId;
    private String cId;

    public CircleChooseBean(String classId, String cId) {
        this.classId = classId;
        this.cId = cId;
    }

    public String getClassId() {
        return classId;
    }

    public String getcId() {
        return cId;
    }
}
