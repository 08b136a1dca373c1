package adcore

import adholders.NativeAdHolder
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ads.AdController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import utils.ViewUtils

/** Puts the holder's native ad into the container in place of the shimmer once its load ends. */
class NativeObserver(
    private val activity: Activity,
    private val layoutId: Int,
    private val container: FrameLayout,
    private val callback: AdController.NativeCallback,
    private val holder: NativeAdHolder
) : Observer<NativeAd?> {
    override fun onChanged(ad: NativeAd?) {
        // An earlier load's failure, handed over on observe while the new load still runs.
        if (ad == null && holder.isLoading) return
        AdController.shimmerLayout?.stopShimmer()
        holder.liveData.removeObservers(activity as LifecycleOwner)
        container.removeAllViews()
        if (ad == null) {
            callback.onNativeFailed()
            return
        }
        val adView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
        ViewUtils.populateNativeAd(ad, adView)
        container.addView(adView)
        callback.onNativeShown()
    }
}
