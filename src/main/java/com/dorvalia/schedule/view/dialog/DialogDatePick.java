package com.dorvalia.schedule.view.dialog;

import android.content.Context;

import com.dorvalia.schedule.Constant;

/**
 * The date-time dialog that DialogUtil.showDateDialog opens; showDateType switches its wheels
 * between the date (1) and the time of day (2).
 */
public class DialogDatePick extends DialogDateTime {

    public DialogDatePick(Context context) {
        super(context);
    }

    public void showDateType(int type) {
        setShowType(type == 2 ? Constant.Defination.DATE_PICK_TIME : Constant.Defination.DATE_PICK_YEAR_DATE);
    }
}
