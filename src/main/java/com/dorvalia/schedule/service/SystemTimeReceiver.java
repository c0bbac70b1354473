/*
 * Turns each time-tick broadcast into callbacks on one optional listener: onMinute on every
 * broadcast, plus onHour at minute 0. It reads the device's local clock when the broadcast arrives
 * and ignores the intent.
 */
package com.dorvalia.schedule.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvalia.schedule.AppConfig;

import java.util.Calendar;

public class SystemTimeReceiver extends BroadcastReceiver {
    private ISystemTimeReceive iSystemTimeReceive;

    public void setiSystemTimeReceive(ISystemTimeReceive iSystemTimeReceive) {
        this.iSystemTimeReceive = iSystemTimeReceive;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // For example, a tick read at 14:00 logs and calls onHour(14), then onMinute(0); at 14:30
        // it only logs before calling onMinute(30).
        if (minute == 0) {
            Log.i(AppConfig.APP_TAG + "SYSTEM_TIME_", "现在是北京时间" + hour + "点整");
            if (this.iSystemTimeReceive != null) {
                this.iSystemTimeReceive.onHour(hour);
            }
        } else if (minute == 30) {
            Log.i(AppConfig.APP_TAG + "SYSTEM_TIME_", "现在是北京时间" + hour + "点三十分");
        }
        if (this.iSystemTimeReceive != null) {
            this.iSystemTimeReceive.onMinute(minute);
        }
    }

    public interface ISystemTimeReceive {
        void onHour(int hour);

        void onMinute(int min);
    }
}
