/*
 * Fires a listener callback three minutes (180000 ms) after construction through a delayed Handler
 * message with what 1, unless cancelAutoClockClockMsg removes it first.
 */
package com.dorvalia.schedule.widght.clock;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 闹钟弹窗,时间到了自动关闭（3分钟）
 */
public class AutoCloseClockManager {

    Context context;
    public OnAutoCloseClockListener mOnAutoCloseClockListener;

    public AutoCloseClockManager(Context context) {
        this.context = context;
        startAutoCloseClock();
    }

    public void startAutoCloseClock() {
        mHandler.sendEmptyMessageDelayed(1, 3 * 60 * 1000);
    }

    /**
     * Created by the field initializer before the constructor body runs, so startAutoCloseClock
     * can post to it; the no-argument Handler uses the constructing thread's Looper.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A listener set at any time before the delay ends still receives the call.
                    if(mOnAutoCloseClockListener!=null){
                        mOnAutoCloseClockListener.OnAutoCloseClockListener();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void cancelAutoClockClockMsg() {
        if (null != mHandler) {
            mHandler.removeMessages(1);
        }
    }

    public interface OnAutoCloseClockListener {
        void OnAutoCloseClockListener();
    }

    public void setOnAutoCloseClockListener(AutoCloseClockManager.OnAutoCloseClockListener onAutoCloseClockListener) {
        mOnAutoCloseClockListener = onAutoCloseClockListener;
    }
}
