/*
 * Alarm-editing screen callbacks from PActivityNoticeOperate: a looked-up shift, all shifts, and
 * signals that a notice was modified or deleted.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import java.util.List;

public interface VActivityNoticeOperate extends BaseView {
    void getScheduleById(ScheduleBean schedule);

    void modifyNoticeBean();

    void getAllSchedule(List<ScheduleBean> scheduleList);

    void deleteNotice();
}
