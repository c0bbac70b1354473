/*
 * Editing an alarm brings together the schedule and notice helpers. Shift lookups go to the view.
 * Modifying or deleting a notice writes first and then signals the view.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.activity.mvp.VActivityNoticeOperate;

public class PActivityNoticeOperate extends BasePresenter<VActivityNoticeOperate> {

    public void getAllSchedule() {
        getView().getAllSchedule(QueryScheduleHelper.getInstance().getAllSchedule());
    }

    /**
     * Answers two ways: the view receives the shift, and the same object is returned for a caller
     * that needs it at once.
     */
    public ScheduleBean getScheduleById(String sId) {
        ScheduleBean schedule = QueryScheduleHelper.getInstance().getScheduleById(sId);
        getView().getScheduleById(schedule);
        return schedule;
    }

    public void modifyNoticeBean(NoticeBean bean) {
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        getView().modifyNoticeBean();
    }

    /**
     * The id goes to the helper as given; the view is told after the delete.
     */
    public void deleteNotice(String nId) {
        QueryNoticeHelper.getInstance().deleteNotice(nId);
        getView().deleteNotice();
    }
}
