// Stand-in for the ad-switch SDK's splash callback (not served by any registry).
package com.dotools.switchmodel.splash;

public interface SMSplashCallBack {
    void onSuccess();

    void onFailed();

    void onShow();

    void onClick();

    void onVipClick();
}
