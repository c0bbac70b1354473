/*
 * A GridLayoutManager whose vertical scrolling can be switched off through setmCanVerticalScroll;
 * the flag starts true.
 */
package com.dorvalia.schedule.widght.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭纵向滚动的网格布局
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean mCanVerticalScroll = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // For a horizontal grid super returns false, so the flag can only turn vertical scrolling
        // off, never on.
        return mCanVerticalScroll && super.canScrollVertically();
    }
}
