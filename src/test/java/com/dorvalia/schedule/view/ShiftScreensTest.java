/*
 * Tests the shift-type screens: creating and editing a shift, reordering, deleting and opening
 * shifts in the list, recreating the list screen, and the result the choose screen returns.
 * Screens are started through Screens.start with bundles carrying an operate type and a shift id.
 * Results are read back through QueryScheduleHelper, and the reorder checks compare the order
 * getAllSchedule returns.
 */
package com.dorvalia.schedule.view;

import static com.dorvalia.schedule.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.activity.ActivityScheduleChoose;
import com.dorvalia.schedule.view.activity.ActivityScheduleManage;
import com.dorvalia.schedule.view.activity.ActivityScheduleOperate;
import com.dorvalia.schedule.view.fragment.FragmentScheduleManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Shift types: J14 and J15. */
@RunWith(RobolectricTestRunner.class)
public class ShiftScreensTest {

    /**
     * Bundle for the operate screen: the mode plus the shift id, which is null when creating.
     */
    private static Bundle operate(int type, String sId) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.IntentKeys.SCHEDULE_OPERATE, type);
        bundle.putString(Constant.IntentKeys.SCHEDULE_ID, sId);
        return bundle;
    }

    /**
     * Today at this hour and minute; the seconds and millis stay as now, which does not show in
     * HH:mm text.
     */
    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Shift names in the order that getAllSchedule returns them.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (ScheduleBean bean : QueryScheduleHelper.getInstance().getAllSchedule()) names.add(bean.getTypeName());
        return names;
    }

    /** J14: a new shift "夜" over the night, with the screen's checks; then renamed in edit mode. */
    @Test
    public void createNightShiftThenRenameIt() {
        // The checks run in the screen's order: name, start time, end time. Each message appears
        // only once every earlier field is filled.
        ActivityScheduleOperate activity = start(ActivityScheduleOperate.class, operate(Constant.Defination.SCHEDULE_CREATE, null));
        assertEquals("新建班次", ((TextView) activity.findViewById(R.id.tvNormalTitle)).getText().toString());
        View save = activity.findViewById(R.id.tvBtn);
        click(save);
        assertEquals("请填写班次名称", toast());
        EditText name = activity.findViewById(R.id.edScheduleName);
        name.setText("夜");
        click(save);
        assertEquals("请设置班次开始时间", toast());
        click(activity.findViewById(R.id.llStartDate));
        pick(at(22, 0));
        click(save);
        assertEquals("请设置结束开始时间", toast());
        click(activity.findViewById(R.id.llEndDate));
        pick(at(6, 30));
        // An end earlier than the start, 22:00 to 06:30, is accepted as a shift that runs
        // overnight.
        assertEquals("夜 22:00-06:30", ((TextView) activity.findViewById(R.id.tvSchedule)).getText().toString());
        click(save);
        assertEquals("保存成功", toast());
        ScheduleBean night = QueryScheduleHelper.getInstance().getAllSchedule().get(0);
        assertEquals("22:00", night.getStartTime());
        assertEquals("06:30", night.getEndTime());
        // The first shift saved gets the color schedule_1.
        assertEquals("schedule_1", night.getColorName());

        // Edit mode loads the shift by its id and saves through tvRightText instead of tvBtn.
        activity = start(ActivityScheduleOperate.class, operate(Constant.Defination.SCHEDULE_MODIFY, night.getSId()));
        assertEquals("编辑班次", ((TextView) activity.findViewById(R.id.tvNormalTitle)).getText().toString());
        name = activity.findViewById(R.id.edScheduleName);
        assertEquals("夜", name.getText().toString());
        name.setText("夜班夜班");
        click(activity.findViewById(R.id.tvRightText));
        // 夜班夜班 has four characters, one more than the three allowed.
        assertEquals("班次名称不能超过3个字符", toast());
        name.setText("晚");
        click(activity.findViewById(R.id.tvRightText));
        assertEquals("晚", QueryScheduleHelper.getInstance().getScheduleById(night.getSId()).getTypeName());
        // The rename updated the shift in place, so there is still exactly one shift.
        assertEquals(1, names().size());
    }

    /** J15: a new shift sits last; moved to the top in edit mode, the order is kept; delete; open. */
    @Test
    public void reorderDeleteAndOpenShifts() throws Exception {
        shifts("早", "中", "休");
        // Shift n gets null as its last constructor value, unlike the shifts from shifts(), and is
        // expected at adapter position 3.
        QueryScheduleHelper.getInstance().saveSchedule(new ScheduleBean("n", "夜", "22:00", "06:00", "schedule_4", "1", null));
        ActivityScheduleManage activity = start(ActivityScheduleManage.class, null);
        RecyclerView list = activity.findViewById(R.id.rvSchedule);
        TextView edit = activity.findViewById(R.id.tvRightText);
        // Edit mode changes the label to 完成 and hides tvBtn.
        click(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvBtn).getVisibility());
        // the drag of the last row onto the first, as the touch helper reports it
        FragmentScheduleManage fragment = (FragmentScheduleManage) activity.getSupportFragmentManager()
                .findFragmentByTag("FragmentScheduleManage");
        // The fragment's private callback is reached by reflection, so the move can be reported as
        // a drag would report it.
        Field field = FragmentScheduleManage.class.getDeclaredField("myItemTouchHelper");
        field.setAccessible(true);
        ((ItemTouchHelper.Callback) field.get(fragment)).onMove(list,
                list.findViewHolderForAdapterPosition(3), list.findViewHolderForAdapterPosition(0));
        // Tapping 完成 leaves edit mode and keeps the new order, with 夜 first.
        click(edit);
        assertEquals(List.of("夜", "早", "中", "休"), names());

        // Edit mode again brings back the delete icons; a delete asks for confirmation in a dialog
        // first.
        click(edit);
        click(list, "休", R.id.ivDelete);
        click(dialog().findViewById(R.id.tvSure));
        assertEquals(List.of("夜", "早", "中"), names());
        assertNull(withText(list, "休"));

        // Outside edit mode a row tap opens the shift, and the started intent carries s0 for 早.
        click(edit);
        click(list, "早", R.id.rlAll);
        Intent intent = started();
        assertEquals(ActivityScheduleOperate.class.getName(), intent.getComponent().getClassName());
        assertEquals("s0", intent.getBundleExtra(Constant.IntentKeys.BUNDLE).getString(Constant.IntentKeys.SCHEDULE_ID));
    }

    /** J15: after the screen is recreated (a turn of the device) one list shows and 编辑 reaches it. */
    @Test
    public void recreatedShiftScreenKeepsOneList() {
        shifts("早");
        // recreate() rebuilds the activity as a device turn does. The fragment manager must then
        // hold a single fragment, not a restored one plus a new one.
        ActivityScheduleManage activity = org.robolectric.Robolectric.buildActivity(ActivityScheduleManage.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        click(activity.findViewById(R.id.tvRightText));
        assertEquals(View.GONE, activity.findViewById(R.id.tvBtn).getVisibility());
    }

    /** J15: a shift with a start but no end time is listed as such. */
    @Test
    public void shiftWithoutEndTimeIsListed() {
        // The end time is null, and the list shows 08:00~- with a trailing space.
        QueryScheduleHelper.getInstance().saveSchedule(new ScheduleBean("h", "值", "08:00", null, "schedule_1", "0", "0"));
        ActivityScheduleManage activity = start(ActivityScheduleManage.class, null);
        idle();
        assertEquals("08:00~- ", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
    }

    /** The shift-choice screen (nothing opens it) answers with the tapped row's position. */
    @Test
    public void chooseShiftScreenReturnsThePickedPosition() {
        shifts("早", "中");
        Bundle bundle = new Bundle();
        // The screen reads its list from the bundle as a serialized ArrayList.
        bundle.putSerializable(Constant.IntentKeys.SCHEDULE_LIST, new ArrayList<>(QueryScheduleHelper.getInstance().getAllSchedule()));
        ActivityScheduleChoose activity = start(ActivityScheduleChoose.class, bundle);
        click(activity.findViewById(R.id.rvSchedule), "中", R.id.rlAll);
        click(activity.findViewById(R.id.tvBtn));
        // Result code 1, and position 1 for 中, the second row.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra(Constant.IntentKeys.SCHEDULE_POSITION, 0));
    }
}
