/*
 * Listens for the first native-ad attempt. A failure triggers one retry through a new AdLoader for
 * holder.adUnitId. If the retry succeeds, the ad goes into holder and its LiveData and
 * callback.onLoaded runs. If it fails, NativeAdFailListener treats the failure as final, so
 * retries never chain.
 */
package ads

import adholders.NativeAdHolder
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.NativeAdOptions
import com.monstervoice.prank.sound.scary.horror.R

class NativeAdLoader(private val context: Context,private val holder: NativeAdHolder,private val callback: AdErrorCallback):AdListener(){
    override fun onAdFailedToLoad(adError: LoadAdError) {

        Log.e("Admodfail", "onAdFailedToLoad" + adError.message)
        Log.e("Admodfail", "errorCodeAds" + adError.cause)
        // Retry only when ads are enabled and a network is available; otherwise the failure is
        // final, as in NativeAdFailListener.
        if(adsEnabled&& isNetworkAvailable(context)) {
            if(isTestMode){
                // The test id overwrites holder.adUnitId, so it also stays in holder for later
                // loads.
                holder.adUnitId =context.getString(R.string.test_ads_admob_native_id)
            }
            val adLoader: AdLoader = AdLoader.Builder(context, holder.adUnitId)
                .forNativeAd(
                    { nativeAd ->
                        holder.nativeAd = nativeAd
                        holder.liveData.value = nativeAd
                        holder.isLoading = false
                        callback.onLoaded()
                        Log.e("Admod", "loadAdNativeAdstop")
                    }).withAdListener(NativeAdFailListener(holder,callback)).withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            val request:AdRequest? = adRequest
            // With no shared adRequest nothing is loaded, and neither callback nor
            // holder.isLoading hears of it.
            if (request != null) {
                adLoader.loadAd(request)
            }
            Log.e("Admod", "loadAdNativeAds")
        } else NativeAdFailListener(holder, callback).onAdFailedToLoad(adError)
    }

}
