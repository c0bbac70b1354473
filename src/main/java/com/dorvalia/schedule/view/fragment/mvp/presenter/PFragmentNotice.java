/*
 * Reads and updates notices through QueryNoticeHelper and reports the results to the attached
 * view; getNoticeStartTime instead returns its text to the caller.
 */
package com.dorvalia.schedule.view.fragment.mvp.presenter;

import android.text.TextUtils;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentNotice;

public class PFragmentNotice extends BasePresenter<VFragmentNotice> {

    public void getAllNotice() {
        getView().getAllNotice(QueryNoticeHelper.getInstance().getAllNotice());
    }

    public void modifyNoticeBean(NoticeBean bean) {
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        // Notifies the view only after the change has been written.
        getView().modifyNotice();
    }

    /**
     * 距离下次响铃的时间，没有下次响铃时为"已过期"
     */
    public String getNoticeStartTime(NoticeBean bean) {
        String time = QueryNoticeHelper.getInstance().getNoticeNextStartTime(bean);
        // Both null and an empty string become "已过期".
        return TextUtils.isEmpty(time) ? "已过期" : time;
    }
}
