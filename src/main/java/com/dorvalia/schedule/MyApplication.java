/*
 * On process start it sets up the utility library and the database, registers itself on the
 * EventBus, and watches both the whole process's foreground state and which activity is resumed.
 * SDK setup waits for an EventLaunchAgreementOperate event, and the ad switch is set up only when
 * initADV is called.
 */
package com.dorvalia.schedule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.dotools.switchmodel.SMHolder;
import com.dorvalia.common.BasicApplication;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.event.EventLaunchAgreementOperate;
import com.dorvalia.schedule.util.SdkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyApplication extends BasicApplication {

    private ProcessLifecycleObserver processLifecycleObserver;

    @Override
    public void onCreate() {
        // super comes first because BasicApplication stores the context that SharedPreferenceUtil
        // and ToastUtil read.
        super.onCreate();
        Utils.init(this);
        // Widgets, services and receivers read the database with no screen open.
        DaoManager.getInstance().init(this);
        // EventBus requires at least one @Subscribe method, which onEvent provides; the app stays
        // registered for the life of the process.
        EventBus.getDefault().register(this);

        processLifecycleObserver = new ProcessLifecycleObserver(this);
        // ProcessLifecycleOwner reports start and stop for the app as a whole, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(processLifecycleObserver);
        // The observer needs the screen on top to decide on the ad when the app comes back.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume is tracked, so the name stays that of the last resumed activity even
                // after it pauses.
                processLifecycleObserver.setNowShowActivityName(activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Later starts: the agreement was accepted before, so the SDKs start as on the first start.
     */
    @Subscribe
    public void onEvent(EventLaunchAgreementOperate event) {
        SdkUtil.getInstance(this).initAllSdks();
    }

    /**
     * 初始化广告开关，每次启动时调用
     */
    public void initADV() {
        SMHolder.Companion.getInstance().init(this);
    }
}
