package adcore

import adcallbacks.FullScreenAdCallback
import adholders.AdFormat
import android.app.Activity
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ads.ActivityInterstitialShowCallback
import ads.AdController
import ads.isLoadRequested
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Waits for the holder's load while showAppOpenAd is under way: the loaded ad is shown, a failed
 * load ends the flow (or, when liveData held nothing before, the timeout does). isLoadRequested
 * tells the load callbacks that a show waits.
 */
class InterstitialObserver(
    private val holder: AdFormat,
    private val activity: Activity,
    private val callback: FullScreenAdCallback,
    private val handler: Handler
) : Observer<InterstitialAd?> {
    // What liveData holds before this wait: an earlier wait's ad, delivered again on observe.
    private val stale = holder.liveData.value

    init {
        isLoadRequested = true
    }

    override fun onChanged(ad: InterstitialAd?) {
        if (ad === stale) return
        holder.liveData.removeObservers(activity as LifecycleOwner)
        AdController.loadingDialog?.dismiss()
        if (ad == null) {
            isLoadRequested = false
            handler.removeCallbacksAndMessages(null)
            callback.onAdFailed("inter null")
            return
        }
        ad.fullScreenContentCallback = ActivityInterstitialShowCallback(holder, activity, callback, handler)
        ad.show(activity)
    }
}
