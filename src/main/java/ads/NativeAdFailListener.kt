package ads

import adholders.NativeAdHolder
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Final native failure: clears holder.nativeAd and loading, calls liveData.value = null and passes the
 * error message to callback.
 */
class NativeAdFailListener(private val holder: NativeAdHolder,private val callback: AdErrorCallback):AdListener(){
    override fun onAdFailedToLoad(adError: LoadAdError) {

        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)

        holder.nativeAd=null
        holder.isLoading=false
        holder.liveData.value = null
        callback.onError(adError.message)

    }

}
