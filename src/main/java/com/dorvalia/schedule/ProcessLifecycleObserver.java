/*
 * Decides, on each return of the app to the foreground, whether to launch the full-screen video ad
 * screen. The process lifecycle drives it: onStop records the time the app went to the background,
 * and onStart after the first one runs check. check gives up at the first failed gate: the remote
 * ad switch, the seconds spent away compared with a remotely set interval, and the top activity
 * name. That name is pushed in from outside through setNowShowActivityName, so it must be kept
 * current for the last gate to pass.
 */
package com.dorvalia.schedule;

import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dotools.switchmodel.SMHolder;
import com.dorvalia.schedule.view.activity.FetchADActivity;

public class ProcessLifecycleObserver implements DefaultLifecycleObserver {
    private MyApplication application;
    /**
     * Lets the first onStart, the cold start, pass without a check, so only later returns from the
     * background can show an ad.
     */
    private boolean isOnCreate = true;
    /**
     * Simple class names compared with the last segment of the top activity name; returning to any
     * of these screens shows no ad.
     */
    private String[] limitName = {"ActivityLaunch", "FetchADActivity", "Stub_Standard_Portrait_Activity", "WidgetListConfigureActivity"};
    private long lastTime = 0;
    private String nowShowActivityName = null; //真实顶层，非小部件
    /**
     * Minimum time away in seconds, refreshed from the remote setting on every check.
     */
    private int limitTime = 1;
    /**
     * Constructor
     * @param application Application
     */
    public ProcessLifecycleObserver(MyApplication application){
        this.application = application;
    }
    public void setNowShowActivityName(String nowShowActivityName){
        this.nowShowActivityName = nowShowActivityName;
    }
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if (isOnCreate){
            isOnCreate = false;
        }else{
            check();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Start of the background period; check measures the time away from this value.
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /*回到前台时判断是否弹出全屏视频广告：开关、时间间隔、当前界面*/
    private void check(){
        try{
            //开关限制
            if (!ADVConstant.INSTANCE.getFullVideoOpen(application.getApplicationContext())){
                return;
            }

            //时间限制
            limitTime = SMHolder.Companion.getInstance().getHot().getHotIntervalTime(application.getApplicationContext(), "full_video");
            long nowTime = System.currentTimeMillis();
            // Integer division drops partial seconds: stopped at 10,000 ms and started at 16,500
            // ms gives 6, which passes with a limit of 5 but returns with a limit of 6 because the
            // test is <=.
            long awaySeconds = (nowTime - lastTime) / 1000;
            // A limit of zero or below switches the ad off entirely rather than showing it every
            // time.
            if (awaySeconds <= limitTime || limitTime <= 0){
                return;
            }

            //界面限制
            if (nowShowActivityName == null || nowShowActivityName.isEmpty()){
                return;
            }

            // The pattern splits on a literal dot, so "com.x.MainActivity" yields "MainActivity";
            // a name made only of dots gives an empty array, which leaves activityName null.
            String[] split = nowShowActivityName.split("\\.");
            String activityName = null;
            if (split.length > 0){
                if (split.length > 1){
                    activityName = split[split.length - 1];
                }   else{
                    activityName = split[0]; //只有类名时直接使用
                }
            }

            if (activityName == null){
                return;
            }
            boolean same = false;
            for (String item : limitName){
                // The match is exact and case-sensitive.
                if (activityName.equals(item)){
                    same = true;
                    break;
                }
            }
            if (!same){
                Intent intent = new Intent(application, FetchADActivity.class);
                // This flag is required because the start comes from the Application context,
                // which has no task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        }   catch (Exception e){
            e.printStackTrace();
        }
    }
}
