/*
 * Screen side of roster and circle creation: data arrive as arguments (shifts, circle relations, a
 * default name), while the save and delete callbacks only signal that a write has finished.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import java.util.List;

/**
 * 周期创建
 */
public interface VActivityClass extends BaseView {

    void getAllScheduleList(List<ScheduleBean> list);

    void saveClass();

    void saveCircle();

    void getDefaultClassName(String name);

    void saveScheduleToCircle();

    void deleteScheduleToCircle();

    void getScheduleRelationListByCircleId(List<JoinScheduleToCircle> scheduleToCircles);
}
