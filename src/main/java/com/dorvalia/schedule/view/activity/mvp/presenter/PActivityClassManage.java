package com.dorvalia.schedule.view.activity.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.event.EventRefreshCal;
import com.dorvalia.schedule.view.activity.mvp.VActivityClassManage;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 排班表列表管理
 */
public class PActivityClassManage extends BasePresenter<VActivityClassManage> {

    public void getAllClassList() {
        getView().getAllClassList(QueryClassDataHelper.getInstance().getAllClassList());
    }

    public void delete(String cId) {
        QueryClassDataHelper.getInstance().deleteClass(cId);
        // When the deleted roster was the chosen one, selection falls back to roster "0" and the
        // calendar is told to redraw, as when a team member is deleted.
        if (AppConfig.getChooseClass() == null) {
            AppConfig.setChooseClass(QueryClassDataHelper.getInstance().getClassById("0"));
            EventRefreshCal eventRefreshCal = new EventRefreshCal();
            eventRefreshCal.setRefresh(true);
            ViewCalendar.currentChooseCalendarDate = null;
            EventBus.getDefault().post(eventRefreshCal);
        }
    }

    public void save(ClassBean bean) {
        QueryClassDataHelper.getInstance().saveClass(bean);
    }
}
