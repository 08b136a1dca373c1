package adcore

import adholders.AdFormat
import android.content.Context
import ads.InterstitialLoadListener
import ads.LoadCallback
import ads.adRequest
import ads.initAdRequest
import ads.isLoadRequested
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * First load of a holder's interstitial: the ad goes into the holder (and to its liveData while a
 * show waits on it); a failure tries once more with secondaryId through InterstitialLoadListener.
 */
class InterstitialLoadCallback(
    private val holder: AdFormat,
    private val callback: LoadCallback,
    private val context: Context,
    private val secondaryId: String
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        holder.interstitialAd = interstitialAd
        holder.isLoading = false
        if (isLoadRequested) {
            holder.liveData.value = interstitialAd
        }
        callback.onAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (adRequest == null) initAdRequest(context)
        InterstitialAd.load(context, secondaryId, adRequest!!, InterstitialLoadListener(holder.liveData, holder, callback))
    }
}
