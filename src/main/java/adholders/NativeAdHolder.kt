package adholders

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd

/** A native ad slot: its unit ids, the ad it holds, and whether a load is under way. */
class NativeAdHolder(var adUnitId: String, var secondaryId: String) {
    var nativeAd: NativeAd? = null
    var isLoading = false
    val liveData = MutableLiveData<NativeAd?>()
}
