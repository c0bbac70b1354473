/*
 * Passes calls through to the circle, class, schedule, class-schedule-date and to-do query
 * helpers. Only saveClassScheduleDateTemp writes anything, and only it notifies the view, after
 * the write. The other methods never touch getView(), so their results do not depend on a view
 * being attached.
 */
package com.dorvalia.schedule.view.fragment.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.QueryClassScheduleDateHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentCalendar;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 日历首页。The map and list getters answer by return value: the calendar pages call them from
 * their loading thread.
 */
public class PFragmentCalendar extends BasePresenter<VFragmentCalendar> {

    public List<CircleBean> getCircleListByClassId(String classId) {
        return QueryCircleDataHelper.getInstance().getCircleListByClassId(classId);
    }

    public List<ScheduleBean> getAllScheduleList() {
        return QueryScheduleHelper.getInstance().getAllSchedule();
    }

    public void saveClassScheduleDateTemp(ClassScheduleTempBean bean) {
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(bean);
        // Called after the save so the view's callback sees the stored bean; this line needs an
        // attached view.
        getView().saveClassScheduleDateTemp();
    }

    public String getFirstCircleDateByClassId(String classId) {
        return QueryCircleDataHelper.getInstance().getFirstCircleDateByClassId(classId);
    }

    public String getLastCircleDateByClassId(String classId) {
        return QueryCircleDataHelper.getInstance().getLastCircleDateByClassId(classId);
    }

    public int getAllCircleCountByClassId(String classId) {
        return QueryCircleDataHelper.getInstance().getAllCircleCountByClassId(classId);
    }

    public List<ClassBean> getAllClassList() {
        return QueryClassDataHelper.getInstance().getAllClassList();
    }

    public LinkedHashMap<String, ScheduleBean> getScheduleDateMap(String classId, String month) {
        // Unlike its neighbours this goes to a static method on QueryScheduleHelper, not through
        // getInstance().
        return QueryScheduleHelper.getScheduleDateMap(classId, month);
    }

    public LinkedHashMap<String, List<ToDoBean>> getToDoDateMap(String month) {
        // The month string goes to the helper unchanged; the returned map comes back as is.
        return QueryTodoHelper.getInstance().getTodoDateMap(month);
    }

    public List<ToDoBean> getTodoListByDate(String date) {
        return QueryTodoHelper.getInstance().getTodoListByDate(date);
    }
}
