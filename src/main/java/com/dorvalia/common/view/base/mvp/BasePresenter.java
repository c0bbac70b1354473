package com.dorvalia.common.view.base.mvp;

/**
 * MVP presenter base: the screen attaches its view after creating the presenter and detaches it
 * when it is destroyed.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
