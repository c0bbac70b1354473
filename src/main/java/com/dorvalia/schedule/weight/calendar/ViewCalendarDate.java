/*
 * Lays out one month as a seven-column grid of CalendarDataBean cells and hands them to an
 * AdapterCalendar. setICalender has to come first, because it stores the callback, inflates the
 * layout and creates the adapter that setIAdapterCalendar and setMonthDate use. setMonthDate
 * builds the cells in three runs: previous-month days before the 1st, every day of the month, and
 * next-month days up to the end of the last week. It then merges the callback's schedules and
 * to-dos into the month's own days. The selected and bound states depend on the static
 * selectedDate and currentCalendarData in ViewCalendar.
 */
package com.dorvalia.schedule.weight.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.AppConfig;
import app.core.common.util.DateUtils;
import app.core.common.util.Logger;
import app.core.schedule.ScheduleConstants.DateType;
import app.core.schedule.helper.calendar.DayInfoUtils;
import app.core.schedule.helper.calendar.model.DateParts;
import app.core.schedule.helper.calendar.model.DayInfo;
import app.core.schedule.listener.calendar.CalendarCallback;

import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.weight.helper.RecyclerViewDecoration;
import com.dorvalia.schedule.weight.helper.ScrollGridLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * <p>Title: ViewCalendarDate</p>
 */
public class ViewCalendarDate extends FrameLayout {

    /**
     * The yyyy-MM month shown, also written into the attach and detach log lines.
     */
    public String monthDate;
    // RecyclerViewNoScroll展示具体的日历
    public RecyclerViewNoScroll recyclerView;
    // AdapterCalendar负责展示日历数据
    public AdapterCalendar dateAdapter;


    public Context context;
    public boolean firstLayout = true;
    public CalendarCallback calendarCallback;

    public ViewCalendarDate(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ViewCalendarDate(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        View root = LayoutInflater.from(context).inflate(R.layout.b_layout_calendar_date, this, true);
        recyclerView = (RecyclerViewNoScroll) root.findViewById(R.id.ll_content);
        // Seven columns, one per weekday in the Sunday-first order of Calendar.DAY_OF_WEEK that
        // setMonthDate relies on.
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(context, 7);
        scrollGridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(scrollGridLayoutManager);
        dateAdapter = new AdapterCalendar(context);
        recyclerView.setAdapter(dateAdapter);

        // Decorations accumulate on a RecyclerView, so firstLayout limits the spacing decoration
        // to the first call.
        if (firstLayout) {
            recyclerView.addItemDecoration(new RecyclerViewDecoration(
                    7, (int) getResources().getDimension(R.dimen.dp_6), true));
        }

        firstLayout = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logging monthDate shows which month page is attached or released.
        Logger.log(AppConfig.logPrefix + "ViewCalendarDate", "onAttachedToWindow:" + monthDate);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log(AppConfig.logPrefix + "ViewCalendarDate", "onDetachedFromWindow:" + monthDate);
    }

    /**
     * Must follow setICalender, which creates dateAdapter.
     */
    public void setIAdapterCalendar(AdapterCalendar.OnDateSelectListener listener) {
        dateAdapter.setDateSelectListener(listener);
    }

    /**
     * Must come before setIAdapterCalendar and setMonthDate, since initRecyclerView here creates
     * dateAdapter; the callback also receives the adapter's clicks.
     */
    public void setICalender(CalendarCallback iCalender) {
        this.calendarCallback = iCalender;
        initRecyclerView();
        dateAdapter.setClickListener(iCalender);
    }

    /**
     * 设置RecyclerView的数据
     */
    public void setMonthDate(String date) {
        // Expects yyyy-MM; the cells and the callback's map keys use yyyy-MM-dd.
        this.monthDate = date;
        List<CalendarDataBean> dateBeans = new ArrayList<>();
        int week;
        int lastDayOfMonth;
        int dayNum;

        String currentDate;
        String lastDate;

        // From here date names the month's first day, the base for every addDays call below.
        date = date + "-01";
        lastDayOfMonth = DateUtils.daysInMonth(date);
        dayNum = lastDayOfMonth;
        currentDate = monthDate + (lastDayOfMonth < 10 ? ("0" + lastDayOfMonth) : lastDayOfMonth);

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1
        // previous-month cells are needed; a month starting on Wednesday (4) gets three.
        week = dayOfWeek(date);

        int preMonthMaxOffset = week - 1;
        int preMonthMaxDay;
        String tmpDate = DateUtils.shiftDate(date, "yyyy-MM-dd", 1, false);
        preMonthMaxDay = DateUtils.daysInMonth(tmpDate);
        // Counts down so the cells come out in date order; the shown number preMonthMaxDay - i + 1
        // gives 29, 30, 31 when preMonthMaxDay is 31 and three cells are needed.
        for (int i = week - 1; i > 0; i--) {
            String calendarDate = DateUtils.addDays(DateUtils.parseDate(date, "yyyy-MM-dd"), -i, "yyyy-MM-dd");
            DateParts dateParts = new DateParts();
            dateParts.year = Integer.parseInt(calendarDate.substring(0, 4));
            dateParts.month = Integer.parseInt(calendarDate.substring(5, 7));
            dateParts.day = Integer.parseInt(calendarDate.substring(8, 10));
            DayInfo dayInfo = buildDayInfo(dateParts);
            CalendarDataBean calendarDataBean = new CalendarDataBean(
                    calendarDate, dateParts, dayInfo,
                    DateType.NORMAL_TYPE, DateType.NORMAL_TEXT_TYPE, preMonthMaxDay - i + 1);
            dateBeans.add(calendarDataBean);
        }

        // week is reused from here on as the month's day count.
        week = DateUtils.daysInMonth(date);
        // The month's own days: today gets the TODAY types and every other day the OTHER types,
        // while the surrounding cells keep NORMAL types.
        for (int i = 0; i < week; i++) {
            String calendarDate = DateUtils.addDays(DateUtils.parseDate(date, "yyyy-MM-dd"), i, "yyyy-MM-dd");
            DateParts dateParts = new DateParts();
            dateParts.year = Integer.parseInt(calendarDate.substring(0, 4));
            dateParts.month = Integer.parseInt(calendarDate.substring(5, 7));
            dateParts.day = Integer.parseInt(calendarDate.substring(8, 10));

            DayInfo dayInfo = buildDayInfo(dateParts);

            CalendarDataBean calendarDataBean = null;
            if (DateUtils.format(new Date(), "yyyy-MM-dd").equals(calendarDate)) {
                calendarDataBean = new CalendarDataBean(
                        calendarDate, dateParts, dayInfo,
                        DateType.TODAY_TYPE, DateType.TODAY_TEXT_TYPE, i + 1);
            } else {
                calendarDataBean = new CalendarDataBean(
                        calendarDate, dateParts, dayInfo,
                        DateType.OTHER_TYPE, DateType.OTHER_TEXT_TYPE, i + 1);
            }

            dateBeans.add(calendarDataBean);
        }

        // Both maps are read with get, so the callback must return non-null maps for the month.
        if (calendarCallback != null) {
            LinkedHashMap<String, ScheduleBean> scheduleDataMap = calendarCallback.getScheduleMap(monthDate);
            LinkedHashMap<String, List<ToDoBean>> toDoDataMap = calendarCallback.getToDoMap(monthDate);

            String today = DateUtils.today();

            for (int i = 0; i < week; i++) {
                String calendarDate = DateUtils.addDays(DateUtils.parseDate(date, "yyyy-MM-dd"), i, "yyyy-MM-dd");
                // The month's cells start after preMonthMaxOffset previous-month cells, so day i
                // sits at that offset plus i.
                int totalOffset = preMonthMaxOffset + i;
                CalendarDataBean calendarDataBean = dateBeans.get(totalOffset);

                calendarDataBean.setScheduleBean(scheduleDataMap.get(calendarDate));
                calendarDataBean.setToDoList(toDoDataMap.get(calendarDate));
                // Either a schedule or a to-do list marks the day as having data.
                if (scheduleDataMap.get(calendarDate) != null || toDoDataMap.get(calendarDate) != null) {
                    calendarDataBean.setDateTextType(DateType.HAS_DATA_TEXT_TYPE);
                }

                // Runs after the data check, so on a selected day that also has data the selected
                // text type wins.
                if (ViewCalendar.currentCalendarData != null
                        && calendarDate.equals(ViewCalendar.selectedDate)) {
                    calendarDataBean.setType(DateType.SELECTED_TYPE);
                    calendarDataBean.setDateTextType(DateType.SELECTED_TEXT_TYPE);
                }

                // Only while nothing is selected is today's cell handed to onDateBound, once per
                // build of the month that contains today.
                if (ViewCalendar.currentCalendarData == null
                        && calendarDate.equals(today)) {
                    if (calendarCallback != null) {
                        calendarCallback.onDateBound(calendarDataBean);
                    }
                }

                dateBeans.set(totalOffset, calendarDataBean);
            }
        }

        // No zero padding is needed, because the last day is always 28 or more, so the string
        // still parses as yyyy-MM-dd.
        lastDate = monthDate + "-" + dayNum;
        int weekDay = dayOfWeek(lastDate);

        // Fills the last row with 7 - weekDay next-month cells: a month ending on Friday (6) gets
        // one, one ending on Saturday gets none.
        for (int i = 0; i < 7 - weekDay; ++i) {
            String calendarDate = DateUtils.addDays(DateUtils.parseDate(lastDate, "yyyy-MM-dd"), i + 1, "yyyy-MM-dd");
            DateParts dateParts = new DateParts();
            dateParts.year = Integer.parseInt(calendarDate.substring(0, 4));
            dateParts.month = Integer.parseInt(calendarDate.substring(5, 7));
            dateParts.day = Integer.parseInt(calendarDate.substring(8, 10));
            DayInfo dayInfo = buildDayInfo(dateParts);
            CalendarDataBean calendarDataBean = new CalendarDataBean(
                    calendarDate, dateParts, dayInfo,
                    DateType.NORMAL_TYPE, DateType.NORMAL_TEXT_TYPE, i + 1);

            dateBeans.add(calendarDataBean);

        }

        // Replaces the adapter's cells with the grid built above.
        dateAdapter.setDates(dateBeans);
    }

    public DayInfo buildDayInfo(DateParts dateParts) {
        return DayInfoUtils.build(dateParts);
    }


    /**
     * 判断某一天是星期几
     *
     * @param strDate2 空字符串表示本地时间的当天 其他时间格式yyyy-MM-dd
     */
    public final int dayOfWeek(String strDate2) {
        // The calendar starts at the current time and keeps it when parsing fails, so a malformed
        // date yields today's weekday rather than an error.
        Calendar calen = Calendar.getInstance();
        if ("".equals(strDate2)) {
            calen.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date2 = null;
            try {
                date2 = sdf.parse(strDate2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date2 != null) {
                calen.setTime(new Date(date2.getTime()));
            }
        }
        return calen.get(Calendar.DAY_OF_WEEK);
    }
}
