/*
 * Hosts three sub-tabs in the container frame: members, schedules and schedule management. Each
 * MainTabBtn is bound to a fragment class, and changeTabs from BaseTabFragment switches the
 * container to the target tab's fragment. The returned button is stored in currentTab and passed
 * as the previous tab on the next switch. The three text labels act as the visible tab headers.
 * Each click marks one label selected and colored #007AFF and resets the other two to unselected
 * black.
 */
package com.dorvalia.schedule.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvalia.common.widght.MainTabBtn;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.view.fragment.base.BaseTabFragment;
import com.dorvalia.schedule.view.fragment.team.FragmentMembers;
import com.dorvalia.schedule.view.fragment.team.FragmentSchedules;

public class FragmentTeam extends BaseTabFragment {

    private LinearLayout rlMenu;

    /**
     * These buttons are never clicked here; they only carry the fragment class each label switches
     * to (mt1 members, mt2 schedules, mt3 schedule management).
     */
    private MainTabBtn mtMembers, mtSchedules, mtScheduleManage;

    private FrameLayout container;

    /**
     * Null until the first changeTabs call in initTabs; every later switch must feed the last
     * returned value back in.
     */
    private MainTabBtn currentTab;

    private TextView tvMember;
    private TextView tvSchedule;
    private TextView tvClassManager;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    protected Context getContent() {
        return requireContext();
    }

    @Override
    protected void init() {
        rlMenu = getRootView().findViewById(R.id.rlMenu);
        mtMembers = getRootView().findViewById(R.id.mt1);
        mtScheduleManage = getRootView().findViewById(R.id.mt3);

        mtSchedules = getRootView().findViewById(R.id.mt2);
        container = getRootView().findViewById(R.id.container);

        tvMember = getRootView().findViewById(R.id.tvMember);
        tvSchedule = getRootView().findViewById(R.id.tvSchedule);
        tvClassManager = getRootView().findViewById(R.id.tvClassManager);
        initTabs();
    }

    //tab初始化
    private void initTabs() {
        mtMembers.setmClass(FragmentMembers.class);
        mtSchedules.setmClass(FragmentSchedules.class);
        // The classes must be set before any changeTabs call, since the switch works from the
        // button's assigned class.
        mtScheduleManage.setmClass(FragmentScheduleManage.class);

        // Tabs are cleared, then members is shown as the starting tab, with its label marked
        // selected to match.
        clearTabs();
        currentTab = (MainTabBtn) changeTabs(currentTab, mtMembers, R.id.container);
        tvMember.setSelected(true);
        tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMember.setSelected(true);
                tvSchedule.setSelected(false);
                tvClassManager.setSelected(false);
                tvMember.setTextColor(Color.parseColor("#007AFF"));
                tvSchedule.setTextColor(Color.parseColor("#000000"));
                tvClassManager.setTextColor(Color.parseColor("#000000"));
                // The result is cast back to MainTabBtn because changeTabs returns a more general
                // type; skipping the assignment would leave currentTab pointing at the old tab.
                currentTab = (MainTabBtn) changeTabs(currentTab, mtMembers, R.id.container);
            }
        });

        tvSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMember.setSelected(false);
                tvSchedule.setSelected(true);
                tvClassManager.setSelected(false);
                tvMember.setTextColor(Color.parseColor("#000000"));
                tvSchedule.setTextColor(Color.parseColor("#007AFF"));
                tvClassManager.setTextColor(Color.parseColor("#000000"));
                currentTab = (MainTabBtn) changeTabs(currentTab, mtSchedules, R.id.container);
            }
        });

        tvClassManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMember.setSelected(false);
                tvSchedule.setSelected(false);
                tvClassManager.setSelected(true);
                tvMember.setTextColor(Color.parseColor("#000000"));
                tvSchedule.setTextColor(Color.parseColor("#000000"));
                tvClassManager.setTextColor(Color.parseColor("#007AFF"));
                currentTab = (MainTabBtn) changeTabs(currentTab, mtScheduleManage, R.id.container);
            }
        });
    }

    @Override
    protected void setAnimationIn() {

    }
}
