package com.dorvalia.common;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the common module: keeps the application context for static helpers.
 */
public class BasicApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
