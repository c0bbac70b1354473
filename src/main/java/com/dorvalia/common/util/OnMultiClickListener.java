/*
 * Per-instance debounce: onMultiClick runs only when 500 ms have passed since the last accepted
 * click.
 */
package com.dorvalia.common.util;

import android.view.View;

/**
 * Click listener that ignores repeated clicks within MIN_CLICK_DELAY_TIME ms.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime = 0;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // E.g. accepted at t=1000: a click at 1400 is dropped, one at 1500 passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
