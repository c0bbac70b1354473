/*
 * Callbacks the calendar screen implements. PFragmentCalendar calls only saveClassScheduleDateTemp
 * on it; its other lookups return their results straight to the caller, so these methods are
 * reached only from other code.
 */
package com.dorvalia.schedule.view.fragment.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.RecordBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 日历首页
 */
public interface VFragmentCalendar extends BaseView {

    void getAllClassList(List<ClassBean> classList);

    void getAllCalendarDataCount(int circleCount);

    void getCircleListByClassId(List<CircleBean> circleList);

    void getCalendarDataByDay(List<RecordBean> list);

    void getScheduleDateMap(LinkedHashMap<String, ScheduleBean> scheduleMap);

    void getTodoDateMap(LinkedHashMap<String, List<ToDoBean>> toDoDateMap);

    void getTodoListByDate(List<ToDoBean> list);

    /**
     * Carries no data: it only marks that the temporary class-schedule bean has been saved.
     */
    void saveClassScheduleDateTemp();

    void getScheduleDataByMonth(List<ScheduleBean> list);

    void getFirstCircleDateByClassId(String date);

    void getLastCircleDateByClassId(String date);
}
