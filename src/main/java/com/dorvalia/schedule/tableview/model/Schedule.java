/*
 * One cell of the week table: a yyyy-MM-dd day and its shift, or null when there is none. Both
 * values are fixed at construction.
 */
package com.dorvalia.schedule.tableview.model;

import com.dorvalia.schedule.db.bean.ScheduleBean;

/**
 * 周表的一个格子：某天（yyyy-MM-dd）及该天的班次，没有班次时为null
 */
public class Schedule {
    private String date;
    /**
     * Null means no shift; the adapter hides such cells.
     */
    private ScheduleBean scheduleBean;

    public Schedule(String date, ScheduleBean scheduleBean) {
        this.date = date;
        this.scheduleBean = scheduleBean;
    }

    public String getDate() {
        return date;
    }

    public ScheduleBean getScheduleBean() {
        return scheduleBean;
    }
}
