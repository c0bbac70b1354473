package com.dorvalia.schedule.widght.calendar;

import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * What the calendar views ask of their screen: the record range, the rosters, and each month's
 * shifts and to-dos. getScheduleDateMap, getToDoDateMap and onLoadNowDayFirst are called off the
 * main thread.
 */
public interface ICalender {
    void longClickItem(int position, CalendarDataBean bean);

    void clickItem(int position, CalendarDataBean bean);

    String getFirstRecord();

    String getLastRecordDate();

    int getCircleCountByClassId();

    List<String> getRecordYearsList();

    List<ClassBean> getAllClassList();

    void addClass();

    void chooseClass(ClassBean classBean);

    /** Shift of each day of the month yyyy-MM, keyed yyyy-MM-dd. */
    LinkedHashMap<String, ScheduleBean> getScheduleDateMap(String yearMonth);

    /** To-dos of each day of the month yyyy-MM, keyed yyyy-MM-dd; never null. */
    LinkedHashMap<String, List<ToDoBean>> getToDoDateMap(String yearMonth);

    void onLoadNowDayFirst(CalendarDataBean bean);
}
