package adcallbacks

import com.google.android.gms.ads.AdValue

/** Events of a full-screen ad as the ad classes report them. */
interface AdCallback {
    fun onAdLoaded()
    fun onAdShowed()
    fun onAdStarted()
    fun onError(s: String?)
    fun onAdFinished()
    fun setAdInstance()
    fun onAdDismissed() {}
    fun onPaidEvent(adValue: AdValue) {}
}
