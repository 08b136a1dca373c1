/*
 * Takes the result of an interstitial load for an AdFormat holder. It publishes the ad or null to
 * the LiveData objects only while the shared isLoadRequested flag is set, then clears
 * holder.isLoading and tells callback. A failure also clears the shared interstitialAd and
 * isShowing.
 */
package ads

import adholders.AdFormat
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadListener(private val liveData:MutableLiveData<InterstitialAd?>,private val holder: AdFormat,
                               private val callback: LoadCallback
):InterstitialAdLoadCallback(){



    override fun onAdFailedToLoad(adError: LoadAdError) {
        isShowing=false
        if (interstitialAd != null) {
            interstitialAd = null
        }
        // Code to be executed when an ad request fails.
        if (isLoadRequested) {
            // Assigning value rather than postValue means these callbacks must arrive on the main
            // thread.
            liveData.value = null
        }
        // holder.isLoading is cleared on both failure and success, before callback is told.
        holder.isLoading=false
        callback.onAdFailed()
    }

    override fun onAdLoaded(loadedAd: InterstitialAd) {
        if (isLoadRequested) {
            liveData.value = loadedAd
        }
        if (isLoadRequested) {
            holder.liveData.value = loadedAd
        }
        // holder.interstitialAd is stored even when isLoadRequested is false, so the ad is kept
        // without observers being told.
        holder.interstitialAd=loadedAd
        holder.isLoading=false
        callback.onAdLoaded()
        Log.i("adLog",
            "onAdLoaded")
    }
}
