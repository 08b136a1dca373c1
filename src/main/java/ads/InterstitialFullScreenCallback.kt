/*
 * Handles full-screen events for the ad in the shared interstitialAd. Dismissal and show failure
 * both clear that ad and isShowing, re-enable AppOpenManager resume when that manager is enabled,
 * and call loadInterstitial, while callback hears onAdFinished or onError.
 */
package ads

import adcallbacks.AdCallback
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.vapp.admoblibrary.ads.AppOpenManager

class InterstitialFullScreenCallback(private val callback:AdCallback
):FullScreenContentCallback(){
    override fun onAdDismissedFullScreenContent() {
        callback.onAdFinished()
        // On dismissal, callback and the new load run before interstitialAd and isShowing are
        // reset; on failure the reset comes first.
        loadInterstitial()
        // Set the ad reference to null so you don't show the ad a second time.
        if (interstitialAd != null) {
            interstitialAd = null
        }
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        callback.onError(adError.message)
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }

        if (interstitialAd != null) {
            interstitialAd = null
        }
        loadInterstitial()
        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
    }

    override fun onAdShowedFullScreenContent() {
        callback.onAdShowed()
        super.onAdShowedFullScreenContent()
    }
}
