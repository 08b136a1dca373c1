/*
 * Builds the language, intro, splash and main activities under Robolectric and checks what they
 * show and store. The checks cover the language list's selection, the saved position, the locale
 * and the next start; the intro's three pages and its single hand-off to MainActivity; the main
 * pager's pages; the monster list with a native ad row; and the settings dialog's toggles.
 * Selection is read from the drawable resource behind each row's background. Every step that posts
 * work is followed by idle.
 */
package app

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.settings.SettingsHelper
import com.google.android.gms.ads.nativead.NativeAdView
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.IntroActivity
import com.monstervoice.prank.sound.scary.horror.activities.LanguageActivity
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity
import com.monstervoice.prank.sound.scary.horror.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Language, intro, main, the monster list and the settings dialog. */
class ScreensTest : AppTest() {
    /**
     * A row counts as selected when its background's shadow says it came from
     * bg_language_selected. The !! fails if no view holder is laid out at that position.
     */
    private fun highlighted(list: RecyclerView, position: Int) =
        shadowOf(list.findViewHolderForAdapterPosition(position)!!.itemView.background).createdFromResId ==
            R.drawable.bg_language_selected

    @Test
    fun languageChoiceIsKeptAppliedAndHolds() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.rv_language)!!
        // Twelve languages, and the first is selected before any tap.
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(highlighted(list, 0))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(highlighted(list, 1))
        assertFalse(highlighted(list, 0))
        // Done stores position 1 and leaves isOpenEnabled false. The started intent is then
        // launched so the locale can be read from IntroActivity's resources, where position 1
        // gives "hi".
        screen.findViewById<View>(R.id.btn_done)!!.performClick()

        assertEquals(1, prefs.getInt("KEY_LANGUAGE_POSITION", 0))
        assertFalse(SettingsHelper.isOpenEnabled(app))
        val intro = start<IntroActivity>(next(screen))
        assertEquals("hi", intro.resources.configuration.locales[0].language)
        // The next start skips the language screen and keeps the language.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        assertEquals(IntroActivity::class.java.name, next(splash).component!!.className)
        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        // Reopened, the list selects row 1 again, read back from the stored position.
        assertTrue(highlighted(again.findViewById(R.id.rv_language)!!, 1))
    }

    @Test
    fun introPagesThenOpensMainOnce() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        idle()
        val pager = intro.binding.viewPager
        val titles = ArrayList<String>()
        // Each pass reads the current page's title through the pager's inner RecyclerView and
        // checks that nothing has started yet, so only the third btnNext click opens MainActivity.
        repeat(3) {
            idle()
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            titles.add(page.findViewById<TextView>(R.id.title)!!.text.toString())
            assertEquals(null, shadowOf(intro).nextStartedActivity)
            intro.binding.btnNext.performClick()
        }
        assertEquals(listOf("Pick a scary monster", "Tap it to play its voice", "Prank your friends"), titles)
        // The intro flag is stored as false, and main starts in a new task that clears the old
        // one, so back cannot return to the intro.
        assertFalse(prefs.getBoolean("KEY_INTRO", true))
        val main = next(intro)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
    }

    @Test
    fun mainPagesThroughListToppingAndRecording() {
        val main = openMain()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        assertEquals(3, pager.adapter!!.itemCount)
        // Page 0 is skipped; pages 1 and 2 are selected in turn, and each is read from the first
        // TextView of its root view.
        val pages = (1..2).map { page ->
            pager.currentItem = page
            idle()
            val view = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            ((view as ViewGroup).getChildAt(0) as TextView).text.toString()
        }
        assertEquals(listOf("Topping", "Recording"), pages)
    }

    @Test
    fun monsterListMapsRowsAroundTheAdSlotAndOpensTheTappedMonster() {
        val main = openMain()
        val list = main.findViewById<RecyclerView>(R.id.rv_monster)!!
        // The 21 rows include the ad at position 2, which shifts the monster rows after it by one:
        // row 3 holds Skibi Clown. Only row 0 shows the tap-to-play hint.
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(main, 0).findViewById<View>(R.id.lav_tap_to_play)!!.visibility)
        assertEquals(View.GONE, row(main, 1).findViewById<View>(R.id.lav_tap_to_play)!!.visibility)
        val names = (0..4).map { p -> row(main, p).findViewById<TextView>(R.id.tv_monster_name)?.text?.toString() }
        assertEquals(listOf("Skibi Angel", "Skibi Bop", null, "Skibi Clown", "Cameraman"), names)
        assertTrue((row(main, 2).findViewById<ViewGroup>(R.id.fr_native)!!).getChildAt(0) is NativeAdView)

        // The tap maps row 3, past the ad slot, to Skibi Clown in currentMonster and starts the
        // detail screen.
        row(main, 3).performClick()
        assertEquals("Skibi Clown", SettingsHelper.currentMonster!!.name)
        assertEquals(MonsterDetailActivity::class.java.name, next(main).component!!.className)
        idle()
        // Once a monster has been opened, row 0 no longer shows the hint.
        assertEquals(View.GONE, row(main, 0).findViewById<View>(R.id.lav_tap_to_play)!!.visibility)
    }

    @Test
    fun adSlotIsHiddenOffline() {
        offline()
        val main = openMain()
        // Offline the native load fails, and row 2 keeps its fr_native frame, which is hidden.
        assertEquals(View.GONE, row(main, 2).findViewById<View>(R.id.fr_native)!!.visibility)
    }

    @Test
    fun settingsDialogTogglesAndStoresVibrationAndFlash() {
        val main = openMain()
        main.findViewById<View>(R.id.btn_settings)!!.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val vibration = dialog.findViewById<TextView>(R.id.tv_vibration)!!
        val flash = dialog.findViewById<TextView>(R.id.tv_flash)!!
        // Index 1 of compoundDrawables is the top drawable, so each toggle's icon is the one above
        // its text.
        fun icon(view: TextView) = shadowOf(view.compoundDrawables[1]).createdFromResId
        assertEquals(R.drawable.ic_vibration, icon(vibration))

        // Each click flips the stored setting and swaps the icon to match. Flash stays off while
        // vibration is turned back on, which shows the two are stored separately.
        vibration.performClick()
        assertFalse(SettingsHelper.isVibrationEnabled(app))
        assertEquals(R.drawable.ic_vibration_disable, icon(vibration))
        flash.performClick()
        assertFalse(SettingsHelper.isFlashEnabled(app))
        assertEquals(R.drawable.ic_flash_disable, icon(flash))
        vibration.performClick()
        assertTrue(SettingsHelper.isVibrationEnabled(app))
        assertEquals(R.drawable.ic_vibration, icon(vibration))

        (vibration.parent as View).performClick()
        // Clicking the view that holds the vibration toggle closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
