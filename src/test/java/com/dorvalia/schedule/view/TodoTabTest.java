package com.dorvalia.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.view.activity.ActivityToDoOperate;
import com.dorvalia.schedule.view.fragment.FragmentTodo;
import com.loper7.date_time_picker.DateTimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TodoTabTest {

    /**
     * The bundle is wrapped under the BUNDLE extra, where the screen reads its operate type.
     * setup() runs create, start and resume, so the views exist when this returns.
     */
    private ActivityToDoOperate openOperate(Bundle bundle) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityToDoOperate.class);
        intent.putExtra(Constant.IntentKeys.BUNDLE, bundle);
        return Robolectric.buildActivity(ActivityToDoOperate.class, intent).setup().get();
    }

    /**
     * Order matters: the name goes in first, then the reminder dialog, then save, which reads
     * both. A null reminder skips the dialog, so the to-do has no notice time. The screen is
     * returned even when save is refused, so callers can check isFinishing.
     */
    private ActivityToDoOperate addTodo(String name, Calendar reminder) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.IntentKeys.TODO_OPERATE_TYPE, Constant.Defination.TODO_CREATE);
        ActivityToDoOperate activity = openOperate(bundle);
        ((EditText) activity.findViewById(R.id.edName)).setText(name);
        if (reminder != null) {
            activity.findViewById(R.id.rlTime).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((DateTimePicker) dialog.findViewById(R.id.dateTimePicker)).setDefaultMillisecond(reminder.getTimeInMillis());
            dialog.findViewById(R.id.tvSure).performClick();
        }
        activity.findViewById(R.id.llSave).performClick();
        return activity;
    }

    /** J24: add a to-do with a reminder and one without; an empty name is refused. */
    @Test
    public void addTodoWithAndWithoutReminder() {
        // Tomorrow at 09:00:00. Milliseconds are left as they are, which does not matter because
        // the stored notice time is compared only to the second.
        Calendar tomorrow9 = Calendar.getInstance();
        tomorrow9.add(Calendar.DATE, 1);
        tomorrow9.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow9.set(Calendar.MINUTE, 0);
        tomorrow9.set(Calendar.SECOND, 0);

        // A name of only spaces counts as empty. It is refused with the name prompt, the screen
        // keeps its add title, and nothing is stored.
        ActivityToDoOperate empty = addTodo("  ", null);
        assertEquals("请输入事项名称", ShadowToast.getTextOfLatestToast());
        assertEquals("添加事项", ((TextView) empty.findViewById(R.id.tvNormalTitle)).getText().toString());
        assertTrue(QueryTodoHelper.getInstance().getTodoListByType(Constant.Defination.TODO_UNCOMPLETE).isEmpty());

        // A reminder in the future is accepted: save shows its toast and closes the screen.
        ActivityToDoOperate report = addTodo("交报告", tomorrow9);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        addTodo("买菜", null);

        List<ToDoBean> list = QueryTodoHelper.getInstance().getTodoListByType(Constant.Defination.TODO_UNCOMPLETE);
        // The index checks below assume the list returns the reminder to-do before the one saved
        // after it.
        assertEquals(2, list.size());
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow9.getTime());
        assertEquals("交报告", list.get(0).getContent());
        // The notice time is stored as text in the form yyyy-MM-dd HH:mm:ss, built from the picked
        // day and hour.
        assertEquals(day + " 09:00:00", list.get(0).getNoticeTime());
        assertEquals("买菜", list.get(1).getContent());
        assertNull(list.get(1).getNoticeTime());
        // the reminder is armed
        AlarmManager alarmManager = (AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // After the reminder save the shadow AlarmManager holds a pending alarm.
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    /** J24: a reminder already past is refused until a new time is picked. */
    @Test
    public void pastReminderIsRefused() {
        // One hour before now is already past when save runs. The toast asks for a new time, the
        // screen stays open and nothing is stored.
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        ActivityToDoOperate activity = addTodo("交报告", hourAgo);
        assertEquals("提醒时间已过期，请重新选择提醒时间", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(QueryTodoHelper.getInstance().getTodoListByType(Constant.Defination.TODO_UNCOMPLETE).isEmpty());
    }

    /** J23: the tab lists uncompleted to-dos, ticking one moves it to the completed list, rows open the edit screen. */
    @Test
    public void tickMovesTodoToCompleted() {
        // Rows are saved straight through the helper, with tdId equal to the name, so the tab
        // opens with two uncompleted to-dos without using the operate screen.
        for (String name : new String[]{"交报告", "买菜"}) {
            ToDoBean bean = new ToDoBean();
            bean.setTdId(name);
            bean.setContent(name);
            bean.setStatus(Constant.Defination.TODO_UNCOMPLETE);
            QueryTodoHelper.getInstance().save(bean);
        }
        FragmentTodo fragment = TabHost.show(new FragmentTodo());
        View root = fragment.requireView();
        assertTrue(TabHost.texts(root).containsAll(List.of("交报告", "买菜")));

        // Ticking the check icon in that row marks it complete; the idle lets the list redraw
        // before the check.
        TabHost.inRow(root, "买菜", R.id.ivCheck).performClick();
        TabHost.idle();
        assertTrue(TabHost.texts(root).contains("交报告"));
        assertNull(TabHost.withText(root, "买菜"));
        // The completed list's first row must carry the complete status, showing the tick changed
        // the stored row and not only the screen.
        assertEquals(Constant.Defination.TODO_COMPLETE,
                QueryTodoHelper.getInstance().getTodoListByType(Constant.Defination.TODO_COMPLETE).get(0).getStatus());

        // vComplete switches the tab to the completed list. Afterwards only the ticked to-do is
        // shown.
        root.findViewById(R.id.vComplete).performClick();
        TabHost.idle();
        assertNotNull(TabHost.withText(root, "买菜"));
        assertNull(TabHost.withText(root, "交报告"));

        TabHost.inRow(root, "买菜", R.id.rlAll).performClick();
        Intent edit = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        Bundle bundle = edit.getBundleExtra(Constant.IntentKeys.BUNDLE);
        assertEquals(Constant.Defination.TODO_MODIFY, bundle.getInt(Constant.IntentKeys.TODO_OPERATE_TYPE));
        assertEquals("买菜", ((ToDoBean) bundle.getSerializable(Constant.IntentKeys.TODO_BEAN)).getContent());
    }
}
