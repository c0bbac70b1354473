package com.dorvalia.schedule.view.activity.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.dorvalia.common.widght.MainTabBtn;

/**
 * Screen whose MainTabBtn tabs each show the fragment class they carry in one container.
 */
public abstract class BaseTabActivity extends BaseActivity {

    protected abstract Context getContext();

    /**
     * Drops the tab fragments a recreated screen got back, so the first changeTabs starts clean.
     */
    protected void clearTabs() {
        clearTabs(getSupportFragmentManager());
    }

    /**
     * Hides the current tab's fragment, shows the target's (created on its first visit) in
     * containerId, and returns the target as the tab now shown.
     */
    protected View changeTabs(View currentTab, View targetTab, int containerId) {
        return changeTabs(getSupportFragmentManager(), getContext(), currentTab, targetTab, containerId);
    }

    /**
     * The ad switches answer off and there is no push service, so
     * there is no remote configuration to fetch.
     */
    protected void getAdConfig() {
    }

    protected void getPushConfig() {
    }

    public static void clearTabs(FragmentManager fm) {
        if (fm.getFragments().isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * A hidden tab is held at STARTED and the shown one resumed, so a tab's onResume runs each
     * time it is shown again.
     */
    public static View changeTabs(FragmentManager fm, Context context, View currentTab, View targetTab, int containerId) {
        if (currentTab == targetTab) {
            return targetTab;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTab != null) {
            Fragment current = fm.findFragmentByTag(((MainTabBtn) currentTab).getmClass().getName());
            if (current != null) {
                transaction.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED);
            }
            currentTab.setSelected(false);
        }
        String tag = ((MainTabBtn) targetTab).getmClass().getName();
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            target = fm.getFragmentFactory().instantiate(context.getClassLoader(), tag);
            transaction.add(containerId, target, tag);
        } else {
            transaction.show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED);
        }
        transaction.commitAllowingStateLoss();
        targetTab.setSelected(true);
        return targetTab;
    }
}
