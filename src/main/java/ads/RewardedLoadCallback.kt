/*
 * Takes a rewarded-ad load result and shows the ad at once if the process is resumed, passing each
 * reward to callback.onRewardEarned. Load failure and a load in the background take the same path:
 * they clear the shared rewardedAd and isShowing, call callback.onAdFailed and loadInterstitial,
 * and re-enable AppOpenManager resume when that manager is enabled.
 */
package ads

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.vapp.admoblibrary.ads.AppOpenManager

class RewardedLoadCallback(private val callback:RewardedCallback, private val activity:Activity):RewardedAdLoadCallback(){
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Handle the error.
        rewardedAd = null
        callback.onAdFailed()
        loadInterstitial()
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }

        isShowing = false
        Log.e("Admodfail", "onAdFailedToLoad" + loadAdError.message)
        Log.e("Admodfail", "errorCodeAds" + loadAdError.cause)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        rewardedAd=ad

        // The callback is set before show, so this ad's dismissal and show failure reach
        // RewardedFullScreenCallback with the same callback.
        ad.fullScreenContentCallback=RewardedFullScreenCallback(callback)
        // Only show while the app as a whole is in the foreground.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (AppOpenManager.getInstance().isEnabled) {
                AppOpenManager.getInstance().isAppResumeEnabled = false
            }
            rewardedAd!!.show(activity) { callback.onRewardEarned() }
            // isShowing is set right after show returns, and RewardedFullScreenCallback sets it
            // again when the ad appears.
            isShowing = true

        } else {
            // Outside the foreground the ad is discarded, not kept for later, and callback hears
            // a failure.
            rewardedAd = null
            callback.onAdFailed()
            loadInterstitial()
            isShowing = false
            if (AppOpenManager.getInstance().isEnabled) {
                AppOpenManager.getInstance().isAppResumeEnabled = true
            }
        }
    }

}
