// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members that the app calls. A load answers on the main looper, with an
// ad when the device is online and with a network error when it is not.
package com.google.android.gms.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.formats.NativeAdOptions

open class AdError(val code: Int, val message: String, val domain: String) {
    val cause: AdError? = null
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdValue

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class RewardItem(val amount: Int, val type: String)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

/** Runs [block] on the main looper, as the SDK reports everything there. */
internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Answers a load on the main looper: [loaded] when online, else [failed] with a network error. */
internal fun answerLoad(context: Context, loaded: () -> Unit, failed: (LoadAdError) -> Unit) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val online = manager.activeNetworkInfo?.isConnected == true
    onMain { if (online) loaded() else failed(LoadAdError(2, "Network error", "com.google.android.gms.ads")) }
}

/** Shows a full-screen ad: reports it shown, then dismissed; an ad shown before fails with code 1. */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    protected fun present(whileShown: () -> Unit) {
        if (shown) {
            onMain { fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")) }
            return
        }
        shown = true
        onMain { fullScreenContentCallback?.onAdShowedFullScreenContent() }
        onMain {
            whileShown()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }
}

class AdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAd(request: AdRequest) {
        answerLoad(context, { nativeListener?.onNativeAdLoaded(NativeAd("Ad of $adUnitId")) },
            { adListener?.onAdFailedToLoad(it) })
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(context, adUnitId, nativeListener, adListener)
    }
}
