package androidx.emoji2.text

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
class g(
    private val holder: AdFormat,
    private val activity: Activity,
    private val callback: FullScreenAdCallback,
    private val action: Int
) : Runnable {
    override fun run() {
        if (!isLoadRequested || activity.isFinishing || activity.isDestroyed) return
        isLoadRequested = false
        holder.liveData.removeObservers(activity as LifecycleOwner)
        AdController.loadingDialog?.dismiss()
        callback.onAdFailed("time out")
    }
}
