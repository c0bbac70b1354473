/*
 * Drives the same widget layout as the big provider, but its grid is fed by MyRemoteViewsService
 * and its taps open ActivityLaunch with the "isWidget" extra set to true. A custom
 * "android.appwidget.action.refresh" broadcast is sent to onUpdate for the ids in its extras, and
 * then every placed instance's grid is refreshed. onUpdate builds new RemoteViews for each id with
 * the time, the grid adapter, both click intents and the first of today's to-dos. It applies them
 * as a partial update and then marks the grids' data as changed for all the ids it handled.
 */
package com.dorvalia.schedule.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.view.activity.ActivityLaunch;

import java.util.List;

public class AppWidgetMiddle extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The base class has already routed the standard widget actions, so only the custom
        // refresh action gets extra handling here.
        if (intent.getAction().equals("android.appwidget.action.refresh")) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int[] appWidgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                if (appWidgetIds != null && appWidgetIds.length > 0) {
                    this.onUpdate(context, AppWidgetManager.getInstance(context),
                            appWidgetIds);
                }
            }
            // This step does not depend on the extras, so a refresh without ids still reloads the
            // items of every placed grid.
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName provider = new ComponentName(context, AppWidgetMiddle.class);
            int[] allWidgetIds = widgetManager.getAppWidgetIds(provider);
            widgetManager.notifyAppWidgetViewDataChanged(allWidgetIds, R.id.calendarGV);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int flag;
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
        // there and FLAG_UPDATE_CURRENT is used on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        for (int appWidgetId : appWidgetIds) {
            Log.e("aaaaaa", "AppWidgetMiddle:onUpdate ：appWidgetId: " + appWidgetId);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_widget);
            //设置显示
            remoteViews.setTextViewText(R.id.tv_date, "" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " " + TimeUtils.getChineseWeek(System.currentTimeMillis()));

            //绑定adapter
            Intent adapterIntent = new Intent(context, MyRemoteViewsService.class);
            adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Because extras do not count toward Intent equality, the intent's URI form is used as
            // its data to keep each id's adapter intent, and thus its adapter, separate.
            adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));

            remoteViews.setRemoteAdapter(R.id.calendarGV, adapterIntent);

            Intent startActivityIntent = new Intent(context, ActivityLaunch.class);
            // The "isWidget" extra tells the launched activity that it was opened from the widget.
            // The whole-widget click intent below sets the same extra.
            startActivityIntent.putExtra("isWidget", true);
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent startActivityPendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, flag);

            // Grid items cannot hold PendingIntents of their own. Each item's fill-in intent is
            // merged into this template when the item is tapped.
            remoteViews.setPendingIntentTemplate(R.id.calendarGV, startActivityPendingIntent);

            //点击事件
            Intent clickIntent = new Intent(context, ActivityLaunch.class);
            clickIntent.putExtra("isWidget", true);
            remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, 0, clickIntent, flag));

            //初始化数据
            String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
            // Only the head of today's list is displayed. A null or empty list falls back to the
            // "暂无" text.
            List<ToDoBean> list = QueryTodoHelper.getInstance().getTodoListByDate(day);
            if (list != null && list.size() > 0) {
                remoteViews.setTextViewText(R.id.tv_todo, "今日待办：" + list.get(0).getContent());
            } else {
                remoteViews.setTextViewText(R.id.tv_todo, "今日待办：暂无");
            }


            //更新小部件
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
        }
        //更新数据
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.calendarGV);

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Runs when the first instance of this provider is placed, and only logs.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d("aaaaaa", "创建小组件 ");
    }

}
