/*
 * Handles alarm broadcasts in two branches chosen by the intent's "type" extra. For a notice alarm
 * it wakes the screen briefly, shows a full-screen notification that carries the notice JSON to
 * ActivityNoticeShow, switches the first notice in that JSON off in storage and posts a refresh
 * event. For any other type it joins the due to-do contents into one notification and asks
 * AlarmUtils to arm the next reminder.
 */
package com.dorvalia.schedule.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.event.EventNotice;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.util.NotificationUtils;
import com.dorvalia.schedule.util.SystemUtil;
import com.dorvalia.schedule.view.activity.ActivityNoticeShow;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断是闹钟还是待办提醒
        if (intent.getIntExtra("type", 0) == AlarmUtils.TYPE_NOTICE) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP with a bright screen lock turns the display on when the alarm
            // fires; the delayed runnable below releases it after 5000 ms rather than here.
            final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp:WakeLockTag");
            wakeLock.acquire();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The check skips releasing a lock that is no longer held, since releasing an
                    // under-locked reference-counted wake lock throws.
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
            }, 5000);

            Log.d("aaaaaa", "定时闹钟触发了");
            Bundle dataBundle = new Bundle();
            // The raw JSON string is forwarded unchanged, so the shown screen receives the same
            // notice list the alarm carried.
            dataBundle.putString(Constant.IntentKeys.NOTICE_LIST, intent.getStringExtra(Constant.IntentKeys.NOTICE_LIST));

            NotificationUtils notificationUtils = new NotificationUtils(context);
            notificationUtils.clearAllNotification();
            // The channel id argument gets a random UUID prefix, so it has a new value on every
            // alarm.
            notificationUtils.sendNotificationFullScreen(
                    UUID.randomUUID().toString() + "alarm_channel_id",
                    "闹钟",
                    "“" + SystemUtil.getAppName(context) + "”正在运行",
                    "您设置的闹钟时间到了",
                    dataBundle,
                    ActivityNoticeShow.class);

            // 关闭已触发的闹钟并通知刷新
            String noticeJson = intent.getStringExtra(Constant.IntentKeys.NOTICE_LIST);
            List<NoticeBean> noticeList = new Gson().fromJson(noticeJson, new TypeToken<List<NoticeBean>>() {
            }.getType());
            // Only the first notice in the list is set to closed (open = 0) and saved; a null or
            // empty list skips this, but the refresh event below is still posted.
            if (noticeList != null && noticeList.size() > 0) {
                NoticeBean notice = noticeList.get(0);
                notice.setOpen(0);
                QueryNoticeHelper.getInstance().modifyNotice(notice);
            }
            EventNotice eventBean = new EventNotice();
            eventBean.setRefresh(true);
            EventBus.getDefault().post(eventBean);
        } else {
            Log.d("aaaaaa", "待办提醒了");
            String toDoJson = intent.getStringExtra(Constant.IntentKeys.TODO_LIST);
            List<ToDoBean> toDoList = new Gson().fromJson(toDoJson, new TypeToken<List<ToDoBean>>() {
            }.getType());
            StringBuilder contentStr = new StringBuilder();
            // Contents are joined with a comma between entries and none after the last, e.g.
            // contents "A", "B", "C" give "A,B,C".
            for (int i = 0; i < toDoList.size(); i++) {
                contentStr.append(toDoList.get(i).getContent());
                if (i < toDoList.size() - 1) {
                    contentStr.append(",");
                }
            }

            NotificationUtils notificationUtils = new NotificationUtils(context);
            notificationUtils.clearAllNotification();
            notificationUtils.sendNotificationFullScreen(
                    UUID.randomUUID().toString() + "todo_channel_id",
                    "待办",
                    "您设置的的待办事项到时间了",
                    contentStr.toString(),
                    null,
                    null);
            // 设置下一个待办提醒
            AlarmUtils.getInstance(context).setAlarm();
        }
    }
}
