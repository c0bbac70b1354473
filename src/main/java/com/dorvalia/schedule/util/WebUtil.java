/*
 * Two static helpers that open ActivityWebView and pass the given bundle under the shared bundle
 * key. Both methods have identical bodies.
 */
package com.dorvalia.schedule.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvalia.common.util.BasicWebUtil;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.activity.ActivityWebView;
import com.dorvalia.schedule.Constant;

public class WebUtil extends BasicWebUtil{

    public static void redirect2WebLocal(Context ctx, Bundle bundle) {
        try {
            Intent i = new Intent();
            i.setClass(ctx, ActivityWebView.class);
            // A null bundle starts the page with no extras.
            if (bundle != null) {
                i.putExtra(Constant.IntentKeys.BUNDLE, bundle);
            }
            ctx.startActivity(i);
        } catch (Exception e) {
            ToastUtil.showToast(ctx, "加载失败！");
        }
    }

    public static void redirect2WebX5(Context ctx, Bundle bundle) {
        try {
            Intent i = new Intent();
            i.setClass(ctx, ActivityWebView.class);
            if (bundle != null) {
                i.putExtra(Constant.IntentKeys.BUNDLE, bundle);
            }
            ctx.startActivity(i);
        } catch (Exception e) {
            ToastUtil.showToast(ctx, "加载失败！");
        }
    }

}
