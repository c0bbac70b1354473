package com.dorvalia.schedule.view.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.view.activity.base.BaseActivity;

/**
 * MVP fragment: inflates setLayoutId(), creates the presenter and attaches the view, runs init(),
 * then registers on EventBus (when it has @Subscribe methods) until its view is destroyed, so
 * events reach it while it is hidden or paused.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, V extends BaseView> extends Fragment {

    private View rootView;
    private BasePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayoutId(), container, false);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(createView());
        }
        init();
        BaseActivity.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity.unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    protected abstract BasePresenter createPresenter();

    protected abstract BaseView createView();

    protected View getRootView() {
        return rootView;
    }

    protected void redirectTo(Class<?> cls) {
        redirectTo(cls, false, null);
    }

    /**
     * Starts cls with the bundle under Constant.IntentKeys.BUNDLE, and closes the host screen when
     * finishSelf is set.
     */
    protected void redirectTo(Class<?> cls, boolean finishSelf, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) {
            intent.putExtra(Constant.IntentKeys.BUNDLE, bundle);
        }
        startActivity(intent);
        if (finishSelf) {
            requireActivity().finish();
        }
    }
}
