package com.dorvalia.schedule.view.activity.base;

import android.os.Bundle;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;

/**
 * MVP screen: the presenter is created and the view attached before init(), which already asks the
 * presenter for data. A null presenter is allowed; the view is detached on destroy.
 */
public abstract class BaseMVPActivity<P extends BasePresenter, V extends BaseView> extends BaseActivity {

    private BasePresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(createView());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract BasePresenter createPresenter();

    protected abstract BaseView createView();
}
