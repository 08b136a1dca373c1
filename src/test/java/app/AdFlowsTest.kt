/*
 * Robolectric tests that call the ad callbacks by hand with one shared no-fill error and check
 * what each path leaves behind. They cover the screen the splash starts next; the interstitial and
 * native holders' ad, loading flag and LiveData; native slot visibility; and the toast, dialog and
 * loop flag around rewarded ads. Three listener objects append what they hear to one list, so a
 * test checks both the events and their order. AppTest resets the shared ad state before each
 * test.
 */
package app

import adholders.AdFormat
import adholders.NativeAdHolder
import android.view.View
import android.widget.FrameLayout
import ads.AdController
import ads.AdErrorCallback
import ads.DelayedInterstitialLoadCallback
import ads.InterstitialLoadListener
import ads.LoadCallback
import ads.NativeAdFailListener
import ads.NativeAdLoader
import ads.RetryInterstitialLoadCallback
import ads.RewardedCallback
import ads.RewardedFullScreenCallback
import ads.RewardedLoadCallback
import adcore.InterstitialLoadCallback
import app.ads.AdManager
import app.ads.RewardedAdListener
import kotlin.jvm.internal.Ref
import melmemex.AdsLoopListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.LanguageActivity
import com.monstervoice.prank.sound.scary.horror.activities.SplashActivity
import com.vapp.admoblibrary.ads.AppOpenManager
import melmemex.SplashAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The ad classes' load, retry, failure and offline paths, driven through the SDK callbacks. */
class AdFlowsTest : AppTest() {
    /**
     * One no-fill load error reused by every failure path; its message "No fill" is what
     * nativeCallback records.
     */
    private val noFill = LoadAdError(3, "No fill", "test")
    /**
     * Events from all three callbacks in arrival order; JUnit builds a new instance per test, so
     * the list starts empty each time.
     */
    private val heard = ArrayList<String>()
    private val loadCallback = object : LoadCallback {
        override fun onAdLoaded() { heard.add("loaded") }
        override fun onAdFailed() { heard.add("failed") }
    }
    private val nativeCallback = object : AdErrorCallback {
        override fun onLoaded() { heard.add("loaded") }
        override fun onNoAd() { heard.add("no ad") }
        override fun onError(error: String) { heard.add(error) }
    }
    private val rewardedCallback = object : RewardedCallback {
        override fun onAdFailed() { heard.add("failed") }
        override fun onRewardEarned() { heard.add("reward") }
        override fun onAdClosed() { heard.add("closed") }
    }

    /** A splash screen whose own load has not started, for driving its callbacks by hand. */
    private fun splash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).get()

    /**
     * Consumes the screen's next started intent and checks that it targets the language screen.
     */
    private fun opensLanguage(splash: SplashActivity) =
        assertEquals(LanguageActivity::class.java.name, next(splash).component!!.className)

    /**
     * Four ways the splash load can go badly: a failure with the retry run after 2 s, a failure on
     * the delayed callback with no idling, a listener error with a null message, and the first
     * case again with app-open ads off. Each one must still start the language screen.
     */
    @Test
    fun splashRetriesAfterAFailedLoadAndAlwaysGoesOn() {
        val shown = splash()
        RetryInterstitialLoadCallback(shown, SplashAdListener(shown)).onAdFailedToLoad(noFill)
        // The two seconds let the retry scheduled by the failure run before the next screen is
        // checked.
        idle(2)
        opensLanguage(shown)
        assertNull(ads.interstitialAd)
        // InterstitialFullScreenCallback reloaded the holder's interstitial on dismissal.
        assertNotNull(AdManager.interstitialHolder.interstitialAd)

        // There is no idle here: this failure is expected to start the next screen straight away.
        val failedTwice = splash()
        DelayedInterstitialLoadCallback(SplashAdListener(failedTwice), failedTwice).onAdFailedToLoad(noFill)
        opensLanguage(failedTwice)

        val noMessage = splash()
        SplashAdListener(noMessage).onError(null)
        opensLanguage(noMessage)

        // This stays off only for the rest of this test, since resetProcessState turns it back on.
        AppOpenManager.getInstance().isEnabled = false
        val notShown = splash()
        RetryInterstitialLoadCallback(notShown, SplashAdListener(notShown)).onAdFailedToLoad(noFill)
        idle(2)
        opensLanguage(notShown)
        assertNull(ads.interstitialAd)
    }

    /**
     * Runs the real onCreate with no active network; after 2 s of looper time the splash must
     * still have moved on.
     */
    @Test
    fun splashGoesOnOffline() {
        offline()
        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        opensLanguage(screen)
    }

    /**
     * Trace: the first failure retries with "second", which loads once idled, clears isLoading and
     * adds "loaded". The listener's own failure then adds "failed" and leaves isLoading false.
     */
    @Test
    fun interstitialHolderRetriesWithItsSecondaryId() {
        val holder = AdFormat("first", "second")
        holder.isLoading = true
        InterstitialLoadCallback(holder, loadCallback, app, holder.secondaryId).onAdFailedToLoad(noFill)
        idle()
        assertEquals("second", holder.interstitialAd!!.adUnitId)
        assertFalse(holder.isLoading)

        InterstitialLoadListener(holder.liveData, holder, loadCallback).onAdFailedToLoad(noFill)
        assertFalse(holder.isLoading)
        assertEquals(listOf("loaded", "failed"), heard)
    }

    /**
     * Three calls: with ads off nothing starts; with ads on a load starts and yields an ad from
     * "first"; once an ad is held, a further call neither reloads nor replaces it.
     */
    @Test
    fun interstitialLoadsOnlyWhenNeededAndPossible() {
        val holder = AdFormat("first", "second")
        AdController.adsEnabled = false
        AdManager.loadInterstitial(app, holder)
        AdController.adsEnabled = true
        assertFalse(holder.isLoading)
        AdManager.loadInterstitial(app, holder)
        assertTrue(holder.isLoading)
        idle()
        val loaded = holder.interstitialAd
        assertEquals("first", loaded!!.adUnitId)
        AdManager.loadInterstitial(app, holder)
        assertFalse(holder.isLoading)
        assertEquals(loaded, holder.interstitialAd)
    }

    /**
     * The first failure retries; after idle the holder has an ad headlined "Ad of first" and
     * "loaded" is added. The fail listener then clears the ad and the LiveData and adds the error
     * text.
     */
    @Test
    fun nativeLoadRetriesOnceThenFails() {
        val holder = NativeAdHolder("first", "second")
        NativeAdLoader(app, holder, nativeCallback).onAdFailedToLoad(noFill)
        idle()
        assertEquals("Ad of first", holder.nativeAd!!.headline)
        NativeAdFailListener(holder, nativeCallback).onAdFailedToLoad(noFill)
        assertNull(holder.nativeAd)
        assertNull(holder.liveData.value)
        // With ads off there is no retry: the failure is final at once.
        holder.isLoading = true
        AdController.adsEnabled = false
        // With ads off, the loader's failure ends loading at once and reports the error, so the
        // list ends with two "No fill" entries.
        NativeAdLoader(app, holder, nativeCallback).onAdFailedToLoad(noFill)
        assertFalse(holder.isLoading)
        assertEquals(listOf("loaded", "No fill", "No fill"), heard)
    }

    /**
     * A slot shows a shimmer placeholder while its holder loads, then a NativeAdView once idle
     * delivers the ad. A slot whose holder's load fails is hidden, and so is one whose holder is
     * neither loading nor filled.
     */
    @Test
    fun nativeSlotShowsShimmerThenTheAdOrHidesOnFailure() {
        val activity = openMain()
        val loaded = NativeAdHolder("first", "second")
        AdController.adRequest = null // the process's first load builds the shared request
        AdManager.loadNative(activity, loaded)
        val container = FrameLayout(activity)
        AdManager.showNativeAd(activity, R.layout.ad_template_medium_adapter, container, loaded)
        assertTrue(container.getChildAt(0) is ShimmerFrameLayout)
        idle()
        assertTrue(container.getChildAt(0) is NativeAdView)

        val failing = NativeAdHolder("first", "second")
        failing.isLoading = true
        val slot = FrameLayout(activity)
        AdManager.showNativeAd(activity, R.layout.ad_template_medium_adapter, slot, failing)
        // The slot was shown while the load ran, so the failure must reach that slot and hide it.
        NativeAdFailListener(failing, nativeCallback).onAdFailedToLoad(noFill)
        assertEquals(View.GONE, slot.visibility)
        // A later load of that holder still reaches a slot shown while it runs.
        AdManager.loadNative(activity, failing)
        val again = FrameLayout(activity)
        AdManager.showNativeAd(activity, R.layout.ad_template_medium_adapter, again, failing)
        idle()
        assertTrue(again.getChildAt(0) is NativeAdView)

        // A fresh holder with no ad and no load running hides its slot at once.
        val empty = FrameLayout(activity)
        AdManager.showNativeAd(activity, R.layout.ad_template_medium_adapter, empty, NativeAdHolder("a", "b"))
        assertEquals(View.GONE, empty.visibility)
    }

    /**
     * Online, the language screen's fr_native slot ends with a NativeAdView; offline, both that
     * slot and the loading layout are GONE right after setup, without idling.
     */
    @Test
    fun flowNativeAdShowsOnTheLanguageScreenAndHidesOffline() {
        val online = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        val slot = online.findViewById<FrameLayout>(R.id.fr_native)!!
        assertTrue(slot.getChildAt(0) is NativeAdView)

        offline()
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fr_native)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_loading)!!.visibility)
    }

    /**
     * Clicking the loop switch shows the loading dialog; a rewarded load failure then shows the
     * "Ads is not ready!" toast and dismisses that dialog.
     */
    @Test
    fun rewardedFailuresReportOnceAndAdsOffClosesWithoutReward() {
        val detail = openDetail()
        detail.binding.switchLoop.performClick()
        val dialog = AdController.loadingDialog!!
        // The listener that showRewardedAd hands to the load callback hears the failure.
        val listener = RewardedAdListener(Ref.BooleanRef(), AdsLoopListener(detail), detail)
        RewardedLoadCallback(listener, detail).onAdFailedToLoad(noFill)
        assertEquals("Ads is not ready!", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        // Two show failures with different codes, yet the callback must hear "failed" only once.
        RewardedFullScreenCallback(rewardedCallback).onAdFailedToShowFullScreenContent(AdError(1, "shown", "test"))
        RewardedFullScreenCallback(rewardedCallback).onAdFailedToShowFullScreenContent(AdError(0, "internal", "test"))
        assertEquals(listOf("failed"), heard)

        // With ads off, the switch opens no loading dialog and the loop is not marked done.
        AdController.loadingDialog = null
        AdController.adsEnabled = false
        detail.binding.switchLoop.performClick()
        assertNull(AdController.loadingDialog)
        assertFalse(detail.adsLoopDone)
    }
}
