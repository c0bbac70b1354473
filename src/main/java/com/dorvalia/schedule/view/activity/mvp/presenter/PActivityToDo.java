/*
 * Saving a to-do is a strict sequence of three steps. First it is written, then the alarm is set
 * again through AlarmUtils with the application context, and last the view is told.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.blankj.utilcode.util.Utils;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.view.activity.mvp.VActivityToDo;

/**
 * 添加、编辑待办
 */
public class PActivityToDo extends BasePresenter<VActivityToDo> {

    public void save(ToDoBean bean) {
        QueryTodoHelper.getInstance().save(bean);
        // 重新设置闹钟，带提醒时间的待办按时提醒
        AlarmUtils.getInstance(Utils.getApp()).setAlarm();
        getView().save();
    }
}
