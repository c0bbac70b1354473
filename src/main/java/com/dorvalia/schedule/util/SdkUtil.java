/*
 * Starts the analytics SDK and reads manifest meta-data, both through the global application from
 * Utils.getApp() and not through the stored context.
 */
package com.dorvalia.schedule.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.dotools.umlibrary.UMPostUtils;

public class SdkUtil {

    private static SdkUtil instance;

    private Context context;

    public SdkUtil(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton without locking; a context passed after the first call is ignored.
     */
    public static SdkUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SdkUtil(context);
        }
        return instance;
    }

    /**
     * 初始化所有的SDK
     */
    public void initAllSdks() {
        initUM();
    }

    public static void initUM() {
        String umengChannel = UMUtil.getUmengChannel(Utils.getApp());
        // The channel comes from manifest meta-data and is an empty string when none is set.
        UMPostUtils.INSTANCE.init(Utils.getApp(), "YOUR_UMENG_APP_KEY", umengChannel);
    }

    public static String getMetaDataInApp(String key) {
        PackageManager packageManager = Utils.getApp().getPackageManager();
        String packageName = Utils.getApp().getPackageName();
        ApplicationInfo appInfo = null;
        // Stays empty when the package lookup fails.
        String desc = "";
        try {
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key's null into the text "null", not an empty string.
            desc = String.valueOf(appInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return desc;
    }

}
