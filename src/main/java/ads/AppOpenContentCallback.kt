package ads

import adcallbacks.AdCallback
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.vapp.admoblibrary.ads.AppOpenManager

/**
 * Calls onAdDismissed then onAdFinished on dismissal, and onError on show failure. Neither path
 * starts a new load.
 */
class AppOpenContentCallback(private val callback:AdCallback):FullScreenContentCallback(){
    override fun onAdDismissedFullScreenContent() {
        callback.onAdDismissed()
        callback.onAdFinished()
        // Set the ad reference to null so you don't show the ad a second time.
        if (interstitialAd != null) {
            interstitialAd = null
        }
        isShowing = false
        // isAppResumeEnabled is set only when isEnabled is true, on dismissal and on show failure
        // alike.
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Code to be invoked when an ad fails to show.
        callback.onError(adError.message)
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }
        if (interstitialAd != null) {
            interstitialAd = null
        }
        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
    }

    override fun onAdShowedFullScreenContent() {
        callback.onAdShowed()
        super.onAdShowedFullScreenContent()
    }

}
