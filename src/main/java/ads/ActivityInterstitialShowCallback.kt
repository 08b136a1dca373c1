package ads

import adcallbacks.AdCallback
import adholders.AdFormat
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.vapp.admoblibrary.ads.AppOpenManager

/**
 * Like InterstitialShowCallback, but it reads the ad from holder and also calls holder.liveData.i
 * when the ad is dismissed.
 */
class ActivityInterstitialShowCallback(private val holder: AdFormat,private val activity: Activity,private val callback: AdCallback,
                               private val handler:Handler
):FullScreenContentCallback(){

    override fun onAdDismissedFullScreenContent() {
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }
        val dialog: Dialog? = loadingDialog
        isLoadRequested=false

        val a2=holder
        // activity must be an m_2. If the cast throws, interstitialAd is not cleared and
        // onAdFinished does not run.
        a2.liveData.removeObservers(activity as LifecycleOwner)
        a2.interstitialAd=null
        callback.onAdFinished()
        loadInterstitial()


    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        isShowing = false
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled=true
        }

        val dialog: Dialog? = loadingDialog
        isLoadRequested=false
        val a2=holder
        a2.interstitialAd = null
        // On a show failure the reload starts before callback gets onError.
        a2.liveData.removeObservers(activity as LifecycleOwner)
        isShowing = false
        loadInterstitial()
        callback.onError(adError.message)
        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
    }

    override fun onAdShowedFullScreenContent() {
        handler.removeCallbacksAndMessages(null)
        isShowing = true
        callback.onAdShowed()
        try {
            // If holder.interstitialAd is already null, !! throws and the catch skips the paid
            // listener.
            val c1: InterstitialAd =holder.interstitialAd!!
            c1.setOnPaidEventListener { adValue -> callback.onPaidEvent(adValue) }
        } catch (ignored: Exception) {

        }

    }


}
