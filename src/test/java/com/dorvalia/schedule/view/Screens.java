/*
 * Test helpers that start activities with the bundle the app passes, tap views after letting the
 * main looper run, and find views by the text they show. They also read the latest dialog, popup,
 * toast and started intent, and seed shift types and rotations into the database. Every tap goes
 * through click(View), which waits out a half-second repeat guard for each view, so repeated taps
 * on one view take real time. Text lookups search only visible views, depth-first, and return the
 * first match.
 */
package com.dorvalia.schedule.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Starts the screens as the app does and acts on their views as a user does. */
class Screens {

    /**
     * Puts bundle under IntentKeys.BUNDLE, where the screens read it, and runs the activity
     * through Robolectric's setup, up to resumed and visible.
     */
    static <A extends Activity> A start(Class<A> cls, Bundle bundle) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), cls);
        if (bundle != null) intent.putExtra(Constant.IntentKeys.BUNDLE, bundle);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** On the roster screen: taps the rotation's shifts in order, then today's shift in its dialog. */
    static void chooseRotation(Activity screen, String today, String... shifts) {
        View all = screen.findViewById(R.id.rvScheduleDefault);
        for (String shift : shifts) click(all, shift);
        click(screen.findViewById(R.id.rlDefault));
        click(dialog(), today, R.id.rlAll);
    }

    /**
     * Sets the operate type and files each bean by its kind: a CircleBean under CIRCLE_BEAN,
     * anything else under CLASS_BEAN. A second bean of the same kind overwrites the first, and a
     * bean that is not Serializable fails the cast.
     */
    static Bundle bundle(int type, Object... beans) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, type);
        for (Object bean : beans) {
            bundle.putSerializable(bean instanceof CircleBean ? Constant.IntentKeys.CIRCLE_BEAN
                    : Constant.IntentKeys.CLASS_BEAN, (java.io.Serializable) bean);
        }
        return bundle;
    }

    /**
     * Time of the last tap on each view; weak keys let the views of finished screens be collected.
     */
    private static final java.util.Map<View, Long> clicked = new java.util.WeakHashMap<>();

    /** Lays out and taps; a view tapped before waits out its double-click guard first. */
    static void click(View view) {
        // Runs queued main-looper work first, so layout and posted tasks are done before the tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Example: a view tapped at t=1000 and again at t=1200 waits 1000+510-1200 = 310 ms. A
        // view never tapped gives 510 minus the current time, which is negative, so there is no
        // wait.
        long wait = clicked.getOrDefault(view, 0L) + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException ignored) {
            }
        }
        clicked.put(view, System.currentTimeMillis());
        view.performClick();
        // Idles again so that toasts, dialogs and started activities caused by the tap are there
        // for the next assertion.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Taps the shown view with this text under root. */
    static void click(View root, String text) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        click(withText(root, text));
    }

    /** Taps the view with this id in the row that shows text. */
    static void click(View root, String text, int id) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        View view = withText(root, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        click(view.findViewById(id));
    }

    static void idle() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Taps the list row that shows text. */
    static void clickRow(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        click(view);
    }

    static View withText(View root, String text) {
        // Invisible and gone subtrees are skipped, so hidden rows never match; children are
        // searched in index order.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the decor view of the latest dialog shown, so findViewById reaches the dialog's
     * whole layout.
     */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Sets the open date-time dialog's wheels to millis and confirms. */
    static void pick(long millis) {
        View dialog = dialog();
        ((com.loper7.date_time_picker.DateTimePicker) dialog.findViewById(R.id.dateTimePicker)).setDefaultMillisecond(millis);
        click(dialog.findViewById(R.id.tvSure));
    }

    static View popup() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow().getContentView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /**
     * Today plus offset days, as yyyy-MM-dd in the default time zone; Calendar carries the result
     * over month and year ends, so offset -1 on March 1 gives the last day of February.
     */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Saves shift types, the first on top of the list, with ids s0, s1, ... */
    static void shifts(String... names) {
        // Shift i gets id s{i} and color schedule_{i+1}. The last constructor value falls from
        // names.length down to 1, which gives the first name the highest value.
        for (int i = 0; i < names.length; i++) {
            QueryScheduleHelper.getInstance().saveSchedule(new ScheduleBean("s" + i, names[i], "08:00", "16:00",
                    "schedule_" + (i + 1), "" + i, "" + (names.length - i)));
        }
    }

    /** Saves a rotation of roster classId over the shifts with these ids, as the rotation screen does. */
    static CircleBean rotation(String cId, String classId, int number, String start, String end, int first, String... sIds) {
        // Every seeded rotation uses the successive rule, and first is stored as its first
        // schedule position.
        CircleBean circle = new CircleBean(cId, classId, "轮班周期-" + number, number, start, end,
                Constant.Defination.CLASS_RULE_SUCCESSIVE, first);
        QueryCircleDataHelper.getInstance().saveCircle(circle);
        // Each shift is joined with the id cId+i and its index as text, which keeps the cycle
        // order: c1 over s0 and s1 gives the joins c10 and c11.
        for (int i = 0; i < sIds.length; i++) {
            QueryCircleDataHelper.getInstance().saveScheduleCircle(java.util.List.of(
                    new JoinScheduleToCircle(cId + i, cId, sIds[i], "" + i)));
        }
        return circle;
    }
}
