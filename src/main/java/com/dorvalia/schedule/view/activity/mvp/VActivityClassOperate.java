/*
 * Told by PActivityClassOperate once an edited roster is saved.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;

/**
 * 修改排班表名称
 */
public interface VActivityClassOperate extends BaseView {

    void saveClass();
}
