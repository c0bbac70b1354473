/*
 * Robolectric tests of what happens when an alarm or to-do fires: the receiver's notification, the
 * ringing screen and overlay, the foreground services and the music binder. setUp makes every
 * MediaPlayer report a ten-minute media, records each player created, and routes binding to
 * MusicService to one real service, so sound started by the screen, overlay or service lands in
 * players. Each test stores data through the query helpers, drives a receiver, service or view,
 * then checks notifications, views, players, vibration and stored state. The wait loops sleep as
 * well as idle the looper, so work on other threads can finish before asserting.
 */
package com.dorvalia.schedule.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import java.util.Collections;
import com.google.gson.Gson;
import android.os.Bundle;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.receiver.AlarmReceiver;
import com.dorvalia.schedule.service.ClockService;
import com.dorvalia.schedule.service.MusicService;
import com.dorvalia.schedule.service.NoticeService;
import com.dorvalia.schedule.service.SystemTimeReceiver;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.view.activity.ActivityNoticeShow;
import com.dorvalia.schedule.widght.clock.ClockShowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A fired alarm or to-do reminder, the ringing screen and overlay, and the services behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFiringTest {
    /**
     * A fresh application for each test under Robolectric.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Players in creation order; tests take the first as the ringing sound.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * The one service instance created in setUp; its vibrator is the one the tests read.
     */
    private MusicService music;

    @Before
    public void setUp() {
        // 600_000 ms is a ten-minute duration with no preparation delay, so every source prepares
        // and can play under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        music = Robolectric.buildService(MusicService.class).create().get();
        // Binding to MusicService returns this service's binder, so code under test talks to the
        // service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.onBind(null));
    }

    private NoticeBean ringingNow(boolean vibrate) {
        // A normal notice repeating on days 1 to 7, timed one minute from now so it is the next to
        // ring.
        NoticeBean bean = AlarmUtilsTest.notice("a1", Constant.Defination.NOTICE_TYPE_NORMAL, Constant.Defination.NOTICE_REPEAT_ALWAYS, "[1,2,3,4,5,6,7]",
                TimeUtils.millis2String(System.currentTimeMillis() + 60_000, "HH:mm"));
        bean.setVibrate(vibrate ? 1 : 0);
        // Saved so the receiver and services that read the database find it.
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        return bean;
    }

    private Notification lastNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Fails unless exactly one notification was posted.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private void waitForPlayer() throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about ten seconds), running main-looper tasks each
        // time, until the first player plays.
        for (int i = 0; i < 500 && (players.isEmpty() || !players.get(0).isPlaying()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(50);
    }

    /** J35 + J36 + J22: the armed intent fires the receiver; notification, ringing screen, sound, close. */
    @Test
    public void firedAlarmNotifiesAndRingsUntilClosed() throws Exception {
        NoticeBean bean = ringingNow(true);
        // Arms the next alarm; the test then takes the intent saved in the PendingIntent returned
        // by AlarmUtilsTest.armed(1).
        AlarmUtils.getInstance(app).setAlarm();
        Intent armed = shadowOf(AlarmUtilsTest.armed(1).operation).getSavedIntent();

        // The receiver is called directly with that intent rather than waiting for the alarm to go
        // off.
        new AlarmReceiver().onReceive(app, armed);
        Notification n = lastNotification();
        assertEquals("您设置的闹钟时间到了", shadowOf(n).getContentText());
        assertTrue(shadowOf(n).getContentTitle().toString().endsWith("”正在运行"));
        // the rung alarm is switched off
        assertEquals(0, QueryNoticeHelper.getInstance().getAllNotice().get(0).getOpen());

        // The notification's full-screen intent is what opens the ringing screen.
        Intent screen = shadowOf(n.fullScreenIntent).getSavedIntent();
        assertEquals(ActivityNoticeShow.class.getName(), screen.getComponent().getClassName());
        ActivityController<ActivityNoticeShow> controller = Robolectric.buildActivity(ActivityNoticeShow.class, screen).setup();
        ActivityNoticeShow activity = controller.get();
        // The screen starts its sound through the bound MusicService, which lands in players.
        waitForPlayer();
        // The screen shows the start time that ringingNow gave the notice.
        assertEquals(bean.getStartTime(), ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        Vibrator vibrator = (Vibrator) music.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration is polled for up to two seconds (100 tries of 20 ms).
        for (int i = 0; i < 100 && !shadowOf(vibrator).isVibrating(); i++)
            Thread.sleep(20);
        // The shadow reports the length of the last vibration asked for: 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        activity.findViewById(R.id.tvClose).performClick();
        // Closing finishes the screen and stops NoticeService.
        assertTrue(activity.isFinishing());
        assertEquals(NoticeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        // Destroying the screen leaves the player in END, its released state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** J22: the ringing screen of a shift-linked alarm names its shift. */
    @Test
    public void ringingScreenNamesTheShift() {
        ScheduleBean night = AlarmUtilsTest.rosterWithShiftTomorrow();
        NoticeBean bean = ringingNow(false);
        // Retyped as a shift alarm and saved again, so the stored copy carries the shift too.
        bean.setType(Constant.Defination.NOTICE_TYPE_SCHEDULE);
        bean.setScheduleBean(night);
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        Bundle bundle = new Bundle();
        // Built by hand in the form the screen reads: a JSON array of notices in a string inside
        // the bundle extra.
        bundle.putString(Constant.IntentKeys.NOTICE_LIST, new Gson().toJson(Collections.singletonList(bean)));
        Intent screen = new Intent(app, ActivityNoticeShow.class).putExtra(Constant.IntentKeys.BUNDLE, bundle);
        ActivityNoticeShow activity = Robolectric.buildActivity(ActivityNoticeShow.class, screen).setup().get();
        // The content line shows the shift's type name.
        assertEquals(night.getTypeName(), ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
    }

    /** J34 + J22: the overlay of a shift-linked alarm names its shift and vibrates as the alarm asks. */
    @Test
    public void overlayNamesTheShiftAndVibrates() throws Exception {
        ScheduleBean night = AlarmUtilsTest.rosterWithShiftTomorrow();
        NoticeBean bean = ringingNow(true);
        bean.setType(Constant.Defination.NOTICE_TYPE_SCHEDULE);
        bean.setScheduleBean(night);
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        // The overlay view is built directly, without going through NoticeService.
        ClockShowView overlay = new ClockShowView(app, bean);
        assertEquals(night.getTypeName(), ((TextView) overlay.findViewById(R.id.tvContent)).getText().toString());
        waitForPlayer();
        Vibrator vibrator = (Vibrator) music.getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < 100 && !shadowOf(vibrator).isVibrating(); i++)
            Thread.sleep(20);
        // ringingNow(true) asked for vibration, so it has to start.
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    /** J38: a fired to-do reminder posts a plain notification with the to-do contents. */
    @Test
    public void firedTodoPostsItsNotification() {
        ToDoBean next = new ToDoBean();
        next.setTdId("t2");
        next.setContent("开会");
        next.setNoticeTime(AlarmUtilsTest.day(1) + " 10:00:00");
        // Saved as a pending to-do, so the receiver has one to arm after firing.
        QueryTodoHelper.getInstance().save(next);
        // Type 2 takes the to-do path of the receiver; the extra is a JSON array of the fired
        // to-dos.
        Intent intent = new Intent(app, AlarmReceiver.class).putExtra("type", 2)
                .putExtra(Constant.IntentKeys.TODO_LIST, "[{\"content\":\"交班\"},{\"content\":\"开会\"}]");
        new AlarmReceiver().onReceive(app, intent);
        Notification n = lastNotification();
        // Contents are joined with commas in list order.
        assertEquals("交班,开会", shadowOf(n).getContentText());
        assertEquals("您设置的的待办事项到时间了", shadowOf(n).getContentTitle());
        // Unlike an alarm, a to-do gets no full-screen intent.
        assertEquals(null, n.fullScreenIntent);
        // the next reminder is armed
        assertEquals(AlarmUtilsTest.at(1, "10:00"), AlarmUtilsTest.armed(2).getTriggerAtMs());
    }

    /** J34 + J37: NoticeService runs in the foreground and shows the overlay for a fired alarm, which closes after 3 minutes. */
    @Test
    public void noticeServiceShowsOverlayThatClosesItself() throws Exception {
        NoticeBean bean = ringingNow(false);
        // Started with type 1 and a one-element JSON array of the notice, the same form the other
        // tests pass.
        NoticeService service = Robolectric.buildService(NoticeService.class, new Intent(app, NoticeService.class)
                .putExtra("type", 1).putExtra(Constant.IntentKeys.NOTICE_LIST, "[" + new com.google.gson.Gson().toJson(bean) + "]"))
                .create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("您设置的闹钟时间到了", shadowOf(lastNotification()).getContentText());
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The overlay is one view added to the WindowManager.
        assertEquals(1, ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().size());
        waitForPlayer();
        assertTrue(players.get(0).isLooping());

        // Three minutes of looper time let the service's timed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(0, ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().size());
        // The stored notice ends switched off.
        assertEquals(0, QueryNoticeHelper.getInstance().getAllNotice().get(0).getOpen());
    }

    /** J39 + J40: ClockService keeps a wake lock in the foreground; time changes and ticks reach their receivers. */
    @Test
    public void clockServiceAndTimeReceivers() {
        // Created, then given one start command with id 1.
        ServiceController<ClockService> controller = Robolectric.buildService(ClockService.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        // The wake lock is held while the service runs and let go on destroy.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // A receiver for system time changes is registered while the service runs.
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_CHANGED)).isEmpty());
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // A one-element array so the anonymous listener can write to it; -1 means it has not been
        // called.
        int[] minute = {-1};
        SystemTimeReceiver tick = new SystemTimeReceiver();
        tick.setiSystemTimeReceive(new SystemTimeReceiver.ISystemTimeReceive() {
            public void onHour(int hour) {
            }

            public void onMinute(int min) {
                minute[0] = min;
            }
        });
        app.registerReceiver(tick, new IntentFilter(Intent.ACTION_TIME_TICK));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The broadcast is delivered through the main looper, so it is idled before reading the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE), minute[0]);
    }

    /** J41: a preview plays once with no vibration and stops on request. */
    @Test
    public void musicPreviewPlaysOnceAndStops() throws Exception {
        // The same binder that setUp registered.
        MusicService.MusicBinder binder = (MusicService.MusicBinder) music.onBind(null);
        // Plays the first file listed under the sound assets folder.
        binder.startMusic("sound/" + app.getAssets().list("sound")[0], false, false);
        waitForPlayer();
        assertTrue(players.get(0).isPlaying());
        assertFalse(players.get(0).isLooping());
        assertFalse(shadowOf((Vibrator) music.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        binder.stopMusic();
        // stopMusic releases the player, leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // Stopped before the sound has started: it does not start after that.
        binder.startMusic("sound/" + app.getAssets().list("sound")[0], false, true);
        binder.stopMusic();
        // The second call made its own player, and it is released rather than left to start.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }
}
