/*
 * A TextView that removes the font's built-in blank space above its first line and below its last
 * line. Each time it is measured, the normal measure runs first. removeSpace then compares the
 * font metrics with the ink bounds of the first and last line, lowers the top padding by the upper
 * gap, and shortens the measured height by the lower gap. Setting text raises a flag, so the next
 * measure runs one extra pass that lays out the text with the new padding.
 */
package com.dorvalia.schedule.widght;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 去除TextView自带的字体上下内边距
 */
public class NoSpaceTextView extends TextView {
    /**
     * Set by setText and cleared in removeSpace; while it is true, the next measure triggers one
     * nested re-measure.
     */
    private boolean refreshMeasure = false;
    // The padding set before the first measure, so each measure trims from it and not from the
    // last trim.
    private Rect userPadding;

    public NoSpaceTextView(Context context) {
        super(context);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so the layout, line count and measured size exist before they are trimmed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        removeSpace(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshMeasure = true;
    }

    private void removeSpace(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取text每一行的文字
        String[] strings = getLinesText();
        //获取第一行的文字
        TextPaint paint = this.getPaint();
        // Bounds of the actual glyphs of the first line, relative to the baseline, so their top is
        // negative for text above it.
        Rect r0 = new Rect();
        String t0 = strings[0];
        paint.getTextBounds(t0, 0, t0.length(), r0);
        // 测量第一行字体的Ascent值
        Paint.FontMetricsInt fmi = new Paint.FontMetricsInt();
        paint.getFontMetricsInt(fmi);
        // Both values are negative, so d0 is normally negative: a font top of -30 and glyph top of
        // -22 give d0 = -8, which shrinks the top padding by 8 px.
        int d0 = fmi.top - r0.top;
        // 考虑用户可能设置了padding
        if (userPadding == null)
            userPadding = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // Only the top padding changes; left, right and bottom are the saved user values each
        // time.
        setPadding(userPadding.left,
                d0 + userPadding.top,
                userPadding.right,
                userPadding.bottom);
        // 测量最后一行的Descent
        String tn = strings[strings.length - 1];
        Rect rn = new Rect();
        paint.getTextBounds(tn, 0, tn.length(), rn);

        // With a font bottom of 8 and a glyph bottom of 2, dn = 6, so the measured height drops by
        // 6 px.
        int dn = fmi.bottom - rn.bottom;
        setMeasuredDimension(getMeasuredWidth(),
                getMeasuredHeight() - dn);
        // setPadding changed the layout after the size was computed, so one more measure applies
        // it. The flag is cleared first, so the nested onMeasure does not repeat the pass.
        if (refreshMeasure) {
            refreshMeasure = false;
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Cuts the text at each line end that the Layout reports, so each entry keeps its own trailing
     * space or newline. This needs a layout, which exists once super.onMeasure has run.
     */
    private String[] getLinesText() {
        String[] strings = new String[getLineCount()];

        String s = getText().toString();
        Layout layout = getLayout();

        int lineStart = 0;
        for (int i = 0; i < getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            String substring = s.substring(lineStart, end);
            strings[i] = substring;
            lineStart = end;
        }
        return strings;
    }

}
