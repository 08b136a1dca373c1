package com.monstervoice.prank.sound.scary.horror

import android.app.Application
import ads.AdController

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AdController.appContext = this
        AdController.initAdRequest(this)
    }

    companion object {
        /** When the last interstitial of a screen was closed; showAppOpenAd waits DelayConfig.delayMillis after it. */
        var lastAdTime = 0L
        var lastAdState = 0L
    }
}
