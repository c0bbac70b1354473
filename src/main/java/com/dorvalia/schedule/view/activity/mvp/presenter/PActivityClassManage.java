package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.view.activity.mvp.VActivityClassManage;

/**
 * 排班表列表管理
 */
public class PActivityClassManage extends BasePresenter<VActivityClassManage> {

    public void getAllClassList() {
        getView().getAllClassList(QueryClassDataHelper.getInstance().getAllClassList());
    }

    public void delete(String cId) {
        QueryClassDataHelper.getInstance().deleteClass(cId);
    }

    public void save(ClassBean bean) {
        QueryClassDataHelper.getInstance().saveClass(bean);
    }
}
