/*
 * Starts loading one interstitial as soon as the launch screen is created, and routes onward
 * through openNextScreen. The tests drive the load's listener through failures, a null error
 * message and an offline start, and expect the language screen to be started each time.
 * openNextScreen picks the language screen when SettingsHelper.isOpenEnabled is true, and
 * otherwise the intro or main as KEY_INTRO decides.
 */
package com.monstervoice.prank.sound.scary.horror.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ads.RetryInterstitialLoadCallback
import ads.adRequest
import ads.initAdRequest
import ads.isTestMode
import ads.AdConfig
import app.settings.SettingsHelper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.monstervoice.prank.sound.scary.horror.R
import melmemex.AdActivityHolder
import melmemex.SplashAdListener

/** The launcher: shows the splash interstitial, then the language screen, the intro or main. */
class SplashActivity : AdActivityHolder() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The request is built once per process and then reused; the !! below throws if
        // initAdRequest left it null.
        if (adRequest == null) initAdRequest(this)
        val adUnitId = if (isTestMode) getString(R.string.test_ads_admob_inter_id) else AdConfig.adUnitId(0)
        InterstitialAd.load(this, adUnitId, adRequest!!, RetryInterstitialLoadCallback(this, SplashAdListener(this)))
    }

    /**
     * Returns at once while finishing, so a call that comes after the first finish() starts no
     * second screen.
     */
    fun openNextScreen() {
        if (isFinishing) return
        val next = if (SettingsHelper.isOpenEnabled(this)) LanguageActivity::class.java else introOrMain(this)
        startActivity(Intent(this, next))
        finish()
    }

    /**
     * A missing KEY_INTRO reads as true, so a fresh install with no stored flag is sent to the
     * intro.
     */
    companion object {
        /** The intro until it has been seen through (KEY_INTRO false), then main. */
        fun introOrMain(context: Context): Class<*> =
            if (context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("KEY_INTRO", true))
                IntroActivity::class.java
            else MainActivity::class.java
    }
}
