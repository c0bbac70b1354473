/*
 * Runs the launch screen. It builds a splash ad into the layout's container, asks for privacy
 * consent on the first start, and then forwards to MainActivity and closes itself. Two sources
 * call doNext: the ad callbacks and a polling timer. canJump gates them, so the first call only
 * arms the flag and a later call starts the redirect. onPause clears the flag and onResume either
 * completes a pending jump or arms it, so the screen never switches away while in the background.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.FrameLayout;

import com.dotools.dtcommon.privacy.AgreementDialog;
import com.dotools.switchmodel.SMHolder;
import com.dotools.switchmodel.splash.SMSplashCallBack;
import com.dotools.switchmodel.splash.SplashViewBuilder;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.SharedPreferenceUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.MyApplication;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.event.EventLaunchAgreementOperate;
import com.dorvalia.schedule.util.SdkUtil;
import com.dorvalia.schedule.view.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ActivityLaunch extends BaseActivity {

    /**
     * Set by the first doNext call, by each onResume and by the timer's last tick, and cleared by
     * onPause. When it is already true, doNext redirects instead of arming it.
     */
    private boolean canJump = false;

    /**
     * The no-argument constructor ties it to the looper of the thread that builds the activity.
     * Both the launch timer and the half-screen countdown post through it.
     */
    private Handler handler = new Handler();
    private Runnable runnable = null;

    /**
     * Seconds left in the half-screen countdown. It starts at 3, and showHalfSplashImg moves on
     * once it reads 1.
     */
    private int time = 3;
    /**
     * Ticks of the launch timer. The runnable forwards once this reaches 5.
     */
    private int count = 0;
    private Runnable runnableHalfSplash = null;
    private FrameLayout container;

    /**
     * Sent to MainActivity as the "isShowHalfSplash" extra. Only showHalfSplashImg sets it to
     * true.
     */
    private boolean isShowHalfSplash = false;
    private SplashViewBuilder builder;

    @Override
    protected int setLayout() {
        return R.layout.activity_launch;
    }
    private boolean isTimerStarted = false;
    @Override
    protected void init() {
        container = this.findViewById(R.id.container);

        // Must run before showAgreement, because it creates the runnable that startTimer posts.
        createSplash();
        showAgreement();

    }

    /**
     * Later starts skip the dialog and start the timer. The first start waits until the user
     * agrees.
     */
    private void showAgreement() {
        if (AppConfig.isFirstStart()) {
            showUserAgreementDialog();
        }else {
            // Only the returning-user path posts this event. On a first start the agreement
            // handler starts the timer without it.
            EventBus.getDefault().post(new EventLaunchAgreementOperate(1));
            startTimer();
        }
    }

    private void createSplash() {
        MyApplication application = (MyApplication) this.getApplication();
        application.initADV();
        initRunnable();
        // Every callback except onShow leads into doNext. A loaded ad, a failed ad or a click
        // therefore each count toward the jump.
        builder = new SplashViewBuilder(ActivityLaunch.this)
                .setViewGroup(container)
                .setTxNativePosID(Constant.GDT_SPLASH_ID)
                .setTtNativePosID(Constant.TT_SPLASH_ID)
                .setCountDownDuration(2)
                .setIsShowVip(false)
                .setCallBack(new SMSplashCallBack() {
                    @Override
                    public void onSuccess() {
                        // Records whether the splash ad loaded, for later readers of AppConfig.
                        AppConfig.setIsSplashOpen(true);
                        doNext();
                    }

                    @Override
                    public void onFailed() {
                        AppConfig.setIsSplashOpen(false);
                        doNext();
                    }

                    @Override
                    public void onShow() {
                        //do nothing
                    }

                    @Override
                    public void onClick() {
                        doNext();
                    }

                    @Override
                    public void onVipClick() {
                        doNext();
                    }
                });
        SMHolder.Companion.getInstance().getSplash().createSplashView(builder);
    }

    private void initRunnable() {
        // The null check keeps a single instance, so its self-reposts refer to the same object
        // that startTimer posts.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Trace: the run at 300 ms raises count from 0 to 1, and each 500 ms repost
                    // raises it again. The sixth run, at about 2800 ms, finds 5 and sets canJump,
                    // so doNext redirects at once after its own 500 ms delay.
                    if (count >= 5) {
                        canJump = true;
                        doNext();
                    } else {
                        count ++;
                        handler.postDelayed(runnable,500);
                    }
                }
            };
        }
    }

    /**
     * Agreeing reports the grant, stores 1 under the first-launch key, starts the SDKs and only
     * then starts the timer. Declining only reports the refusal and starts no timer.
     */
    private void showUserAgreementDialog() {
        String content = getString(R.string.welcome_dialog_notice);
        AgreementDialog userAgreementDialog = new AgreementDialog(this, content);

        userAgreementDialog.setOkClick(new AgreementDialog.OnBtnClickListener() {
            @Override
            public void onOkClick() {
                userAgreementDialog.dialogDismiss();
                UMPostUtils.INSTANCE.submitPolicyGrant(getApplication(),true);
                SharedPreferenceUtil.setParam(Constant.SharedPreferencesKey.sp_first_launch,1);
                SdkUtil.getInstance(getApplication()).initAllSdks();

                startTimer();

            }

            @Override
            public void onUnOKClick() {
                UMPostUtils.INSTANCE.submitPolicyGrant(getApplication(),false);
            }
        }).show();
    }

    private void startTimer(){
        // isTimerStarted keeps the delayed timer start from being posted more than once.
        if (!isTimerStarted) {
            isTimerStarted = true;
            handler.postDelayed(runnable,300);
        }
    }

    /**
     * 显示半屏开屏广告
     */
    private void showHalfSplashImg() {
        try {
            isShowHalfSplash = true;
            // Trace with time 3: the first run is immediate and lowers it to 2, the run one second
            // later lowers it to 1, and the run a second after that calls doNext, about 2 s in
            // all.
            runnableHalfSplash = () -> {
                if (time == 1) {
                    handler.removeCallbacks(runnableHalfSplash);
                    doNext();
                } else {
                    time = time - 1;
                    handler.postDelayed(runnableHalfSplash, 1000);
                }
            };
            handler.post(runnableHalfSplash);
        } catch (Exception e) {
            e.printStackTrace();
            // If setting up the countdown throws, the screen still moves on through doNext.
            doNext();
        }
    }

    private void doNext() {
        // A first call with canJump false only arms it. A second call, or any call after onResume
        // set the flag, redirects.
        if (!canJump) {
            canJump = true;
        } else {
            redirect2Main(500);
        }
    }

    private void redirect2Main(long delay) {
        // Several redirects can be queued. After the first one calls finish(), isFinishing returns
        // true and the rest skip, so MainActivity starts once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityLaunch.this.isFinishing()) {
                    Intent intent = new Intent(ActivityLaunch.this, MainActivity.class);
                    intent.putExtra("isSplash", true);
                    intent.putExtra("isShowHalfSplash", isShowHalfSplash);
                    startActivity(intent);
                    finish();
                }
            }
        }, delay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means a doNext arrived while the activity was paused and armed it, so
        // completing it now forwards. Otherwise the flag is just armed.
        if (canJump) {
            doNext();
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While in the background, any doNext only arms the flag instead of leaving.
        canJump = false;
    }
}
