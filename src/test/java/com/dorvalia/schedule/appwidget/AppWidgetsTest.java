/*
 * Stores a three-shift rotation for roster "0" before each test and places the small, middle and
 * big widgets through Robolectric's AppWidgetManager shadow. It checks the text their views show,
 * and the shift badges their list services produce, against the expected shift computed from the
 * date. shiftOf is the single source of expected shifts: it cycles the three names one per day
 * from the first of last month. The second test changes one day through the temp-schedule helper
 * and relays the broadcasts of AppWidgetUtils.updateWidgets by hand, so the refreshed views can be
 * compared.
 */
package com.dorvalia.schedule.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryClassScheduleDateHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The three home-screen widgets, placed as a launcher places them, over a stored rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetsTest.ShadowHostAppWidgetManager.class)
public class AppWidgetsTest {

    /** The host applies a partial update onto the views it shows; Robolectric's drops it. */
    @Implements(AppWidgetManager.class)
    public static class ShadowHostAppWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // Treated as a full update of the same widget id.
            updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Shift names in rotation order; index i is stored as schedule id "s" + i.
     */
    private static final String[] NAMES = {"早班", "中班", "晚班"};
    private final LocalDate today = LocalDate.now();
    /**
     * First day of the previous month and the rotation's start, so every day of this month, and
     * the week view's days before it, fall inside the rotation.
     */
    private final LocalDate start = today.minusMonths(1).withDayOfMonth(1);
    private Context context;
    private ShadowAppWidgetManager widgets;

    @Before
    public void storeRotation() {
        context = ApplicationProvider.getApplicationContext();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        List<JoinScheduleToCircle> joins = new ArrayList<>();
        // Each shift is joined to circle c in the order of NAMES.
        for (int i = 0; i < NAMES.length; i++) {
            ScheduleBean bean = new ScheduleBean();
            bean.setSId("s" + i);
            bean.setTypeName(NAMES[i]);
            bean.setColorName("schedule_" + (i + 1));
            QueryScheduleHelper.getInstance().saveSchedule(bean);
            JoinScheduleToCircle join = new JoinScheduleToCircle();
            join.setId(UUID.randomUUID().toString());
            join.setCircleId("c");
            join.setScheduleId(bean.getSId());
            joins.add(join);
        }
        // Roster "0", the one the widgets show, a shift a day from the 1st of last month.
        CircleBean circle = new CircleBean();
        circle.setCId("c");
        circle.setClassId("0");
        circle.setNumber(1);
        circle.setStartDate(start.toString());
        // Ends three months ahead, past every day the tests look at.
        circle.setEndDate(today.plusMonths(3).toString());
        circle.setRule(Constant.Defination.CLASS_RULE_SUCCESSIVE);
        circle.setFirstSchedulePosition(0);
        QueryCircleDataHelper.getInstance().saveCircle(circle);
        QueryCircleDataHelper.getInstance().saveScheduleCircle(joins);
    }

    private String shiftOf(LocalDate day) {
        // Days since start, mod 3, picks the name, e.g. start plus 4 days gives 4 % 3 = 1, the
        // second shift. A day before start would give a negative index, so callers pass only later
        // days.
        return NAMES[(int) (ChronoUnit.DAYS.between(start, day) % NAMES.length)];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shift badges the grid's rows show, in order. */
    private List<String> badges(Class<? extends RemoteViewsService> service) {
        Intent intent = new Intent(context, service);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent);
        // Loads the data before getCount and getViewAt are read.
        factory.onDataSetChanged();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // Each row's RemoteViews is inflated into a throwaway FrameLayout so its badge can be
            // read as a real view; rows whose badge is hidden are left out of the list.
            View cell = factory.getViewAt(i).apply(context, new FrameLayout(context));
            if (cell.findViewById(R.id.tvScheduling).getVisibility() == View.VISIBLE) {
                shown.add(text(cell, R.id.tvScheduling));
            }
        }
        return shown;
    }

    private List<String> monthShifts() {
        List<String> shifts = new ArrayList<>();
        // Runs from the 1st until the month changes, so the list has one entry per day of this
        // month, with index 0 being the 1st.
        for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            shifts.add(shiftOf(d));
        }
        return shifts;
    }

    private void saveTodo(String content) {
        ToDoBean todo = new ToDoBean();
        todo.setTdId(UUID.randomUUID().toString());
        todo.setContent(content);
        todo.setStatus(Constant.Defination.TODO_UNCOMPLETE);
        // A reminder time today makes this the day's to-do that the widgets show.
        todo.setNoticeTime(today + " 09:00");
        QueryTodoHelper.getInstance().save(todo);
    }

    @Test
    public void J33_widgetsShowTheStoredRotationAndTodaysTodo() {
        saveTodo("交接班");
        // createWidget places each provider with its layout and returns the widget id that
        // getViewFor reads.
        int small = widgets.createWidget(AppWidgetSmall.class, R.layout.view_widget_small);
        int middle = widgets.createWidget(AppWidgetMiddle.class, R.layout.view_widget);
        int big = widgets.createWidget(AppWidgetBig.class, R.layout.view_widget);

        assertEquals("今天 " + shiftOf(today), text(widgets.getViewFor(small), R.id.tv_today));
        assertEquals("明天 " + shiftOf(today.plusDays(1)), text(widgets.getViewFor(small), R.id.tv_tomorrow));
        assertEquals("今日待办：交接班", text(widgets.getViewFor(middle), R.id.tv_todo));
        assertEquals("今日待办：交接班", text(widgets.getViewFor(big), R.id.tv_todo));

        // Two weeks from this week's Sunday, the days before this month left out.
        List<String> twoWeeks = new ArrayList<>();
        List<String> dates = BasicTimeUtil.getWeekDates(today.toString());
        dates.addAll(BasicTimeUtil.getWeekDates(today.plusDays(7).toString()));
        for (String date : dates) {
            // Days before this month's 1st are dropped; days on or after it are kept even when
            // they fall in next month.
            if (!LocalDate.parse(date).isBefore(today.withDayOfMonth(1))) {
                twoWeeks.add(shiftOf(LocalDate.parse(date)));
            }
        }
        // The middle widget's grid is expected to match the two weeks, and the big widget's the
        // whole month.
        assertEquals(twoWeeks, badges(MyRemoteViewsService.class));
        assertEquals(monthShifts(), badges(MyRemoteViewsBigService.class));
    }

    @Test
    public void J42_aDayChangedOnTheCalendarReachesTheWidgets() throws Exception {
        // The widgets are placed before the to-do exists, so its text can only come from the
        // update below.
        int small = widgets.createWidget(AppWidgetSmall.class, R.layout.view_widget_small);
        int middle = widgets.createWidget(AppWidgetMiddle.class, R.layout.view_widget);
        int big = widgets.createWidget(AppWidgetBig.class, R.layout.view_widget);
        saveTodo("换班");
        // Tomorrow's shift differs from today's, since the rotation moves one name a day over
        // three distinct names.
        String other = shiftOf(today.plusDays(1));

        // What the calendar's day edit does: store the day's shift, then update the widgets.
        ClassScheduleTempBean day = new ClassScheduleTempBean();
        day.setId(UUID.randomUUID().toString());
        day.setClassId("0");
        day.setDate(today.toString());
        // Follows the "s" + index scheme of storeRotation, e.g. other = NAMES[2] gives s2.
        day.setScheduleId("s" + Arrays.asList(NAMES).indexOf(other));
        day.setScheduleBean(QueryScheduleHelper.getInstance().getScheduleById(day.getScheduleId()));
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(day);
        // Android hands each explicit broadcast to its named provider only; Robolectric hands it
        // to every receiver of the action, so the test delivers them.
        shadowOf((Application) context).clearRegisteredReceivers();
        AppWidgetUtils.updateWidgets(context);
        // Each recorded broadcast must name a component; its class is built with its no-argument
        // constructor and given the intent directly.
        for (Intent sent : shadowOf((Application) context).getBroadcastIntents()) {
            ((BroadcastReceiver) Class.forName(sent.getComponent().getClassName())
                    .getDeclaredConstructor().newInstance()).onReceive(context, sent);
        }

        assertEquals("今天 " + other, text(widgets.getViewFor(small), R.id.tv_today));
        assertEquals("今日待办：换班", text(widgets.getViewFor(middle), R.id.tv_todo));
        assertEquals("今日待办：换班", text(widgets.getViewFor(big), R.id.tv_todo));
        List<String> month = monthShifts();
        // Index is day of month minus 1, e.g. the 15th is entry 14, which now holds the edited
        // shift.
        month.set(today.getDayOfMonth() - 1, other);
        assertEquals(month, badges(MyRemoteViewsBigService.class));
    }
}
