/*
 * Looks up how often each shift occurs in one roster's month and hands the map straight to the
 * view.
 */
package com.dorvalia.schedule.view.fragment.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentSetting;

/**
 * 我的：月度班次统计
 */
public class PFragmentSetting extends BasePresenter<VFragmentSetting> {

    /**
     * @param cId       排班表id
     * @param monthDate yyyy-MM
     */
    public void getStatisticByMonthDate(String cId, String monthDate) {
        // Runs the query on the calling thread and needs an attached view.
        getView().getStatisticSchedule(QueryScheduleHelper.getScheduleCountMapByYearMonth(cId, monthDate));
    }
}
