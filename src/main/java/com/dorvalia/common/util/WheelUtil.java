package com.dorvalia.common.util;

/**
 * Text-size limits (px) that the wheel pickers apply to their items; 0 means the pickers' own
 * sizes.
 */
public class WheelUtil {

    private static float maxTextSize = 0;
    private static float minTextSize = 0;

    public static void setMaxAndMin(float max, float min) {
        maxTextSize = max;
        minTextSize = min;
    }

    public static void releaseMaxAndMin() {
        maxTextSize = 0;
        minTextSize = 0;
    }

    public static float getMaxTextSize() {
        return maxTextSize;
    }

    public static float getMinTextSize() {
        return minTextSize;
    }
}
