package com.dorvalia.schedule.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Shows a tab fragment in a real activity, as MainActivity does, and reads the texts a user sees. */
class TabHost {

    static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a finger does: down and up at its centre. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle();
    }

    /** The text of the latest toast, also when it shows a view of its own. */
    static String toast() {
        idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null || toast.getView() == null ? text : String.join("", texts(toast.getView()));
    }

    /** Every shown text under root, in tree order. */
    static List<String> texts(View root) {
        List<String> list = new ArrayList<>();
        collect(root, list, null);
        return list;
    }

    static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add(view);
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Gives a roster a rotation over this month, day shift and night shift in turn from the 1st,
     * as the rotation screen saves it.
     */
    static void rotation(String classId) {
        Calendar calendar = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        String last = month + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] names = {"白班", "夜班"};
        for (int i = 0; i < names.length; i++) {
            QueryScheduleHelper.getInstance().saveSchedule(new ScheduleBean(classId + i, names[i], "08:00", "17:00",
                    "schedule_" + (i + 1), "" + i, "" + i));
            QueryCircleDataHelper.getInstance().saveScheduleCircle(List.of(
                    new JoinScheduleToCircle(classId + "j" + i, classId + "c", classId + i, "" + i)));
        }
        QueryCircleDataHelper.getInstance().saveCircle(new CircleBean(classId + "c", classId, "轮班", 1,
                month + "-01", last, Constant.Defination.CLASS_RULE_SUCCESSIVE, 0));
    }

    /** The view with this id in the row that shows text. */
    static View inRow(View root, String text, int id) {
        View view = withText(root, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    private static void collect(View view, List<String> list, java.util.function.Consumer<View> visitor) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (visitor != null) visitor.accept(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), list, visitor);
        }
    }
}
