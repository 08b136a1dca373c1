/*
 * Moves the splash activity to its next screen when the ad finishes or fails, logging the error
 * text first on failure. Load, show and start events are ignored. setAdInstance records
 * AdConfig.currentTime() in MyApplication.lastAdState.
 */
package melmemex

import android.util.Log
import ads.AdConfig
import adcallbacks.AdCallback
import com.monstervoice.prank.sound.scary.horror.MyApplication
import com.monstervoice.prank.sound.scary.horror.activities.SplashActivity

class SplashAdListener(val activity: SplashActivity) : AdCallback {

    override fun onAdLoaded() {
    }

    override fun onAdShowed() {
    }

    override fun onAdStarted() {
    }

    override fun onError(s: String?) {
        Log.e("ERRRR", "" + s)
        activity.openNextScreen()
    }

    override fun onAdFinished() {
        activity.openNextScreen()
    }

    override fun setAdInstance() {
        MyApplication.lastAdState = AdConfig.currentTime()
    }
}
