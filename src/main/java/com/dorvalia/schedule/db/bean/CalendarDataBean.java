/*
 * Holds the data for one cell of the calendar: the date string, its Solar and Lunar values and
 * three int fields whose values are set by the code that builds the cell. The day's shift and
 * to-do list are not passed in. They are attached afterwards through setters.
 */
package com.dorvalia.schedule.db.bean;

import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;

import java.util.List;

/**
 * 日历中的一天
 */
public class CalendarDataBean {

    /** "yyyy-MM-dd" */
    private String date;
    private Solar solar;
    private Lunar lunar;
    private int type;
    private int dateTextType;
    private int dayNum;
    private ScheduleBean scheduleBean;
    private List<ToDoBean> toDoList;

    /**
     * date, solar, lunar and dayNum have no setters, so they are fixed here, while type and
     * dateTextType may still be changed later.
     */
    public CalendarDataBean(String date, Solar solar, Lunar lunar, int type, int dateTextType, int dayNum) {
        this.date = date;
        this.solar = solar;
        this.lunar = lunar;
        this.type = type;
        this.dateTextType = dateTextType;
        this.dayNum = dayNum;
    }

    public String getDate() {
        return date;
    }

    public Solar getSolar() {
        return solar;
    }

    public Lunar getLunar() {
        return lunar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDateTextType() {
        return dateTextType;
    }

    public void setDateTextType(int dateTextType) {
        this.dateTextType = dateTextType;
    }

    public int getDayNum() {
        return dayNum;
    }

    public ScheduleBean getScheduleBean() {
        return scheduleBean;
    }

    public void setScheduleBean(ScheduleBean scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public void setToDoList(List<ToDoBean> toDoList) {
        this.toDoList = toDoList;
    }
}
