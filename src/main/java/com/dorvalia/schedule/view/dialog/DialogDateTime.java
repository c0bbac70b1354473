/*
 * Shows a bottom-anchored dialog holding a DateTimePicker and turns the picked instant into
 * strings for an IDialogDatePick listener. setShowType stores the mode and pushes the matching
 * wheel set to the picker at once, while getPattern is read only when sure is tapped, so both
 * follow the same showType field. Subclasses override the two getters to change the wheels and the
 * format together. Sure and cancel each call the listener and then dismiss, and the dismissal also
 * fires onDismiss, so a listener sees onConfirm or cancel followed by onDismiss.
 */
package com.dorvalia.schedule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.loper7.date_time_picker.DateTimePicker;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;

/**
 * Bottom dialog with the date-time wheels. The show type picks the wheels and the pattern of the
 * result: DATE_PICK_YEAR_DATE year-month-day ("yyyy-MM-dd"), DATE_PICK_YEAR_MONTH year-month
 * ("yyyy-MM"), DATE_PICK_TIME hour-minute ("HH:mm"). The wheels stay within the min and max times.
 */
public class DialogDateTime extends Dialog {

    protected DateTimePicker dateTimePicker;
    private TextView tvTitle;
    protected int showType;
    private IDialogDatePick iDialogDatePick;

    public DialogDateTime(Context context) {
        super(context, R.style.DarkFullScreenDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = view.findViewById(R.id.tvTitle);
        dateTimePicker = view.findViewById(R.id.dateTimePicker);
        dateTimePicker.setLayout(R.layout.view_date_time_picker);

        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (iDialogDatePick != null) {
                iDialogDatePick.cancel();
            }
            dismiss();
        });
        view.findViewById(R.id.tvSure).setOnClickListener(v -> {
            if (iDialogDatePick != null) {
                // The instant is read once, so the full string and every part come from the same
                // value. In time mode, picking 08:05 on 1 March gives "08:05" with parts month
                // "03", day "01", hour "08" and minute "05", because the millisecond still carries
                // the picker's date.
                long millis = dateTimePicker.getMillisecond();
                iDialogDatePick.onConfirm(TimeUtils.millis2String(millis, getPattern()),
                        TimeUtils.millis2String(millis, "yyyy"), TimeUtils.millis2String(millis, "MM"),
                        TimeUtils.millis2String(millis, "dd"), TimeUtils.millis2String(millis, "HH"),
                        TimeUtils.millis2String(millis, "mm"));
            }
            dismiss();
        });
        // Runs on every dismissal, after the sure and cancel paths and also after back or an
        // outside tap, so onDismiss alone cannot tell how the dialog closed.
        setOnDismissListener(d -> {
            if (iDialogDatePick != null) {
                iDialogDatePick.onDismiss();
            }
        });
    }

    public void setShowType(int showType) {
        this.showType = showType;
        // The picker exists from the constructor, so this can be called any time before show;
        // calling it after show switches the wheels in place.
        dateTimePicker.setDisplayType(getDisplayType());
    }

    protected int[] getDisplayType() {
        if (showType == Constant.Defination.DATE_PICK_YEAR_MONTH) {
            return new int[]{DateTimePicker.YEAR, DateTimePicker.MONTH};
        } else if (showType == Constant.Defination.DATE_PICK_TIME) {
            return new int[]{DateTimePicker.HOUR, DateTimePicker.MIN};
        }
        // Any showType other than the year-month and time constants, including the field's initial
        // 0 before setShowType runs, falls to year, month and day.
        return new int[]{DateTimePicker.YEAR, DateTimePicker.MONTH, DateTimePicker.DAY};
    }

    protected String getPattern() {
        if (showType == Constant.Defination.DATE_PICK_YEAR_MONTH) {
            return "yyyy-MM";
        } else if (showType == Constant.Defination.DATE_PICK_TIME) {
            return "HH:mm";
        }
        // Matches the fallback in getDisplayType, so day wheels always come with a day in the
        // pattern.
        return "yyyy-MM-dd";
    }

    public void setDefaultMillisecond(long millisecond) {
        dateTimePicker.setDefaultMillisecond(millisecond);
    }

    public void setMinMillisecond(long millisecond) {
        dateTimePicker.setMinMillisecond(millisecond);
    }

    public void setMaxMillisecond(long millisecond) {
        dateTimePicker.setMaxMillisecond(millisecond);
    }

    public void setiDialogDatePick(IDialogDatePick iDialogDatePick) {
        this.iDialogDatePick = iDialogDatePick;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the layout's own title view rather than the window title, which this
        // full-screen style does not show.
        tvTitle.setText(title);
    }
}
