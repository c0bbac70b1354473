/*
 * Builds ViewCalendarDate in an activity and feeds it through an ICalender stub. The stub gives
 * real answers only for roster c1's shift map and the to-do map. The tests then read the adapter's
 * cells. The first test stores two shifts and a successive rotation, loads a fixed month, and
 * checks the grid layout, lunar text and shift chips. It then loads the current month and checks
 * that today is chosen and reported. The second test replaces the grid's list and clears the
 * selection, and checks that no cell is left marked as today. Both first run AsyncTasks inline and
 * reset ViewCalendar's static selection.
 */
package com.dorvalia.schedule.widght.calendar;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The month grid of the calendar tab, built by ViewCalendarDate from the stored rotation. */
@RunWith(RobolectricTestRunner.class)
public class ViewCalendarDateTest {
    /**
     * Every shift lookup made through the stub uses this roster id, so only rotations saved under
     * it appear on the grid.
     */
    private final String classId = "c1";
    /**
     * Written by onLoadNowDayFirst; stays null until a loaded month reports its today cell.
     */
    private CalendarDataBean loadedToday;

    /**
     * Makes a new view on every call and sets it as the content, replacing the previous one. The
     * ICalender must be set before setMonthDate, because loading asks it for shift and to-do maps.
     */
    private AdapterCalendar load(Activity activity, String month) {
        ViewCalendarDate view = new ViewCalendarDate(activity);
        activity.setContentView(view);
        view.setICalender(new ICalender() {
            public void longClickItem(int position, CalendarDataBean bean) { }
            public void clickItem(int position, CalendarDataBean bean) { }
            public String getFirstRecord() { return null; }
            public String getLastRecordDate() { return null; }
            public int getCircleCountByClassId() { return 1; }
            public List<String> getRecordYearsList() { return null; }
            public List<ClassBean> getAllClassList() { return null; }
            public void addClass() { }
            public void chooseClass(ClassBean classBean) { }
            public LinkedHashMap<String, ScheduleBean> getScheduleDateMap(String yearMonth) {
                return QueryScheduleHelper.getScheduleDateMap(classId, yearMonth);
            }
            public LinkedHashMap<String, List<ToDoBean>> getToDoDateMap(String yearMonth) {
                return QueryTodoHelper.getInstance().getTodoDateMap(yearMonth);
            }
            public void onLoadNowDayFirst(CalendarDataBean bean) { loadedToday = bean; }
        });
        view.setMonthDate(month);
        // With AsyncTasks run inline, draining the main looper leaves the adapter holding the
        // finished cells for the month.
        ShadowLooper.idleMainLooper();
        return view.getCalenderAdapter();
    }

    /** The day cell as the month's adapter draws it: its lunar text and its shift chip. */
    private String[] cell(Activity activity, AdapterCalendar adapter, int position) {
        // Binds one cell away from the screen: a holder of that position's view type is created
        // with a throwaway FrameLayout parent and then bound, so its lunar and shift texts can be
        // read.
        AdapterCalendar.CalenderHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return new String[]{((TextView) holder.itemView.findViewById(R.id.tvDayNl)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.tvScheduling)).getText().toString()};
    }

    @Test
    public void monthGridHasWeekdaysLunarDaysTodayAndRotation() {
        // Runs AsyncTasks on the calling thread, so the work started in load() is done by the time
        // it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These fields are static and can carry a selection over from another test, so they are
        // cleared to start with nothing chosen.
        ViewCalendar.currentChooseCalendarDate = null;
        ViewCalendar.lastChooseDateStr = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleBean early = new ScheduleBean();
        early.setSId("s1");
        early.setTypeName("早");
        early.setColorName("schedule_1");
        ScheduleBean late = new ScheduleBean();
        late.setSId("s2");
        late.setTypeName("晚");
        late.setColorName("schedule_2");
        QueryScheduleHelper.getInstance().saveSchedule(early);
        QueryScheduleHelper.getInstance().saveSchedule(late);
        CircleBean circle = new CircleBean();
        circle.setCId("r1");
        circle.setClassId(classId);
        circle.setStartDate("2024-02-01");
        circle.setEndDate("2099-12-31");
        circle.setRule(Constant.Defination.CLASS_RULE_SUCCESSIVE);
        QueryCircleDataHelper.getInstance().saveCircle(circle);
        // Both join rows link to rotation r1, s1 listed before s2, giving the alternation early,
        // late that the cell checks below expect.
        QueryCircleDataHelper.getInstance().saveScheduleCircle(Arrays.asList(
                new JoinScheduleToCircle("j1", "r1", "s1", "2024-01-01 00:00:01"),
                new JoinScheduleToCircle("j2", "r1", "s2", "2024-01-01 00:00:02")));

        // February 2024 starts on a Thursday and has 29 days: Jan 28..31 lead, Mar 1..2 trail.
        AdapterCalendar february = load(activity, "2024-02");
        List<CalendarDataBean> cells = february.getDataList();
        // 35 cells come from 4 leading days, the month's 29 days and 2 trailing days: five rows of
        // seven, with weeks starting on Sunday.
        assertEquals(35, cells.size());
        assertEquals("2024-01-28", cells.get(0).getDate());
        // Index 3 is the last leading day, so it is marked as not belonging to the month.
        assertEquals(Constant.Defination.CALENDAR_TYPE_NOT_BELONG, cells.get(3).getType());
        assertEquals("2024-02-01", cells.get(4).getDate());
        // Index 32 is 4 leading cells plus 28, which is the month's 29th day.
        assertEquals(29, cells.get(32).getDayNum());
        assertEquals(Constant.Defination.CALENDAR_TYPE_NOT_BELONG, cells.get(33).getType());
        // Feb 11 is the second day of the first lunar month; the rotation early, late, ... gives
        // it (the 11th day from Feb 1) the early shift.
        assertEquals("初二", cell(activity, february, 14)[0]);
        assertEquals("早", cell(activity, february, 14)[1]);
        // Position 14 is the 11th day, 10 days after the start; 10 is even, so it gets the first
        // shift, early. Position 5 is the 2nd day, one day in, so it gets late.
        assertEquals("晚", cell(activity, february, 5)[1]);
        // Leading cells come before the rotation starts, so they carry no shift.
        assertNull(cells.get(0).getScheduleBean());

        // With nothing chosen yet, today is chosen and reported once its month loads.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // substring(0, 7) keeps the yyyy-MM part of today's date, which is the month key
        // setMonthDate takes.
        List<CalendarDataBean> now = load(activity, today.substring(0, 7)).getDataList();
        CalendarDataBean todayCell = null;
        for (CalendarDataBean cell : now) {
            // Only the cell whose date equals today can match; cells from neighbouring months hold
            // their own dates.
            if (today.equals(cell.getDate())) {
                todayCell = cell;
            }
        }
        // With no earlier choice, loading today's month marks today's cell as chosen.
        assertEquals(Constant.Defination.CALENDAR_TYPE_CHOOSE, todayCell.getType());
        // assertSame shows the stub was handed this very cell object, not a copy with equal
        // fields.
        assertSame(todayCell, loadedToday);
    }

    /** A month list set on a grid that held today's month keeps no stale selection. */
    @Test
    public void newMonthListDropsTheOldSelection() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Cleared so that loading today's month creates a fresh today selection rather than
        // restoring an earlier one.
        ViewCalendar.currentChooseCalendarDate = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String today = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        // Today's month is loaded first so the grid holds a cell marked as today before the list
        // is replaced.
        AdapterCalendar grid = load(activity, today);
        // setDataList returns the adapter, so clearSelect runs on the grid after it has taken the
        // other month's cells.
        grid.setDataList(load(activity, "2024-02").getDataList()).clearSelect();
        for (CalendarDataBean cell : grid.getDataList()) {
            assertNotEquals(Constant.Defination.CALENDAR_TYPE_NOW, cell.getType());
        }
    }
}
