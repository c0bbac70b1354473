/*
 * Hosts the five main tabs and the app's exit rule. init binds each tab button to a fragment
 * class, shows the calendar tab first, starts NoticeService and checks the half-splash flag.
 * currentTab holds the shown tab and is passed to and replaced by changeTabs on every click. A
 * back press closes the activity only when it comes within QUIT_TIME_LENGTH of the previous one.
 * onNewIntent swaps in the new intent so the flag check sees the fresh extras.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.widght.MainTabBtn;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.event.EventBackGround;
import com.dorvalia.schedule.event.EventNotice;
import com.dorvalia.schedule.service.NoticeService;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseTabActivity;
import com.dorvalia.schedule.view.fragment.FragmentCalendar;
import com.dorvalia.schedule.view.fragment.FragmentNotice;
import com.dorvalia.schedule.view.fragment.FragmentSetting;
import com.dorvalia.schedule.view.fragment.FragmentTeam;
import com.dorvalia.schedule.view.fragment.FragmentTodo;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseTabActivity {

    private LinearLayout rlAll;

    /**
     * currentTab starts null, so the first changeTabs call in initBtn gets no previous tab.
     */
    private MainTabBtn mtCalendar, mtTeam, mtNotice, mtTodo, mtSetting, currentTab;

    /**
     * Starting at 0 means the first back press is always far more than 2000 ms after it, so it
     * only shows the toast.
     */
    private long backTime = 0;
    private static final int QUIT_TIME_LENGTH = 2000;

    private boolean isFirstLoad = true;

    /**
     * Set from the "isShowHalfSplash" extra each time showHalfSplash runs.
     */
    private boolean isShowHalfSplash = false;
    private boolean isActivityShow = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent keeps returning the launch intent unless it is replaced, so without this the
        // flag would be read from stale extras.
        setIntent(intent);
        showHalfSplash();
    }

    private void showHalfSplash() {
        if (getIntent() != null) {
            // A missing extra gives false, which clears a flag set by an earlier intent.
            isShowHalfSplash = getIntent().getBooleanExtra("isShowHalfSplash", false);
        }
        if (isShowHalfSplash) {
            showInteraction();
        }
    }

    @Override
    protected void init() {
        mtCalendar = findViewById(R.id.mt1);
        mtTeam = findViewById(R.id.mtTeam);
        mtNotice = findViewById(R.id.mt2);
        mtTodo = findViewById(R.id.mt3);
        mtSetting = findViewById(R.id.mt4);
        rlAll = findViewById(R.id.rlAll);

        getAdConfig();
        getPushConfig();

        initBtn();
        initNoticeService();

        showHalfSplash();
    }

    /**
     * 启动提醒服务
     */
    private void initNoticeService() {
        Intent intent = new Intent(MainActivity.this, NoticeService.class);
        // If the service is already running, Android delivers this as another start command
        // instead of creating a second instance.
        startService(intent);
    }

    private void initBtn() {
        mtCalendar.setmClass(FragmentCalendar.class);
        mtTeam.setmClass(FragmentTeam.class);
        mtNotice.setmClass(FragmentNotice.class);
        mtTodo.setmClass(FragmentTodo.class);
        mtSetting.setmClass(FragmentSetting.class);
        // Resets tab state before the calendar tab is selected as the default.
        clearTabs();
        // changeTabs returns the tab now shown; storing it keeps the next click's previous tab
        // right.
        currentTab = (MainTabBtn) changeTabs(currentTab, mtCalendar, R.id.mainContent);
        mtCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = (MainTabBtn) changeTabs(currentTab, mtCalendar, R.id.mainContent);
            }
        });
        mtTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = (MainTabBtn) changeTabs(currentTab, mtTeam, R.id.mainContent);
            }
        });
        mtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = (MainTabBtn) changeTabs(currentTab, mtNotice, R.id.mainContent);
            }
        });
        mtTodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = (MainTabBtn) changeTabs(currentTab, mtTodo, R.id.mainContent);
            }
        });
        mtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = (MainTabBtn) changeTabs(currentTab, mtSetting, R.id.mainContent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at time t shows the toast; another at t+1500 ms finishes the activity,
        // but one at t+2500 ms shows the toast again and restarts the window.
        if ((currentTime - backTime) > QUIT_TIME_LENGTH) {
            backTime = currentTime;
            ToastUtil.showToast(MainActivity.this, "再次点击退出程序");
        } else {
            UMUtil.getInstance(this).functionAction("ShouYe_TuiChu", "点击");
            finish();
        }
    }

    @Subscribe
    public void onEvent(EventNotice eventNotice) {
    }

    @Subscribe
    public void onEvent(EventBackGround eventBackGround) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only between onResume and onPause, so it tracks whether this screen is in the
        // foreground.
        isActivityShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    private void showInteraction() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

}
