/*
 * Drives MonsterDetailActivity through its timer popup, its loop switch and its back button, and
 * checks the screen, the media player and AdController's loading dialog after each run of idle.
 * pickTimer clicks one of the popup's seven options by index, with index 0 being Off.
 * assertTimerOff gathers every check that must hold once no timer runs. The loop tests depend on
 * adsLoopDone and on ProcessLifecycleOwner's state. The back tests depend on
 * AdManager.interstitialHolder's ad and isLoading flag, and on MyApplication.lastAdTime, which one
 * test resets to 0 before its second back.
 */
package app

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdController
import app.ads.AdManager
import ads.InterstitialLoadListener
import ads.LoadCallback
import com.google.android.gms.ads.LoadAdError
import com.monstervoice.prank.sound.scary.horror.MyApplication
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The timer, the loop with its rewarded ad, and back with its interstitial. */
class DetailTimerLoopBackTest : AppTest() {
    /**
     * Clicks tvTimer to open the popup, then clicks the view for that index, taken in tv_0 to tv_6
     * order, inside the latest popup Robolectric recorded. The popup is returned so a caller can
     * check that it closed. An index outside 0..6 throws from the list lookup.
     */
    private fun pickTimer(detail: MonsterDetailActivity, option: Int): PopupWindow {
        detail.binding.tvTimer.performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6)[option])!!.performClick()
        return popup
    }

    /**
     * The state after a timer ends or Off is picked: the label reads Off, no countdown runs, the
     * loop switch is unchecked but usable again, and the player no longer loops. timerState.value
     * is unwrapped with !!, so a null value also fails the test.
     */
    private fun assertTimerOff(detail: MonsterDetailActivity) {
        assertEquals("Off", detail.binding.tvTimer.text.toString())
        assertFalse(detail.isTimerRunning)
        assertFalse(detail.timerState.value!!)
        assertFalse(detail.binding.switchLoop.isChecked)
        assertTrue(detail.binding.switchLoop.isEnabled)
        assertFalse(detail.getMediaPlayer().isLooping)
    }

    /**
     * True only while a loading dialog exists and is showing; a null dialog counts as not shown.
     * It is a getter, so each read checks the dialog as it is at that moment.
     */
    private val loadingShown get() = AdController.loadingDialog?.isShowing == true

    @Test
    fun timerLoopsTheSoundUntilItsCountdownEndsThenStops() {
        val detail = openDetail()
        detail.binding.ivMonster.performClick()
        val popup = pickTimer(detail, 1)
        assertFalse(popup.isShowing)
        assertEquals("15s", detail.binding.tvTimer.text.toString())
        assertTrue(detail.isTimerRunning)
        assertTrue(detail.binding.switchLoop.isChecked)
        assertFalse(detail.binding.switchLoop.isEnabled)
        assertTrue(detail.getMediaPlayer().isLooping)
        // Starting a timer turns looping on without the loading dialog that a hand click on the
        // loop switch brings up in firstLoopNeedsTheRewardedAdThenLoops.
        assertFalse(loadingShown)
        // For the 15s option, idle(14) stops one short of the end and the sound still plays. Two
        // more reach 16, past the end, so the timer has stopped the player and reset the loop.
        idle(14)
        assertTrue(detail.getMediaPlayer().isPlaying)
        idle(2)
        assertFalse(detail.getMediaPlayer().isPlaying)
        assertTimerOff(detail)
    }

    @Test
    fun eachTimerOptionSetsItsLabelAndLength() {
        val detail = openDetail()
        // Options 1 to 6 in popup order; index + 1 skips Off at 0. For "1 Min", index 3 picks
        // option 4: after 59 it still runs, and 2 more reach 61, past 60. Each pass starts from
        // the off state that the previous one left.
        val options = listOf("15s" to 15L, "30s" to 30L, "45s" to 45L, "1 Min" to 60L, "2 Min" to 120L, "3 Min" to 180L)
        options.forEachIndexed { index, (label, seconds) ->
            pickTimer(detail, index + 1)
            assertEquals(label, detail.binding.tvTimer.text.toString())
            idle(seconds - 1)
            assertTrue(label, detail.isTimerRunning)
            idle(2)
            assertTimerOff(detail)
        }
    }

    @Test
    fun offCancelsARunningTimerOrJustResetsTheLoop() {
        val detail = openDetail()
        pickTimer(detail, 2)
        pickTimer(detail, 0)
        // Off right after the 30s option must drop the countdown object itself, not only stop it.
        assertNull(detail.countDownTimer)
        assertTimerOff(detail)
        // With adsLoopDone already true, the switch click turns looping on without any rewarded
        // ad.
        detail.adsLoopDone = true
        detail.binding.switchLoop.performClick()
        detail.binding.ivMonster.performClick()
        // idle(31) passes the moment the cancelled 30s timer would have ended, and the sound still
        // plays.
        idle(31)
        assertTrue(detail.getMediaPlayer().isPlaying)

        // Off with no timer running still clears the loop switch and the player's looping.
        pickTimer(detail, 0)
        assertTimerOff(detail)
    }

    @Test
    fun firstLoopNeedsTheRewardedAdThenLoops() {
        val detail = openDetail()
        // The first click leaves the switch unchecked and shows the loading dialog. After idle the
        // reward has arrived: adsLoopDone is set, ivAdsLoop is gone, and playback loops.
        detail.binding.switchLoop.performClick()
        assertFalse(detail.binding.switchLoop.isChecked)
        assertTrue(loadingShown)
        idle()
        assertTrue(detail.adsLoopDone)
        assertEquals(View.GONE, detail.binding.ivAdsLoop.visibility)
        assertFalse(loadingShown)
        assertTrue(detail.binding.switchLoop.isChecked)
        assertTrue(detail.getMediaPlayer().isPlaying)
        assertTrue(detail.getMediaPlayer().isLooping)

        // Once earned, the reward holds: switching off and on again toggles looping with no
        // further loading dialog.
        detail.binding.switchLoop.performClick()
        assertFalse(detail.getMediaPlayer().isLooping)
        detail.binding.switchLoop.performClick()
        assertFalse(loadingShown)
        assertTrue(detail.getMediaPlayer().isLooping)
    }

    @Test
    fun loopStaysOffWithoutAReward() {
        val detail = openDetail()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // With the process lifecycle moved back to CREATED, the click shows no dialog and earns no
        // reward, and the switch stays off.
        detail.binding.switchLoop.performClick()
        idle()
        assertFalse(loadingShown)
        assertFalse(detail.adsLoopDone)
        assertFalse(detail.binding.switchLoop.isChecked)

        offline()
        // Offline, the toast is already there right after the click, with no idle in between.
        detail.binding.switchLoop.performClick()
        assertEquals("Ads is not ready!", ShadowToast.getTextOfLatestToast())
        assertFalse(detail.binding.switchLoop.isChecked)
    }

    @Test
    fun backShowsTheReadyInterstitialThenStopsAndClosesAndWaitsOutTheDelay() {
        // The screen is kept as a controller so its activity can be destroyed after it finishes,
        // before the second screen opens.
        val screen = detailScreen()
        val detail = screen.get()
        assertNotNull(AdManager.interstitialHolder.interstitialAd)
        detail.binding.ivMonster.performClick()
        // Back does not finish at once. The dialog shows until idle(1) lets the ad show and be
        // dismissed; only then is lastAdTime set, playback stopped and the activity finished.
        detail.binding.btnBack.performClick()
        assertTrue(loadingShown)
        assertFalse(detail.isFinishing)
        idle(1)
        assertTrue(MyApplication.lastAdTime > 0)
        assertFalse(detail.getMediaPlayer().isPlaying)
        assertFalse(loadingShown)
        assertTrue(detail.isFinishing)
        screen.destroy()

        // Within DelayConfig.delayMillis of that ad, back closes at once without one.
        val second = openDetail()
        // idle lets the new screen's interstitial load complete, so an ad is ready when back is
        // clicked.
        idle()
        val ready = AdManager.interstitialHolder.interstitialAd
        assertNotNull(ready)
        second.binding.btnBack.performClick()
        assertTrue(second.isFinishing)
        assertFalse(loadingShown)
        // The holder still holds the same ad, so this back neither showed nor used it.
        assertEquals(ready, AdManager.interstitialHolder.interstitialAd)
    }

    @Test
    fun backWaitsForALoadUnderWay() {
        val detail = openDetail()
        // Clearing the ad and starting a load leaves a load under way, so back waits with the
        // dialog until idle(1) delivers and shows the ad.
        AdManager.interstitialHolder.interstitialAd = null
        AdManager.loadInterstitial(detail, AdManager.interstitialHolder)
        detail.binding.btnBack.performClick()
        assertTrue(loadingShown)
        idle(1)
        assertTrue(MyApplication.lastAdTime > 0)
        assertTrue(detail.isFinishing)
        assertFalse(loadingShown)

        // lastAdTime goes back to 0 so that the delay after the first ad does not make the next
        // back close at once.
        MyApplication.lastAdTime = 0
        val failing = openDetail()
        AdManager.interstitialHolder.interstitialAd = null
        // isLoading is set by hand and nothing answers it. The failure is instead fed to a new
        // InterstitialLoadListener on the holder's liveData, and back must close on that failure
        // alone, without idle.
        AdManager.interstitialHolder.isLoading = true
        failing.binding.btnBack.performClick()
        InterstitialLoadListener(AdManager.interstitialHolder.liveData, AdManager.interstitialHolder, object : LoadCallback {
            override fun onAdLoaded() {}
            override fun onAdFailed() {}
        }).onAdFailedToLoad(LoadAdError(3, "No fill", "test"))
        assertTrue(failing.isFinishing)
        assertFalse(loadingShown)
    }

    @Test
    fun backWithNoAdOrOfflineStillClosesAndTheWaitTimesOut() {
        // With no ad and no load under way, back finishes at once.
        val noAd = openDetail()
        AdManager.interstitialHolder.interstitialAd = null
        noAd.binding.btnBack.performClick()
        assertTrue(noAd.isFinishing)
        // That screen's own timeout comes in the middle of the next wait, and leaves it be.
        idle(5)

        val waiting = openDetail()
        AdManager.interstitialHolder.interstitialAd = null
        AdManager.interstitialHolder.isLoading = true
        waiting.binding.btnBack.performClick()
        // Nothing ever answers this load: after 9 the screen still waits with the dialog, and one
        // more lets the timeout finish it.
        idle(9)
        assertFalse(waiting.isFinishing)
        assertTrue(loadingShown)
        idle(1)
        assertTrue(waiting.isFinishing)
        assertFalse(loadingShown)

        offline()
        val offline = openDetail()
        offline.binding.btnBack.performClick()
        assertTrue(offline.isFinishing)
        // lastAdTime is still 0, because none of the three backs in this test showed an ad.
        assertEquals(0, MyApplication.lastAdTime)
    }
}
