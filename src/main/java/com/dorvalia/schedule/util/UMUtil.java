/*
 * Wraps the analytics SDK to post page and function events, each as a map under a fixed event
 * name. getInstance keeps one shared object, stores the latest context in a static field and
 * clears the shared map. Later calls post through that context. getUmengChannel reads the channel
 * from manifest meta-data.
 */
package com.dorvalia.schedule.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dotools.umlibrary.UMPostUtils;

import java.util.HashMap;

//友盟工具类
public class UMUtil {

    private static UMUtil um;
    private static Context context;
    /**
     * One map reused by every event; it is cleared before each put, so an event carries exactly
     * one pair.
     */
    private static HashMap<String, String> map = new HashMap<>();

    public static synchronized UMUtil getInstance(Context ctx) {
        map.clear();
        // Overwritten on each call, so events go through the most recently supplied context.
        context = ctx;
        if (um == null) {
            um = new UMUtil();
        }
        return um;
    }


    //页面统计
    public void pageAction(String key, String value) {
        map.clear();
        map.put(key, value);
        UMPostUtils.INSTANCE.onEventMap(context, "pages_num", map);
    }

    //功能点击次数
    public void functionAction(String key, String value) {
        map.clear();
        map.put(key, value);
        UMPostUtils.INSTANCE.onEventMap(context, "function_num", map);
    }

    /**
     * Posts the caller's map as given, not the shared one.
     */
    public void functionAction(HashMap<String, String> map) {
        UMPostUtils.INSTANCE.onEventMap(context, "function_num", map);
    }

    /**
     * 获取渠道名称
     *
     * @param ctx 此处习惯性的设置为activity，实际上context就可以
     * @return 如果没有获取成功(没有对应值 / 异常)，则返回值为空
     */
    public static String getUmengChannel(Context ctx) {
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Object object = applicationInfo.metaData.get("UMENG_CHANNEL");
            // Numeric meta-data comes back as Integer and is turned into text. Any other type, a
            // missing key or an exception falls through to the empty string.
            if (object instanceof Integer) {
                return applicationInfo.metaData.getInt("UMENG_CHANNEL") + "";
            } else if (object instanceof String) {
                return applicationInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
