/*
 * Inflates the subclass's layout, runs init() once the view exists and then fades the root view
 * in. Tab switching is passed to the static helpers of BaseTabActivity with this fragment's child
 * fragment manager, and getContent supplies the Context for both the animation and changeTabs.
 */
package com.dorvalia.schedule.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvalia.schedule.view.activity.base.BaseTabActivity;

/**
 * Fragment whose MainTabBtn tabs show their fragment classes as child fragments, so a tab can
 * reach this one through requireParentFragment().
 */
public abstract class BaseTabFragment extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before the animation starts, so the views it fills are already in place when
        // the fade begins.
        init();
        setAnimationIn();
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    protected abstract Context getContent();

    protected View getRootView() {
        return rootView;
    }

    /**
     * Fades the screen in; override with an empty body for no entry animation.
     */
    protected void setAnimationIn() {
        // rootView is set in onCreateView, so this works only after that; getContent must return a
        // usable Context at this point.
        rootView.startAnimation(AnimationUtils.loadAnimation(getContent(), android.R.anim.fade_in));
    }

    protected void clearTabs() {
        BaseTabActivity.clearTabs(getChildFragmentManager());
    }

    protected View changeTabs(View currentTab, View targetTab, int containerId) {
        // Passes the arguments through unchanged and returns whatever BaseTabActivity.changeTabs
        // returns.
        return BaseTabActivity.changeTabs(getChildFragmentManager(), getContent(), currentTab, targetTab, containerId);
    }
}
