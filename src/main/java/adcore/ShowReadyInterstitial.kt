/*
 * A Runnable posted on a Handler. When it runs it closes the loading dialog and shows the holder's
 * interstitial, with InterstitialShowCallback passing the events on to the callback. If the holder
 * has no ad by then, it drops every pending message on that handler and fails the flow with "inter
 * null".
 */
package adcore

import adcallbacks.FullScreenAdCallback
import adholders.AdFormat
import android.app.Activity
import android.os.Handler
import ads.AdController
import ads.InterstitialShowCallback

/** Shows the interstitial that the holder has ready, once showAppOpenAd's short delay is over. */
class ShowReadyInterstitial(
    private val holder: AdFormat,
    private val activity: Activity,
    private val callback: FullScreenAdCallback,
    private val handler: Handler
) : Runnable {
    override fun run() {
        AdController.loadingDialog?.dismiss()
        val ad = holder.interstitialAd
        if (ad == null) {
            handler.removeCallbacksAndMessages(null)
            callback.onAdFailed("inter null")
            return
        }
        ad.fullScreenContentCallback = InterstitialShowCallback(activity, handler, ad, callback, holder)
        ad.show(activity)
    }
}
