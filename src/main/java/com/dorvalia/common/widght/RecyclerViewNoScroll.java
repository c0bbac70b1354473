/*
 * Recycler view with nested scrolling turned off in all three constructors that, unless its parent
 * fixes its height, measures tall enough to lay out every item.
 */
package com.dorvalia.common.widght;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不自己滚动的列表：按全部内容测量高度，放在 ScrollView 中由外层滚动
 */
public class RecyclerViewNoScroll extends RecyclerView {

    public RecyclerViewNoScroll(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewNoScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewNoScroll(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST with a huge limit lets the layout manager report the full content height;
            // the shift keeps the size within the 30 bits a MeasureSpec has for size, the top two
            // bits holding the mode.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
