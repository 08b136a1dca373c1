/*
 * Takes an interstitial load result and shows the ad after an 800 ms delay on the main thread, or
 * calls startMainActivity when the checks fail at that point. A load failure clears the shared
 * interstitialAd and isShowing, re-enables AppOpenManager resume when it is enabled, reports the
 * error and calls loadInterstitial. A shown ad reports its later dismissal or failure to the same
 * callback through InterstitialFullScreenCallback.
 */
package ads

import adcallbacks.AdCallback
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.vapp.admoblibrary.ads.AppOpenManager

class DelayedInterstitialLoadCallback(private val callback:AdCallback, private val activity:AppCompatActivity):InterstitialAdLoadCallback(){

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)


        interstitialAd=null
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }
        isShowing=false
        callback.onError(loadAdError.message)
        loadInterstitial()
    }

    override fun onAdLoaded(loadedAd: InterstitialAd) {
        super.onAdLoaded(loadedAd)
        callback.onAdLoaded()
        Handler(Looper.getMainLooper()).postDelayed({
            // Network, adsEnabled and AppOpenManager's isEnabled are checked when the delay ends, not
            // when the ad loaded.
            if (isNetworkAvailable(activity) && adsEnabled && AppOpenManager.getInstance().isEnabled){
                // The ad reaches the shared interstitialAd only on the show path; on the fallback
                // path loadedAd is dropped.
                interstitialAd=loadedAd
                interstitialAd!!.fullScreenContentCallback=InterstitialFullScreenCallback(callback)
                interstitialAd!!.show(activity)
            }
            else{
                startMainActivity(activity, callback)

            }
        }, 800)


    }

}
