package app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.IntroActivity
import com.monstervoice.prank.sound.scary.horror.activities.LanguageActivity
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity
import com.monstervoice.prank.sound.scary.horror.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its launcher does and follows the screens it opens, printing each screen and
 * its texts: the first start goes through the language screen and the intro, the second goes
 * straight to main. README's start command runs this.
 */
class StartTest : AppTest() {
    private val screens = ArrayList<String>()

    @Test
    fun firstStartThenSecondStart() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash interstitial loads, shows after 800 ms, and the next screen opens when it closes.
        idle()
        assertNull(shadowOf(screen).peekNextStartedActivity())
        while (true) {
            idle(2)
            show(screen)
            when (screen) {
                is LanguageActivity -> screen.findViewById<View>(R.id.btn_done)!!.performClick()
                is IntroActivity -> repeat(3) { screen.findViewById<View>(R.id.btn_next)!!.performClick() }
            }
            val next = shadowOf(screen).nextStartedActivity ?: break
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("--- second start")
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        show(second)
        val main: Intent = shadowOf(second).nextStartedActivity
        show(Robolectric.buildActivity(MainActivity::class.java, main).setup().get())
        assertEquals(listOf("SplashActivity", "LanguageActivity", "IntroActivity", "MainActivity",
            "SplashActivity", "MainActivity"), screens)
    }

    private fun show(activity: Activity) {
        idle()
        screens.add(activity.javaClass.simpleName)
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView && view.isShown && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        println("${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }
}
