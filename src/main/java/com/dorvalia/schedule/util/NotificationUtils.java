/*
 * Posts an alarm-category notification that can open an activity full screen.
 * sendNotificationFullScreen first registers a channel with the given id and name on Android O and
 * later, then builds the notification and posts it under the fixed id 1, so each new one replaces
 * the last one shown. The channel id and name are static fields shared by every instance. They
 * start as random UUIDs until createNotificationChannel overwrites them, and
 * getChannelNotificationQ builds on whatever id is current, so the channel must be created before
 * the notification is built. The NotificationManager is looked up once per instance and cached.
 */
package com.dorvalia.schedule.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;

import java.util.UUID;

//通知类
public class NotificationUtils extends ContextWrapper{

    public static final String TAG = "NotificationUtils";

    /**
     * Static, so one channel id is shared by all instances; it is random until
     * createNotificationChannel assigns a real one.
     */
    public static String id = UUID.randomUUID().toString();
    public static String name = UUID.randomUUID().toString();

    private Context mContext;
    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
        mContext = base;
    }

    public void createNotificationChannel(String id, String name) {
        // Writes the static fields, so the new id reaches the builder in getChannelNotificationQ
        // and every other instance.
        this.id = id;
        this.name = name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /** 1.创建一个Channel对象
             *    第一个参数表示通知渠道的id 保证全局唯一，并且每个应用程序的 id的前缀最好以包名命名(Context.getPackageName())
             *    第二个参数表示通知渠道的名字
             *    第三个参数表示通知渠道的重要性
             * */
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            //2.设置指示灯
            channel.enableLights(false);
            channel.setLightColor(Color.RED);
            //4.设置显示角标
            channel.setShowBadge(true);
            //5.设置渠道的锁屏的显示模式
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // On Android O and later the channel's settings, not the builder's defaults, decide
            // sound and vibration, so clearing both here keeps the notification silent.
            // Re-creating an existing channel id does not change these settings.
            channel.setSound(null, null);
            channel.setVibrationPattern(null);

            // 3.在绑定到 NotificationManager对象上
            NotificationManager notificationManager = getManager();
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Lazily fetched and cached, so repeated sends reuse one manager.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void sendNotificationFullScreen(String id, String name, String title, String desc, Bundle extras,
                                     Class activity) {
        createNotificationChannel(id, name);
        Notification notification = getChannelNotificationQ(title, desc, extras, activity);
        // The fixed id 1 means a second call replaces the first notification instead of adding
        // another.
        getManager().notify(1, notification);
    }

    //清除通知栏
    public void clearAllNotification() {
        // Looks the manager up again instead of using the cache; cancelAll removes every
        // notification this app has posted.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }

    public Notification getChannelNotificationQ(String title, String desc, Bundle bundleData, Class activity) {
        // Uses the static channel id; versions before O ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id)
                .setSmallIcon(R.drawable.ic_logo)   //设置推送消息图标
                .setContentTitle(title)             //设置推送消息标题
                .setTicker(desc)
                .setContentText(desc)               //设置推送消息详情
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_ALARM);      //设置推送消息种类
        // With a null activity no full-screen intent is attached, and the notification is only
        // shown normally.
        if (activity != null) {
            Intent intent = new Intent(this, activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("action", "callfromdevice");
            if (bundleData != null) {
                // The caller's extras are nested under a single key instead of being merged into
                // the intent.
                intent.putExtra(Constant.IntentKeys.BUNDLE, bundleData);
            }
            // Android S and above require a mutability flag. FLAG_UPDATE_CURRENT replaces the
            // extras of an existing PendingIntent that has the same request code 0 and target.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setFullScreenIntent(pendingIntent, true);
        }
        Notification notification = builder.build();
        // Plain assignment replaces any flags the builder set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }
}
