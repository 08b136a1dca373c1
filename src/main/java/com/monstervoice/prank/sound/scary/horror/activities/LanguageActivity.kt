/*
 * Lists the languages with LanguageAdapter, starting from the saved position. It loads a native ad
 * for slot 7 into fr_native, and ShowAdFlowCallback manages layout_loading meanwhile. Done stores
 * the selection under KEY_LANGUAGE_POSITION, sets KEY_OPEN to false, starts the screen chosen by
 * SplashActivity.introOrMain, and finishes this one so back does not return here.
 */
package com.monstervoice.prank.sound.scary.horror.activities

import adapters.LanguageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import ads.AdConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdController
import app.ads.ShowAdFlowCallback
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.R
import melmemex.AdActivityHolder

/** Language screen of the first start: the chosen language is kept and becomes the app's. */
class LanguageActivity : AdActivityHolder() {
    lateinit var adapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        adapter = LanguageAdapter(this)
        // Set before the adapter is attached to the list, so the first bind already highlights the
        // saved row.
        adapter.selectedPosition = SettingsHelper.getLanguagePosition(this)
        val list = findViewById<RecyclerView>(R.id.rv_language)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.btn_done)!!.setOnClickListener { confirm() }
        val container = findViewById<FrameLayout>(R.id.fr_native)!!
        AdController.showNativeAd(this, AdConfig.adUnitId(7), container,
            ShowAdFlowCallback(this, container, findViewById<View>(R.id.layout_loading)!!))
    }

    private fun confirm() {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the next screen already reads the new language.
        getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
            .putInt("KEY_LANGUAGE_POSITION", adapter.selectedPosition)
            .putBoolean("KEY_OPEN", false).apply()
        // The next screens are made in the chosen language by AdActivityHolder.
        startActivity(Intent(this, SplashActivity.introOrMain(this)))
        finish()
    }
}
