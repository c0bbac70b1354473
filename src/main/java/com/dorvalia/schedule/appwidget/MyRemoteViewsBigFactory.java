/*
 * Supplies the day cells of a month-grid widget collection. onDataSetChanged rebuilds the data
 * list through initMonthData, which lays out in order the trailing days of the previous month,
 * every day of the current month and the leading days of the next month, each with lunar data. It
 * also attaches the chosen class's schedule entries to the current-month days. getCount, getViewAt
 * and getItemId then read that list by position, so rendering depends on onDataSetChanged having
 * filled it first.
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

public class MyRemoteViewsBigFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context;
    /**
     * Grid cells in display order. initMonthData replaces the whole list at its end, and getViewAt
     * reads it directly by position.
     */
    private List<CalendarDataBean> data = new ArrayList<>();


    public MyRemoteViewsBigFactory(Context context) {
        this.context = context;
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        //初始化数据
        Log.e("aaaaaa", "onDataSetChanged: ");
        // The month is recomputed from the current clock on every invalidation, so a refresh after
        // midnight or after a month change moves the today mark and the month shown.
        initMonthData();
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
        // The fl_selected background is cleared first and only the today branch sets it again, so
        // no other cell shows the today ring.
        rv.setInt(R.id.fl_selected, "setBackgroundResource", 0);


        // The cell type picks the day-number color and the cell background. A type outside the
        // four listed falls to the else branch and looks like a common day.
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

        // Cells with the today text type match none of these branches, so tvDayNl keeps the color
        // the layout gives it.
        if (data.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG) {
            rv.setTextColor(R.id.tvDayNl, ContextCompat.getColor(context, R.color.calendar_date_before_or_later2));
        } else if (data.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_COMMON) {
            rv.setTextColor(R.id.tvDayNl, ContextCompat.getColor(context, R.color.calendar_date_ordinary));
        } else if (data.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL) {
            rv.setTextColor(R.id.tvDayNl, ContextCompat.getColor(context, R.color.calendar_date_special_text));
        }


        // dayNum is the day of month stored when the list was built, e.g. 29 for a leading cell
        // from a 30-day previous month.
        rv.setTextViewText(R.id.tvDay, data.get(position).getDayNum() + "");

        ScheduleBean scheduleBean = data.get(position).getScheduleBean();

        // A null schedule (no class chosen, or no entry for that date) hides the label and clears
        // the bitmap, so the cell shows no badge.
        if (scheduleBean != null) {


            // Maps the schedule's color name to a color resource id, which ContextCompat resolves
            // below.
            int color = ResourceUtil.getColorResourceIdByName(scheduleBean.getColorName());

            rv.setTextViewText(R.id.tvScheduling, scheduleBean.getTypeName());
            rv.setViewVisibility(R.id.tvScheduling, View.VISIBLE);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(2));
            gradientDrawable.setColor(ContextCompat.getColor(context, color));
            gradientDrawable.setSize((int) context.getResources().getDimension(R.dimen.x68), (int) context.getResources().getDimension(R.dimen.y32));


            // RemoteViews passes a Bitmap rather than a Drawable into the ImageView, so the
            // rounded rectangle (2dp corners, x68 by y32 size) is rasterized first.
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
     * Builds the grid in four steps: append the leading previous-month days, append the
     * current-month days, attach schedules to those cells in place, then append the trailing
     * next-month days.
     */
    private void initMonthData() {


        //获取当前月
        String month = TimeUtils.millis2String(System.currentTimeMillis(),
                "yyyy-MM");
        //列表数据
        List<CalendarDataBean> sourceData = new ArrayList<>();

        //1.添加上个月的日期
        String firstDate = month + "-01";
        //首日星期几
        int firstDatePosition = BasicTimeUtil.getDayPositionOfWeek(firstDate);

        //获取上个月的日期数据
        String lastMonth = BasicTimeUtil.getMonthNearBy(firstDate, "yyyy-MM-dd", 1, false);
        // Used to number the leading cells backwards from the previous month's last day.
        int lastMonthDaysCount = BasicTimeUtil.getDaysCountOfMonth(lastMonth);//上个月一共多少天

        // Adds firstDatePosition - 1 leading cells, oldest first. With firstDatePosition 3 and a
        // 30-day previous month, i runs 2 then 1, giving the dates two days and one day before the
        // 1st, numbered 29 and 30.
        for (int i = firstDatePosition - 1; i > 0; i--) {

            String date = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDate, "yyyy-MM-dd"), -i, "yyyy-MM-dd");
            Solar solar = new Solar();
            // Dates are yyyy-MM-dd, so fixed substrings give the year, month and day for the lunar
            // conversion.
            solar.solarYear = Integer.parseInt(date.substring(0, 4));
            solar.solarMonth = Integer.parseInt(date.substring(5, 7));
            solar.solarDay = Integer.parseInt(date.substring(8, 10));
            Lunar lunar = getLunarDate(solar);

            CalendarDataBean calendarDataBean = new CalendarDataBean(date, solar, lunar, Constant.Defination.CALENDAR_TYPE_NOT_BELONG,
                    Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, (lastMonthDaysCount - i) + 1);

            sourceData.add(calendarDataBean);
        }

        //2. 循环添加数据
        int currentMonthCount = BasicTimeUtil.getDaysCountOfMonth(firstDate);//当前月一共多少天
        for (int i = 0; i < currentMonthCount; i++) {
            String date = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDate, "yyyy-MM-dd"), i, "yyyy-MM-dd");
            Solar solar = new Solar();
            solar.solarYear = Integer.parseInt(date.substring(0, 4));
            solar.solarMonth = Integer.parseInt(date.substring(5, 7));
            solar.solarDay = Integer.parseInt(date.substring(8, 10));
            Lunar lunar = getLunarDate(solar);

            CalendarDataBean calendarDataBean;
            // Today is matched as a yyyy-MM-dd string. Every other current-month day is common.
            if (BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd").equals(date)) {
                //如果是今日日期
                calendarDataBean = new CalendarDataBean(date, solar, lunar, Constant.Defination.CALENDAR_TYPE_NOW,
                        Constant.Defination.CALENDAR_TEXT_TYPE_NOW, i + 1);
            } else {
                calendarDataBean = new CalendarDataBean(date, solar, lunar, Constant.Defination.CALENDAR_TYPE_COMMON,
                        Constant.Defination.CALENDAR_TEXT_TYPE_COMMON, i + 1);
            }

            // A solar term or festival switches the text type to special, so the label gets the
            // special color. Leading cells never get this override.
            if (solar.solar24Term != null || solar.solarFestivalName != null) {
                //如果有节气或节日，标记为特殊文字
                calendarDataBean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL);
            }

            sourceData.add(calendarDataBean);
        }

        //3. 添加课表数据
        LinkedHashMap<String, ScheduleBean> scheduleBeanMap = new LinkedHashMap<>();

        //获取当前的班级
        ClassBean chooseClass = QueryClassDataHelper.getInstance().getClassById("0");
        // The class with id "0" is tried first, then AppConfig's chosen class. With neither, the
        // map stays empty and the schedule step is skipped.
        if (chooseClass == null) {
            chooseClass = AppConfig.getChooseClass();
        }
        if (chooseClass != null) {
            scheduleBeanMap = QueryScheduleHelper.getInstance().getScheduleDateMap(chooseClass.getCId(),
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
        }
        if (scheduleBeanMap != null && scheduleBeanMap.size() > 0) {
            //需设置课程内容
            //一个月的日期
            for (int i = 0; i < currentMonthCount; i++) {

                String date = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDate, "yyyy-MM-dd"), i, "yyyy-MM-dd");
                // Current-month cells start right after the firstDatePosition - 1 leading cells,
                // so day i+1 sits at that offset plus i. For example, firstDatePosition 3 puts the
                // 1st at index 2.
                int position = firstDatePosition - 1 + i;
                CalendarDataBean calendarDataBean = sourceData.get(position);
                // A date with no entry stores null, which getViewAt renders without a badge.
                ScheduleBean scheduleBean = scheduleBeanMap.get(date);
                calendarDataBean.setScheduleBean(scheduleBean);

                sourceData.set(position, calendarDataBean);
            }

        }
        //4.添加下个月的几天
        String lastDate = month + "-" + currentMonthCount;
        // Fills the last row up to 7 cells. If the last day's position is 5, two next-month cells
        // numbered 1 and 2 are added; a position of 7 adds none.
        int nextDays = 7 - BasicTimeUtil.getDayPositionOfWeek(lastDate);
        for (int i = 0; i < nextDays; i++) {

            String date = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(lastDate, "yyyy-MM-dd"), i + 1, "yyyy-MM-dd");

            Solar solar = new Solar();
            solar.solarYear = Integer.parseInt(date.substring(0, 4));
            solar.solarMonth = Integer.parseInt(date.substring(5, 7));
            solar.solarDay = Integer.parseInt(date.substring(8, 10));
            Lunar lunar = getLunarDate(solar);

            CalendarDataBean calendarDataBean = new CalendarDataBean(date, solar, lunar, Constant.Defination.CALENDAR_TYPE_NOT_BELONG,
                    Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, i + 1);

            // Next-month cells can also switch to the special text type, unlike the leading cells.
            if (solar.solar24Term != null || solar.solarFestivalName != null) {
                //如果有节气或节日，标记为特殊文字
                calendarDataBean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL);
            }
            sourceData.add(calendarDataBean);
        }

        // The list is built aside and swapped in only at the end, so an exception while building
        // leaves the previous grid in data.
        data.clear();
        data.addAll(sourceData);
    }

    public Lunar getLunarDate(Solar solar) {
        // Converts solar to lunar for each cell built above. The solar fields are filled before
        // this call.
        return LunarSolarConverter.SolarToLunar(solar);
    }

}
