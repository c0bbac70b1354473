/*
 * Checks the launch screen and the main screen's tab bar under Robolectric, advancing the main
 * looper's clock to let the launch timer run. On a first start, the launch screen shows an
 * agreement dialog and opens MainActivity only after it is accepted, which clears the first-start
 * flag. Declining closes the screen and keeps the flag. On later starts, set up through the
 * first-launch preference, the screen waits out its timer and opens MainActivity once. The last
 * test taps each bottom tab, checks that exactly one fragment is visible, and checks that back
 * must be pressed twice to quit.
 */
package com.dorvalia.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvalia.common.util.SharedPreferenceUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.service.NoticeService;
import com.dorvalia.schedule.view.activity.ActivityLaunch;
import com.dorvalia.schedule.view.activity.MainActivity;
import com.dorvalia.schedule.view.fragment.FragmentCalendar;
import com.dorvalia.schedule.view.fragment.FragmentNotice;
import com.dorvalia.schedule.view.fragment.FragmentSetting;
import com.dorvalia.schedule.view.fragment.FragmentTeam;
import com.dorvalia.schedule.view.fragment.FragmentTodo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J1 (launch with the agreement on the first start) and J2 (the five tabs, back twice to quit). */
@RunWith(RobolectricTestRunner.class)
public class LaunchMainTest {

    /**
     * Advances the main looper's clock, running any delayed posts, such as the launch timer, that
     * fall due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstStart_agreementThenMain_laterStartGoesStraightOn() {
        assertTrue(AppConfig.isFirstStart());
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Five seconds is past the launch timer, so nothing may start while the dialog waits for
        // an answer.
        idle(5);
        assertNull("nothing opens before the agreement", shadowOf(launch).getNextStartedActivity());

        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(5);
        assertFalse(AppConfig.isFirstStart());
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // The launch screen finishes itself once MainActivity is started.
        assertTrue(launch.isFinishing());

        // Clears the recorded dialogs so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        ActivityLaunch again = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        idle(5);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** J1: a later start keeps the launch screen for its whole timer (about 3 s) and opens the main screen once. */
    @Test
    public void laterStart_mainOpensOnceAfterTheTimer() {
        // Marks the app as started before, so no agreement dialog appears.
        SharedPreferenceUtil.setParam(Constant.SharedPreferencesKey.sp_first_launch, 1);
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        // At 2.5 s the timer is still running, so nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(launch).getNextStartedActivity());
        idle(5);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent from the queue, so null here means
        // MainActivity was started only once.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void firstStart_declineLeaves() {
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(5);
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
        // Declining leaves the flag set, so the agreement shows again on the next start.
        assertTrue(AppConfig.isFirstStart());
    }

    @Test
    public void main_tabsOpenTheirFragments_backTwiceQuits() {
        SharedPreferenceUtil.setParam(Constant.SharedPreferencesKey.sp_first_launch, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Creating the main screen starts the notice service before any tab is touched.
        assertEquals(NoticeService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertShown(main, FragmentCalendar.class);
        // The tab and fragment arrays pair up by index. The loop ends on the calendar tab, back
        // where the screen started.
        int[] tabs = {R.id.mtTeam, R.id.mt2, R.id.mt3, R.id.mt4, R.id.mt1};
        Class<?>[] fragments = {FragmentTeam.class, FragmentNotice.class, FragmentTodo.class, FragmentSetting.class, FragmentCalendar.class};
        // the bottom bar is the screen's last child (the team tab's layout holds a hidden copy of its ids)
        ViewGroup screen = main.findViewById(R.id.rlAll);
        View bottom = screen.getChildAt(screen.getChildCount() - 1);
        for (int i = 0; i < tabs.length; i++) {
            bottom.findViewById(tabs[i]).performClick();
            // One second lets the fragment switch settle before the check.
            idle(1);
            assertShown(main, fragments[i]);
        }

        main.onBackPressed();
        // The first back press only shows this toast and keeps the screen open.
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Fails if more than one fragment is visible, then checks that the visible one is of the given
     * class.
     */
    private static void assertShown(MainActivity main, Class<?> cls) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = fragment;
            }
        }
        assertEquals(cls, shown.getClass());
    }
}
