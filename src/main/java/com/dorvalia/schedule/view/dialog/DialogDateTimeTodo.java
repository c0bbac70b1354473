package com.dorvalia.schedule.view.dialog;

import android.content.Context;

import com.loper7.date_time_picker.DateTimePicker;

/**
 * Reminder time of a to-do: the date and the time of day on one set of wheels, returned as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class DialogDateTimeTodo extends DialogDateTime {

    public DialogDateTimeTodo(Context context) {
        super(context);
    }

    @Override
    protected int[] getDisplayType() {
        return new int[]{DateTimePicker.YEAR, DateTimePicker.MONTH, DateTimePicker.DAY,
                DateTimePicker.HOUR, DateTimePicker.MIN};
    }

    @Override
    protected String getPattern() {
        return "yyyy-MM-dd HH:mm:ss";
    }
}
