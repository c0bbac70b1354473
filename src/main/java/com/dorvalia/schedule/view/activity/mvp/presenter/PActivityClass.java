/*
 * Rosters, circles and the links between a circle and its shifts are saved here. In most writes
 * the helper call comes first and the matching view callback second, so the view acts on data that
 * is already stored. Reads go two ways: the shift list and the default name are pushed to the
 * view, while circles, link lists, the last circle number and dated class schedules are returned.
 * Two methods call the same link-deleting helper, and only deleteScheduleCircle tells the view.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.MyApplication;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.QueryClassScheduleDateHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.view.activity.mvp.VActivityClass;

import java.util.List;

/**
 * 周期创建：排班表、轮班周期及其班次关联的保存
 */
public class PActivityClass extends BasePresenter<VActivityClass> {

    /**
     * Pushes every stored shift to the view rather than returning it.
     */
    public void getAllSchedule() {
        getView().getAllScheduleList(QueryScheduleHelper.getInstance().getAllSchedule());
    }

    public CircleBean getCircleById(String cId) {
        return QueryCircleDataHelper.getInstance().getCircleById(cId);
    }

    /**
     * The view hears saveClass only after the roster is written.
     */
    public void saveClass(ClassBean bean) {
        QueryClassDataHelper.getInstance().saveClass(bean);
        getView().saveClass();
    }

    /**
     * Passes the helper's number through unchanged; nothing here adjusts it.
     */
    public int getLastNumOfCircle(String classId) {
        return QueryCircleDataHelper.getInstance().getLastNumOfCircle(classId);
    }

    /**
     * The changed circle goes on like a new one: saveCircle() rewrites its shift links.
     */
    public void updateCircle(CircleBean bean) {
        QueryCircleDataHelper.getInstance().updateCircle(bean);
        getView().saveCircle();
    }

    /**
     * With no similar name stored, the plain default name is offered.
     */
    public void getDefaultName(String name) {
        String defaultName = QueryClassDataHelper.getInstance().getDefaultClassName(name);
        if (defaultName == null) {
            defaultName = MyApplication.getContext().getString(R.string.default_class_name);
        }
        getView().getDefaultClassName(defaultName);
    }

    /**
     * A new circle ends in the same view callback as updateCircle, so both paths continue into the
     * same link-saving step.
     */
    public void saveCircle(CircleBean bean) {
        QueryCircleDataHelper.getInstance().saveCircle(bean);
        getView().saveCircle();
    }

    /**
     * Answers only by return value: the view's callback of the same name deletes the links and
     * creates a circle again.
     */
    public List<JoinScheduleToCircle> getScheduleRelationListByCircleId(String circleId) {
        return QueryCircleDataHelper.getInstance().getScheduleRelationListByCircleId(circleId);
    }

    /**
     * Calls the same helper as deleteScheduleCircle but never calls back, so a caller can clear
     * old links and go on without a deleteScheduleToCircle event.
     */
    public void deleteSchedules(List<JoinScheduleToCircle> list) {
        QueryCircleDataHelper.getInstance().deleteScheduleCircle(list);
    }

    /**
     * The view hears saveScheduleToCircle after the links are stored.
     */
    public void saveScheduleCircle(List<JoinScheduleToCircle> list) {
        QueryCircleDataHelper.getInstance().saveScheduleCircle(list);
        getView().saveScheduleToCircle();
    }

    /**
     * Start and end are passed to the helper as given and the result is returned, with no view
     * call.
     */
    public List<ClassScheduleTempBean> getClassScheduleByDate(String start, String end) {
        return QueryClassScheduleDateHelper.getInstance().getClassScheduleByDate(start, end);
    }

    /**
     * Silent delete; no view callback follows.
     */
    public void deleteClassSchedule(List<ClassScheduleTempBean> list) {
        QueryClassScheduleDateHelper.getInstance().deleteClassSchedule(list);
    }

    /**
     * Unlike deleteSchedules, this one ends in the view's deleteScheduleToCircle.
     */
    public void deleteScheduleCircle(List<JoinScheduleToCircle> list) {
        QueryCircleDataHelper.getInstance().deleteScheduleCircle(list);
        getView().deleteScheduleToCircle();
    }
}
