/*
 * Gathers the look of a rounded label through chained setters, and build() applies it in one pass:
 * a new GradientDrawable filled with bgColor, centred text, then the text, size, colour and
 * height, each only when it was set. Nothing takes effect before build, and calling build again
 * rebuilds the background from the current fields.
 */
package com.dorvalia.schedule.widght;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角背景的文字标签（班次色块）。先用 setXxx 链式设置，最后 build() 生效
 */
public class CornerTextView extends AppCompatTextView {

    public enum Corner {
        CORNER_ALL
    }

    /**
     * Stays 0, which is fully transparent, if setBgColor is never called.
     */
    private int bgColor;
    private String textInfo;
    private int viewHeight;
    private Corner cornerType = Corner.CORNER_ALL;
    /**
     * Taken in pixels: passing 14 gives 14 px, not 14 sp. 0 keeps the view's current size.
     */
    private float textInfoSize;
    /**
     * Boxed so that null can mean unset, since 0 is itself a valid colour.
     */
    private Integer textInfoColor;

    public CornerTextView(Context context) {
        super(context);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CornerTextView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public CornerTextView setTextInfo(String textInfo) {
        this.textInfo = textInfo;
        return this;
    }

    public CornerTextView setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        return this;
    }

    public CornerTextView setCornerType(Corner cornerType) {
        this.cornerType = cornerType;
        return this;
    }

    public CornerTextView setTextInfoSize(float textInfoSize) {
        this.textInfoSize = textInfoSize;
        return this;
    }

    public CornerTextView setTextInfoColor(int textInfoColor) {
        this.textInfoColor = textInfoColor;
        return this;
    }

    public void build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        if (cornerType == Corner.CORNER_ALL) {
            // 4 dp in pixels, 12 px on a screen with density 3.
            drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    getResources().getDisplayMetrics()));
        }
        setBackground(drawable);
        setGravity(Gravity.CENTER);
        if (textInfo != null) {
            setText(textInfo);
        }
        if (textInfoSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textInfoSize);
        }
        if (textInfoColor != null) {
            setTextColor(textInfoColor);
        }
        // Zero or a negative height leaves the current height alone.
        if (viewHeight > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // A view not yet added has no params, so new ones get a wrap-content width; otherwise
            // the existing object is reused, which keeps the parent's own LayoutParams type.
            if (params == null) {
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight));
            } else {
                params.height = viewHeight;
                setLayoutParams(params);
            }
        }
    }
}
