/*
 * A plain holder for one entry in the selected day's record list, with no greenDAO annotations. It
 * carries both the shift id and object and the to-do id and object, and callers use type to tell
 * which pair applies. Every field starts as null or 0 and is filled only through setters.
 */
package com.dorvalia.schedule.db.bean;

/**
 * 日历选中日期的记录：班次或待办
 */
public class RecordBean {

    private String id;
    private int type;
    private String date;
    private String scheduleId;
    /**
     * Set by callers alongside scheduleId; nothing here keeps the two in step.
     */
    private ScheduleBean scheduleBean;
    private String toDoId;
    private ToDoBean toDoBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public ScheduleBean getScheduleBean() {
        return scheduleBean;
    }

    public void setScheduleBean(ScheduleBean scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public String getToDoId() {
        return toDoId;
    }

    public void setToDoId(String toDoId) {
        this.toDoId = toDoId;
    }

    public ToDoBean getToDoBean() {
        return toDoBean;
    }

    public void setToDoBean(ToDoBean toDoBean) {
        this.toDoBean = toDoBean;
    }
}
