/*
 * Saves an edited roster and then tells the view, so the view acts only after the write.
 */
package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.view.activity.mvp.VActivityClassOperate;

/**
 * 修改排班表名称
 */
public class PActivityClassOperate extends BasePresenter<VActivityClassOperate> {

    public void save(ClassBean bean) {
        QueryClassDataHelper.getInstance().saveClass(bean);
        getView().saveClass();
    }
}
