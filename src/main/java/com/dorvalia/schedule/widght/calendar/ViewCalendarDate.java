/*
 * Renders one month as a seven-column grid of day cells. setICalender must come first: it inflates
 * the layout once and creates the adapter, which setIAdapterCalendar then configures. setMonthDate
 * takes a "yyyy-MM" string and runs LoadDataTask. The task builds the last days of the previous
 * month, every day of the month and the first days of the next, so the grid starts on Sunday and
 * ends on Saturday. It merges schedules and to-dos from the ICalender callback, marks the chosen
 * day through ViewCalendar's static selection fields, and the finished list goes to the adapter on
 * the main thread.
 */
package com.dorvalia.schedule.widght.calendar;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.calendar.LunarSolarConverter;
import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;
import com.dorvalia.schedule.widght.helper.RecyclerViewDecoration;
import com.dorvalia.schedule.widght.helper.ScrollGridLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ViewCalendarDate extends FrameLayout{

    private AdapterCalendar calenderAdapter;
    private RecyclerViewNoScroll rvCalender;
    private ICalender iCalender;
    private boolean isFirstLoad = true;
    private Context context;
    /**
     * Month string of the latest load; it is written on the task's worker thread and only read for
     * lifecycle logging.
     */
    private String currentMonth;
    private AdapterCalendar.IAdapterCalendar iAdapterCalendar;

    public ViewCalendarDate(Context context) {
        super(context);
        this.context = context;
    }

    public ViewCalendarDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Re-runs init, so each call replaces the adapter; the new adapter gets only this callback,
     * and any IAdapterCalendar must be set again afterwards.
     */
    public void setICalender(ICalender iCalender) {
        this.iCalender = iCalender;
        init();
        calenderAdapter.setICalender(iCalender);
    }

    /**
     * Requires a prior setICalender call, since calenderAdapter is only created in init.
     */
    public void setIAdapterCalendar(AdapterCalendar.IAdapterCalendar iAdapterCalendar) {
        this.iAdapterCalendar = iAdapterCalendar;
        calenderAdapter.setIAdapterCalendar(iAdapterCalendar);
    }

    /**
     * The first call inflates the layout and adds the item decoration; every call replaces the
     * adapter.
     */
    private void init(){
        if(isFirstLoad)
            rvCalender = LayoutInflater.from(context).inflate(R.layout.view_calender_date, this, true).findViewById(R.id.rvCalender);
        // Seven spans, one per weekday; vertical scrolling is switched off so the grid does not
        // scroll on its own.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(context, 7);
        manager.setmCanVerticalScroll(false);
        rvCalender.setLayoutManager(manager);
        rvCalender.setAdapter(calenderAdapter = new AdapterCalendar(context));
        if(isFirstLoad)
            rvCalender.addItemDecoration(new RecyclerViewDecoration(7, (int) getResources().getDimension(R.dimen.x10), true));
        isFirstLoad = false;
    }

    public AdapterCalendar getCalenderAdapter() {
        return calenderAdapter;
    }

    /**
     * Each call starts a new AsyncTask on AsyncTask's default serial executor, so loads for
     * different months finish in call order and the last one sets the adapter's data.
     */
    public void setMonthDate(String yearMonth) {
        new LoadDataTask().execute(yearMonth);
    }


    /**
     * Builds the day cells off the main thread; because the leading and trailing cells complete
     * the first and last weeks, the result size is always a multiple of seven.
     */
    private class LoadDataTask extends AsyncTask<String, Void, List<CalendarDataBean>>{
        @Override
        protected List<CalendarDataBean> doInBackground(String... strings) {
            String monthDate = strings[0];
            currentMonth = monthDate;

            List<CalendarDataBean> dataList = new ArrayList<>();
            String firstDay = monthDate + "-01";//每个月的第一天
            int dayCount = BasicTimeUtil.getDaysCountOfMonth(firstDay);//每个月的天数

            String lastDay = monthDate+"-"+ (dayCount  < 10? "0" + dayCount : dayCount);//每个月的最后一天

            int startWeek = getDayOfWeek(firstDay);
            String nextFirstDay = BasicTimeUtil.getMonthNearBy(firstDay, "yyyy-MM-dd", 1, false);
            int nextFirstDayCount = BasicTimeUtil.getDaysCountOfMonth(nextFirstDay);
            //填充上个月的天数
            int startLeftDays = startWeek - 1;
            // Counts leftDay down so cells are added oldest first; each cell's number counts up to
            // the day count of the month returned by getMonthNearBy, e.g. with 30 days and 3
            // leading cells the numbers are 28, 29, 30.
            for (int leftDay = startLeftDays; leftDay > 0; leftDay--){
                String dateString = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDay, "yyyy-MM-dd"), -leftDay, "yyyy-MM-dd");
                Solar solar = new Solar();
                // The fixed substring offsets rely on the zero-padded yyyy-MM-dd format produced
                // above.
                solar.solarYear = Integer.parseInt(dateString.substring(0, 4));
                solar.solarMonth = Integer.parseInt(dateString.substring(5, 7));
                solar.solarDay = Integer.parseInt(dateString.substring(8, 10));
                Lunar lunar = getLunarDate(solar);
                CalendarDataBean bean = new CalendarDataBean(dateString, solar, lunar,
                        Constant.Defination.CALENDAR_TYPE_NOT_BELONG, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, nextFirstDayCount - leftDay + 1);
                dataList.add(bean);
            }
            //填充这个月的数量
            for (int i = 0; i < dayCount; i++) {
                String day = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDay, "yyyy-MM-dd"),
                        i,
                        "yyyy-MM-dd");
                Solar solar = new Solar();
                solar.solarYear = Integer.parseInt(day.substring(0, 4));
                solar.solarMonth = Integer.parseInt(day.substring(5, 7));
                solar.solarDay = Integer.parseInt(day.substring(8, 10));
                Lunar lunar = getLunarDate(solar);
                CalendarDataBean bean;
                // Compared as formatted strings, so only the day string equal to today's date is
                // marked NOW; the number passed is the day of the month, i + 1.
                String date = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                if (date.equals(day)){
                    bean = new CalendarDataBean(day, solar, lunar,
                            Constant.Defination.CALENDAR_TYPE_NOW, Constant.Defination.CALENDAR_TEXT_TYPE_NOW, i + 1);
                }else {
                    bean = new CalendarDataBean(day, solar, lunar,
                            Constant.Defination.CALENDAR_TYPE_COMMON, Constant.Defination.CALENDAR_TEXT_TYPE_COMMON, i + 1);
                }
                // Days carrying a solar term or a festival name override the text type to SPECIAL,
                // even on today's cell.
                if (solar.solar24Term != null || solar.solarFestivalName != null){
                    bean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL);
                }
                dataList.add(bean);
            }

            // Runs on the worker thread, so the ICalender lookups and onLoadNowDayFirst are called
            // off the main thread; both maps are keyed by yyyy-MM-dd day strings.
            if (iCalender != null){
                LinkedHashMap<String ,ScheduleBean> scheduleDateMap = iCalender.getScheduleDateMap(monthDate);
                LinkedHashMap<String, List<ToDoBean>> toDoDateMap = iCalender.getToDoDateMap(monthDate);
                String nowDay = TimeUtil.getDay();

                for (int i = 0; i < dayCount; i++) {
                    String day = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(firstDay, "yyyy-MM-dd"),
                            i,
                            "yyyy-MM-dd");
                    // The month's days sit after the startLeftDays earlier-month cells, so day i
                    // is at index startLeftDays + i.
                    CalendarDataBean bean = dataList.get(startLeftDays + i);
                    if (scheduleDateMap != null)
                        bean.setScheduleBean(scheduleDateMap.get(day));
                    bean.setToDoList(toDoDateMap.get(day));

                    // A selection held in ViewCalendar's static fields, possibly made while
                    // another month was shown, is restored when its date string falls in this
                    // month.
                    if (ViewCalendar.currentChooseCalendarDate != null && day.equals(ViewCalendar.lastChooseDateStr)){
                        bean.setType(Constant.Defination.CALENDAR_TYPE_CHOOSE);
                        bean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_CHOOSE);
                    }
                    // With nothing selected yet, today becomes the selection. It is stored in
                    // ViewCalendar's static fields, which keeps later loads from selecting it
                    // again, and is reported once through onLoadNowDayFirst.
                    if(ViewCalendar.currentChooseCalendarDate == null && day.equals(nowDay)){
                        if (iCalender != null){
                            bean.setType(Constant.Defination.CALENDAR_TYPE_CHOOSE);
                            bean.setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_CHOOSE);
                            ViewCalendar.currentChooseCalendarDate = bean;
                            ViewCalendar.lastChooseDateStr = day;
                            iCalender.onLoadNowDayFirst(bean);
                        }
                    }
                    dataList.set(startLeftDays + i, bean);
                }

            }



            //填充下一个月的数量
            int endWeek = getDayOfWeek(lastDay);
            int nextDayCount = 7 - endWeek;
            for (int i = 0; i < nextDayCount; i++) {
                String day = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(lastDay, "yyyy-MM-dd"),
                        i + 1,
                        "yyyy-MM-dd");
                Solar solar = new Solar();
                solar.solarYear = Integer.parseInt(day.substring(0, 4));
                solar.solarMonth = Integer.parseInt(day.substring(5, 7));
                solar.solarDay = Integer.parseInt(day.substring(8, 10));
                Lunar lunar = getLunarDate(solar);
                CalendarDataBean bean = new CalendarDataBean(day, solar, lunar,
                        Constant.Defination.CALENDAR_TYPE_NOT_BELONG, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, i + 1);
                dataList.add(bean);
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<CalendarDataBean> dataItems) {
            super.onPostExecute(dataItems);
            // onPostExecute already runs on the main thread; posting defers the adapter update to
            // a later message of the main loop instead of running it now.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    calenderAdapter.setDataList(dataItems).build();
                }
            });
        }
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday; an empty string, or one that
     * fails to parse, yields the current day's weekday.
     */
    private int getDayOfWeek(String dateStr){
        Calendar calendar = Calendar.getInstance();//日历对象
        if ("".equals(dateStr)){
            calendar.setTime(new Date(System.currentTimeMillis()));//设置当前日期
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(new Date(date.getTime()));//设置当前日期
            }
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private Solar getSolarDate(String dateStr){
        Solar solar = new Solar();
        solar.solarYear = Integer.parseInt(dateStr.substring(0, 4));
        solar.solarMonth = Integer.parseInt(dateStr.substring(5, 7));
        solar.solarDay = Integer.parseInt(dateStr.substring(8, 10));
        getLunarDate(solar);
        return solar;
    }

    /**
     * Delegates to LunarSolarConverter and is used for each cell as it is built.
     */
    public Lunar getLunarDate(Solar solar){
        return LunarSolarConverter.SolarToLunar(solar);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.e(AppConfig.APP_TAG + "ViewCalendarDate", "onAttachedToWindow:" + currentMonth);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.e(AppConfig.APP_TAG + "ViewCalendarDate", "onDetachedFromWindow:" + currentMonth);
    }
}
