/*
 * Drives the real launch path under Robolectric and prints, for each screen reached, the texts of
 * its views that lie on screen. start(Intent) builds and sets up the activity an intent names,
 * idles the main looper and prints the screen. print and text gather TextView texts depth first
 * through collect. Both findShown and collect skip views off screen, so pages a pager keeps beside
 * the visible one are ignored. The run stops early, with a message, if the launch screen opens
 * nothing.
 */
package com.dorvalia.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host, Robolectric (README: `mvn -B test -Dtest=StartApp`): MyApplication is
 * created as Android creates it, the launcher intent starts the launch screen, the first start's
 * agreement is accepted, and each screen, and each main tab, prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The application class the manifest names, created by Robolectric.
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("== application: " + app.getClass().getName());
        // Sets up androidx-startup's provider under the authority that library registers, so its
        // initializers run.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Finds the activity the manifest declares for MAIN and LAUNCHER, whose class name then
        // goes into the intent for start to load.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity launch = start(launcher);

        // Only the latest dialog is looked at; if none is showing, the click is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
            System.out.println("-- press 同意");
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Moves the main looper's clock five seconds ahead so delayed tasks due by then run before
        // the next activity is looked for.
        idle(5);
        // Robolectric records started activities without launching them, so the next one is built
        // here by hand.
        Intent next = shadowOf(launch).getNextStartedActivity();
        if (next == null) {
            System.out.println("== no screen opened after the launch screen");
            return;
        }
        Activity main = start(next);
        // The tabs are clicked in this order, ending on mt1, and the whole screen is printed after
        // each.
        for (int id : new int[]{R.id.mtTeam, R.id.mt2, R.id.mt3, R.id.mt4, R.id.mt1}) {
            // The tab must be on screen, since findShown returns null otherwise.
            View tab = findShown(main.getWindow().getDecorView(), id);
            System.out.println("-- tab " + text(tab));
            tab.performClick();
            idle(1);
            print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
        }
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, post-create, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle(1);
            print(cls.getSimpleName(), controller.get().getWindow().getDecorView());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle(int seconds) {
        // Runs every main-looper task that falls due within the given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Prints a line such as "== MainActivity: a | b", one entry per text view.
        System.out.println("== " + screen + ": " + String.join(" | ", texts));
    }

    private static String text(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        // Joined with spaces, used as a tab's label.
        return String.join(" ", texts);
    }

    /** Shown, and not on a page that a pager holds beside the screen. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // A pager page to the right has an x at or beyond the root width, and one to the left a
        // negative x, so both are dropped along with their children.
        return view.isShown() && at[0] >= 0 && at[0] < root.getWidth() && at[1] < root.getHeight();
    }

    /** The view with this id that is on screen (a tab's layout may hold hidden copies of the ids). */
    private static View findShown(View view, int id) {
        // An off-screen view cuts off its whole subtree, so hidden copies of the id inside it are
        // never reached.
        if (!onScreen(view)) {
            return null;
        }
        // The first match in depth-first order wins.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) {
            return;
        }
        // Empty texts are skipped, and line breaks become spaces so each view stays on one printed
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
