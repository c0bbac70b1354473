/*
 * Lists, reorders and deletes shifts. Only the read reaches the view; the writes end without a
 * callback.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.activity.mvp.VActivityScheduleManage;

import java.util.List;

/**
 * 班次管理
 */
public class PActivityScheduleManage extends BasePresenter<VActivityScheduleManage> {

    public void getAllSchedule() {
        getView().getAllScheduleList(QueryScheduleHelper.getInstance().getAllSchedule());
    }

    /**
     * The whole list is written back through the helper, and no view callback follows.
     */
    public void updateAllSchedule(List<ScheduleBean> list) {
        QueryScheduleHelper.getInstance().updateAllSchedule(list);
    }

    public void deleteSchedule(ScheduleBean bean) {
        // The view is not told; a caller that needs the row gone updates its own list.
        QueryScheduleHelper.getInstance().deleteSchedule(bean);
    }
}
