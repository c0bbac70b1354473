/*
 * Styles a piece of text as a tappable link but replaces the default link look; the paint settings
 * are applied each time the text is drawn, and the tap handler is attached later through
 * setiLinkSpan.
 */
package com.dorvalia.schedule.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link drawn in the given colour without underline; a tap goes to the ILinkSpan.
 */
public class NoUnderLineSpan extends ClickableSpan {

    private final int color;
    private final boolean isBold;
    /**
     * Null until setiLinkSpan is called; taps before then do nothing.
     */
    private ILinkSpan iLinkSpan;

    public NoUnderLineSpan(Context context, String url, String text, int color, boolean isBold) {
        this.color = color;
        this.isBold = isBold;
    }

    public void setiLinkSpan(ILinkSpan iLinkSpan) {
        this.iLinkSpan = iLinkSpan;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (iLinkSpan != null) {
            iLinkSpan.clickLink();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        // Fake bold thickens the strokes of the current typeface instead of switching to a bold
        // font.
        ds.setFakeBoldText(isBold);
        ds.setUnderlineText(false);
    }

    public interface ILinkSpan {
        void clickLink();
    }
}
