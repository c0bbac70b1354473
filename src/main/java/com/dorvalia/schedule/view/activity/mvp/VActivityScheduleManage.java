/*
 * Receives every stored shift, which PActivityScheduleManage reads from QueryScheduleHelper for
 * the management list.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import java.util.List;

/**
 * 班次管理
 */
public interface VActivityScheduleManage extends BaseView {

    void getAllScheduleList(List<ScheduleBean> scheduleList);
}
