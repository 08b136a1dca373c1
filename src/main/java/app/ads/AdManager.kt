/*
 * Loads and shows Google Mobile Ads rewarded, interstitial and native ads, and stops early
 * whenever ads are disabled in AdController or it reports no connection. Holders created here keep
 * each format's loaded ad, loading flag and LiveData for the life of the process, so a load on one
 * screen can be shown on another. loadInterstitial and loadNative fill a holder and set isLoading
 * before requesting. showAppOpenAd and showNativeAd then either use the ad already held or observe
 * the holder's LiveData while a load is still running. The full-screen paths switch
 * AppOpenManager's resume flag so the app-resume ad is held back while they run.
 */
package app.ads

import melmemex.AdActivityHolder
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.monstervoice.prank.sound.scary.horror.MyApplication
import com.monstervoice.prank.sound.scary.horror.R
import com.vapp.admoblibrary.ads.AppOpenManager
import ads.AdConfig
import app.settings.DelayConfig
import ads.AdController
import ads.AdErrorCallback
import adcore.InterstitialLoadCallback
import adcore.InterstitialObserver
import ads.LoadCallback
import ads.NativeAdLoader
import adcore.NativeObserver
import adcore.NativeAdLoadedListener
import adcore.ShowReadyInterstitial
import adcore.ShowTimeout
import ads.RewardedLoadCallback
import adholders.AdFormat
import adholders.NativeAdHolder
import utils.ViewUtils
import java.util.Date
import kotlin.jvm.internal.Ref

object AdManager {
    /**
     * The single continuation signal for callers: showAppOpenAd fires it directly when the delay
     * has not passed, and otherwise through AppOpenCallback; RewardedAdListener fires it only
     * after a reward.
     */
    interface AdCallback { fun onFinished() }

    /**
     * Each AdFormat is built with two unit IDs, which loadInterstitial reads back as adUnitId and
     * secondaryId.
     */
    val appOpenHolder = AdFormat(
        "YOUR_AD_UNIT_ID_1",
        "YOUR_AD_UNIT_ID_2"
    )

    @JvmField val interstitialHolder = AdFormat(
        "YOUR_AD_UNIT_ID_3",
        "YOUR_AD_UNIT_ID_4"
    )

     /**
      * One native holder per placement, so each screen's ad loads and shows independently of the
      * others.
      */
     val nativeHolderHome = NativeAdHolder(
        "YOUR_AD_UNIT_ID_5",
        "YOUR_AD_UNIT_ID_6"
    )

    val nativeHolderResult = NativeAdHolder(
        "YOUR_AD_UNIT_ID_7",
        "YOUR_AD_UNIT_ID_8"
    )

    val nativeHolderExit = NativeAdHolder(
        "YOUR_AD_UNIT_ID_9",
        "YOUR_AD_UNIT_ID_10"
    )

    val nativeHolderSettings = NativeAdHolder(
        "YOUR_AD_UNIT_ID_11",
        "YOUR_AD_UNIT_ID_12"
    )

    /**
     * Shows a loading dialog, then requests a rewarded ad. RewardedLoadCallback receives the
     * result and RewardedAdListener handles it, so this method returns before any ad appears.
     */
    fun showRewardedAd(activity: AdActivityHolder, slot: Int, callback: AdCallback) {
        if (!AdController.isConnected(activity)) {
            Toast.makeText(activity, "Ads is not ready!", Toast.LENGTH_SHORT).show()
            return
        }

        // Shared with the listener. It starts false, so closing the ad without earning a reward
        // never reaches callback.
        val userRewarded = Ref.BooleanRef()


        val listener = RewardedAdListener(userRewarded, callback, activity)

        // Clears state left by any earlier rewarded attempt before a new one starts.
        AdController.pendingRewardedCallback = null
        AdController.isShowingAd = false

        // On this path onAdClosed runs with no reward, so the caller's callback is not invoked and
        // only the dialog check runs.
        if (!AdController.adsEnabled || !AdController.isConnected(activity)) {
            listener.onAdClosed()
            return
        }

        // The shared request is built lazily; the non-null assertion in the load call below
        // depends on this step.
        if (AdController.adRequest == null) {
            AdController.initAdRequest(AdController.appContext)
        }

        // In test mode the ID comes from a string resource; otherwise slot is mapped through
        // AdConfig.adUnitId.
        val adUnitId = if (AdController.testMode) {
            activity.getString(R.string.test_ads_admob_reward_id)
        } else {
            AdConfig.adUnitId(slot)
        }

        AdController.showLoadingDialog(activity)
        AdController.isShowingAd = false

        // Turns off app-resume ads for the time this rewarded flow is running.
        if (AppOpenManager.getInstance().isEnabled) {
            AppOpenManager.getInstance().isAppResumeEnabled = false
        }

        RewardedAd.load(
            activity,
            adUnitId,
            AdController.adRequest!!,
            RewardedLoadCallback(listener, activity)
        )
    }

    /**
     * Preloads one interstitial into interHolder. The load callback passed in does nothing, so
     * success or failure only shows up through the holder's own state.
     */
    fun loadInterstitial(context: Context, interHolder: AdFormat) {
        val callback = object : LoadCallback {
            override fun onAdLoaded() {}
            override fun onAdFailed() {}
        }

        AdController.isShowingAd = false

        if (!AdController.adsEnabled || !AdController.isConnected(context)) return

        // A holder that already holds an ad is left alone, so it never keeps more than one.
        // isShowingAd has still been reset above.
        if (interHolder.interstitialAd != null) {
            Log.d("===AdsInter", "inter not null")
            return
        }

        // Set before the request, so showAppOpenAd waits on the holder's LiveData instead of
        // treating the missing ad as a failure.
        interHolder.isLoading = true

        if (AdController.adRequest == null) {
            AdController.initAdRequest(AdController.appContext)
        }

        // Overwrites both IDs on the shared holder, so every later load from this holder also uses
        // the test ID.
        if (AdController.testMode) {
            interHolder.adUnitId = context.getString(R.string.test_ads_admob_inter_id)
            interHolder.secondaryId = context.getString(R.string.test_ads_admob_inter_id)
        }

        // Only adUnitId is requested here. secondaryId goes to the load callback.
        val adUnitId = interHolder.adUnitId
        val secondaryId = interHolder.secondaryId


        // The load is async; InterstitialLoadCallback gets the holder, so the result is recorded
        // there.
        InterstitialAd.load(
            context,
            adUnitId,
            AdController.adRequest!!,
            InterstitialLoadCallback(interHolder, callback,context,secondaryId)
        )
    }

    /**
     * Preloads a native ad into nativeHolder. Errors reach only a callback that logs them.
     */
    fun loadNative(activity: Context, nativeHolder: NativeAdHolder) {
        val callback = object : AdErrorCallback {
            override fun onLoaded() {}
            override fun onNoAd() {}
            override fun onError(error: String) {
                Log.d("===AdsLoadsNative", error)
            }
        }

        if (!AdController.adsEnabled || !AdController.isConnected(activity)) {
            callback.onError("No internet")
            return
        }

        // As with interstitials, a holder that already holds an ad is not reloaded.
        if (nativeHolder.nativeAd != null) {
            Log.d("===AdsLoadsNative", "Native not null")
            return
        }

        if (AdController.testMode) {
            nativeHolder.adUnitId = activity.getString(R.string.test_ads_admob_native_id)
        }

        // Marks the holder as loading before the request starts, so showNativeAd shows the shimmer
        // placeholder and observes instead of hiding the container.
        nativeHolder.isLoading = true
        if (AdController.adRequest == null) AdController.initAdRequest(AdController.appContext)

        // Both listeners get the same holder and callback; the ad listener also gets the context.
        val builder = AdLoader.Builder(activity, nativeHolder.adUnitId)
            .forNativeAd(NativeAdLoadedListener(nativeHolder, callback))
            .withAdListener(NativeAdLoader(activity, nativeHolder,callback))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        // adRequest was created above if it was null, so this only skips the load if that setup
        // left it null.
        AdController.adRequest?.let { builder.loadAd(it) }
    }

    /**
     * Shows the interstitial held in interHolder, at most once per DelayConfig.delayMillis since
     * MyApplication.lastAdTime. For example, with a 30000 ms delay and a last ad 20000 ms ago,
     * 20000 < 30000, so callback.onFinished runs at once.
     */
    @JvmStatic fun showAppOpenAd(context: Context, callback: AdCallback, interHolder: AdFormat ) {
        var currentTime = Date().time

        if((currentTime - MyApplication.lastAdTime) >= DelayConfig.delayMillis){
            AppOpenManager.getInstance().isAppResumeEnabled = true
            // context must be an Activity, and later a LifecycleOwner too; any other context
            // throws a ClassCastException here.
            val activity = context as Activity
            val newCallback = AppOpenCallback(context, callback, interHolder)
            AdController.isShowingAppOpenAd = true

            if(!AdController.adsEnabled || !AdController.isConnected(activity)){
                AdController.isShowingAd = false
                if(AppOpenManager.getInstance().isEnabled) {
                    AppOpenManager.getInstance().isAppResumeEnabled = true
                }
                newCallback.onAdFailed("No internet")
                return
            }

            // Posts a 10 s ShowTimeout on the main thread. The handler is passed to both show
            // paths below.
            val timeoutHandler = Handler(Looper.getMainLooper())
            timeoutHandler.postDelayed(ShowTimeout(interHolder, activity, newCallback), 10_000)

            // Three cases. A load is running, so the code waits for LiveData; an ad is ready, so
            // it shows after 400 ms; or there is no ad, which fails through AppOpenCallback.
            if(interHolder.isLoading){
                AdController.showLoadingDialog(activity)
                interHolder.liveData.observe(activity as LifecycleOwner, InterstitialObserver(interHolder, activity, newCallback,timeoutHandler))
            } else if (interHolder.interstitialAd != null){
                AdController.showLoadingDialog(activity)
                // The ready ad is shown 400 ms after the loading dialog appears, not at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    ShowReadyInterstitial(interHolder, activity, newCallback, timeoutHandler), 400)
            } else {
                AdController.isShowingAd = false
                if(AppOpenManager.getInstance().isEnabled) {
                    AppOpenManager.getInstance().isAppResumeEnabled = true
                }
                // AppOpenCallback.onAdFailed starts a reload and then finishes the caller's flow.
                newCallback.onAdFailed("inter null")
            }
        } else {
            callback.onFinished()
        }
    }

    /**
     * Fills container with the holder's native ad. If a load is still running, it shows a shimmer
     * placeholder and lets NativeObserver render the ad later.
     */
    fun showNativeAd(
        activity: Activity, layoutId: Int, container: FrameLayout, nativeHolder: NativeAdHolder) {

        if(!AdController.isConnected(activity)) {
            ViewUtils.hide(container)
            return
        }

        val callback = NativeShowCallback(container)

        // Check if ads are enabled and connected
        if (!AdController.adsEnabled || !AdController.isConnected(activity)) {
            container.setVisibility(View.GONE)
            return
        }

        // Stops any placeholder left from an earlier call and clears the container before anything
        // new is added.
        AdController.shimmerLayout?.stopShimmer()
        container.removeAllViews()

        val adLoading = nativeHolder.isLoading
        val liveData = nativeHolder.liveData

        // Show shimmer loading layout if ad is loading
        if (adLoading) {
            // Inflated without a parent and added at index 0, so it sits below any later children.
            val loadingView = activity.layoutInflater.inflate(R.layout.layoutnative_loading_medium, null, false)
            container.addView(loadingView, 0)
            // The newest shimmer view is stored, so this screen's placeholder is the one started.
            AdController.shimmerLayout = loadingView.findViewById(R.id.shimmer_view_container) as ShimmerFrameLayout?
            AdController.shimmerLayout?.let{
                it.startShimmer()
            }

            // Returns here. Rendering, and any later stop of the shimmer, happen in NativeObserver
            // when the LiveData changes.
            liveData.observe(activity as LifecycleOwner, NativeObserver(activity, layoutId, container, callback, nativeHolder))
            return
        }

        // Not loading and no ad means the load failed or never started. The callback then hides
        // the container.
        if (nativeHolder.nativeAd == null) {
            AdController.shimmerLayout?.stopShimmer()
            liveData.removeObservers(activity as LifecycleOwner)
            callback.onNativeFailed()
            return
        }

        // layoutId must inflate a layout whose root is a NativeAdView; any other root throws here.
        val adView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
        ViewUtils.populateNativeAd(nativeHolder.nativeAd!!, adView)
        AdController.shimmerLayout?.stopShimmer()
        // Removes every observer this activity put on the holder's LiveData, not only one from
        // this call.
        liveData.removeObservers(activity as LifecycleOwner)
        container.addView(adView)
        callback.onNativeShown()
    }
}
