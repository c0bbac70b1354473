/*
 * Builds and shows a two-button confirm dialog and sends each way of closing it to one of
 * ICommonDialog's three methods, so a caller hears about sure, cancel and back alike.
 */
package com.dorvalia.common.util;

import android.app.AlertDialog;
import android.content.Context;

import com.dorvalia.common.view.dialog.ICommonDialog;

public class BasicDialogUtil {

    /**
     * Shows a confirm dialog with the message. Sure, cancel and closing it (back) reach the
     * callback, which may be null.
     */
    public static void showCommonNotice(Context context, String message, ICommonDialog callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (d, which) -> {
                    if (callback != null) {
                        callback.onSurePressed();
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (callback != null) {
                        callback.onCancelPressed();
                    }
                })
                .setOnCancelListener(d -> {
                    if (callback != null) {
                        callback.onClosePressed();
                    }
                })
                .create();
        dialog.show();
    }
}
