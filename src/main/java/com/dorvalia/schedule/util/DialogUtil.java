package com.dorvalia.schedule.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.dorvalia.common.util.BasicDialogUtil;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.dialog.DialogDatePick;
import com.dorvalia.schedule.view.dialog.DialogScheduleChoose;
import com.dorvalia.schedule.view.dialog.IDialogDatePick;

import java.util.List;

/**
 * The app's dialogs; the confirm dialog showCommonNotice comes from BasicDialogUtil.
 */
public class DialogUtil extends BasicDialogUtil {

    /**
     * A notice with one button; the callback may be null.
     */
    public static void showCommonNoticeSingle(Activity activity, String message, ICommonDialog callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (d, which) -> {
                    if (callback != null) {
                        callback.onSurePressed();
                    }
                })
                .show();
    }

    /**
     * Shows the date-time dialog of the show type and returns it for further settings.
     */
    public static DialogDatePick showDateDialog(Activity activity, int showType, IDialogDatePick callback) {
        DialogDatePick dialog = new DialogDatePick(activity);
        dialog.setShowType(showType);
        dialog.setiDialogDatePick(callback);
        dialog.show();
        return dialog;
    }

    /**
     * Lists the shifts with defaultPosition chosen; the position chosen on closing reaches the
     * callback.
     */
    public static void showScheduleChooseDialog(Activity activity, int defaultPosition, List<ScheduleBean> list,
                                                DialogScheduleChoose.IDialogScheduleChoose callback) {
        DialogScheduleChoose dialog = new DialogScheduleChoose(activity)
                .setScheduleList(list)
                .setDefaultPosition(defaultPosition)
                .setIChoose(callback);
        dialog.build();
        dialog.show();
    }
}
