package adcore

import adholders.NativeAdHolder
import ads.AdErrorCallback
import com.google.android.gms.ads.nativead.NativeAd

/** Keeps a loaded native ad in its holder and tells the holder's observers and the callback. */
class NativeAdLoadedListener(
    private val holder: NativeAdHolder,
    private val callback: AdErrorCallback
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        holder.nativeAd = ad
        holder.liveData.value = ad
        holder.isLoading = false
        callback.onLoaded()
    }
}
