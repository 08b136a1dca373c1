package melmemex

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsHelper
import java.util.Locale

/** The base of the app's screens: each one shows in the language chosen on the language screen. */
open class AdActivityHolder : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val language = SettingsHelper.getLanguages()[SettingsHelper.getLanguagePosition(newBase)]
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale(language.key))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
