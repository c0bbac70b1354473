/*
 * Dismisses system UI in two ways: by collapsing the status bar panels through reflection, and by
 * broadcasting the close-system-dialogs intent.
 */
package com.dorvalia.schedule.util;

import android.content.Context;
import android.content.Intent;

import com.dorvalia.common.util.sys.BasicStatusBarUtil;

import java.lang.reflect.Method;

public class StatusBarUtil extends BasicStatusBarUtil {


    /**
     * 收起statusbar
     *
     * @param context
     */
    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service and collapsePanels are not public API; a missing method, null
            // service or denied call is caught and only printed.
            Object statusbarManager = context.getSystemService("statusbar");
            Method collapse = statusbarManager.getClass().getMethod("collapsePanels");
            collapse.invoke(statusbarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭系统对话框
     * @param context
     */
    public static void closeSystemDialog(Context context) {
        Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeDialog);
    }

}
