/*
 * Adds no behaviour: its three constructors only forward to MainTabBtn, so it carries a class
 * through getmClass and setmClass like the bottom-menu buttons.
 */
package com.dorvalia.common.widght;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面内的切换标签，与底部菜单按钮一样携带要显示的 Fragment 类
 */
public class CustomerFragmentTab extends MainTabBtn {

    public CustomerFragmentTab(Context context) {
        super(context);
    }

    public CustomerFragmentTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerFragmentTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
