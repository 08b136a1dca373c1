package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.IntroActivity
import com.monstervoice.prank.sound.scary.horror.activities.LanguageActivity
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity
import com.monstervoice.prank.sound.scary.horror.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its launcher does and follows the screens it opens, printing each screen and
 * its texts: the first start goes through the language screen and the intro, the second goes
 * straight to main. README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val screens = ArrayList<String>()

    @Test
    fun firstStartThenSecondStart() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        show(second)
        val main: Intent = shadowOf(second).nextStartedActivity
        show(Robolectric.buildActivity(MainActivity::class.java, main).setup().get())
        assertEquals(listOf("SplashActivity", "LanguageActivity", "IntroActivity", "MainActivity",
            "SplashActivity", "MainActivity"), screens)
    }

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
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
