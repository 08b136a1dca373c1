package ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.vapp.admoblibrary.ads.AppOpenManager

class RewardedFullScreenCallback(private val callback:RewardedCallback
):FullScreenContentCallback(){
    override fun onAdDismissedFullScreenContent() {
        rewardedAd = null
        isShowing = false
        callback.onAdClosed()
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        // A show error with code 1 leaves rewardedAd and isShowing unchanged and skips onAdFailed;
        // any other code clears them and starts loadInterstitial.
        if(adError.code != 1){
            isShowing=false
            callback.onAdFailed()
            rewardedAd=null
            loadInterstitial()
        }
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = true
        }

        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
    }



    override fun onAdShowedFullScreenContent() {
        // Don't set the ad reference to null to avoid showing the ad a second time.
        isShowing = true
        // isAppResumeEnabled stays false while the ad is on screen and is set true again on
        // dismissal or failure, each time only if isEnabled is true.
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = false
        }
    }


}
