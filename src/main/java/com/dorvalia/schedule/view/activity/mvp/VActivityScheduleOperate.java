/*
 * Receives the shift being edited and, after a save, the same bean PActivityScheduleOperate
 * stored.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.ScheduleBean;

/**
 * 新建、编辑班次
 */
public interface VActivityScheduleOperate extends BaseView {

    void getScheduleById(ScheduleBean bean);

    void save(ScheduleBean bean);
}
