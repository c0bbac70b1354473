/*
 * Receives the notice list, and a signal after a notice is saved, both from PFragmentNotice.
 */
package com.dorvalia.schedule.view.fragment.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.NoticeBean;

import java.util.List;

public interface VFragmentNotice extends BaseView {
    void getAllNotice(List<NoticeBean> beanList);

    void modifyNotice();
}
