/*
 * Adapts the splash SDK's callbacks to the nullable SplashListener, forwarding present, dismiss,
 * click, load and failure events and ignoring exposure and tick events.
 */
package api.txSplash

import android.util.Log
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/**
 *
 * @FileName:  api.txSplash.TxSplashAdListener.kt
 */
class TxSplashAdListener(private val listener: Splash_API_TX.SplashListener?) : SplashADListener {
    override fun onADPresent() {
        listener?.onPresent()
    }

    override fun onADDismissed() {
        listener?.onDismissed()
    }

    override fun onNoAD(p0: AdError?) {
        Log.e("TX","NOAD:${p0?.errorMsg}")
        // When the error is null, errorCode.toString() yields the text "null", so onFailed still
        // fires.
        listener?.onFailed(p0?.errorCode.toString(),p0?.errorMsg)
    }

    override fun onADClicked() {
        listener?.onClick()
    }

    override fun onADExposure() {
    }

    override fun onADLoaded(p0: Long) {
        listener?.onLoaded()
    }

    override fun onADTick(p0: Long) {
    }
}
