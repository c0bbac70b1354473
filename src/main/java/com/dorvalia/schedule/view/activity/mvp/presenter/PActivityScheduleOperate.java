/*
 * Loads one shift for editing and saves it. Each step reports to the view after its helper call.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.activity.mvp.VActivityScheduleOperate;

/**
 * 新建、编辑班次
 */
public class PActivityScheduleOperate extends BasePresenter<VActivityScheduleOperate> {

    public void getScheduleById(String sId) {
        getView().getScheduleById(QueryScheduleHelper.getInstance().getScheduleById(sId));
    }

    public void save(ScheduleBean bean) {
        QueryScheduleHelper.getInstance().saveSchedule(bean);
        // The same bean that was stored is handed back to the view.
        getView().save(bean);
    }
}
