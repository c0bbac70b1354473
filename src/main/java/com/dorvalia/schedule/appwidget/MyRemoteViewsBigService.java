/*
 * Hands each widget grid binding a new MyRemoteViewsBigFactory on the application context; the
 * intent's extras are not read.
 */
package com.dorvalia.schedule.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 大号小组件（月排班）网格的数据服务，由 AppWidgetBig 的 calendarGV 绑定
 */
public class MyRemoteViewsBigService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewsBigFactory(getApplicationContext());
    }

}
