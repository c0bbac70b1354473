/*
 * Hosts the shift-management list fragment under a "班次管理" title and adds an edit toggle to the
 * title bar. The toggle switches between "编辑" and "完成" and passes the matching flag to the
 * fragment's setEdit. The activity itself acts as the view.
 */
package com.dorvalia.schedule.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventOperateSchedule;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityScheduleManage;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityScheduleManage;
import com.dorvalia.schedule.view.fragment.FragmentScheduleManage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityScheduleManage extends BaseMVPActivity<PActivityScheduleManage, VActivityScheduleManage> implements VActivityScheduleManage {
    @Override
    protected String getTvTitle() {
        return "班次管理";
    }

    @Override
    protected void initTvRightText(TextView tvRightText) {
        super.initTvRightText(tvRightText);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("编辑");
        tvRightText.setTextColor(Color.parseColor("#007AFF"));
        // The button's current text is the toggle's only state. "编辑" turns editing on and shows
        // "完成", and any other text turns it off. Clicks do nothing while no fragment is held.
        tvRightText.setOnClickListener((View v) -> {
            if (myFragment != null) {
                if (tvRightText.getText().toString().equals("编辑")) {
                    tvRightText.setText("完成");
                    myFragment.setEdit(true);
                } else {
                    tvRightText.setText("编辑");
                    myFragment.setEdit(false);
                }
            }
        });
    }
    /**
     * Set in init, either found by its tag or newly added.
     */
    FragmentScheduleManage myFragment;
    @Override
    protected int setLayout() {
        return R.layout.activity_schedule_manage;
    }

    @Override
    protected void init() {
        // A recreated screen gets its list back from the fragment manager; only a new one adds it.
        myFragment = (FragmentScheduleManage) getSupportFragmentManager().findFragmentByTag("FragmentScheduleManage");
        if (myFragment != null) return;
        // The tag used here must match the lookup above, so that a recreated activity finds this
        // instance instead of adding a second one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        myFragment = new FragmentScheduleManage();
        transaction.add(R.id.container, myFragment, "FragmentScheduleManage");
        transaction.commit();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected BaseView createView() {
        // The activity serves as its own view. createPresenter returns null, so no presenter is
        // built here.
        return this;
    }

    @Subscribe
    public void onEvent(EventOperateSchedule event) {
    }

    @Override
    public void getAllScheduleList(List<ScheduleBean> scheduleList) {

    }
}
