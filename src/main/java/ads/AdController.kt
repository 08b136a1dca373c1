package ads

import adcallbacks.AdCallback
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.monstervoice.prank.sound.scary.horror.R
import utils.ViewUtils

/**
 * The ad state shared by the whole process. The callbacks of this package read it under short
 * names; each of those names is the same storage as the AdController member it stands for.
 */
object AdController {
    interface NativeCallback {
        fun onNativeShown()
        fun onNativeFailed()
    }

    interface FlowCallback {
        fun onStarted()
        fun onFinished()
        fun onSkipped()
    }

    lateinit var appContext: Context
    var adsEnabled = true
    var testMode = false
    var isShowingAd = false
    var isShowingAppOpenAd = false
    var isLoadRequested = false
    var adRequest: AdRequest? = null
    var loadingDialog: Dialog? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var currentActivity: Activity? = null
    var pendingRewardedCallback: RewardedCallback? = null
    var shimmerLayout: ShimmerFrameLayout? = null

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun canShowAds(context: Context) = adsEnabled && isConnected(context)

    fun initAdRequest(context: Context?) {
        adRequest = AdRequest.Builder().build()
    }

    fun showLoadingDialog(activity: Activity) {
        loadingDialog?.dismiss()
        loadingDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            show()
        }
    }

    /**
     * Loads a native ad of adId into container. The callback hears onStarted when the ad is on
     * screen, and onFinished when no ad can be had.
     */
    fun showNativeAd(activity: Activity, adId: String, container: FrameLayout, callback: FlowCallback) {
        if (!canShowAds(activity)) {
            callback.onFinished()
            return
        }
        val unitId = if (testMode) activity.getString(R.string.test_ads_admob_native_id) else adId
        val loader = AdLoader.Builder(activity, unitId)
            .forNativeAd { nativeAd ->
                val adView = activity.layoutInflater.inflate(R.layout.ad_template_medium_adapter, null) as NativeAdView
                ViewUtils.populateNativeAd(nativeAd, adView)
                container.removeAllViews()
                container.addView(adView)
                callback.onStarted()
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) = callback.onFinished()
            })
            .build()
        if (adRequest == null) initAdRequest(activity)
        loader.loadAd(adRequest!!)
    }
}

var isShowing by AdController::isShowingAd
var isTestMode by AdController::testMode
var adsEnabled by AdController::adsEnabled
var adRequest by AdController::adRequest
var loadingDialog by AdController::loadingDialog
var interstitialAd by AdController::interstitialAd
var rewardedAd by AdController::rewardedAd
var isLoadRequested by AdController::isLoadRequested
var currentActivity by AdController::currentActivity

fun isNetworkAvailable(context: Context) = AdController.isConnected(context)

fun initAdRequest(context: Context?) = AdController.initAdRequest(context)

/** Loads the interstitial again for the next show of AdManager.interstitialHolder, unless a load runs. */
fun loadInterstitial() {
    if (!AdManager.interstitialHolder.isLoading) AdManager.loadInterstitial(AdController.appContext, AdManager.interstitialHolder)
}

/** Ends a splash ad flow that has no ad to show: the callback goes on to the next screen. */
fun startMainActivity(activity: AppCompatActivity, callback: AdCallback) {
    isShowing = false
    callback.onAdFinished()
}
