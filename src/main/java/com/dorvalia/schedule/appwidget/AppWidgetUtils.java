/*
 * Asks each of the three widget providers to redraw all of its placed instances. It looks up the
 * instance ids for each provider class and sends that class an explicit standard update broadcast
 * carrying the ids. A provider with no placed instances is skipped.
 */
package com.dorvalia.schedule.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppWidgetUtils {

    /**
     * 更新所有创建的小组件
     */
    public static void updateWidgets(Context context) {
        Log.e("aaaaaa", "AppWidgetUtils:updateWidgets: ");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName smallName = new ComponentName(context, AppWidgetSmall.class);
        ComponentName middleName = new ComponentName(context, AppWidgetMiddle.class);
        ComponentName bigName = new ComponentName(context, AppWidgetBig.class);
        int[] smallIds = appWidgetManager.getAppWidgetIds(smallName);
        int[] middleIds = appWidgetManager.getAppWidgetIds(middleName);
        int[] bigIds = appWidgetManager.getAppWidgetIds(bigName);

        // Sending the update action with the ids in EXTRA_APPWIDGET_IDS makes the base class's
        // onReceive call the provider's onUpdate with exactly these ids. The custom refresh path
        // in the middle and big providers is not used here.
        if (smallIds.length > 0) {
            Intent smallIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, AppWidgetSmall.class);
            smallIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, smallIds);
            context.sendBroadcast(smallIntent);
        }
        if (middleIds.length > 0) {
            Intent middleIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, AppWidgetMiddle.class);
            middleIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, middleIds);
            context.sendBroadcast(middleIntent);
        }
        if (bigIds.length > 0) {
            Intent bigIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, AppWidgetBig.class);
            bigIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, bigIds);
            context.sendBroadcast(bigIntent);
        }
    }

}
