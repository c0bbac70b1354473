package com.dorvalia.schedule.view.dialog;

/**
 * Result of the date and time dialogs. dateTime is the pick in the dialog's pattern; the parts are
 * zero-padded: year "yyyy", month "MM", day "dd", hour "HH", minute "mm".
 */
public interface IDialogDatePick {
    void onConfirm(String dateTime, String year, String month, String day, String hour, String minute);

    void cancel();

    void onDismiss();
}
