/*
 * Checks that the schedule query helpers turn saved rotations into a map from day to shift, for a
 * whole month or for one week. The every-day rule and the rule that skips weekends are both
 * covered. Each test saves the shifts A, B and C and one or more rotations over the range in the
 * start and end fields. It then compares each day the helpers return with expected, which works
 * out the shift again by walking forward from the start. Per-day overrides and an explicitly
 * chosen rotation are checked on top of the plain rotation.
 */
package com.dorvalia.schedule.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.CircleChooseBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Rotation rules and per-day overrides, on the app's database through the query helpers. */
@RunWith(RobolectricTestRunner.class)
public class QueryScheduleHelperTest {

    /**
     * Both saveCircle and expected read these fields, so a test that moves the range must change
     * them before it saves any rotation.
     */
    private String start = "2024-03-11"; // a Monday
    private String end = "2024-06-20";

    /**
     * Each name is both the id and the type name of a saved shift, so the rotations below refer to
     * shifts by these letters.
     */
    private static final String[] SHIFTS = {"A", "B", "C"};

    private void saveShifts() {
        for (String name : SHIFTS) {
            ScheduleBean bean = new ScheduleBean();
            bean.setSId(name);
            bean.setTypeName(name);
            QueryScheduleHelper.getInstance().saveSchedule(bean);
        }
    }

    /**
     * Saves one rotation for the class over the start-to-end range with position 1 as its first
     * shift, then links the listed shift ids in the order given. A repeated id, as in A, B, C, B,
     * becomes a separate link with its own random id.
     */
    private void saveCircle(String classId, String cId, int number, int rule, String... shifts) {
        CircleBean circle = new CircleBean();
        circle.setCId(cId);
        circle.setClassId(classId);
        circle.setNumber(number);
        circle.setStartDate(start);
        circle.setEndDate(end);
        circle.setRule(rule);
        circle.setFirstSchedulePosition(1);
        QueryCircleDataHelper.getInstance().saveCircle(circle);
        List<JoinScheduleToCircle> joins = new ArrayList<>();
        for (String sId : shifts) {
            JoinScheduleToCircle join = new JoinScheduleToCircle();
            join.setId(UUID.randomUUID().toString());
            join.setCircleId(cId);
            join.setScheduleId(sId);
            joins.add(join);
        }
        QueryCircleDataHelper.getInstance().saveScheduleCircle(joins);
    }

    /** The shift the rotation gives a day, counted from the start without the skipped days. */
    private String expected(String date, boolean skipWeekends, String... shifts) {
        LocalDate day = LocalDate.parse(date);
        // Days outside the range, and weekend days under the weekend rule, have no shift.
        if (day.isBefore(LocalDate.parse(start)) || day.isAfter(LocalDate.parse(end))) return null;
        if (skipWeekends && isWeekend(day)) return null;
        // Counts the days from the start up to, but not including, this day, leaving weekends out
        // when they are skipped. With the first position at 1, the start day takes shifts[1]. For
        // A, B, C, B from Monday 2024-03-11 this gives B, C, B, A for the 11th to the 14th. Under
        // the weekend rule, Monday the 18th is five steps on, so (1 + 5) % 3 picks A.
        int steps = 0;
        for (LocalDate d = LocalDate.parse(start); d.isBefore(day); d = d.plusDays(1)) {
            if (!skipWeekends || !isWeekend(d)) steps++;
        }
        return shifts[(1 + steps) % shifts.length];
    }

    private static boolean isWeekend(LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    private void assertMonth(Map<String, ScheduleBean> map, String month, boolean skipWeekends,
                             String... shifts) {
        // The map must hold one key per day of the month, including shiftless days whose value is
        // null. So March 2024 needs 31 keys, though only the 11th onward have shifts.
        int days = LocalDate.parse(month + "-01").lengthOfMonth();
        assertEquals(days, map.size());
        for (int i = 1; i <= days; i++) {
            // Builds the zero-padded date, such as 2024-04-05, that the map is keyed by and
            // LocalDate can parse.
            String date = month + (i < 10 ? "-0" : "-") + i;
            ScheduleBean bean = map.get(date);
            // The date is the failure message, so a mismatch names the day.
            assertEquals(date, expected(date, skipWeekends, shifts), bean == null ? null : bean.getSId());
        }
    }

    /** The week from sunday, as each class's rotation gives it, under both rules. */
    private void assertWeeks(String... sundays) {
        for (String sunday : sundays) {
            List<String> week = new ArrayList<>();
            // LocalDate.toString gives the same yyyy-MM-dd form the maps are keyed by.
            for (int i = 0; i < 7; i++) week.add(LocalDate.parse(sunday).plusDays(i).toString());
            // Both classes are asked for the same seven days. Days outside the range must come
            // back null or be absent, since get is compared with the expected null.
            Map<String, ScheduleBean> every = QueryScheduleHelper.getScheduleDateMapOfWeek("every", week);
            Map<String, ScheduleBean> work = QueryScheduleHelper.getScheduleDateMapOfWeek("work", week);
            for (String date : week) {
                // These are the same rotations the tests save: A, B, C, B for the every-day class
                // and A, B, C for the weekend class.
                assertEquals(date, expected(date, false, "A", "B", "C", "B"), every.get(date) == null ? null : every.get(date).getSId());
                assertEquals(date, expected(date, true, "A", "B", "C"), work.get(date) == null ? null : work.get(date).getSId());
            }
        }
    }

    @Test
    public void rotationGivesEachDayOfTheMonthItsShift_underBothRules() {
        saveShifts();
        // Repeating B makes this cycle four days long, so it differs from a plain cycle of the
        // three shifts.
        saveCircle("every", "c1", 1, Constant.Defination.CLASS_RULE_SUCCESSIVE, "A", "B", "C", "B");
        saveCircle("work", "c2", 1, Constant.Defination.CLASS_RULE_WEEKEND, "A", "B", "C");

        // The month of the start, a month inside and the month of the end.
        for (String month : new String[]{"2024-03", "2024-04", "2024-06"}) {
            // March starts mid-month and June ends mid-month, so both have days with no shift at
            // one edge.
            assertMonth(QueryScheduleHelper.getScheduleDateMap("every", month), month, false, "A", "B", "C", "B");
            assertMonth(QueryScheduleHelper.getScheduleDateMap("work", month), month, true, "A", "B", "C");
        }
        // A class with no rotation gets null for the whole month, not a map of empty days.
        assertNull(QueryScheduleHelper.getScheduleDateMap("none", "2024-04"));
    }

    @Test
    public void weekContinuesTheRotation_whereverTheStartAndEndFall() {
        // 2024-03-10 is the Sunday before the start, so that week's first day has no shift. The
        // week of 2024-06-16 runs past the end on the 21st and 22nd.
        saveShifts();
        saveCircle("every", "c1", 1, Constant.Defination.CLASS_RULE_SUCCESSIVE, "A", "B", "C", "B");
        saveCircle("work", "c2", 1, Constant.Defination.CLASS_RULE_WEEKEND, "A", "B", "C");
        // The start's week, a later week of its month, a week in the middle of a later month and
        // the end's week.
        assertWeeks("2024-03-10", "2024-03-24", "2024-04-14", "2024-06-16");
    }

    @Test
    public void rotationWithinOneMonth_fillsThatMonthAndItsWeeks() {
        // Starts and ends in one month that is not today's.
        start = "2024-05-06";
        // 2024-05-06 is a Monday, so the first week checked begins on the shiftless Sunday before
        // it.
        end = "2024-05-24";
        saveShifts();
        saveCircle("every", "c1", 1, Constant.Defination.CLASS_RULE_SUCCESSIVE, "A", "B", "C", "B");
        saveCircle("work", "c2", 1, Constant.Defination.CLASS_RULE_WEEKEND, "A", "B", "C");
        // Only the every-day class's month is checked here; the weekend class is checked through
        // the weeks.
        assertMonth(QueryScheduleHelper.getScheduleDateMap("every", "2024-05"), "2024-05", false, "A", "B", "C", "B");
        assertWeeks("2024-05-05", "2024-05-12", "2024-05-19");
    }

    @Test
    public void dayOverrideWinsOverRotation_andNoShiftClearsTheDay() {
        saveShifts();
        // Class 0 runs plain A, B, C from the start. 2024-04-10 is 30 steps on, so the rotation
        // alone gives (1 + 30) % 3, which is B.
        saveCircle("0", "c1", 1, Constant.Defination.CLASS_RULE_SUCCESSIVE, "A", "B", "C");
        QueryScheduleHelper helper = QueryScheduleHelper.getInstance();

        // Two changes of one day: the later one counts.
        for (String sId : new String[]{"A", "C"}) {
            ClassScheduleTempBean bean = new ClassScheduleTempBean();
            // Each override has its own random id, so the two saves are two records for one day.
            // The map must pick the later one, C.
            bean.setId(UUID.randomUUID().toString());
            bean.setClassId("0");
            bean.setDate("2024-04-10");
            bean.setScheduleId(sId);
            bean.setScheduleBean(helper.getScheduleById(sId));
            QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(bean);
        }
        // Marked as having no shift, the way the calendar does it.
        ClassScheduleTempBean none = new ClassScheduleTempBean();
        none.setId(UUID.randomUUID().toString());
        none.setClassId("0");
        none.setDate("2024-04-12");
        // The id -1 with no shift bean marks the day as empty on purpose.
        none.setScheduleId("-1");
        none.setScheduleBean(null);
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(none);

        LinkedHashMap<String, ScheduleBean> map = QueryScheduleHelper.getScheduleDateMap("0", "2024-04");
        assertEquals("B", expected("2024-04-10", false, SHIFTS));
        assertEquals("C", map.get("2024-04-10").getSId());
        // The cleared day stays in the map as a key with a null value rather than falling back to
        // the rotation.
        assertTrue(map.containsKey("2024-04-12"));
        assertNull(map.get("2024-04-12"));
        // The next day is untouched: it is 31 steps on, and (1 + 31) % 3 gives C.
        assertEquals(expected("2024-04-11", false, SHIFTS), map.get("2024-04-11").getSId());
    }

    @Test
    public void chosenRotationWinsOverTheLastOne() {
        saveShifts();
        saveCircle("0", "first", 1, Constant.Defination.CLASS_RULE_SUCCESSIVE, "A", "B", "C");
        // A second rotation for the same class, saved later with a higher number and only C. With
        // nothing chosen, it decides every day in range.
        saveCircle("0", "last", 2, Constant.Defination.CLASS_RULE_SUCCESSIVE, "C");

        // A one-shift rotation gives C on every April day, since any index % 1 is 0.
        assertMonth(QueryScheduleHelper.getScheduleDateMap("0", "2024-04"), "2024-04", false, "C");
        // Choosing the first rotation in the app config switches the month back to A, B, C.
        AppConfig.setChooseCircle(new CircleChooseBean("0", "first"));
        assertMonth(QueryScheduleHelper.getScheduleDateMap("0", "2024-04"), "2024-04", false, "A", "B", "C");
    }
}
