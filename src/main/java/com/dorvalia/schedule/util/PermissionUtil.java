/*
 * Adds to the inherited permission helpers an array holding the fine and coarse location
 * permissions, so both can be requested together.
 */
package com.dorvalia.schedule.util;

import android.Manifest;

import com.dorvalia.common.util.BasicPermissionUtil;

public class PermissionUtil extends BasicPermissionUtil {

    public static String[] locationPermission = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

}
