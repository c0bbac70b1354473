/*
 * Drives a home-screen widget that shows the current time with its weekday, the first of today's
 * to-dos, and a grid whose items come from MyRemoteViewsBigService. The system's standard update
 * broadcast reaches onUpdate through the base class. A custom "android.appwidget.action.refresh"
 * broadcast is routed by onReceive into onUpdate for the ids in its extras, and then every placed
 * instance's grid is told to reload. onUpdate rebuilds the RemoteViews for each id, wires the grid
 * adapter and the click intents, reads today's to-dos, pushes a partial update, and finally marks
 * the grids' data as changed.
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
import com.dorvalia.schedule.view.activity.MainActivity;

import java.util.List;

public class AppWidgetBig extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The base class has already dispatched the standard widget actions, so only the custom
        // refresh action is handled here.
        if (intent.getAction().equals("android.appwidget.action.refresh")) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int[] appWidgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                if (appWidgetIds != null && appWidgetIds.length > 0) {
                    this.onUpdate(context, AppWidgetManager.getInstance(context),
                            appWidgetIds);
                }
            }
            // Runs even when the broadcast carries no ids, so such a refresh still reloads every
            // grid's items, though the date and to-do texts stay as they were.
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName provider = new ComponentName(context, AppWidgetBig.class);
            int[] allWidgetIds = widgetManager.getAppWidgetIds(provider);
            widgetManager.notifyAppWidgetViewDataChanged(allWidgetIds, R.id.calendarGV);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int flag;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there and FLAG_UPDATE_CURRENT is used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        for (int appWidgetId : appWidgetIds) {
            Log.e("aaaaaa", "AppWidgetBig:onUpdate ：appWidgetId: " + appWidgetId);
            //构建对象，并传入您的应用包名、以及布局文件
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_widget);
            //设置显示
            remoteViews.setTextViewText(R.id.tv_date, "" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " " + TimeUtils.getChineseWeek(System.currentTimeMillis()));

            //绑定adapter
            Intent adapterIntent = new Intent(context, MyRemoteViewsBigService.class);
            adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent equality ignores extras, so the intent's own URI form is set as its data to
            // make each widget id's adapter intent distinct. Without it, all instances would share
            // one adapter.
            adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));

            remoteViews.setRemoteAdapter(R.id.calendarGV, adapterIntent);

            Intent startActivityIntent = new Intent(context, MainActivity.class);
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Grid items cannot carry their own PendingIntents. This one acts as a template that
            // each item's fill-in intent is merged into when the item is tapped.
            PendingIntent startActivityPendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, flag);

            remoteViews.setPendingIntentTemplate(R.id.calendarGV, startActivityPendingIntent);

            //点击事件
            remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), flag));

            //初始化数据
            String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
            // Only the first to-do in the list is shown. A null or empty result shows the "暂无"
            // placeholder.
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

        // The grids were already notified above, after every id had received its partial update.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
