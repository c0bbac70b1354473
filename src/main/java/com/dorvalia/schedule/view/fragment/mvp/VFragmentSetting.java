/*
 * Receives one roster's shift counts for a month from PFragmentSetting, each ScheduleBean mapped
 * to its count.
 */
package com.dorvalia.schedule.view.fragment.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import java.util.HashMap;

/**
 * 我的：月度班次统计
 */
public interface VFragmentSetting extends BaseView {

    void getStatisticSchedule(HashMap<ScheduleBean, Integer> scheduleCountMap);
}
