package com.dorvalia.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorvalia.common.BasicConstant;
import com.dorvalia.common.view.activity.ActivityWebView;

public class BasicWebUtil {

    /**
     * Opens ActivityWebView with the bundle (TITLE, WEB_URL) under the BUNDLE key. A failure to
     * start shows a toast instead of throwing.
     */
    public static void redirect2WebX5(Context ctx, Bundle bundle) {
        try {
            Intent i = new Intent();
            i.setClass(ctx, ActivityWebView.class);
            if (bundle != null) {
                i.putExtra(BasicConstant.IntentKeysBase.BUNDLE, bundle);
            }
            ctx.startActivity(i);
        } catch (Exception e) {
            ToastUtil.showToast(ctx, "加载失败！");
        }
    }

    /**
     * Opens this app's page in the app store to rate it.
     */
    public static void jumpMarketRate(Context ctx) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        } catch (Exception e) {
            ToastUtil.showToast(ctx, "未找到应用市场");
        }
    }
}
