/*
 * Supplies the day cells of a widget collection built from the week containing today and the week
 * that starts seven days later. onDataSetChanged rebuilds the data list through initWeekData, and
 * getViewAt renders each cell by position. initWeekData gathers both weeks' dates and loads the
 * chosen class's schedule for the current month, plus the next month when the dates cross into it.
 * With no schedule data, every date becomes a plain cell. Otherwise, only dates that have an entry
 * become cells, and when the dates reach into the previous month, leading previous-month days come
 * first.
 */
package com.dorvalia.schedule.appwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.util.calendar.LunarSolarConverter;
import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context;
    /**
     * Cells in display order. initWeekData replaces the whole list at its end, and getViewAt reads
     * it directly by position.
     */
    private List<CalendarDataBean> data = new ArrayList<>();


    public MyRemoteViewsFactory(Context context) {
        this.context = context;
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        //初始化数据
        Log.e("aaaaaa", "onDataSetChanged: ");
        // The week list is recomputed from the current date on every invalidation, so the shown
        // weeks move as days pass.
        initWeekData();
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_calender_widget);
        // The fl_selected background is cleared first and only the today branch sets it, so no
        // other cell shows the today ring.
        rv.setInt(R.id.fl_selected, "setBackgroundResource", 0);


        // The cell type picks the day-number color and background. Any unlisted type falls to the
        // else branch and renders as a common day.
        if (data.get(position).getType() == Constant.Defination.CALENDAR_TYPE_NOT_BELONG) {//不属于当前月的日期
            rv.setInt(R.id.tvBgScheduling, "setBackgroundColor", ContextCompat.getColor(context, R.color.calendar_date_before_or_later));
            rv.setTextColor(R.id.tvDay, context.getResources().getColor(R.color.main_text_color_light2));
        } else if (data.get(position).getType() == Constant.Defination.CALENDAR_TYPE_COMMON) {//其他普通日期

            rv.setTextColor(R.id.tvDay, Color.parseColor("#000000"));
            rv.setInt(R.id.tvBgScheduling, "setBackgroundColor", ContextCompat.getColor(context, R.color.white));
        } else if (data.get(position).getType() == Constant.Defination.CALENDAR_TYPE_NOW) {//今日日期

            rv.setTextColor(R.id.tvDay, Color.parseColor("#FF0000"));
            rv.setInt(R.id.tvBgScheduling, "setBackgroundColor", ContextCompat.getColor(context, R.color.calendar_date_now));
            rv.setInt(R.id.fl_selected, "setBackgroundResource", R.drawable.bg_circle_red);
        } else if (data.get(position).getType() == Constant.Defination.CALENDAR_TYPE_CHOOSE) {//已选日期

            rv.setTextColor(R.id.tvDay, Color.parseColor("#000000"));
            rv.setInt(R.id.tvBgScheduling, "setBackgroundColor", ContextCompat.getColor(context, R.color.calendar_date_choose));
        } else {
            rv.setTextColor(R.id.tvDay, Color.parseColor("#000000"));
            rv.setInt(R.id.tvBgScheduling, "setBackgroundColor", ContextCompat.getColor(context, R.color.white));
        }

        Solar solar = data.get(position).getSolar();
        Lunar lunar = data.get(position).getLunar();

        //设置数据
        if (solar.solarFestivalName != null) {
            rv.setTextViewText(R.id.tvDayNl, solar.solarFestivalName);
        } else if (solar.solar24Term != null) {
            rv.setTextViewText(R.id.tvDayNl, solar.solar24Term);
        } else {
            rv.setTextViewText(R.id.tvDayNl, Lunar.getChinaDayString(lunar.lunarDay));
        }

        // Cells built with any other text type match none of these branches and keep the layout's
        // default label color.
        if (data.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG) {
            rv.setTextColor(R.id.tvDayNl, ContextCompat.getColor(context, R.color.calendar_date_before_or_later2));
        } else if (data.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_COMMON) {
            rv.setTextColor(R.id.tvDayNl, ContextCompat.getColor(context, R.color.calendar_date_ordinary));
        } else if (data.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL) {
            rv.setTextColor(R.id.tvDayNl, ContextCompat.getColor(context, R.color.calendar_date_special_text));
        }

        // dayNum is the day of month parsed from the date string at build time.
        rv.setTextViewText(R.id.tvDay, data.get(position).getDayNum() + "");

        ScheduleBean scheduleBean = data.get(position).getScheduleBean();

        // Without a schedule, the label is hidden and the badge bitmap is cleared.
        if (scheduleBean != null) {


            int color = ResourceUtil.getColorResourceIdByName(scheduleBean.getColorName());

            rv.setTextViewText(R.id.tvScheduling, scheduleBean.getTypeName());
            rv.setViewVisibility(R.id.tvScheduling, View.VISIBLE);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(2));
            gradientDrawable.setColor(ContextCompat.getColor(context, color));
            gradientDrawable.setSize((int) context.getResources().getDimension(R.dimen.x68), (int) context.getResources().getDimension(R.dimen.y32));


            // The rounded rectangle is rasterized because RemoteViews passes a Bitmap, not a
            // Drawable, into the ImageView.
            rv.setImageViewBitmap(R.id.bg, ImageUtils.drawable2Bitmap(gradientDrawable));
        } else {
            rv.setViewVisibility(R.id.tvScheduling, View.GONE);
            rv.setImageViewBitmap(R.id.bg, null);
        }

        // An empty fill-in intent on rlAll makes a click send the collection's pending intent
        // template with no per-day extras.
        rv.setOnClickFillInIntent(R.id.rlAll, new Intent());

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, and hasStableIds reports them as stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    /**
     * The result depends on whether any schedule entries exist. With none, the grid is every date
     * of both weeks. Otherwise it is optional leading previous-month days followed only by the
     * scheduled dates.
     */
    private void initWeekData() {

        List<CalendarDataBean> sourceData = new ArrayList<>();


        //1.日期数据
        //首先获取到当前星期
        List<String> dataList;
        //获取当前日期
        String currentDate = BasicTimeUtil.getDay();
        //获取本周的日期list
        dataList = BasicTimeUtil.getWeekDates(currentDate);
        //获取下周的日期list
        String nextWeekDate = TimeUtils.millis2String(TimeUtils.string2Millis(currentDate, "yyyy-MM-dd") + 7 * 24 * 60 * 60 * 1000, "yyyy-MM-dd");//获取下周的时间
        // Next week is found by adding 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms to today's date.
        // That product still fits in an int, and getWeekDates expands the result to its week.
        List<String> nextWeekList = BasicTimeUtil.getWeekDates(nextWeekDate);
        // Both weeks end up in one list, current week first. This list decides which schedule
        // months are loaded and which dates become cells.
        dataList.addAll(nextWeekList);

        //1.数据初始化
        Map<String, ScheduleBean> scheduleBeanMap = new LinkedHashMap<>();
        //获取当前的班级
        ClassBean chooseClass = QueryClassDataHelper.getInstance().getClassById("0");
        // The class with id "0" is tried first, then AppConfig's chosen class. With neither, the
        // map stays empty and only plain dates are shown.
        if (chooseClass == null) {
            chooseClass = AppConfig.getChooseClass();
        }
        if (chooseClass != null) {
            // Only the current month is fetched here. Its keys are compared as strings with the
            // dataList dates below.
            scheduleBeanMap = QueryScheduleHelper.getInstance().getScheduleDateMap(chooseClass.getCId(),
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
        }

        // When the two weeks run into the next month, that month's entries are merged in. putAll
        // lets next-month values replace any equal keys.
        if (chooseClass != null && BasicTimeUtil.isContainsNextMonth(dataList)) {
            //包含下个月
            //获取下个月的数据
            Map<String, ScheduleBean> nextMonthScheduleBeanMap = QueryScheduleHelper.getInstance().getScheduleDateMap(chooseClass.getCId(),
                    BasicTimeUtil.getNextMonth());

            if (nextMonthScheduleBeanMap != null && scheduleBeanMap != null) {
                //将下个月的数据添加到现有数据中
                scheduleBeanMap.putAll(nextMonthScheduleBeanMap);
            }
        }

        // No schedule data: each date of both weeks becomes a cell with no schedule. Today is
        // marked as now and the others are common.
        if (scheduleBeanMap == null || scheduleBeanMap != null && scheduleBeanMap.size() == 0) {
            //没有数据,直接添加日期

            for (int i = 0; i < dataList.size(); i++) {
                String date = dataList.get(i);
                //创建日期数据，
                Solar solar = new Solar();
                solar.solarYear = Integer.parseInt(date.substring(0, 4));
                solar.solarMonth = Integer.parseInt(date.substring(5, 7));
                solar.solarDay = Integer.parseInt(date.substring(8, 10));
                Lunar lunar = LunarSolarConverter.SolarToLunar(solar);

                int type = Constant.Defination.CALENDAR_TYPE_COMMON;
                String now = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                if (now.equals(date)) {
                    //今天
                    type = Constant.Defination.CALENDAR_TYPE_NOW;
                }

                // The day number comes from the date string, so numbering restarts at 1 across a
                // month boundary. Every label here uses the not-belong text type, and no special
                // override is applied.
                CalendarDataBean calendarDataBean = new CalendarDataBean(date, solar, lunar, type, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG,
                        Integer.parseInt(date.substring(8, 10)));
                sourceData.add(calendarDataBean);


            }
        } else {
            //有数据
            //需要添加的数据
            Map<String, ScheduleBean> scheduleBeanForAdd = new LinkedHashMap<>();

            // Keeps only the dates of the two weeks that have a schedule entry, in dataList order.
            // In this branch, a date without an entry produces no cell at all.
            for (int i = 0; i < dataList.size(); i++) {
                //判断当前日期是否在map中
                for (Map.Entry<String, ScheduleBean> entry : scheduleBeanMap.entrySet()) {
                    // Map keys are unique, so the break only ends the scan after the single
                    // possible match.
                    if (dataList.get(i).equals(entry.getKey())) {
                        scheduleBeanForAdd.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }
            }

            // Leading cells are derived from the current month's first day, not from the week
            // list. There are firstDatePosition - 1 of them, counted back from the 1st; e.g.
            // position 3 and a 31-day previous month gives cells numbered 30 and 31.
            if (BasicTimeUtil.isContainsPreviousMonth(dataList)) {
                //包含上个月的几天
                //获取当前月
                String month = TimeUtils.millis2String(System.currentTimeMillis(),
                        "yyyy-MM");
                //1.添加上个月的日期
                String firstDate = month + "-01";
                //首日星期几
                int firstDatePosition = BasicTimeUtil.getDayPositionOfWeek(firstDate);
                //获取上个月的日期数据
                String lastMonth = BasicTimeUtil.getMonthNearBy(firstDate, "yyyy-MM-dd", 1, false);
                int lastMonthDaysCount = BasicTimeUtil.getDaysCountOfMonth(lastMonth);//上个月一共多少天

                for (int i = firstDatePosition - 1; i > 0; i--) {

                    String date = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDate, "yyyy-MM-dd"), -i, "yyyy-MM-dd");
                    Solar solar = new Solar();
                    solar.solarYear = Integer.parseInt(date.substring(0, 4));
                    solar.solarMonth = Integer.parseInt(date.substring(5, 7));
                    solar.solarDay = Integer.parseInt(date.substring(8, 10));
                    Lunar lunar = LunarSolarConverter.SolarToLunar(solar);

                    CalendarDataBean calendarDataBean = new CalendarDataBean(date, solar, lunar, Constant.Defination.CALENDAR_TYPE_NOT_BELONG,
                            Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, (lastMonthDaysCount - i) + 1);

                    sourceData.add(calendarDataBean);
                }

            }

            //2.添加日历
            for (Map.Entry<String, ScheduleBean> entry : scheduleBeanForAdd.entrySet()) {
                String date = entry.getKey();

                //创建日期数据，
                Solar solar = new Solar();
                solar.solarYear = Integer.parseInt(date.substring(0, 4));
                solar.solarMonth = Integer.parseInt(date.substring(5, 7));
                solar.solarDay = Integer.parseInt(date.substring(8, 10));
                Lunar lunar = LunarSolarConverter.SolarToLunar(solar);

                int type = Constant.Defination.CALENDAR_TYPE_COMMON;
                String now = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                if (now.equals(date)) {
                    //今天
                    type = Constant.Defination.CALENDAR_TYPE_NOW;
                }

                // The day number is parsed from the date, and the not-belong text type applies
                // unless the check below switches it to special.
                CalendarDataBean calendarDataBean = new CalendarDataBean(date, solar, lunar, type, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG,
                        Integer.parseInt(date.substring(8, 10)));
                calendarDataBean.setScheduleBean(entry.getValue());
                // A solar term or festival switches the label to the special text color.
                if (solar.solar24Term != null || solar.solarFestivalName != null) {
                    //如果有节气或节日，标记为特殊文字
                    calendarDataBean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL);
                }
                sourceData.add(calendarDataBean);
            }

        }
        // The list is built aside and swapped in only at the end, so an exception while building
        // leaves the previous cells in data.
        data.clear();
        data.addAll(sourceData);
    }
}
