// Stand-in for the ad-switch SDK's SMHolder (not served by any registry). Ads are off: every
// switch answers closed, no ad order, a zero hot-start interval, and the splash view calls nothing
// back, so the launch screen's own timer moves on.
package com.dotools.switchmodel;

import android.content.Context;

import com.dotools.switchmodel.splash.SplashViewBuilder;

public class SMHolder {

    public static final Companion Companion = new Companion();

    private static final SMHolder INSTANCE = new SMHolder();

    private final Hot hot = new Hot();
    private final Splash splash = new Splash();

    public static SMHolder getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up while the ads are off. */
    public void init(Context context) {
    }

    public boolean isOpen(Context context, String advType) {
        return false;
    }

    public SMADVTypeEnum[] getADVModeOrder(Context context, String advType) {
        return new SMADVTypeEnum[0];
    }

    public Hot getHot() {
        return hot;
    }

    public Splash getSplash() {
        return splash;
    }

    public static final class Companion {
        public SMHolder getInstance() {
            return INSTANCE;
        }
    }

    public static final class Hot {
        /** Seconds between full-screen ads on a return from background; 0 means off. */
        public int getHotIntervalTime(Context context, String advType) {
            return 0;
        }
    }

    public static final class Splash {
        /** No splash ad is shown and no callback fires. */
        public void createSplashView(SplashViewBuilder builder) {
        }
    }
}
