/*
 * Receives the full roster list that PActivityClassManage reads for the list screen.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.ClassBean;

import java.util.List;

/**
 * 排班表列表管理
 */
public interface VActivityClassManage extends BaseView {

    void getAllClassList(List<ClassBean> classBeans);
}
