/*
 * Drives the main screen's calendar tab under Robolectric. Tests save shifts and rosters, open
 * MainActivity, and read day cells in the month grid to check the shift chip, the lunar or
 * festival label, the selected-day panel and the roster title. Some tests build a roster through
 * the new-roster screen instead: they capture the intent the calendar starts and build that
 * activity from it. The cell, shift, lunar and text helpers need open to have run first, because
 * they read the fields it sets.
 */
package com.dorvalia.schedule.view;

import static com.dorvalia.schedule.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.QueryClassScheduleDateHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.event.EventOperateSchedule;
import com.dorvalia.schedule.view.activity.ActivityClass;
import com.dorvalia.schedule.view.activity.MainActivity;
import com.dorvalia.schedule.widght.calendar.AdapterCalendar;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

/** The calendar tab in the main screen: J3 to J7. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {

    /**
     * Both fields are set by open and read by every cell and text lookup.
     */
    private Activity main;
    private ViewCalendar calendar;

    @Before
    public void setUp() {
        // the month pages load in the caller's thread here; the selected day lives in static fields
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics outlive one test's activity, so without the reset a day chosen in one test
        // would still count as selected in the next.
        ViewCalendar.currentChooseCalendarDate = null;
        ViewCalendar.lastChooseDateStr = null;
        // The rotations below refer to these three shifts as s0, s1 and s2, with 休 as s2.
        shifts("早", "中", "休");
    }

    /** Roster A with 早,中,休 from 2024-02-01 to 2024-04-30, chosen. */
    private void rosterA() {
        ClassBean a = new ClassBean("a", "A", "1");
        QueryClassDataHelper.getInstance().saveClass(a);
        // The start day 2024-02-01 takes 早, so each day takes the shift at its offset % 3. For
        // example, 2024-02-10 is 9 days on and gets 早, and 2024-02-14 is 13 days on and gets 中.
        rotation("c1", "a", 1, "2024-02-01", "2024-04-30", 0, "s0", "s1", "s2");
        // Choosing the class makes the main screen open on this roster.
        AppConfig.setChooseClass(a);
    }

    private View open() {
        // setup takes the activity through to resumed. The idle call after it lets the month pages
        // finish drawing before any cell is read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        calendar = main.findViewById(R.id.vCalender);
        idle();
        return main.getWindow().getDecorView();
    }

    private View cell(String date) {
        // The calendar keeps one adapter per month page, keyed by yyyy-MM, so the first seven
        // characters of the date pick the month.
        AdapterCalendar adapter = calendar.getCalendarAdapterDateMap().get(date.substring(0, 7));
        RecyclerView list = grid(calendar, adapter);
        // findBeanByDate gives the day's position in that adapter, and the view holder at that
        // position is the day's cell.
        return list.findViewHolderForAdapterPosition(calendar.findBeanByDate(adapter.getDataList(), date)).itemView;
    }

    /**
     * Searches the view tree depth first for the RecyclerView bound to exactly this adapter, since
     * each month page has its own grid. Returns null when none matches.
     */
    private static RecyclerView grid(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String shift(String date) {
        TextView chip = cell(date).findViewById(R.id.tvScheduling);
        // A day without a shift hides its chip, so it reads as an empty string rather than
        // whatever text the chip last held.
        return chip.getVisibility() == View.VISIBLE ? chip.getText().toString() : "";
    }

    private String lunar(String date) {
        return ((TextView) cell(date).findViewById(R.id.tvDayNl)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Opens the new-roster screen from the calendar title's list and names the roster. */
    private ActivityClass newRoster(String name) {
        open();
        // The title opens the roster list popup, whose new-roster row starts the editing screen.
        click(main.findViewById(R.id.title));
        click(popup(), "+ 新建排班表", R.id.rlAll);
        // The captured intent is built into a real ActivityClass, so whatever extras the calendar
        // passes reach the screen under test.
        Intent intent = started();
        assertEquals(ActivityClass.class.getName(), intent.getComponent().getClassName());
        ActivityClass screen = Robolectric.buildActivity(ActivityClass.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edScheduleName)).setText(name);
        return screen;
    }

    /** Sets the rotation 早,中,休 with 早 first and saves the roster. */
    private void saveEarlyMiddleRest(ActivityClass screen) {
        chooseRotation(screen, "早", "早", "中", "休");
        click(screen.findViewById(R.id.llCreate));
        idle();
    }

    /** J8 and J3 as a new user: roster A from the title's list, 早,中,休 from today for a month. */
    @Test
    public void newRosterAShowsItsRotationFromToday() {
        ActivityClass screen = newRoster("A");
        // Only the end date is changed, to a month from today; the start keeps the screen's
        // default.
        click(screen.findViewById(R.id.llEndDate));
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        pick(month.getTimeInMillis());
        saveEarlyMiddleRest(screen);

        // After saving, the calendar shows the new roster's name and its three-day cycle, with 早
        // returning on the fourth day.
        assertEquals("A", text(R.id.title));
        assertEquals("早", shift(day(0)));
        assertEquals("中", shift(day(1)));
        assertEquals("休", shift(day(2)));
        assertEquals("早", shift(day(3)));
        assertTrue(lunar(day(0)).length() > 0);
        // The selected-day panel shows today's date in dotted form.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date()), text(R.id.tvDate2));

        // J9: a second rotation, 休 only, added from the calendar is drawn at once
        click(main.findViewById(R.id.tv_new_shift));
        // The new-shift link on the calendar starts the editing screen again, and the test builds
        // it straight from that intent.
        screen = Robolectric.buildActivity(ActivityClass.class, started()).setup().get();
        chooseRotation(screen, "休", "休");
        click(screen.findViewById(R.id.llCreate));
        assertEquals("休", shift(day(0)));
    }

    /** J8 and J3: a rotation from the 5th to the 20th of next month is drawn under that month. */
    @Test
    public void rotationInALaterMonthIsDrawnUnderItsMonth() {
        ActivityClass screen = newRoster("丁表");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // The month is moved first and the day set after. The 5th exists in every month, so the
        // date never rolls over.
        next.set(Calendar.DAY_OF_MONTH, 5);
        click(screen.findViewById(R.id.llStartDate));
        pick(next.getTimeInMillis());
        next.set(Calendar.DAY_OF_MONTH, 20);
        click(screen.findViewById(R.id.llEndDate));
        pick(next.getTimeInMillis());
        saveEarlyMiddleRest(screen);

        String month = new java.text.SimpleDateFormat("yyyy-MM").format(next.getTime());
        // After saving, the calendar header shows that later month.
        assertEquals(new java.text.SimpleDateFormat("yyyy年 M月").format(next.getTime()), text(R.id.tvDate));
        // The days just before the start and just after the end have no chip. The 20th is 15 days
        // after the 5th and shows 早 again, since 15 % 3 is 0.
        assertEquals("", shift(month + "-04"));
        assertEquals("早", shift(month + "-05"));
        assertEquals("中", shift(month + "-06"));
        assertEquals("休", shift(month + "-07"));
        assertEquals("早", shift(month + "-20"));
        assertEquals("", shift(month + "-21"));
        int counted = 0;
        // Summing the per-shift day counts for the month counts each day that has a shift. Here
        // that is the 5th to the 20th inclusive, which is 16 days.
        for (int days : QueryScheduleHelper.getScheduleCountMapByYearMonth(AppConfig.getChooseClass().getCId(), month).values()) counted += days;
        assertEquals(16, counted);
    }

    /** J3: shifts on the right days, with the festival, else the solar term, else the lunar day. */
    @Test
    public void monthShowsShiftsAndLunarDates() {
        rosterA();
        open();
        assertEquals("A", text(R.id.title));
        assertEquals("早", shift("2024-02-01"));
        assertEquals("中", shift("2024-02-02"));
        assertEquals("休", shift("2024-02-03"));
        // A day with a solar term and no festival shows the term in place of its lunar day.
        assertEquals("立春", lunar("2024-02-04"));
        assertEquals("早", shift("2024-02-10"));
        // A festival outranks the lunar day on the same cell.
        assertEquals("春节", lunar("2024-02-10"));
        // A solar-calendar festival takes the label in the same way.
        assertEquals("情人节", lunar("2024-02-14"));
        assertEquals("中", shift("2024-02-14"));
        // With neither a festival nor a term, the plain lunar day name shows.
        assertEquals("初二", lunar("2024-02-11"));
    }

    /** J4 */
    @Test
    public void monthPickerJumpsToTheMonth() {
        rosterA();
        open();
        // The header date opens the month picker, and the pick below jumps to April 2024.
        click(main.findViewById(R.id.tvDate));
        Calendar april = Calendar.getInstance();
        april.set(2024, Calendar.APRIL, 15);
        pick(april.getTimeInMillis());
        // April lands at pager index 2, two monthly pages after February, where the roster starts.
        assertEquals(2, ((ViewPager) calendar.findViewById(R.id.vpCalender)).getCurrentItem());
        assertTrue(text(R.id.tvDate).contains("2024年") && text(R.id.tvDate).contains("4月"));
    }

    /** J5: the day's shift and its to-dos with a reminder. */
    @Test
    public void selectedDayShowsItsShiftAndToDos() {
        rosterA();
        // A to-do for 2024-02-10 at 09:00.
        QueryTodoHelper.getInstance().save(new ToDoBean("t", "买菜", 0, "2024-02-10 09:00:00", "2024-02-10", "1"));
        open();
        click(cell("2024-02-10").findViewById(R.id.rlAll));
        // 2024-02-10 is a Saturday.
        assertEquals("星期六", text(R.id.tvDate1));
        assertEquals("2024.02.10", text(R.id.tvDate2));
        View records = main.findViewById(R.id.rvRecord);
        // The record list is filled after the tap, so the looper is idled before it is searched.
        idle();
        // The shift row carries its time span and the to-do row its time of day.
        assertTrue(withText(records, "早 08:00-16:00") != null);
        assertTrue(withText(records, "买菜 09:00") != null);
    }

    /** J5: after the month is redrawn, tapping another day moves the one red circle there. */
    @Test
    public void redrawnMonthKeepsOneSelectedDay() {
        rosterA();
        open();
        click(cell("2024-02-10").findViewById(R.id.rlAll));
        // The posted event triggers the redraw. The earlier selection of the 10th must not survive
        // it as a second selected cell.
        EventBus.getDefault().post(new EventOperateSchedule());
        idle();
        click(cell("2024-02-12").findViewById(R.id.rlAll));
        idle();
        // Afterwards only the 12th carries the selected background, and the 10th's is null.
        assertNull(cell("2024-02-10").findViewById(R.id.fl_selected).getBackground());
        assertTrue(cell("2024-02-12").findViewById(R.id.fl_selected).getBackground() != null);
    }

    /** J6: clear one day's shift, then change the next day's. */
    @Test
    public void clearOneDayThenChangeTheNext() {
        rosterA();
        open();
        click(cell("2024-02-10").findViewById(R.id.rlAll));
        // The edit action on the day's record opens a dialog, and its delete button clears the
        // day's shift.
        click(main.findViewById(R.id.rvRecord), "修改");
        click(dialog(), "删除");
        assertEquals("", shift("2024-02-10"));
        // The clear is stored as a per-day record for class a with a null shift bean.
        assertNull(QueryClassScheduleDateHelper.getInstance().getScheduleListByClassId("a").get("2024-02-10").getScheduleBean());
        // After the clear, the selection moves on to the next day.
        assertEquals("2024.02.11", text(R.id.tvDate2));

        // Lets the panel refresh for the 11th before its record is edited.
        idle();
        click(main.findViewById(R.id.rvRecord), "修改");
        clickRow(dialog(), "休");
        assertEquals("休", shift("2024-02-11"));
        // Picking 休 stores an override for the 11th with shift id s2.
        assertEquals("s2", QueryClassScheduleDateHelper.getInstance().getScheduleListByClassId("a").get("2024-02-11").getScheduleId());
        // The overrides touch only their own days: the 13th is 12 days on from the start and keeps
        // 早.
        assertEquals("早", shift("2024-02-13"));
    }

    /** J7 */
    @Test
    public void switchRosterFromTheTitle() {
        rosterA();
        // A second roster that is saved but not chosen, so it appears only in the title's list.
        QueryClassDataHelper.getInstance().saveClass(new ClassBean("b", "B", "2"));
        open();
        click(main.findViewById(R.id.title));
        click(popup(), "B", R.id.rlAll);
        assertEquals("B", text(R.id.title));
        // Switching also changes the chosen class kept in the app config.
        assertEquals("b", AppConfig.getChooseClass().getCId());
    }
}
