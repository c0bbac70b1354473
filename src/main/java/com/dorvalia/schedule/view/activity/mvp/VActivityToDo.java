/*
 * Told by PActivityToDo once a to-do is saved and the alarm has been set again.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;

/**
 * 添加、编辑待办
 */
public interface VActivityToDo extends BaseView {

    void save();
}
