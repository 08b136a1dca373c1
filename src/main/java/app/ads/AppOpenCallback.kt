/*
 * Closes out the full-screen flow started by AdManager.showAppOpenAd. Dismissal records the ad
 * time for throttling, and dismissal and failure both preload the next interstitial.
 */
package app.ads

import android.content.Context
import android.util.Log
import ads.AdConfig
import com.monstervoice.prank.sound.scary.horror.MyApplication
import com.vapp.admoblibrary.ads.AppOpenManager
import adcallbacks.FullScreenAdCallback
import adholders.AdFormat

class AppOpenCallback(
    private val appContext: Context,
    private val closeCallback: AdManager.AdCallback,
    private val interHolder: AdFormat
) : FullScreenAdCallback {
    override fun onAdClicked() {}
    /**
     * Does not call closeCallback; the caller's flow continues only through onAdCompleted.
     */
    override fun onAdDismissed() {
        MyApplication.lastAdTime = AdConfig.currentTime()
        AdManager.loadInterstitial(appContext, interHolder)
    }

    override fun onAdCompleted() {
        closeCallback.onFinished()
    }

    /**
     * On failure, the caller continues at once after a reload is started.
     */
    override fun onAdFailed(err: String?) {
        Log.d("===Failed", err.toString())
        AdManager.loadInterstitial(appContext, interHolder)
        closeCallback.onFinished()
    }

    override fun onAdLoaded() {}

    override fun onAdShowed() {
        AppOpenManager.getInstance().isAppResumeEnabled = false
    }
}
