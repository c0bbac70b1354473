/*
 * Rotations of one roster go through the circle and class-schedule helpers. Reads are handled in
 * one of two ways. The circle list is pushed to the view. The date map and all rosters are
 * returned to the caller. Deleting a circle writes first and then hands the same id to the view,
 * so the view removes its row only after the store has changed.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.QueryClassScheduleDateHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.view.activity.mvp.VActivityCircleManage;

import java.util.HashMap;
import java.util.List;

/**
 * 轮班列表管理
 */
public class PActivityCircleManage extends BasePresenter<VActivityCircleManage> {

    public void getCircleListByClassId(String classId) {
        getView().getCircleList(QueryCircleDataHelper.getInstance().getCircleListByClassId(classId));
    }

    /**
     * Returned straight to the caller with no view callback, so the caller chooses what to delete.
     */
    public HashMap<String, ClassScheduleTempBean> getScheduleListByClassId(String classId) {
        return QueryClassScheduleDateHelper.getInstance().getScheduleListByClassId(classId);
    }

    /**
     * Silent write; the view is not told, unlike deleteCircle.
     */
    public void deleteClassSchedule(List<ClassScheduleTempBean> list) {
        QueryClassScheduleDateHelper.getInstance().deleteClassSchedule(list);
    }

    public void deleteCircle(String circleId) {
        QueryCircleDataHelper.getInstance().deleteCircle(circleId);
        getView().deleteCircle(circleId);
    }

    public List<ClassBean> getAllClassList() {
        return QueryClassDataHelper.getInstance().getAllClassList();
    }
}
