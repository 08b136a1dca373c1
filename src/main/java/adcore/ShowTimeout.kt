package adcore

import adcallbacks.FullScreenAdCallback
import adholders.AdFormat
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ads.AdController
import ads.isLoadRequested

/**
 * The timeout of showAppOpenAd: if a show of this screen still waits on the holder's load, the wait
 * ends and the flow fails.
 */
class ShowTimeout(
    private val holder: AdFormat,
    private val activity: Activity,
    private val callback: FullScreenAdCallback
) : Runnable {
    override fun run() {
        if (!isLoadRequested || activity.isFinishing || activity.isDestroyed) return
        isLoadRequested = false
        holder.liveData.removeObservers(activity as LifecycleOwner)
        AdController.loadingDialog?.dismiss()
        callback.onAdFailed("time out")
    }
}
