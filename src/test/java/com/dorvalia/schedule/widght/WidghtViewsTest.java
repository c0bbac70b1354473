/*
 * Checks two custom widgets inside a plain Robolectric activity. The statistics view is fed a
 * count map under a locale that writes decimals with a comma. NoSpaceTextView must keep its
 * padding across repeated measures.
 */
package com.dorvalia.schedule.widght;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Locale;

/** The statistics bars and the day number view. */
@RunWith(RobolectricTestRunner.class)
public class WidghtViewsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void statisticsDrawUnderACommaLocale() {
        Locale old = Locale.getDefault();
        // The German locale writes decimals with a comma; the finally block restores the old
        // default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            HashMap<ScheduleBean, Integer> counts = new HashMap<>();
            // Puts two separate shift beans with the same name and colour into the map, with
            // counts 2 and 3. The view is expected to add one row per map entry.
            for (int days = 2; days <= 3; days++) {
                ScheduleBean shift = new ScheduleBean();
                shift.setTypeName("早");
                shift.setColorName("schedule_1");
                counts.put(shift, days);
            }
            ViewStatisticSchedule view = new ViewStatisticSchedule(activity);
            view.setScheduleCountMap(counts);
            assertEquals(2, ((ViewGroup) view.findViewById(R.id.llContainer)).getChildCount());
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void dayNumberKeepsItsPadding() {
        NoSpaceTextView view = new NoSpaceTextView(activity);
        view.setPadding(10, 10, 10, 10);
        view.setText("12");
        // Measuring twice shows that the top padding, whatever the view sets it to, does not drift
        // between measures, while the other sides keep the 10 that was set.
        view.measure(0, 0);
        int top = view.getPaddingTop();
        view.measure(0, 0);
        assertEquals(10, view.getPaddingLeft());
        assertEquals(10, view.getPaddingRight());
        assertEquals(10, view.getPaddingBottom());
        assertEquals(top, view.getPaddingTop());
    }
}
