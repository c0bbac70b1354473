/*
 * Text view whose only addition is one Class reference, set and read through setmClass and
 * getmClass; it stays null until set, and the button itself never uses it.
 */
package com.dorvalia.common.widght;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 底部菜单按钮：文字加图标（drawableTop），选中状态由 setSelected 切换，
 * 并携带点击后要显示的 Fragment 类
 */
public class MainTabBtn extends AppCompatTextView {
    private Class<?> mClass;

    public MainTabBtn(Context context) {
        super(context);
    }

    public MainTabBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Class<?> getmClass() {
        return mClass;
    }

    public void setmClass(Class<?> mClass) {
        this.mClass = mClass;
    }
}
