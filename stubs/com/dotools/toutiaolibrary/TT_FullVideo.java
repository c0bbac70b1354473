// Stand-in for the full-screen video ad SDK (not served by any registry): ads are off, so every
// load reports on the main thread that no ad loaded, and show does nothing.
package com.dotools.toutiaolibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import api.fullvideo.FullVideo_API_TT;

public class TT_FullVideo {

    public void LoadTTFullVideo(Activity activity, String posId, int count,
                                FullVideo_API_TT.TTFullVideoListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "ads disabled"));
        }
    }

    public void show(Activity activity) {
    }
}
