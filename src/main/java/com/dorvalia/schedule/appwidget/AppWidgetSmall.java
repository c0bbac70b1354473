/*
 * Drives a compact widget that labels today and tomorrow with the type name of each day's schedule
 * entry and opens MainActivity when tapped. onUpdate calls initTwoDayData for each widget id,
 * writes the two labels, and replaces the widget's views in full. initTwoDayData chooses a class,
 * loads that class's schedule map for the current month (and the next month when tomorrow falls
 * into it), and keeps only today's and tomorrow's entries. It wraps each kept entry in a
 * CalendarDataBean carrying its solar and lunar date. If no schedule data exists at all, it
 * returns two beans that have no schedule attached.
 */
package com.dorvalia.schedule.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.calendar.LunarSolarConverter;
import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;
import com.dorvalia.schedule.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppWidgetSmall extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Log.e("aaaaaa", "AppWidgetSmall:onUpdate ：appWidgetId: " + appWidgetId);
            //构建对象，并传入您的应用包名、以及布局文件
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_widget_small);

            // The beans are rebuilt for every widget id, so the database is queried once per id.
            List<CalendarDataBean> dayBeans = initTwoDayData();
            // The size is 2 either when both days were found in the schedule map or when the map
            // was empty. In the empty case neither bean has a schedule, so both checks skip and
            // the layout's default texts remain. If only one day was found, the size is 1 and both
            // labels fall back to the bare "今天 " and "明天 ".
            if (dayBeans.size() == 2) {
                if (dayBeans.get(0) != null && dayBeans.get(0).getScheduleBean() != null) {
                    remoteViews.setTextViewText(R.id.tv_today, "今天 " + dayBeans.get(0).getScheduleBean().getTypeName());
                }
                if (dayBeans.get(1) != null && dayBeans.get(1).getScheduleBean() != null) {
                    remoteViews.setTextViewText(R.id.tv_tomorrow, "明天 " + dayBeans.get(1).getScheduleBean().getTypeName());
                }
            } else {
                remoteViews.setTextViewText(R.id.tv_today, "今天 ");
                remoteViews.setTextViewText(R.id.tv_tomorrow, "明天 ");
            }

            // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is used there and
            // FLAG_UPDATE_CURRENT is used before that.
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            //点击事件
            Intent intent = new Intent(context, MainActivity.class);
            remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, 0, intent, flag));

            //更新小部件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        // Here the widget is updated with updateAppWidget, so each call replaces all of its views
        // rather than merging them.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * 获取今天和明天的数据
     */
    private List<CalendarDataBean> initTwoDayData() {
        // The result holds at most two beans in dayList order: today first, then tomorrow. It can
        // hold fewer when the schedule map lacks a day.
        List<CalendarDataBean> dayBeans = new ArrayList<>();
        //今天和明天
        List<String> dayList = CollectionUtils.newArrayList(BasicTimeUtil.getDay(), BasicTimeUtil.getNextDay());

        // This placeholder map is replaced by the helper's result whenever a class is found. That
        // result may be null, which the later checks guard against.
        Map<String, ScheduleBean> tempScheduleList = new LinkedHashMap<>();
        // The class stored with id "0" takes priority. The class from AppConfig is used only when
        // that lookup returns null.
        ClassBean chooseClass = QueryClassDataHelper.getInstance().getClassById("0");
        if (chooseClass == null) {
            chooseClass = AppConfig.getChooseClass();
        }
        if (chooseClass != null) {
            String monthDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
            tempScheduleList = QueryScheduleHelper.getScheduleDateMap(chooseClass.getCId(), monthDate);
        }

        //是否包含下月日期（下月信息需要单独获取）
        if (BasicTimeUtil.isContainsNextMonth(dayList) && chooseClass != null) {
            Map<String, ScheduleBean> nextTempScheduleList = QueryScheduleHelper.getScheduleDateMap(chooseClass.getCId(), BasicTimeUtil.getNextMonth());
            // If the current month's map is null, the next month's entries are dropped as well and
            // the empty-data branch below is taken.
            if (nextTempScheduleList != null && tempScheduleList != null) {
                tempScheduleList.putAll(nextTempScheduleList);
            }
        }

        if (tempScheduleList != null && tempScheduleList.size() != 0) {
            Map<String, ScheduleBean> scheduleList = new LinkedHashMap<>();

            //过滤出今天和明天的数据
            Iterator<Map.Entry<String, ScheduleBean>> it;
            // The outer loop follows dayList order and the LinkedHashMap keeps insertion order, so
            // today's entry always comes before tomorrow's. The inner loop stops at the first key
            // equal to the day string.
            for (int i = 0; i < dayList.size(); i++) {
                it = tempScheduleList.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ScheduleBean> entry = it.next();
                    String key = dayList.get(i);
                    if (key.equals(entry.getKey())) {
                        scheduleList.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }
            }

            for (Map.Entry<String, ScheduleBean> entry : scheduleList.entrySet()) {
                String dateStr = entry.getKey();
                Solar solar = new Solar();
                // The date string is parsed by position in yyyy-MM-dd form: characters 0–4 give
                // the year, 5–7 the month, and 8–10 the day.
                solar.solarYear = Integer.parseInt(dateStr.substring(0, 4));
                solar.solarMonth = Integer.parseInt(dateStr.substring(5, 7));
                solar.solarDay = Integer.parseInt(dateStr.substring(8, 10));
                Lunar lunar = LunarSolarConverter.SolarToLunar(solar);
                int statusType;
                String now = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                // Only a key equal to the current day gets the "now" type, so tomorrow's bean is
                // always marked common.
                if (now.equals(dateStr)) {
                    statusType = Constant.Defination.CALENDAR_TYPE_NOW;
                } else {
                    statusType = Constant.Defination.CALENDAR_TYPE_COMMON;
                }

                // The last argument is the day of the month parsed from characters 8–10, for
                // example 5 from a string ending in "-05".
                CalendarDataBean calendarBean = new CalendarDataBean(dateStr, solar, lunar, statusType, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, Integer.parseInt(dateStr.substring(8, 10)));
                calendarBean.setScheduleBean(entry.getValue());
                // A solar term or festival name on the solar object switches the text type from
                // the default "not belong" type to the special type.
                if (solar.solar24Term != null || solar.solarFestivalName != null) {
                    calendarBean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL);
                }

                dayBeans.add(calendarBean);
            }

        } else {
            // No schedule data was available, so both days still get beans with their solar and
            // lunar dates but without a ScheduleBean.
            for (int i = 0; i < dayList.size(); i++) {
                String dateStr = dayList.get(i);
                Solar solar = new Solar();
                solar.solarYear = Integer.parseInt(dateStr.substring(0, 4));
                solar.solarMonth = Integer.parseInt(dateStr.substring(5, 7));
                solar.solarDay = Integer.parseInt(dateStr.substring(8, 10));
                Lunar lunar = LunarSolarConverter.SolarToLunar(solar);
                int statusType;
                String now = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                if (now.equals(dateStr)) {
                    statusType = Constant.Defination.CALENDAR_TYPE_NOW;
                } else {
                    statusType = Constant.Defination.CALENDAR_TYPE_COMMON;
                }

                CalendarDataBean calendarBean = new CalendarDataBean(dateStr, solar, lunar, statusType, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, Integer.parseInt(dateStr.substring(8, 10)));
                dayBeans.add(calendarBean);
            }
        }

        return dayBeans;
    }

}
