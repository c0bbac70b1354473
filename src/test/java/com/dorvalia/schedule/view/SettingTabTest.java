/*
 * Shows the settings fragment through TabHost and checks the month's shift statistics and where
 * each row leads. Row taps go through the local click, which idles the looper past the repeat
 * guard, taps, and returns the next activity the application started, or null when the tap started
 * none.
 */
package com.dorvalia.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvalia.common.view.activity.ActivityWebView;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.appwidget.DesktopWidgetActivity;
import com.dorvalia.schedule.view.activity.ActivityCircleManage;
import com.dorvalia.schedule.view.activity.ActivityClassManage;
import com.dorvalia.schedule.view.activity.ActivityScheduleManage;
import com.dorvalia.schedule.view.fragment.FragmentSetting;
import com.dotools.dtcommon.privacy.ICPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {

    /**
     * Root view of the shown fragment; each test must set it before calling click.
     */
    private View root;

    private Intent click(int id) {
        // the buttons ignore a second click within half a second
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        root.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent it returns, so each call sees only what the
        // latest tap started.
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /**
     * Reads a private String field of a bar view by reflection; the field must be declared on the
     * item's own class, since getDeclaredField does not search superclasses.
     */
    private static String field(Object item, String name) throws Exception {
        Field field = item.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(item);
    }

    /** J29: the statistics show how many days of each shift the roster has this month. */
    @Test
    public void statisticsCountShiftDaysOfMonth() throws Exception {
        TabHost.rotation("0");
        root = TabHost.show(new FragmentSetting()).requireView();
        ViewGroup bars = root.findViewById(R.id.llContainer);
        Map<String, String> counts = new HashMap<>();
        for (int i = 0; i < bars.getChildCount(); i++) {
            // The map is keyed by shift name, so two bars with the same name would collapse into
            // one entry.
            counts.put(field(bars.getChildAt(i), "scheduleText"), field(bars.getChildAt(i), "dayText"));
        }
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // The expected split halves the month: a 31-day month gives 白班 16 and 夜班 15, and a 30-day
        // month gives 15 and 15.
        assertEquals(Map.of("白班", "" + (days + 1) / 2, "夜班", "" + days / 2), counts);
        assertEquals(View.GONE, root.findViewById(R.id.tvEmpty).getVisibility());
    }

    /** J30, J31, J32: each row opens its page. */
    @Test
    public void rowsOpenTheirPages() {
        root = TabHost.show(new FragmentSetting()).requireView();
        assertEquals(ActivityClassManage.class.getName(), click(R.id.rlClass).getComponent().getClassName());
        assertEquals(ActivityScheduleManage.class.getName(), click(R.id.rlSchedule).getComponent().getClassName());
        assertEquals(ActivityCircleManage.class.getName(), click(R.id.rlCircle).getComponent().getClassName());

        // Feedback sends an ACTION_SENDTO intent instead of opening a screen, so only the action
        // is checked.
        assertEquals(Intent.ACTION_SENDTO, click(R.id.llFeedBack).getAction());
        Intent about = click(R.id.llAbout);
        assertEquals(ActivityWebView.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getBundleExtra(Constant.IntentKeys.BUNDLE).getString(Constant.IntentKeys.TITLE));
        assertEquals("用户协议", click(R.id.rlXieyi).getBundleExtra(Constant.IntentKeys.BUNDLE).getString(Constant.IntentKeys.TITLE));
        assertEquals("隐私声明", click(R.id.rlYinsi).getBundleExtra(Constant.IntentKeys.BUNDLE).getString(Constant.IntentKeys.TITLE));
        assertEquals(ICPActivity.class.getName(), click(R.id.case_number).getComponent().getClassName());
        // The skin row starts nothing; it shows a dialog, whose texts are checked instead.
        click(R.id.rlSkin);
        assertTrue(TabHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("敬请期待"));

        Intent widget = click(R.id.rlWeight);
        assertEquals(DesktopWidgetActivity.class.getName(), widget.getComponent().getClassName());
        // Starting the page with the intent the row sent checks that the page actually opens and
        // shows its title.
        DesktopWidgetActivity page = Robolectric.buildActivity(DesktopWidgetActivity.class, widget).setup().get();
        assertEquals("桌面组件", ((TextView) page.findViewById(R.id.tvNormalTitle)).getText().toString());
    }
}
