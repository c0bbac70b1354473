/*
 * Callbacks through which the presenter hands results to its screen: the loaded CircleBean list,
 * the ClassBean list, and the id of a deleted circle.
 */
package com.dorvalia.schedule.view.activity.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;

import java.util.List;

/**
 * 轮班列表管理
 */
public interface VActivityCircleManage extends BaseView {

    void getCircleList(List<CircleBean> list);

    void getAllClassList(List<ClassBean> classBeans);

    void deleteCircle(String id);
}
