/*
 * Handles full-screen events for the interstitial held in an AdFormat holder. On dismissal or show
 * failure it clears the shared isShowing and isLoadRequested flags, re-enables AppOpenManager
 * resume handling when that manager is enabled, drops holder.interstitialAd and the observers tied
 * to activity, then calls loadInterstitial. On show it cancels pending handler work, sets
 * isShowing and forwards paid events to callback.
 */
package ads

import adcallbacks.AdCallback
import adholders.AdFormat
import android.app.Activity
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.vapp.admoblibrary.ads.AppOpenManager

/**
 * Like InterstitialShowCallback, but it reads the ad from holder and also removes the observers of
 * holder.liveData when the ad is dismissed.
 */
class ActivityInterstitialShowCallback(private val holder: AdFormat,private val activity: Activity,private val callback: AdCallback,
                               private val handler:Handler
):FullScreenContentCallback(){

    override fun onAdDismissedFullScreenContent() {
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }
        isLoadRequested=false

        // activity must be a LifecycleOwner. If the cast throws, interstitialAd is not cleared and
        // onAdFinished does not run.
        holder.liveData.removeObservers(activity as LifecycleOwner)
        holder.interstitialAd=null
        callback.onAdFinished()
        loadInterstitial()


    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }

        isLoadRequested=false
        holder.interstitialAd = null
        holder.liveData.removeObservers(activity as LifecycleOwner)
        // Unlike on dismissal, the next load starts before callback hears the error.
        loadInterstitial()
        callback.onError(adError.message)
        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
    }

    override fun onAdShowedFullScreenContent() {
        // Passing null removes every pending callback and message on handler, not only those tied
        // to this ad.
        handler.removeCallbacksAndMessages(null)
        isShowing = true
        callback.onAdShowed()
        try {
            // If holder.interstitialAd is already null, the !! throws and the catch skips the
            // paid-event listener without notice.
            val ad: InterstitialAd =holder.interstitialAd!!
            ad.setOnPaidEventListener { adValue -> callback.onPaidEvent(adValue) }
        } catch (ignored: Exception) {

        }

    }


}
