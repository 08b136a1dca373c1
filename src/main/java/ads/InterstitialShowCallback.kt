/*
 * Handles full-screen events for a given InterstitialAd tied to an AdFormat holder. Dismissal and
 * show failure reset the shared isShowing and isLoadRequested flags, re-enable AppOpenManager
 * resume when it is enabled, clear holder.interstitialAd and call loadInterstitial. Only the
 * failure path removes the holder.liveData observers for activity. On show it cancels pending
 * handler work, sets isShowing and forwards paid events from ad to callback.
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

class InterstitialShowCallback(private val activity: Activity, private val handler: Handler, private val ad: InterstitialAd,
                               private val callback: AdCallback, private val holder: AdFormat
):FullScreenContentCallback(){
    override fun onAdDismissedFullScreenContent() {
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }
        isLoadRequested=false
        holder.interstitialAd=null
        callback.onAdFinished()
        loadInterstitial()

        Log.d("TAG", "The ad was dismissed.")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }
        isLoadRequested=false
        holder.interstitialAd = null
        loadInterstitial()
        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
        // activity must be a LifecycleOwner, or this cast throws before callback gets onError.
        holder.liveData.removeObservers(activity as LifecycleOwner)
        callback.onError(adError.message)
    }

    override fun onAdShowedFullScreenContent() {
        // Null clears every pending callback and message on handler.
        handler.removeCallbacksAndMessages(null)
        isShowing = true
        callback.onAdShowed()
        try {
            // Any exception from registering the listener is swallowed, and onAdShowed has already
            // been sent either way.
            ad.setOnPaidEventListener { adValue -> callback.onPaidEvent(adValue) }
        } catch (ignored: Exception) {

        }

    }



}
