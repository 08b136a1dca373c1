/*
 * Takes an interstitial load result for a SplashAdListener. A loaded ad is shown after 800 ms
 * through InterstitialFullScreenCallback, and any exception while showing falls back to
 * startMainActivity. A failure clears the shared interstitialAd and isShowing, then either reports
 * "No internet", stops without a call, or loads once more with DelayedInterstitialLoadCallback,
 * which does not call back into this class.
 */
package ads

import melmemex.SplashAdListener
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.monstervoice.prank.sound.scary.horror.R
import com.vapp.admoblibrary.ads.AppOpenManager

class RetryInterstitialLoadCallback(private val activity:AppCompatActivity, private val callback: SplashAdListener):InterstitialAdLoadCallback(){
    val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"


    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        interstitialAd =null
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled= true
        }
        isShowing=false

        if(adRequest==null) {
            initAdRequest(currentActivity)
        }
        if (!adsEnabled || !isNetworkAvailable(activity) ){
            callback.onError("No internet")
            return
        }

        // When isEnabled is true, retry only if isAppResumeEnabled is true, and set it false before
        // the retry.
        if (AppOpenManager.getInstance().isEnabled) {
            if(!AppOpenManager.getInstance().isAppResumeEnabled) {
                // This return ends the flow with no call to callback, so the listener hears
                // neither an error nor a load.
                return
            }
            isShowing = false
            if (AppOpenManager.getInstance().isEnabled) {
                AppOpenManager.getInstance().isAppResumeEnabled =false
            }

        }

        // Test mode takes the test unit id from resources; otherwise the adUnitId field is used.
        val id:String=if(isTestMode){
            activity.getString(R.string.test_ads_admob_inter_id)
        }
        else{
            adUnitId
        }
        InterstitialAd.load(activity,id,adRequest!!,DelayedInterstitialLoadCallback(callback,activity))


    }
    override fun onAdLoaded(loadedAd: InterstitialAd) {
        super.onAdLoaded(loadedAd)
        callback.onAdLoaded()
        Handler(Looper.getMainLooper()).postDelayed({
                    try {
                            // Unlike DelayedInterstitialLoadCallback, no network, adsEnabled or
                            // AppOpenManager check runs before showing.
                            interstitialAd=loadedAd
                            interstitialAd!!.fullScreenContentCallback=InterstitialFullScreenCallback(callback)
                            interstitialAd!!.show(activity)

                    } catch (ignored:Exception){
                        startMainActivity(activity,callback)
                    }

           }, 800)


    }
}
