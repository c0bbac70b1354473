/*
 * Checks and requests the permission to draw over other apps, which exists only from API 23 (M).
 * Below that level the check reports true and the request does nothing.
 */
package com.dorvalia.schedule.widght.clock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限的检查与跳转设置
 */
public class DevicesUtils {

    public static boolean checkWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks the system whether this app may currently draw overlays.
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public static void openWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Opens the settings screen for this package's overlay permission; nothing is returned, so
        // the grant must be read again with checkWindowPermission.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Needed when the context is not an Activity, such as a service or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
