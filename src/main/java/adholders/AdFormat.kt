package adholders

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd

/** An interstitial slot: its unit ids, the ad it holds, and whether a load is under way. */
class AdFormat(var adUnitId: String, var secondaryId: String) {
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    val liveData = MutableLiveData<InterstitialAd?>()
}
