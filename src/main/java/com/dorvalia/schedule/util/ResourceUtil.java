/*
 * Maps colour names to resource ids and back through the application context, so callers need no
 * Context of their own.
 */
package com.dorvalia.schedule.util;

import android.content.Context;

import com.dorvalia.common.BasicApplication;

/**
 * Colour resources stored by name (ScheduleBean.colorName): id to name and back.
 */
public class ResourceUtil {

    public static int getColorResourceIdByName(String name) {
        Context context = BasicApplication.getContext();
        // Returns 0 when no colour resource has that name.
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static String getResourceNameById(int colorResId) {
        return BasicApplication.getContext().getResources().getResourceEntryName(colorResId);
    }
}
