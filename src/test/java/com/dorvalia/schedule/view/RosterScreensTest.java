/*
 * Drives the roster and rotation screens under Robolectric and checks what they show (toasts,
 * visibility, list rows) and what they save, read back through the query helpers. Each test seeds
 * shift types, rosters and rotations through the Screens helpers and the local roster method. It
 * then starts a screen with a bundle whose operate type picks the mode, taps views in the order a
 * user would, and finally reads the saved beans. Shifts seeded by shifts() get ids s0, s1, ...,
 * which is how rotation() and the temp day changes refer to them. Dates come from day(offset), so
 * every expectation follows today's date.
 */
package com.dorvalia.schedule.view;

import static com.dorvalia.schedule.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.QueryClassScheduleDateHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.activity.ActivityCircleManage;
import com.dorvalia.schedule.view.activity.ActivityClass;
import com.dorvalia.schedule.view.activity.ActivityClassManage;
import com.dorvalia.schedule.view.activity.ActivityClassOperate;
import com.dorvalia.schedule.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rosters and their rotations: J8 to J13. */
@RunWith(RobolectricTestRunner.class)
public class RosterScreensTest {

    /**
     * Collects the rotation's shift type names in list order for comparing with List.of(...);
     * resetScheduleList is called before getScheduleList is read.
     */
    private static List<String> cycle(CircleBean circle) {
        List<String> names = new ArrayList<>();
        circle.resetScheduleList();
        for (ScheduleBean bean : circle.getScheduleList()) names.add(bean.getTypeName());
        return names;
    }

    /**
     * Saves a roster with this id and name, using the current time in millis as text for the third
     * value, and returns the bean so a test can pass it in a bundle.
     */
    private static ClassBean roster(String cId, String name) {
        ClassBean bean = new ClassBean(cId, name, "" + System.currentTimeMillis());
        QueryClassDataHelper.getInstance().saveClass(bean);
        return bean;
    }

    /** J8, with the checks the screen makes in their order. */
    @Test
    public void createRosterAWithRotationFromTodayForAMonth() {
        // The shift types 早, 中 and 休 get the ids s0, s1 and s2.
        shifts("早", "中", "休");
        // CLASS_CREATE with no beans makes the screen create a new roster together with its first
        // rotation.
        ActivityClass activity = start(ActivityClass.class, bundle(Constant.Defination.CLASS_CREATE));
        EditText name = activity.findViewById(R.id.edScheduleName);
        View create = activity.findViewById(R.id.llCreate);
        // Each refused save below tests one rule, in the screen's order: name, end date, cycle,
        // today's shift. A later message only appears once every earlier rule passes.
        name.setText("");
        click(create);
        assertEquals("请输入排班表名称", toast());
        name.setText("A");
        // the end wheel stops at today, which is the start
        click(activity.findViewById(R.id.llEndDate));
        // An end on the start day itself is refused with the same message as an end before it.
        pick(0);
        click(create);
        assertEquals("结束日期不能早于起始日期", toast());
        click(activity.findViewById(R.id.llEndDate));
        // One month from now: picked on the 15th of a month, the end lands on the 15th of the
        // next, and the saved end date must be that day as yyyy-MM-dd.
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.add(java.util.Calendar.MONTH, 1);
        pick(month.getTimeInMillis());
        click(create);
        assertEquals("请设置轮班周期", toast());
        // Tapping shifts in the default list appends them to the cycle in tap order, and the saved
        // cycle keeps that order.
        View all = activity.findViewById(R.id.rvScheduleDefault);
        click(all, "早");
        click(all, "中");
        click(all, "休");
        click(create);
        assertEquals("请选择今日班次", toast());
        click(activity.findViewById(R.id.rlDefault));
        // Today's shift is chosen in the latest dialog by tapping the row that shows 早.
        click(dialog(), "早", R.id.rlAll);
        click(create);

        assertEquals("保存成功！", toast());
        assertTrue(activity.isFinishing());
        // get(0) is enough because this roster is the only one saved in the test.
        ClassBean a = QueryClassDataHelper.getInstance().getAllClassList().get(0);
        assertEquals("A", a.getClassName());
        CircleBean circle = QueryCircleDataHelper.getInstance().getCircleListByClassId(a.getCId()).get(0);
        assertEquals(List.of("早", "中", "休"), cycle(circle));
        // Today's shift 早 is position 0 of the cycle, so the first schedule position is 0. The
        // first rotation of a roster gets the suffix 1.
        assertEquals(day(0), circle.getStartDate());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(month.getTime()), circle.getEndDate());
        assertEquals("轮班周期-1", circle.getName());
        assertEquals(0, circle.getFirstSchedulePosition());
    }

    /** J9: a second rotation skipping weekends; the day changes inside its dates are dropped. */
    @Test
    public void addRotationToRoster_dropsDayChangesInItsDates() {
        // Only 早 and 中 exist here, with the ids s0 and s1.
        shifts("早", "中");
        ClassBean a = roster("a", "A");
        // An earlier rotation, from 40 to 10 days ago, makes the new one the roster's second, so
        // it is numbered 2.
        rotation("c1", "a", 1, day(-40), day(-10), 0, "s0");
        // t1, three days ahead, is expected to be dropped by the new rotation; t2, twenty days
        // back, lies only in the old rotation's dates and must remain.
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(new ClassScheduleTempBean("t1", "a", day(3), "s0"));
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(new ClassScheduleTempBean("t2", "a", day(-20), "s0"));
        // CLASS_CREATE_CIRCLE with roster A hides the name row, since the roster already exists.
        ActivityClass activity = start(ActivityClass.class, bundle(Constant.Defination.CLASS_CREATE_CIRCLE, a));
        assertEquals(View.GONE, activity.findViewById(R.id.llClassName).getVisibility());
        View all = activity.findViewById(R.id.rvScheduleDefault);
        // The taps go 中 then 早, so the cycle is [中, 早] and today's 早 sits at position 1.
        click(all, "中");
        click(all, "早");
        // This llCheck tap is what the CLASS_RULE_WEEKEND assertion below depends on.
        click(activity.findViewById(R.id.llCheck));
        click(activity.findViewById(R.id.rlDefault));
        click(dialog(), "早", R.id.rlAll);
        click(activity.findViewById(R.id.llCreate));

        assertEquals("保存成功！", toast());
        // get(1): the seeded rotation c1 is index 0 and the new one index 1.
        CircleBean circle = QueryCircleDataHelper.getInstance().getCircleListByClassId("a").get(1);
        assertEquals("轮班周期-2", circle.getName());
        assertEquals(List.of("中", "早"), cycle(circle));
        assertEquals(1, circle.getFirstSchedulePosition());
        assertEquals(Constant.Defination.CLASS_RULE_WEEKEND, circle.getRule());
        // Saving also records the new rotation in AppConfig as the chosen one for roster a.
        assertEquals(circle.getCId(), AppConfig.getChooseCircle("a").getcId());
        assertEquals(List.of(day(-20)), new ArrayList<>(QueryClassScheduleDateHelper.getInstance().getScheduleListByClassId("a").keySet()));
    }

    /** J9: today's shift stays the one picked when a shift before it is removed and when it is dragged. */
    @Test
    public void todayShiftFollowsRemoveAndDrag() throws Exception {
        shifts("早", "中", "休");
        ClassBean a = roster("a", "A");
        ActivityClass activity = start(ActivityClass.class, bundle(Constant.Defination.CLASS_CREATE_CIRCLE, a));
        // The cycle becomes [早, 中, 休] with 休 as today's shift, at position 2.
        chooseRotation(activity, "休", "早", "中", "休");
        androidx.recyclerview.widget.RecyclerView cycle = activity.findViewById(R.id.rvScheduleChoose);
        // Removing 早 moves 休 to position 1, and today's choice must move with it.
        click(cycle, "早", R.id.ivClose);
        // the drag of 休 onto 中, as the touch helper reports it
        java.lang.reflect.Field helper = ActivityClass.class.getDeclaredField("chooseItemTouchHelper");
        helper.setAccessible(true);
        java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // Lets pending layout run, so that view holders exist for adapter positions 0 and 1 before
        // the move is reported.
        idle();
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(helper.get(activity))).onMove(cycle,
                cycle.findViewHolderForAdapterPosition(1), cycle.findViewHolderForAdapterPosition(0));
        // After the move the cycle is [休, 中] and 休 sits at position 0, which is what the
        // assertions expect.
        click(activity.findViewById(R.id.llCreate));

        assertEquals("保存成功！", toast());
        CircleBean circle = QueryCircleDataHelper.getInstance().getCircleListByClassId("a").get(0);
        assertEquals(List.of("休", "中"), cycle(circle));
        assertEquals(0, circle.getFirstSchedulePosition());
    }

    /** J10: the rotation's shifts come back; a changed cycle replaces the old one in place. */
    @Test
    public void editRotation_keepsItsNameAndReplacesItsCycle() {
        shifts("早", "中", "休");
        ClassBean a = roster("a", "A");
        // Rotation c1 cycles s0 and s1 (早, 中) with first position 1, so the screen shows 中 as
        // today's shift.
        CircleBean old = rotation("c1", "a", 1, day(0), day(30), 1, "s0", "s1");
        // The weekend rule is saved before the screen opens, so the test can check that the rule
        // survives the edit.
        old.setRule(Constant.Defination.CLASS_RULE_WEEKEND);
        QueryCircleDataHelper.getInstance().updateCircle(old);
        ActivityClass activity = start(ActivityClass.class, bundle(Constant.Defination.CLASS_MODIFY_CIRCLE, a, old));
        View cycle = activity.findViewById(R.id.rvScheduleChoose);
        assertEquals("中", ((TextView) activity.findViewById(R.id.tvDefault)).getText().toString());
        // Removing 早 and then adding 休 gives the cycle [中, 休].
        click(cycle, "早", R.id.ivClose);
        click(activity.findViewById(R.id.rvScheduleDefault), "休");
        click(activity.findViewById(R.id.llCreate));

        assertEquals("保存成功！", toast());
        CircleBean circle = QueryCircleDataHelper.getInstance().getCircleById("c1");
        assertEquals("轮班周期-1", circle.getName());
        assertEquals(List.of("中", "休"), cycle(circle));
        assertEquals(Constant.Defination.CLASS_RULE_WEEKEND, circle.getRule());
        // A count of 1 shows that the edit replaced c1 instead of adding a second rotation.
        assertEquals(1, QueryCircleDataHelper.getInstance().getAllCircleCountByClassId("a"));
    }

    /** J11 */
    @Test
    public void renameRosterOnItsOwnScreen() {
        ClassBean a = roster("a", "A");
        // bundle(0, a) files roster a under CLASS_BEAN, and the name field is filled in from it.
        ActivityClassOperate activity = start(ActivityClassOperate.class, bundle(0, a));
        EditText name = activity.findViewById(R.id.edClassName);
        assertEquals("A", name.getText().toString());
        name.setText("");
        // An empty name is refused with the same message the create screen uses.
        click(activity.findViewById(R.id.tvRightText));
        assertEquals("请输入排班表名称", toast());
        name.setText("B");
        click(activity.findViewById(R.id.tvRightText));
        assertEquals("保存成功！", toast());
        assertEquals("B", QueryClassDataHelper.getInstance().getClassById("a").getClassName());
    }

    /** J12: rename through the input dialog, delete after the warning, open a roster's rotations. */
    @Test
    public void manageRosters() {
        roster("a", "A");
        roster("b", "B");
        ActivityClassManage activity = start(ActivityClassManage.class, null);
        View list = activity.findViewById(R.id.rvClass);
        // The row's edit icon opens an input dialog, and dialog() reads the latest one shown.
        click(list, "A", R.id.tv_edit);
        ((EditText) dialog().findViewById(R.id.edInput)).setText("A2");
        click(dialog().findViewById(R.id.tvSure));
        assertEquals("A2", QueryClassDataHelper.getInstance().getClassById("a").getClassName());
        click(list, "B", R.id.tv_delete);
        // Delete warns first; only the tvSure tap removes roster b from the database and its row
        // from the list.
        assertTrue(withText(dialog(), "排班表一旦删除，\n不可复原，请慎重") != null);
        click(dialog().findViewById(R.id.tvSure));
        assertNull(QueryClassDataHelper.getInstance().getClassById("b"));
        assertNull(withText(list, "B"));

        // Tapping the body of a row starts ActivityCircleManage with that roster serialized under
        // CLASS_BEAN in the bundle.
        click(list, "A2", R.id.rlAll);
        Intent intent = started();
        assertEquals(ActivityCircleManage.class.getName(), intent.getComponent().getClassName());
        assertEquals("a", ((ClassBean) intent.getBundleExtra(Constant.IntentKeys.BUNDLE)
                .getSerializable(Constant.IntentKeys.CLASS_BEAN)).getCId());
    }

    /** J12: 我的排班表 offers no delete; deleting the roster that the calendar shows falls back to it. */
    @Test
    public void deleteChosenRoster_fallsBackToMyRoster() {
        shifts("早", "中");
        // Rotation c0 under roster id "0" is what the circle screen is expected to list once the
        // fallback to 我的排班表 happens.
        rotation("c0", "0", 1, day(0), day(30), 0, "s0", "s1");
        // Makes the new roster 外科 the chosen one, so the calendar shows it before the delete.
        AppConfig.setChooseClass(roster("w", "外科"));
        // MainActivity is kept alive so the test can check that its title follows a delete made on
        // another screen.
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityClassManage activity = start(ActivityClassManage.class, null);
        View mine = withText(activity.findViewById(R.id.rvClass), "我的排班表");
        while (!(mine.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) mine = (View) mine.getParent();
        assertTrue(withText(mine, "编辑") != null);
        assertNull(withText(mine, "删除"));
        // withText taps the first 删除 it finds, which is on 外科's row, since 我的排班表 has none.
        click(activity.findViewById(R.id.rvClass), "删除");
        click(dialog().findViewById(R.id.tvSure));

        assertEquals("我的排班表", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // With a null bundle the circle screen shows the chosen roster, which after the delete is
        // 我的排班表.
        ActivityCircleManage circles = start(ActivityCircleManage.class, null);
        assertEquals("我的排班表", ((TextView) circles.findViewById(R.id.tvClassName)).getText().toString());
        assertTrue(withText(circles.findViewById(R.id.rvCircle), "轮班周期-1") != null);
    }

    /** J13: the rotation rows, deleting one with its own day changes, switching the roster. */
    @Test
    public void manageRotationsOfRoster() {
        shifts("早", "中");
        ClassBean a = roster("a", "A");
        roster("b", "B");
        // Fixed 2024 dates: t1 on Jan 5 lies inside c1's January range, and t2 on Mar 5 inside
        // c2's March range.
        rotation("c1", "a", 1, "2024-01-01", "2024-01-31", 0, "s0", "s1");
        rotation("c2", "a", 2, "2024-03-01", "2024-03-31", 0, "s1");
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(new ClassScheduleTempBean("t1", "a", "2024-01-05", "s0"));
        QueryClassScheduleDateHelper.getInstance().saveClassScheduleDateTemp(new ClassScheduleTempBean("t2", "a", "2024-03-05", "s0"));
        ActivityCircleManage activity = start(ActivityCircleManage.class, bundle(0, a));
        View list = activity.findViewById(R.id.rvCircle);
        assertTrue(withText(list, "轮班周期-2") != null);

        click(list, "轮班周期-1", R.id.ivDelete);
        // This confirmation is a platform AlertDialog, and button -1 is its positive button,
        // DialogInterface.BUTTON_POSITIVE.
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1));
        assertEquals("删除成功！", toast());
        assertNull(QueryCircleDataHelper.getInstance().getCircleById("c1"));
        assertNull(withText(list, "轮班周期-1"));
        // Deleting c1 removed only the day change inside its own dates, so only Mar 5 remains.
        assertEquals(List.of("2024-03-05"), new ArrayList<>(QueryClassScheduleDateHelper.getInstance().getScheduleListByClassId("a").keySet()));

        click(list, "轮班周期-2", R.id.llAll);
        // Tapping the row of a rotation opens ActivityClass on it.
        assertEquals(ActivityClass.class.getName(), started().getComponent().getClassName());

        // tvChange opens a popup of rosters. Picking B switches the title and the list, so A's
        // rotation disappears.
        click(activity.findViewById(R.id.tvChange));
        View pop = popup();
        click(pop, "B", R.id.rlAll);
        assertEquals("B", ((TextView) activity.findViewById(R.id.tvClassName)).getText().toString());
        assertNull(withText(list, "轮班周期-2"));
    }
}
