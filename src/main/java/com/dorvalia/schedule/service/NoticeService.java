/*
 * Runs as a foreground service that turns alarm and to-do triggers into full-screen notifications
 * and handles taps on them. onCreate starts the foreground notification, registers two receivers
 * and subscribes to EventBus, and onDestroy undoes those registrations. Each onStartCommand passes
 * its intent to initClock. initClock holds a wake lock while it parses the JSON list in the extras
 * and posts a notification; for an alarm it also shows a clock view and updates the database.
 * Notifications built by createNotification carry a key that receiver uses to choose between
 * returning home and opening the notice screen. A minute-tick listener can also poll the database
 * for due notices and to-dos.
 */
package com.dorvalia.schedule.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.event.EventEmpty;
import com.dorvalia.schedule.event.EventNotice;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.util.NotificationUtils;
import com.dorvalia.schedule.util.StatusBarUtil;
import com.dorvalia.schedule.util.SystemUtil;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.ActivityNoticeShow;
import com.dorvalia.schedule.widght.clock.ClockShowView;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoticeService extends Service {
    private static final String CHANNEL_ID = "clock_channel_1";
    /**
     * Both createNotification overloads post under this id, so posting one replaces whichever of
     * them is showing.
     */
    private static final int NOTIFICATION_ID = 131880;
    private String channelNotice = "channel_notice";
    private String channelTodo = "channel_todo";
    private NoticeBinder noticeBinder;
    /**
     * Action and extra key that route a notification's broadcast to receiver; the KEY_EVENT value
     * picks the branch there and only "cmd_todo" or "cmd_notice" have any effect.
     */
    public static final String RECEIVER_ACTION = "todo_receiver_action";
    public static final String KEY_EVENT = "todo_key_event";

    /**
     * Listens for manual clock or time zone changes; after a one-second delay on the main looper
     * it only logs, so nothing is rescheduled when the time jumps.
     */
    private BroadcastReceiver timeChangReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("aaaaaa","run: 收到时间更新广播");
                    }
                }, 1000);

            }
        }
    };

    /**
     * Handles broadcasts from the notifications built by createNotification; it is registered in
     * initNotification so that only this app's broadcasts reach it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), RECEIVER_ACTION)) {
                // A broadcast with the right action but no KEY_EVENT extra throws here; a key that
                // matches neither case is ignored.
                String key = Objects.requireNonNull(intent.getStringExtra(KEY_EVENT));
                switch (key) {
                    case "cmd_todo":
                        // Closes the notification shade, sends the user to the home screen, then
                        // records an analytics event for this tap.
                        StatusBarUtil.collapseStatusBar(NoticeService.this);
                        SystemUtil.jumpHome(NoticeService.this);
                        UMUtil.getInstance(context).functionAction("TZL_DaiBan", "通知栏点击_回到待办事项");
                        break;
                    case "cmd_notice":
                        // A service has no task of its own, so starting an activity from it needs
                        // FLAG_ACTIVITY_NEW_TASK; the notice JSON, when present, travels in a
                        // nested bundle under the BUNDLE key.
                        Intent intent_ = new Intent();
                        Bundle bundle = new Bundle();
                        String noticeStr = intent.getStringExtra("noticeStr");
                        if (noticeStr != null)
                            bundle.putString(Constant.IntentKeys.NOTICE_LIST, noticeStr);
                        intent_.putExtra(Constant.IntentKeys.BUNDLE, bundle);
                        intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_.setClass(getBaseContext(), ActivityNoticeShow.class);
                        startActivity(intent_);
                        break;
                }
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder created in onCreate; NoticeBinder declares no methods, so a bound
        // client gets a connection but no API.
        return noticeBinder;
    }

    //返回值表示了Service终止后Service的状态以及是否会被重传Intent
    //START_STICKY 不保证Intent数据是否为空 由系统递送空Intent 不会重传
    //START_NOT_STICKY 系统不会自动重启该服务
    //START_REDELIVER_INTENT 系统会自动重启该服务，并将Intent的值传入
    //START_STICKY_COMPATIBILITY START_STICKY的兼容版本，但不保证服务被kill后一定能重启
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("aaaaaa", "onStartCommand: ");
        // This runs on every start as well as in onCreate and posts the foreground notification
        // again; creating a channel that already exists does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 适配8.0及以上
            createChannelStartForeground();
        }
        initClock(intent);
        return START_STICKY;
    }

    /**
     * Registers receiver for RECEIVER_ACTION only; it must run once per service instance, because
     * onDestroy unregisters it once and unregistering a receiver that is not registered throws.
     */
    private void initNotification() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before 13 a receiver is exported unless it asks for a permission that only this app holds.
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }


    //初始化创建
    @Override
    public void onCreate() {
        // Each registration below has a matching unregistration in onDestroy, so the two methods
        // must change together.
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 适配8.0及以上
            createChannelStartForeground();
        }
        registerTimeChangeReceiver();
        initNotification();
        noticeBinder = new NoticeBinder();
        // EventBus refuses to register a class that has no @Subscribe method; the empty onEvent at
        // the end of the class meets that rule.
        EventBus.getDefault().register(this);
        Log.d("aaaaaa", "onCreate: ");
    }

    /**
     * 创建NotificationChannel 并开启前台service
     */
    private void createChannelStartForeground() {
        //创建notificationChannel
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up pop-ups.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        //发送前台通知
        Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
        // The notification has no icon or text set; it is posted under id 666, separate from
        // NOTIFICATION_ID, so the reminder notifications never replace it.
        startForeground(666, notification);
        Log.d("aaaaaa", "createChannelStartForeground: ");
    }

    private void initClock(Intent intent) {
        // The lock is taken before any parsing or notifying and released at the end of this
        // method, so the CPU stays awake while that work runs.
        acquireScreenWakeLock();
        // START_STICKY 重启时系统可能传入空Intent
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null) {
            Log.d("aaaaaa", "initClock: 没有数据");
        } else {
            // A missing type reads as 0; any value other than AlarmUtils.TYPE_NOTICE is handled as
            // a to-do reminder.
            int type = intent.getIntExtra("type", 0);
            if (type == AlarmUtils.TYPE_NOTICE) {
                Log.d("aaaaaa", "定时闹钟触发了");
                Bundle bundle1 = new Bundle();
                String str = intent.getStringExtra(Constant.IntentKeys.NOTICE_LIST);
                bundle1.putString(Constant.IntentKeys.NOTICE_LIST, str);
                // Clears every notification of this app before posting, so only the newest
                // reminder is visible; the random UUID prefix gives each alarm a new channel id.
                NotificationUtils notificationUtils = new NotificationUtils(getBaseContext());
                notificationUtils.clearAllNotification();
                notificationUtils.sendNotificationFullScreen(
                        UUID.randomUUID().toString() + "alarm_channel_id", "闹钟"
                        , "“" + SystemUtil.getAppName(getBaseContext()) + "”正在运行", "您设置的闹钟时间到了"
                        , bundle1, null);
                String noticeListJson = intent.getStringExtra(Constant.IntentKeys.NOTICE_LIST);
                // Gson returns null for a null JSON string, and the check below covers that case;
                // only the first notice is shown, then written back through QueryNoticeHelper with
                // open set to 0.
                List<NoticeBean> noticeList
                        = new Gson().fromJson(noticeListJson, new TypeToken<List<NoticeBean>>() {
                }.getType());
                if (noticeList != null && noticeList.size() > 0) {
                    NoticeBean noticeBean = noticeList.get(0);
                    new ClockShowView(getApplicationContext(), noticeBean).show();
                    //过期
                    noticeBean.setOpen(0);
                    QueryNoticeHelper.getInstance().modifyNotice(noticeBean);
                }
                // Sends refresh=true to EventBus subscribers after the database change.
                EventNotice eventNotice = new EventNotice();
                eventNotice.setRefresh(true);
                EventBus.getDefault().post(eventNotice);
            } else {
                Log.d("aaaaaa", "待办提醒了");
                String todoListJson = intent.getStringExtra(Constant.IntentKeys.TODO_LIST);
                List<ToDoBean> todoList
                        = new Gson().fromJson(todoListJson, new TypeToken<List<ToDoBean>>() {
                }.getType());
                // Joins each to-do's content with commas and no spaces; for example, "Buy milk"
                // and "Call" give "Buy milk,Call", and an empty list gives an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < todoList.size(); i++) {
                    stringBuilder.append(todoList.get(i).getContent());
                    if (i < todoList.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                NotificationUtils notificationUtils = new NotificationUtils(getBaseContext());
                notificationUtils.clearAllNotification();
                // Unlike the alarm branch, this passes no bundle and no target activity, and it
                // changes no database entry.
                notificationUtils.sendNotificationFullScreen(
                        UUID.randomUUID().toString() + "todo_channel_id", "待办"
                        , "您设置的的待办事项到时间了", stringBuilder.toString(), null, null);
            }
        }
        // Runs on every normal return, including the no-data branch, and resets the field so the
        // next initClock takes a fresh lock.
        releaseScreenWakeLock();
    }

    /**
     * ACTION_TIME_TICK arrives once a minute and is delivered only to receivers registered in
     * code, so each tick polls the database here.
     */
    private void initSystemTimeService() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_TIME_TICK);
        SystemTimeReceiver mReceiver = new SystemTimeReceiver();
        mReceiver.setiSystemTimeReceive(new SystemTimeReceiver.ISystemTimeReceive() {
            @Override
            public void onHour(int hour) {
            }

            @Override
            public void onMinute(int minute) {
                boolean onTime = false;
                // Looks up notices due now; a non-empty list raises a full-screen notification
                // that opens ActivityNoticeShow, with the list serialized back to JSON.
                List<NoticeBean> noticeList = QueryNoticeHelper.getInstance().getLastNoticeTime();
                if (noticeList != null && noticeList.size() > 0) {
                    onTime = true;
                }
                if (onTime) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.IntentKeys.NOTICE_LIST, new Gson().toJson(noticeList));
                    NotificationUtils notificationUtils = new NotificationUtils(getBaseContext());
                    notificationUtils.clearAllNotification();
                    String id = UUID.randomUUID().toString();
                    notificationUtils.sendNotificationFullScreen(id + "_channel_id", id + "_channel_name"
                            , "“" + SystemUtil.getAppName(getBaseContext()) + "”正在运行", "您设置的闹钟时间到了"
                            , bundle, ActivityNoticeShow.class);
                }

                List<ToDoBean> toDoList;
                boolean isToday = false;
                // The lookup key is the current moment as a yyyy-MM-dd HH:mm:ss string; a
                // non-empty result is posted through the list overload of createNotification.
                toDoList = QueryTodoHelper.getInstance()
                        .getTodoListByDateTime(TimeUtil.getDay(new Date(), "yyyy-MM-dd HH:mm:ss"));
                if (toDoList != null && toDoList.size() > 0) {
                    isToday = true;
                }
                if (isToday) {
                    createNotification(toDoList);
                }
                // Posted on every tick, whether or not anything was due, with refresh left at its
                // default.
                EventBus.getDefault().post(new EventNotice());
            }
        });
        registerReceiver(mReceiver, mFilter);
    }

    /**
     * Builds and posts the ongoing to-do notification on channel "1", which is created silent,
     * without vibration and hidden on the lock screen; its full-screen intent broadcasts cmd_todo
     * to receiver.
     */
    private Notification createNotification(List<ToDoBean> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("1", "CHANNEL_ONE_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mChannel.setSound(null, null);//静音
            mChannel.setVibrationPattern(null);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i).getContent());
            if (i < list.size() - 1) {
                stringBuilder.append(",");
            }
        }
        Intent intent = new Intent();
        intent.setAction(RECEIVER_ACTION);
        // setPackage limits the broadcast to this app, so the receiver registered as not exported
        // still gets it.
        intent.setPackage(getPackageName());
        // 准备数据
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT, "cmd_todo");
        intent.putExtras(bundle);
        // On API S and above the flag is FLAG_IMMUTABLE alone, without FLAG_UPDATE_CURRENT; an
        // existing PendingIntent with request code 1 may be reused, and its extras are always the
        // same cmd_todo bundle.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, flag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1")
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setSmallIcon(R.drawable.ic_logo)
                .setWhen(System.currentTimeMillis())
                .setTicker("")
                .setVibrate(null)
                .setOngoing(true)
                .setContentTitle("您设置的的待办事项到时间了")
                .setContentText(stringBuilder.toString())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setFullScreenIntent(pendingIntent, true);
        Notification notification = builder.build();
        // Assigning flags replaces those the builder set, including the ongoing flag from
        // setOngoing; the result cancels when tapped and, being insistent, repeats its sound until
        // it is cancelled or opened.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        return notification;
    }

    /**
     * Alarm counterpart on channel "2", visible on the lock screen and at maximum priority; its
     * intent carries cmd_notice and the notice JSON under noticeStr, the keys receiver reads.
     */
    private Notification createNotification(String noticeListStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("2", "CHANNEL_NORMAL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setSound(null, null);//静音
            mChannel.setVibrationPattern(null);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent();
        intent.setAction(RECEIVER_ACTION);
        // 准备数据
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVENT, "cmd_notice");
        bundle.putString("noticeStr", noticeListStr);
        intent.putExtras(bundle);
        //getBroadcast启动的是广播；getActivity启动的是Activity
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Here FLAG_IMMUTABLE is added to FLAG_UPDATE_CURRENT, so a repeat call with request
            // code 0 refreshes the stored noticeStr extra.
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, flag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "2")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_logo)
                .setWhen(System.currentTimeMillis())
                .setTicker("")
                .setVibrate(null)
                .setOngoing(true)
                .setContentTitle("“" + SystemUtil.getAppName(this) + "”正在运行")
                .setContentText("您设置的闹钟时间到了")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setFullScreenIntent(pendingIntent, true);
        Notification notification = builder.build();
        // As in the to-do overload, the assignment drops the builder's flags and leaves
        // auto-cancel with an insistent sound.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        return notification;
    }

    //退出销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two receiver registrations and the EventBus subscription made in onCreate.
        unregisterReceiver(receiver);
        unregisterReceiver(timeChangReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by acquireScreenWakeLock and cleared by releaseScreenWakeLock; non-null means a lock was
     * created and may still be held.
     */
    private PowerManager.WakeLock wakeLock;
    private void acquireScreenWakeLock() {
        try {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while the screen may stay off;
                // acquire() without a timeout holds it until release, and the null check above
                // makes a second call do nothing while a lock exists.
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "MyApp:WakeLockTag");
                wakeLock.acquire();
                Log.d("aaaaaa", "acquireScreenWakeLock: ");
            }
        } catch (Exception e) {
            Log.e("aaaaaa", "acquireScreenWakeLock: ",e );
        }

    }

    private void releaseScreenWakeLock() {
        try {
            // isHeld prevents releasing a lock that is not held, which throws; the field is set to
            // null only after a successful release.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
            Log.e("aaaaaa", "releaseScreenWakeLock: ",e );
        }
    }

    private WindowManager mWindowManager;
    private View mFloatView;

    /**
     * Adds the full-screen view_float overlay, whose close button removes it through dismissFloat;
     * on API O and above apps must use TYPE_APPLICATION_OVERLAY, and overlays need the
     * draw-over-other-apps permission.
     */
    private void showFloat() {
        mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ // 8.0+
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        WindowManager.LayoutParams mLayoutParams
                = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT); // 系统提示类型,重要
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        mFloatView = LayoutInflater.from(this).inflate(R.layout.view_float, null);
        Button closeBtn = mFloatView.findViewById(R.id.close);
        closeBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismissFloat();
            }
        });
        mWindowManager.addView(mFloatView, mLayoutParams);
    }

    /**
     * removeView throws for a view that was never added or is already removed, and calling it
     * before showFloat fails as well; the catch only logs these cases.
     */
    private void dismissFloat(){
        try {
            mWindowManager.removeView(mFloatView);
        } catch (Exception e) {
            Log.e("aaaaaa", "dismissFloat: ",e );
        }

    }

    private void registerTimeChangeReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        try {
            // A failed registration is printed and ignored, so the service keeps running without
            // time-change logging.
            registerReceiver(timeChangReceiver,intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(EventEmpty eventEmpty){
    }

    public class NoticeBinder extends Binder {

    }
}
