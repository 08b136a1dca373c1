package adholders

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * An interstitial slot: its unit ids, the ad it holds, and whether a load is under way. liveData
 * brings a load's result to a show that waits on it; the wait that takes it puts a new one here,
 * so that the next wait is not handed that old result.
 */
class AdFormat(var adUnitId: String, var secondaryId: String) {
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    var liveData = MutableLiveData<InterstitialAd?>()
}
