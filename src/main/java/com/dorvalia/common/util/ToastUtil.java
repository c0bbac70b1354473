package com.dorvalia.common.util;

import android.content.Context;
import android.widget.Toast;

import com.dorvalia.common.BasicApplication;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toast through the application context, for callers that hold no context.
     */
    public static void showToast(String msg) {
        showToast(BasicApplication.getContext(), msg);
    }
}
