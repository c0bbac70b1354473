/*
 * Drives the alarm list fragment and the alarm editor activity through clicks, picker callbacks
 * and chooser results under Robolectric. It then checks the stored NoticeBean, the toast, the
 * started intents and the armed alarm. openEditor builds the editor from a bundle nested under the
 * BUNDLE key and moves its time picker a minute ahead, recording that time in inAMinute, which
 * each save is compared against. Chooser screens are either faked by handing a built result
 * straight back to the editor or, in choose, run for real with their result forwarded. Roster,
 * notice and alarm helpers come from AlarmUtilsTest.
 */
package com.dorvalia.schedule.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.bean.DataChooseBean;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.service.MusicService;
import com.dorvalia.schedule.view.activity.ActivityDataChoose;
import com.dorvalia.schedule.view.activity.ActivityNoticeOperate;
import com.dorvalia.schedule.view.fragment.FragmentNotice;
import com.loper7.date_time_picker.DateTimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/**
 * The alarm tab and the alarm editor, used as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest {
    /**
     * HH:mm of the editor's picker as set by the last openEditor call; a saved start time is
     * expected to equal it.
     */
    private String inAMinute;

    private ActivityNoticeOperate openEditor(int operate, NoticeBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.IntentKeys.NOTICE_OPERATE_TYPE, operate);
        // Without a bean the editor gets only the operate type, the way create mode opens.
        if (bean != null)
            bundle.putSerializable(Constant.IntentKeys.NOTICE_BEAN, bean);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityNoticeOperate.class)
                .putExtra(Constant.IntentKeys.BUNDLE, bundle);
        // setup() runs the activity through create, start and resume, so the editor has loaded any
        // passed bean before the picker is moved below. In modify mode this replaces the bean's
        // stored start time, as editThenDeleteAlarm expects.
        ActivityNoticeOperate activity = Robolectric.buildActivity(ActivityNoticeOperate.class, intent).setup().get();
        DateTimePicker picker = activity.findViewById(R.id.time_picker);
        picker.setDefaultMillisecond(System.currentTimeMillis() + 60_000);
        inAMinute = TimeUtils.millis2String(picker.getMillisecond(), "HH:mm");
        return activity;
    }

    private FragmentNotice openTab() {
        // A plain AppCompatActivity hosts the fragment in its content view. commitNow attaches it
        // at once, and idling the main looper runs the work it posts, so the list is filled before
        // the test reads it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentNotice fragment = new FragmentNotice();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private NoticeBean onlyNotice() {
        List<NoticeBean> all = QueryNoticeHelper.getInstance().getAllNotice();
        // Fails unless exactly one notice is stored, which also shows that a save added no second
        // row.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** J17: a weekday alarm a minute from now with the first sound. */
    @Test
    public void addWeekdayAlarm() {
        ActivityNoticeOperate activity = openEditor(Constant.Defination.NOTICE_CREATE, null);
        activity.findViewById(R.id.rlRepeat).performClick();
        // Clicking the repeat row only starts ActivityDataChoose; the test answers in its place
        // with a built result.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDataChoose.class.getName(), chooser.getComponent().getClassName());
        DataChooseBean chosen = new DataChooseBean();
        HashMap<Integer, Boolean> map = new HashMap<>();
        // Indexes 1 to 5 are checked and 0 and 6 left off; the editor is expected to store them as
        // days 2 to 6, index plus one.
        for (int i = 0; i < 7; i++)
            map.put(i, i >= 1 && i <= 5);
        chosen.setChooseMap(map);
        chosen.setDataList(java.util.Arrays.asList("周一", "周二", "周三", "周四", "周五"));
        Bundle result = new Bundle();
        result.putSerializable(Constant.IntentKeys.CHOOSE_DATA_LIST, chosen);
        // Result code 1, with the chosen data in a bundle under the BUNDLE key, the shape the
        // editor reads.
        shadowOf(activity).receiveResult(chooser, 1, new Intent().putExtra(Constant.IntentKeys.BUNDLE, result));
        // The vibrate switch is not touched, so the saved flag must match whatever default it
        // shows.
        boolean vibrateShown = ((android.widget.Switch) activity.findViewById(R.id.swVibrate)).isChecked();
        activity.findViewById(R.id.llSave).performClick();

        NoticeBean saved = onlyNotice();
        assertEquals(vibrateShown ? Constant.Defination.NOTICE_VIBRATE_OPEN : Constant.Defination.NOTICE_VIBRATE_CLOSE, saved.getVibrate());
        assertEquals("[2,3,4,5,6]", saved.getNoticeDay());
        assertEquals(inAMinute, saved.getStartTime());
        assertEquals(Constant.Defination.NOTICE_REPEAT_ALWAYS, saved.getRepeat());
        assertEquals(Constant.Defination.NOTICE_TYPE_NORMAL, saved.getType());
        assertEquals(1, saved.getOpen());
        // The sound label equals the stored file name with ".mp3" and every "0" character removed.
        assertEquals(((TextView) activity.findViewById(R.id.tvSound)).getText().toString(), saved.getSoundSource().replace(".mp3", "").replace("0", ""));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** J17: after a sound was picked, the next alarm's repeat chooser takes 周三 and 周五 without calling the sound preview. */
    @Test
    public void repeatDaysAfterASoundWasPicked() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // A bindService call for MusicService is answered with that service's own binder, so the
        // editor gets a connection under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).create().get().onBind(null));
        ActivityNoticeOperate activity = openEditor(Constant.Defination.NOTICE_CREATE, null);
        choose(activity, R.id.rlSound, "Ding");
        activity.findViewById(R.id.llSave).performClick();
        assertEquals("Ding.mp3", onlyNotice().getSoundSource());

        // A second editor in create mode; the first notice stays stored, so onlyNotice is not used
        // after this save.
        activity = openEditor(Constant.Defination.NOTICE_CREATE, null);
        choose(activity, R.id.rlRepeat, "周三", "周五");
        // The chosen day names show joined by a comma.
        assertEquals("周三,周五", ((TextView) activity.findViewById(R.id.tvRepeat)).getText().toString());
        activity.findViewById(R.id.llSave).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the chooser from row, taps the items with these names, confirms and hands its result back. */
    private void choose(ActivityNoticeOperate activity, int row, String... names) {
        // Idling first runs any work the editor posted before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The chooser is built from the exact intent the editor started, so it sees the same
        // extras.
        ActivityDataChoose chooser = Robolectric.buildActivity(ActivityDataChoose.class, intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rvData);
        for (String name : names) {
            // Measuring and laying out again before each name recreates the rows after the
            // previous tap. measure(0, 0) is an unspecified spec, and a row outside the 1000 by
            // 3000 box would not be created and could not be tapped.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                // Every row whose name label matches is tapped on its whole-row view; a name with
                // no row is skipped without failing.
                if (name.equals(((TextView) item.findViewById(R.id.tvName)).getText().toString()))
                    item.findViewById(R.id.rlAll).performClick();
            }
        }
        chooser.findViewById(R.id.tvBtn).performClick();
        // The result code and intent the chooser set when tvBtn was tapped go to the editor as its
        // activity result.
        shadowOf(activity).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** J18: an alarm on the day before a shift of the current roster. */
    @Test
    public void addShiftAlarmForTheDayBefore() {
        // Stores shifts A and B with B tomorrow and makes their roster current, so the editor
        // shows shift chips.
        AlarmUtilsTest.rosterWithShiftTomorrow();
        ActivityNoticeOperate activity = openEditor(Constant.Defination.NOTICE_CREATE, null);
        RecyclerView chips = activity.findViewById(R.id.rvSchedule);
        chips.measure(0, 0);
        // The chip list is laid out by hand so position 0 has a view holder to click; the test
        // expects that chip to be shift B.
        chips.layout(0, 0, 1000, 1000);
        chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlAll).performClick();
        NumberPicker dayPicker = activity.findViewById(R.id.day_picker);
        assertEquals(View.VISIBLE, dayPicker.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlRepeat).getVisibility());
        // Calls the day picker's listener directly with old value 2 and new value 1; the saved
        // today field is then expected to be 1, the day before.
        shadowOf(dayPicker).getOnValueChangeListener().onValueChange(dayPicker, 2, 1);
        activity.findViewById(R.id.llSave).performClick();

        NoticeBean saved = onlyNotice();
        assertEquals(Constant.Defination.NOTICE_TYPE_SCHEDULE, saved.getType());
        assertEquals(1, saved.getToday());
        assertEquals("B", saved.getScheduleId());
        // B is tomorrow, so the day before is today: the next notice time is today's date with the
        // picker's time.
        assertEquals(AlarmUtilsTest.day(0) + " " + inAMinute, QueryNoticeHelper.getInstance().getNextNoticeTime(saved));
    }

    /** J19: a shift alarm for the day before keeps its day when edited and saved. */
    @Test
    public void editShiftAlarmKeepsItsDay() {
        AlarmUtilsTest.rosterWithShiftTomorrow();
        // noticeDay is null, as for any shift-linked notice; today 1 is the day-before offset the
        // edit must keep.
        NoticeBean bean = AlarmUtilsTest.notice("s1", Constant.Defination.NOTICE_TYPE_SCHEDULE, Constant.Defination.NOTICE_REPEAT_ONCE, null, "07:00");
        bean.setScheduleId("B");
        bean.setToday(1);
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        // onlyNotice passes the stored copy, so the editor starts from what the database holds.
        ActivityNoticeOperate activity = openEditor(Constant.Defination.NOTICE_MODIFY, onlyNotice());
        activity.findViewById(R.id.llSave).performClick();
        assertEquals(1, onlyNotice().getToday());
    }

    /** J19: edit keeps the alarm; delete asks first. */
    @Test
    public void editThenDeleteAlarm() {
        NoticeBean bean = AlarmUtilsTest.notice("e1", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ALWAYS, "[2,4]", "06:00");
        ActivityNoticeOperate activity = openEditor(Constant.Defination.NOTICE_MODIFY, bean);
        // Stored days 2 and 4 show as the Monday and Wednesday labels, the same plus-one mapping
        // that addWeekdayAlarm checks.
        assertEquals("周一,周三", ((TextView) activity.findViewById(R.id.tvRepeat)).getText().toString());
        activity.findViewById(R.id.llSave).performClick();
        // Saving in modify mode takes the picker's time in place of 06:00 and keeps the id e1
        // without a second row.
        assertEquals(inAMinute, onlyNotice().getStartTime());
        assertEquals("e1", onlyNotice().getNId());

        activity = openEditor(Constant.Defination.NOTICE_MODIFY, onlyNotice());
        TextView delete = activity.findViewById(R.id.tvRightText);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // button1 is the dialog's positive button; idling lets the delete finish before the
        // assertions.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(QueryNoticeHelper.getInstance().getAllNotice().isEmpty());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    /** J16 + J20: the list shows the countdown and arms the alarm; its switch turns it off and disarms it. */
    @Test
    public void listShowsAlarmAndSwitchDisarmsIt() {
        AlarmUtilsTest.notice("l1", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ALWAYS, "[1,2,3,4,5,6,7]", "23:59");
        FragmentNotice fragment = openTab();
        View root = fragment.getView();
        assertEquals(View.GONE, root.findViewById(R.id.llEmpty).getVisibility());
        RecyclerView list = root.findViewById(R.id.rvNotice);
        // One stored notice gives two adapter items; row 0 is the notice itself.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("23:59", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvCountdown)).getText().toString().endsWith("后响铃"));
        // Opening the tab is enough to leave today's 23:59 alarm armed.
        assertEquals(AlarmUtilsTest.at(0, "23:59"), AlarmUtilsTest.armed(1).getTriggerAtMs());

        View check = row.findViewById(R.id.ivCheck);
        // Marked pressed before the click, as a real tap leaves the view.
        check.setPressed(true);
        check.performClick();
        assertEquals(0, onlyNotice().getOpen());
        // Turning the switch off stores open 0 and leaves no type 1 alarm armed.
        assertNull(AlarmUtilsTest.armed(1));
    }

    /** J20: a one-time alarm days past, switched back on, rings at its next time, not on a past day. */
    @Test
    public void oldOneTimeAlarmSwitchedOnMovesPastToday() {
        // A one-time notice three days old at 00:00, stored switched off.
        NoticeBean bean = AlarmUtilsTest.notice("o1", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ONCE, AlarmUtilsTest.day(-3), "00:00");
        bean.setOpen(0);
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        RecyclerView list = openTab().getView().findViewById(R.id.rvNotice);
        View check = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCheck);
        check.setPressed(true);
        check.performClick();
        assertEquals(1, onlyNotice().getOpen());
        // Switching it on rewrites its day: today's 00:00 has passed, so the next one is tomorrow.
        assertEquals(AlarmUtilsTest.day(1), onlyNotice().getNoticeDay());
    }

    /** J16: with no alarm the empty view is shown. J21: the help page opens from the editor. */
    @Test
    public void emptyListAndHelpPage() {
        // With no notice stored, the empty view is shown.
        assertEquals(View.VISIBLE, openTab().getView().findViewById(R.id.llEmpty).getVisibility());
        Activity activity = openEditor(Constant.Defination.NOTICE_CREATE, null);
        activity.findViewById(R.id.llHelp).performClick();
        // The help page gets its title and page address in a bundle under the BUNDLE key.
        Bundle page = shadowOf(activity).getNextStartedActivity().getBundleExtra(Constant.IntentKeys.BUNDLE);
        assertEquals("让闹钟正常工作", page.getString(Constant.IntentKeys.TITLE));
        assertEquals(Constant.NOTICE_HELP, page.getString(Constant.IntentKeys.WEB_URL));
    }
}
