/*
 * Hands each widget list binding a new MyRemoteViewsFactory on the application context; the
 * intent's extras are not read.
 */
package com.dorvalia.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 中号小组件（两周排班）列表的数据服务，由 AppWidgetMiddle 的 calendarGV 绑定
 */
public class MyRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewsFactory(getApplicationContext());
    }

}
