package adcore

import adcallbacks.FullScreenAdCallback
import adholders.AdFormat
import android.app.Activity
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ads.ActivityInterstitialShowCallback
import ads.AdController
import ads.isLoadRequested
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Waits for the holder's load while showAppOpenAd is under way: the loaded ad is shown, a failed
 * load ends the flow. isLoadRequested tells the load callbacks that a show waits.
 */
class InterstitialObserver(
    private val holder: AdFormat,
    private val activity: Activity,
    private val callback: FullScreenAdCallback,
    private val handler: Handler
) : Observer<InterstitialAd?> {
    init {
        isLoadRequested = true
    }

    override fun onChanged(ad: InterstitialAd?) {
        holder.liveData.removeObservers(activity as LifecycleOwner)
        holder.liveData = MutableLiveData()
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
