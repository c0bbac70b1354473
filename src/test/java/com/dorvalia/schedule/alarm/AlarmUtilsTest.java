/*
 * Drives AlarmUtils.setAlarm over notices and to-dos stored through the app's own helpers, then
 * reads what Robolectric's shadow AlarmManager holds to check the chosen trigger time. Static
 * helpers build date strings and epoch times relative to the current clock, store a notice, and
 * find an armed alarm by the "type" extra of its PendingIntent. armedTime always runs setAlarm
 * first, so each check sees the alarm for whatever notices are stored at that moment. The roster
 * builder and the notice and time helpers are package-visible statics because NoticeScreensTest
 * reuses them.
 */
package com.dorvalia.schedule.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.db.gen.DaoSession;
import com.dorvalia.schedule.receiver.AlarmReceiver;
import com.dorvalia.schedule.util.AlarmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * Next-trigger rules of AlarmUtils: once (today or tomorrow), weekly, shift-linked with each day
 * offset, and the to-do reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmUtilsTest {
    /**
     * Milliseconds in a day; being a long, it makes offset * DAY in day() long arithmetic.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Adds whole 24-hour steps to the current time and formats the date, e.g. offset -1 gives
     * yesterday's yyyy-MM-dd.
     */
    static String day(int offset) {
        return TimeUtils.millis2String(System.currentTimeMillis() + offset * DAY, "yyyy-MM-dd");
    }

    /**
     * Epoch milliseconds of clock time hhmm on that day, the same unit as the shadow alarm's
     * trigger time.
     */
    static long at(int offset, String hhmm) {
        return TimeUtils.string2Millis(day(offset) + " " + hhmm, "yyyy-MM-dd HH:mm");
    }

    /**
     * Stores an open notice with the first entry of the sound asset folder and the current time as
     * creation time. It returns the bean so a test can change fields and save it again with
     * modifyNotice; get(0) throws if that folder lists nothing.
     */
    static NoticeBean notice(String id, int type, int repeat, String noticeDay, String time) {
        NoticeBean bean = new NoticeBean();
        bean.setNId(id);
        bean.setType(type);
        bean.setRepeat(repeat);
        bean.setNoticeDay(noticeDay);
        bean.setStartTime(time);
        bean.setOpen(1);
        bean.setSoundSource(com.dorvalia.schedule.util.AssetsUtil.getAssetsList(ApplicationProvider.getApplicationContext(), "sound").get(0));
        bean.setCreateTime(String.valueOf(System.currentTimeMillis()));
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        return bean;
    }

    /** The next armed alarm of the given type, or null. */
    static ShadowAlarmManager.ScheduledAlarm armed(int type) {
        AlarmManager am = (AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // An intent without a type extra reads as 0, so it never matches the types 1 and 2 the
            // tests ask for; each match must also be addressed to AlarmReceiver.
            if (intent.getIntExtra("type", 0) == type) {
                assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
                return alarm;
            }
        }
        return null;
    }

    static long armedTime() {
        AlarmUtils.getInstance(ApplicationProvider.getApplicationContext()).setAlarm();
        ShadowAlarmManager.ScheduledAlarm alarm = armed(1);
        // -1 is the sentinel for no type 1 alarm, which the tests compare against.
        return alarm == null ? -1 : alarm.getTriggerAtMs();
    }

    /** A roster whose rotation starts today: shift A today, B tomorrow, A, B, ... */
    static ScheduleBean rosterWithShiftTomorrow() {
        DaoSession session = DaoManager.getInstance().getmDaoSession();
        ScheduleBean a = new ScheduleBean();
        a.setSId("A");
        a.setTypeName("早");
        a.setColorName("schedule_1");
        a.setCreateTime("1");
        a.setUpdateTime("1");
        ScheduleBean b = new ScheduleBean();
        b.setSId("B");
        b.setTypeName("夜");
        b.setColorName("schedule_2");
        b.setCreateTime("2");
        b.setUpdateTime("2");
        session.getScheduleBeanDao().insertOrReplace(a);
        session.getScheduleBeanDao().insertOrReplace(b);
        ClassBean roster = new ClassBean("c1", "我的排班", "1");
        session.getClassBeanDao().insertOrReplace(roster);
        CircleBean circle = new CircleBean();
        circle.setCId("r1");
        circle.setClassId("c1");
        circle.setStartDate(day(0));
        circle.setEndDate(day(60));
        circle.setRule(Constant.Defination.CLASS_RULE_SUCCESSIVE);
        circle.setFirstSchedulePosition(0);
        session.getCircleBeanDao().insertOrReplace(circle);
        session.getJoinScheduleToCircleDao().insertOrReplace(new JoinScheduleToCircle("j1", "r1", "A", "1"));
        session.getJoinScheduleToCircleDao().insertOrReplace(new JoinScheduleToCircle("j2", "r1", "B", "2"));
        // Making c1 the chosen class lets shift-linked notices find their days; the shift-linked
        // test clears it to check the empty case.
        AppConfig.setChooseClass(roster);
        // B is returned because its first day is tomorrow, the day the shift-linked offsets are
        // counted from.
        return b;
    }

    @Test
    public void onceRingsTodayWhenLaterElseNotArmed() {
        // Relies on the test running before 23:59, so today's time is still ahead.
        notice("n1", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ONCE, day(0), "23:59");
        assertEquals(at(0, "23:59"), armedTime());

        // Each case deletes the previous notice first, so the armed time comes from the new notice
        // alone.
        QueryNoticeHelper.getInstance().deleteNotice("n1");
        notice("n2", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ONCE, day(1), "00:00");
        assertEquals(at(1, "00:00"), armedTime());

        // a one-time alarm that has passed is not armed any more
        QueryNoticeHelper.getInstance().deleteNotice("n2");
        notice("n3", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ONCE, day(-1), "08:00");
        assertEquals(-1, armedTime());
    }

    @Test
    public void weeklyTakesTheNextChosenWeekdayAndTheEarliestAlarm() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7, so today % 7 + 1 wraps Saturday (7) to Sunday
        // (1) and otherwise adds one, e.g. Tuesday 3 gives 4.
        int tomorrow = today % 7 + 1;
        notice("w1", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ALWAYS, "[" + tomorrow + "]", "07:30");
        assertEquals(at(1, "07:30"), armedTime());

        // today's time already passed: the same weekday next week
        QueryNoticeHelper.getInstance().deleteNotice("w1");
        notice("w2", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ALWAYS, "[" + today + "]", "00:00");
        assertEquals(at(7, "00:00"), armedTime());

        // the earlier of two alarms is armed, with its bean in the list
        notice("w3", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ALWAYS, "[1,2,3,4,5,6,7]", "23:59");
        // w2 is still stored here, so w3 at 23:59 today must win over w2 at 00:00 seven days on.
        assertEquals(at(0, "23:59"), armedTime());
        // The notice-list extra carries the beans that ring at that time; finding w3's id in it is
        // enough.
        assertTrue(shadowOf(armed(1).operation).getSavedIntent().getStringExtra(Constant.IntentKeys.NOTICE_LIST).contains("w3"));
    }

    @Test
    public void shiftLinkedFollowsTheRosterWithItsDayOffset() {
        ScheduleBean night = rosterWithShiftTomorrow();
        // noticeDay is null: a shift-linked notice takes its day from the roster, through its
        // schedule id and the today field set below.
        NoticeBean bean = notice("s1", Constant.Defination.NOTICE_TYPE_SCHEDULE, Constant.Defination.NOTICE_REPEAT_ONCE, null, "23:59");
        bean.setScheduleId(night.getSId());
        bean.setScheduleBean(night);
        // B first falls on day 1, so today 0 rings on day 1, today 1 (the day before) on day 0 and
        // today 2 (the day after) on day 2.
        int[] expected = {1, 0, 2};   // 当天, 前一天, 后一天
        for (int offset = 0; offset < 3; offset++) {
            bean.setToday(offset);
            // Saved after each change so the stored row carries the new offset before setAlarm
            // runs.
            QueryNoticeHelper.getInstance().modifyNotice(bean);
            assertEquals(at(expected[offset], "23:59"), armedTime());
        }
        // no roster chosen: nothing to ring
        AppConfig.setChooseClass(null);
        assertEquals(-1, armedTime());
    }

    @Test
    public void todoReminderArmedAtItsTime() {
        ToDoBean todo = new ToDoBean();
        todo.setTdId("t1");
        todo.setContent("交班");
        todo.setStatus(Constant.Defination.TODO_UNCOMPLETE);
        todo.setNoticeTime(day(1) + " 09:00:00");
        DaoManager.getInstance().getmDaoSession().getToDoBeanDao().insertOrReplace(todo);
        // setAlarm is called directly because armedTime reads only type 1 alarms, and the to-do
        // alarm is type 2.
        AlarmUtils.getInstance(ApplicationProvider.getApplicationContext()).setAlarm();
        ShadowAlarmManager.ScheduledAlarm alarm = armed(2);
        assertEquals(at(1, "09:00"), alarm.getTriggerAtMs());
        assertTrue(shadowOf(alarm.operation).getSavedIntent().getStringExtra(Constant.IntentKeys.TODO_LIST).contains("交班"));
        // No notice is stored in this test, so there must be no type 1 alarm beside the to-do one.
        assertNull(armed(1));
    }
}
