/*
 * Base class for the Robolectric tests. Before each test it puts the process-wide singletons
 * (settings history, ad holders, ad controller flags, app-open manager, delay config) back to
 * known values, marks the process as resumed, and gives every media clip a fixed length. Helpers
 * advance the paused main looper, cut the network, and open screens the way the app does, by
 * taking the intent one screen started and building its target from it. After each test every
 * FlashingThread still alive is interrupted.
 */
package app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ads.AdController
import app.ads.AdManager
import app.settings.DelayConfig
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.MyApplication
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.MainActivity
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity
import com.vapp.admoblibrary.ads.AppOpenManager
import melmemex.FlashingThread
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Resets the process-wide state that outlives one test, and opens screens as the app does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The same package-named store that introOrMain reads; mode 0 is MODE_PRIVATE.
     */
    val prefs get() = app.getSharedPreferences(app.packageName, 0)

    /**
     * These objects live as long as the process, so without this a value left by one test would
     * carry into the next.
     */
    @Before
    fun resetProcessState() {
        SettingsHelper.history.clear()
        SettingsHelper.ratePromptCount = 0
        AdManager.interstitialHolder.interstitialAd = null
        AdManager.interstitialHolder.isLoading = false
        AdManager.interstitialHolder.liveData = MutableLiveData()
        AdManager.nativeHolderExit.nativeAd = null
        AdManager.nativeHolderExit.isLoading = false
        AdController.adsEnabled = true
        AdController.isLoadRequested = false
        AdController.isShowingAd = false
        AdController.loadingDialog = null
        AdController.shimmerLayout = null
        MyApplication.lastAdTime = 0
        DelayConfig.delayMillis = 15000
        AppOpenManager.getInstance().isEnabled = true
        AppOpenManager.getInstance().isAppResumeEnabled = true
        // The app is in the foreground, as ProcessLifecycleOwner tells it on a device.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        // Every clip reports 3000 ms and prepares with no delay, which is why a 4 s idle runs a
        // clip to its end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    /**
     * Play tests start FlashingThread instances that the main looper does not run; each one still
     * alive is interrupted here.
     */
    @After
    fun stopFlashingThreads() = Thread.getAllStackTraces().keys.filterIsInstance<FlashingThread>().forEach { it.interrupt() }

    /**
     * Runs main-looper tasks that fall due within the given seconds; 0 runs only those already
     * due.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Builds and resumes the activity class named in the intent's component, passing the intent so
     * its extras arrive, then idles once; an intent without a component throws at the !!.
     */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * nextStartedActivity removes the intent it returns, so a second call sees the following
     * start, or null.
     */
    fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Scrolls first because the list only has holders for rows that are laid out; the !! throws if
     * the row still has none.
     */
    fun row(main: MainActivity, position: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rv_monster)!!
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the monster row at position on main and opens the detail screen that the tap starts. */
    fun openDetail(position: Int = 0): MonsterDetailActivity = detailScreen(position).get()

    /**
     * Returns the controller rather than the activity so a test can still drive the detail
     * screen's lifecycle.
     */
    fun detailScreen(position: Int = 0): ActivityController<MonsterDetailActivity> {
        val main = openMain()
        row(main, position).performClick()
        return Robolectric.buildActivity(MonsterDetailActivity::class.java, next(main)).setup().also { idle() }
    }
}
