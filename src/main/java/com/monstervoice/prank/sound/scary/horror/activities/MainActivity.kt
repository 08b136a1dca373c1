package com.monstervoice.prank.sound.scary.horror.activities

import adapters.MainPagerAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.R
import melmemex.ActivityClickListener
import melmemex.AdActivityHolder

/** Main screen: the monster list and two more pages, and the settings button. */
class MainActivity : AdActivityHolder() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AdManager.loadNative(this, AdManager.nativeHolderExit)
        findViewById<ViewPager2>(R.id.view_pager)!!.adapter = MainPagerAdapter(this)
        findViewById<View>(R.id.btn_settings)!!.setOnClickListener(ActivityClickListener(this, 1))
    }

    /** Nothing plays on main, so a settings change needs nothing more here. */
    class SettingsCallback : SettingsHelper.SettingsCallback {
        override fun onComplete() {
            Log.d("MainActivity", "settings changed")
        }
    }
}
