/*
 * Robolectric tests of the detail screen opened from a main-list row. A tap on the image starts
 * the clip with vibration and a torch thread, and a second tap or the clip's end returns it to the
 * paused state. The seek bar tracks the music stream, and the settings dialog and rating prompt
 * act on stored preferences. A fake camera "0" is added before each test so the torch has a device
 * to switch.
 */
package app

import android.content.Context
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import app.settings.SettingsHelper
import ratingdialog.RatingDialog
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.util.DataSource

/**
 * The detail player and its side of the settings dialog: play, pause, vibration, torch, volume,
 * rating prompt.
 */
class DetailPlayerTest : AppTest() {
    /**
     * Re-read on every use, so each access takes the shadow of the current system service.
     */
    private val camera get() = shadowOf(app.getSystemService(CameraManager::class.java))
    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Before
    fun addCamera() = camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())

    private fun playState(detail: MonsterDetailActivity) = detail.binding.tvPlayState.text.toString()

    /**
     * Paused means all four hold together: player stopped, "Tap to play" label, no vibration, and
     * the torch off on camera "0".
     */
    private fun assertPaused(detail: MonsterDetailActivity) {
        assertFalse(detail.getMediaPlayer().isPlaying)
        assertEquals("Tap to play", playState(detail))
        assertFalse(vibrator.isVibrating)
        assertFalse(camera.getTorchMode("0"))
    }

    private fun ratingDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<RatingDialog>()

    @Test
    fun tapPlaysTheChosenMonsterWithVibrationAndTorchAndTapAgainPauses() {
        // Row 3 must carry its own name, image and raw clip, which shows that the tapped position
        // reaches the detail screen.
        val detail = openDetail(3)
        assertEquals("Skibi Clown", detail.binding.tvName.text.toString())
        assertEquals(R.drawable.img_skibi_clown, shadowOf(detail.binding.ivMonster.drawable).createdFromResId)
        assertEquals(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.sound_skibi_clown}"),
            shadowOf(detail.getMediaPlayer()).dataSource)

        detail.binding.ivMonster.performClick()
        assertTrue(detail.getMediaPlayer().isPlaying)
        assertNotNull(detail.binding.ivMonster.animation)
        assertEquals("Playing", playState(detail))
        assertTrue(vibrator.isVibrating)
        val start = System.currentTimeMillis()
        // flashOn is set by a thread that idle does not run, so the test polls every 10 ms for up
        // to 2 s instead.
        while (!detail.flashOn && System.currentTimeMillis() - start < 2000) Thread.sleep(10)
        assertTrue(detail.flashOn)

        detail.binding.ivMonster.performClick()
        assertPaused(detail)
    }

    @Test
    fun vibrationAndTorchStayOffWhenTurnedOff() {
        // With both preferences false, a tap plays sound only and no torch thread is created.
        prefs.edit().putBoolean("KEY_VIBRATION", false).putBoolean("KEY_FLASH", false).apply()
        val detail = openDetail()
        detail.binding.ivMonster.performClick()
        assertTrue(detail.getMediaPlayer().isPlaying)
        assertFalse(vibrator.isVibrating)
        assertEquals(null, detail.flashThread)
    }

    /**
     * The clip lasts 3000 ms as AppTest sets it, so 4 s of idle passes its end.
     */
    @Test
    fun endOfClipLeavesThePausedState() {
        val detail = openDetail()
        detail.binding.ivMonster.performClick()
        idle(4)
        assertPaused(detail)
    }

    /**
     * The bar's range and position mirror the music stream's maximum and current level, and moving
     * the bar to 3 sets the stream to 3.
     */
    @Test
    fun volumeBarFollowsAndSetsTheMusicStream() {
        val detail = openDetail()
        val audio = detail.audioManager!!
        val bar = detail.binding.seekBarVolume
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.max)
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.progress)
        bar.progress = 3
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * Flash starts enabled, so one click on tv_flash turns it off, and that change stops playback.
     */
    @Test
    fun settingsToggleOnTheDetailScreenPausesPlayback() {
        val detail = openDetail()
        detail.binding.ivMonster.performClick()
        detail.binding.btnSettings.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_flash)!!.performClick()
        assertPaused(detail)
        assertFalse(SettingsHelper.isFlashEnabled(app))
    }

    /**
     * Picking 4 stars stores 4 and closes the prompt.
     */
    @Test
    fun ratingPickedInThePromptIsStored() {
        val detail = openDetail()
        detail.binding.ivMonster.performClick()
        val dialog = ratingDialogs().single()
        assertTrue(dialog.isShowing)
        dialog.ratingBar.onRatingBarChangeListener.onRatingChanged(dialog.ratingBar, 4f, true)
        assertEquals(4, SettingsHelper.getRate(app))
        assertFalse(dialog.isShowing)
    }

    /**
     * Trace: rows 0, 0, 1, 3, 4 give prompts true, false, true, true, false. The repeat of row 0
     * is skipped as already prompted, and row 4 would be the session's fourth prompt. After the
     * history and count are reset, a stored rate of 2 keeps row 5 from prompting, so three dialogs
     * remain.
     */
    @Test
    fun ratingPromptOncePerMonsterThreeASessionWhileRateBelowTwo() {
        val prompted = listOf(0, 0, 1, 3, 4).map { row ->
            val before = ratingDialogs().size
            val detail = openDetail(row)
            detail.binding.ivMonster.performClick()
            detail.binding.ivMonster.performClick()
            ratingDialogs().size > before
        }
        assertEquals(listOf(true, false, true, true, false), prompted)

        SettingsHelper.history.clear()
        SettingsHelper.ratePromptCount = 0
        prefs.edit().putInt("KEY_RATE", 2).apply()
        openDetail(5).binding.ivMonster.performClick()
        assertEquals(3, ratingDialogs().size)
    }
}
