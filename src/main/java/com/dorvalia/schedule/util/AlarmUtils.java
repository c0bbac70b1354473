/*
 * Recomputes the next notice alarm and the next to-do reminder and schedules each as one exact
 * broadcast to AlarmReceiver. For each kind it scans all candidates and keeps only future times.
 * It keeps the earliest such time and every item due at exactly that instant, then serializes them
 * as JSON into the intent. Each kind uses its own PendingIntent, with its type constant as the
 * request code. So calling setAlarm replaces the earlier alarm of each kind, or cancels it when
 * nothing is due.
 */
package com.dorvalia.schedule.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.receiver.AlarmReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置闹钟：取出最近一次要响的闹钟和待办提醒，交给AlarmManager在到点时发给AlarmReceiver。
 * 同一分钟要响的闹钟（待办）放在同一个列表里一起发出。
 */
public class AlarmUtils {
    /**
     * Also the PendingIntent request code, which keeps notice and to-do alarms from replacing each
     * other.
     */
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_TODO = 2;

    private Context context;

    /**
     * Replaces the stored context on each call with the application context, so an Activity is
     * never retained.
     */
    public synchronized static AlarmUtils getInstance(Context context) {
        AlarmUtils instance = SingleInstanceHolder.INSTANCE;
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * 重新设置闹钟和待办提醒，没有可响的就取消之前设置的
     */
    public void setAlarm() {
        //闹钟：已开启且有下次提醒时间的
        long noticeTime = Long.MAX_VALUE;
        // The loop keeps the minimum future time in noticeTime and the beans due at it in
        // noticeList.
        List<NoticeBean> noticeList = new ArrayList<>();
        for (NoticeBean bean : QueryNoticeHelper.getInstance().getLastNoticeTime()) {
            // Notice times are parsed to the minute, while to-do times below include seconds.
            long time = TimeUtils.string2Millis(QueryNoticeHelper.getInstance().getNextNoticeTime(bean), "yyyy-MM-dd HH:mm");
            // Past or current times and times later than the current best are skipped.
            if (time <= System.currentTimeMillis() || time > noticeTime) continue;
            // A strictly earlier time starts a new group; an equal time joins it. With times
            // 10:05, 10:00, 10:00, the list becomes [A], then [B], then [B, C].
            if (time < noticeTime) noticeList.clear();
            noticeTime = time;
            noticeList.add(bean);
        }
        setAlarm(TYPE_NOTICE, Constant.IntentKeys.NOTICE_LIST, noticeList, noticeTime);

        //待办：未完成且提醒时间未到的
        long todoTime = Long.MAX_VALUE;
        List<ToDoBean> todoList = new ArrayList<>();
        List<ToDoBean> allTodo = QueryTodoHelper.getInstance().getTodoList();
        // A null result is treated as no to-dos, which leads to cancelling the to-do alarm.
        if (allTodo != null) {
            for (ToDoBean bean : allTodo) {
                long time = TimeUtils.string2Millis(bean.getNoticeTime(), "yyyy-MM-dd HH:mm:ss");
                // Same selection as for notices: only the earliest future time and the items
                // sharing it are kept.
                if (time <= System.currentTimeMillis() || time > todoTime) continue;
                if (time < todoTime) todoList.clear();
                todoTime = time;
                todoList.add(bean);
            }
        }
        setAlarm(TYPE_TODO, Constant.IntentKeys.TODO_LIST, todoList, todoTime);
    }

    /**
     * The intent is built even for an empty list, because cancel needs a PendingIntent that
     * matches the scheduled one. Matching uses the request code and intent, not the extras.
     */
    private void setAlarm(int type, String key, List<?> list, long triggerTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("type", type);
        intent.putExtra(key, new Gson().toJson(list));
        // FLAG_UPDATE_CURRENT swaps the extras of an existing PendingIntent for the new list.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flag |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, type, intent, flag);
        if (list.isEmpty()) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        // From API 31, exact alarms need permission, so without it an inexact alarm that may fire
        // later is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else {
            // Before API 23 there is no idle-exempt variant.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }

    /**
     * The single instance is created when the holder class is first loaded.
     */
    private static class SingleInstanceHolder {
        private static final AlarmUtils INSTANCE = new AlarmUtils();
    }
}
