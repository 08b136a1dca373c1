/*
 * Reads user settings from the preferences file named after the package. Also builds fixed
 * language and monster lists and shows a full-screen settings dialog that toggles vibration and
 * flash. Every getter opens that same file and falls back to a default when the key was never
 * written. The dialog keeps its own copies of the two flags. On each tap it runs the callback,
 * flips the flag, writes it with apply, then re-reads it through the getter to pick the icon. The
 * list builders return new lists on each call, so an index means the same entry only while the
 * fixed order is unchanged.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Language
import app.model.Monster
import melmemex.AdActivityHolder
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.databinding.SettingsDialogBinding

object SettingsHelper {
    /**
     * history, ratePromptCount and currentMonster are in-memory state shared by the whole process;
     * they are not saved and are reset when the process restarts.
     */
    @JvmField val history = ArrayList<String>()
    /**
     * Plain counter with no synchronization, starting at 0 in each process.
     */
    @JvmField var ratePromptCount = 0
    /**
     * Stays null until something assigns it, so readers must handle null.
     */
    var currentMonster: Monster? = null
    
    /**
     * Defaults to true when KEY_OPEN is unset. No method in this object writes that key.
     */
    fun isOpenEnabled(mContext: Context): Boolean {
        val sharedPreference: SharedPreferences =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        return sharedPreference.getBoolean("KEY_OPEN", true)
    }
    
    /**
     * Defaults to true. The flash toggle in showSettingsDialog is the writer of KEY_FLASH shown
     * here.
     */
    fun isFlashEnabled(mContext: Context): Boolean {
        val sharedPreference: SharedPreferences =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        return sharedPreference.getBoolean("KEY_FLASH", true)
    }
    
    /**
     * Returns twelve entries in a fixed order. Inserting or reordering entries shifts the index of
     * every entry after the change.
     */
    fun getLanguages(): ArrayList<Language> {
        val language = ArrayList<Language>()
        language.add(Language(R.drawable.ic_england_flag, R.string.english, "en"))
        language.add(Language(R.drawable.ic_india_flag, R.string.hindi, "hi"))
        language.add(Language(R.drawable.ic_spanish_flag, R.string.spanish, "es"))
        language.add(Language(R.drawable.ic_french_flag, R.string.french, "fr"))
        language.add(Language(R.drawable.ic_arabic_flag, R.string.arabic, "ar"))
        language.add(Language(R.drawable.ic_bengal_flag, R.string.bengali, "bn"))
        language.add(Language(R.drawable.ic_russian_flag, R.string.russian, "ru"))
        language.add(Language(R.drawable.ic_portugal, R.string.portuguese, "pt"))
        language.add(Language(R.drawable.ic_indo_flag, R.string.indonesian, "in"))
        language.add(Language(R.drawable.ic_german_flag, R.string.german, "de"))
        language.add(Language(R.drawable.ic_itali_flag, R.string.italian, "it"))
        language.add(Language(R.drawable.ic_korean_flag, R.string.korean, "ko"))
        
        return language
    }
    
    /**
     * Defaults to 0 when unset. In getLanguages, index 0 is the English entry.
     */
    fun getLanguagePosition(mContext: Context): Int {
        val sharedPreference: SharedPreferences =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        return sharedPreference.getInt("KEY_LANGUAGE_POSITION", 0)
    }
    
    
    /**
     * Builds twenty entries per call. None passes isPremium, so all are non-premium. Backgrounds
     * cycle through six ids and are reused, for example bg_item_01 appears on Skibi Angel,
     * Cameraman, Opila, Faceless Void and Yogg.
     */
    fun getMonsters(): ArrayList<Monster> {
        val monsters = ArrayList<Monster>()
        
        
        monsters.add(
            Monster(
                "Skibi Angel",
                R.drawable.img_skibi_angel,
                R.raw.sound_skibi_angel,
                R.drawable.bg_item_01
            )
        )
        monsters.add(
            Monster(
                "Skibi Bop",
                R.drawable.img_skibi_bop,
                R.raw.sound_skibi_bop,
                R.drawable.bg_item_02
            )
        )
        monsters.add(
            Monster(
                "Skibi Clown",
                R.drawable.img_skibi_clown,
                R.raw.sound_skibi_clown,
                R.drawable.bg_item_03
            )
        )
        monsters.add(
            Monster(
                "Cameraman",
                R.drawable.img_cameraman,
                R.raw.sound_cameraman,
                R.drawable.bg_item_01
            )
        )
        monsters.add(
            Monster(
                "Banban",
                R.drawable.img_banban,
                R.raw.sound_banban,
                R.drawable.bg_item_02
            )
        )
        monsters.add(
            Monster(
                "Banleena",
                R.drawable.img_banleena,
                R.raw.sound_banleena,
                R.drawable.bg_item_03
            )
        )
        monsters.add(
            Monster(
                "Equinox",
                R.drawable.img_equinox,
                R.raw.sound_equinox,
                R.drawable.bg_item_04
            )
        )
        monsters.add(
            Monster(
                "Kissy",
                R.drawable.img_kissy,
                R.raw.sound_kissy,
                R.drawable.bg_item_05
            )
        )
        monsters.add(
            Monster(
                "Nyx",
                R.drawable.img_nyx,
                R.raw.sound_nyx,
                R.drawable.bg_item_06
            )
        )
        monsters.add(
            Monster(
                "Opila",
                R.drawable.img_opila,
                R.raw.sound_opila,
                R.drawable.bg_item_01
            )
        )
        monsters.add(
            Monster(
                "Yeehaw",
                R.drawable.img_yeehaw,
                R.raw.sound_yeehaw,
                R.drawable.bg_item_04
            )
        )
        monsters.add(
            Monster(
                "Berserkir",
                R.drawable.img_berserkir,
                R.raw.sound_berserkir,
                R.drawable.bg_item_05
            )
        )
        
        monsters.add(
            Monster(
                "Boxy Boo",
                R.drawable.img_boxy_boo,
                R.raw.sound_boxy_boo,
                R.drawable.bg_item_06
            )
        )
        
        
        monsters.add(
            Monster(
                "Faceless Void",
                R.drawable.img_faceless_void,
                R.raw.sound_faceless_void,
                R.drawable.bg_item_01
            )
        )
        monsters.add(
            Monster(
                "Huggy",
                R.drawable.img_huggy,
                R.raw.sound_huggy,
                R.drawable.bg_item_02
            )
        )
        monsters.add(
            Monster(
                "Jumbo Bash",
                R.drawable.img_jumbo_bash,
                R.raw.sound_jumbo_bash,
                R.drawable.bg_item_03
            )
        )
        monsters.add(
            Monster(
                "King Blue",
                R.drawable.img_king_blue,
                R.raw.sound_king_blue,
                R.drawable.bg_item_04
            )
        )
        monsters.add(
            Monster(
                "Sparrow",
                R.drawable.img_sparrow,
                R.raw.sound_sparrow,
                R.drawable.bg_item_05
            )
        )
        monsters.add(
            Monster(
                "Trolley",
                R.drawable.img_trolley,
                R.raw.sound_trolley,
                R.drawable.bg_item_06
            )
        )
        monsters.add(
            Monster(
                "Yogg",
                R.drawable.img_yogg,
                R.raw.sound_yogg,
                R.drawable.bg_item_01
            )
        )
        
        
        return monsters
    }
    
    
    /**
     * Static on the JVM, so Java callers use SettingsHelper.getRate(context) without INSTANCE.
     * Returns 0 when KEY_RATE was never stored.
     */
    @JvmStatic fun getRate(context: Context): Int {
        val sharedPreference: SharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return sharedPreference.getInt("KEY_RATE", 0)
    }
    
    /**
     * Defaults to true. KEY_VIBRATION is written by the vibration toggle in showSettingsDialog.
     */
    fun isVibrationEnabled(mContext: Context): Boolean {
        val sharedPreference: SharedPreferences =
            mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
        return sharedPreference.getBoolean("KEY_VIBRATION", true)
        
    }
    
    
    /**
     * Called at the start of each toggle tap, before the new value is stored. A callback that
     * reads the preference therefore still sees the old value.
     */
    interface SettingsCallback {
        fun onComplete()
    }
    
    
    /**
     * Needs an AdActivityHolder because it serves as the Context for preferences and the Dialog
     * and supplies the layoutInflater. The dialog is built, styled and shown in one call, and the
     * callback is kept for every later tap.
     */
    @JvmStatic fun showSettingsDialog(activity: AdActivityHolder, settingsCallback: SettingsCallback) {
        // Captured as mutable locals by the click lambdas. Each tap flips these copies, not a
        // fresh read, so they must start from the stored values.
        var isVibrationOn = isVibrationEnabled(activity)
        var isFlashOn = isFlashEnabled(activity)
        
        val binding = SettingsDialogBinding.inflate(activity.layoutInflater)
        
        val settingsDialog = Dialog(activity)
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        settingsDialog.setContentView(binding.root)
        // Initial icons reflect the stored state. For example, a fresh install with no key stored
        // shows ic_vibration and ic_flash because both defaults are true.
        if (isVibrationOn) {
            binding.tvVibration.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_vibration, 0, 0
            )
        } else {
            binding.tvVibration.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_vibration_disable, 0, 0
            )
        }
        
        if (isFlashOn) {
            binding.tvFlash.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_flash, 0, 0
            )
        } else {
            binding.tvFlash.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_flash_disable, 0, 0
            )
        }
        
        binding.tvVibration.setOnClickListener {
            // Runs before the flip and save, on every tap.
            settingsCallback.onComplete()
            
            val sharedPreference: SharedPreferences =
                activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            
            // Toggles the captured copy. If the stored value was true, the tap writes false.
            isVibrationOn = !isVibrationOn
            val sharedPrefEditor = sharedPreference.edit()
            sharedPrefEditor.putBoolean("KEY_VIBRATION", isVibrationOn)
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // getter just below already returns the new value.
            sharedPrefEditor.apply()
            
            // Re-reads through the getter rather than using isVibrationOn, so the icon follows
            // what the preferences now hold.
            if (isVibrationEnabled(activity)) {
                binding.tvVibration.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_vibration, 0, 0
                )
            } else {
                binding.tvVibration.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_vibration_disable, 0, 0
                )
            }
            
        }
        
        binding.tvFlash.setOnClickListener {
            settingsCallback.onComplete()
            
            val sharedPreference: SharedPreferences =
                activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            // Same flip-save-refresh order as the vibration toggle, applied to KEY_FLASH.
            isFlashOn = !isFlashOn
            val sharedPrefEditor = sharedPreference.edit()
            sharedPrefEditor.putBoolean("KEY_FLASH", isFlashOn)
            sharedPrefEditor.apply()
            
            if (isFlashEnabled(activity)) {
                binding.tvFlash.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_flash, 0, 0
                )
            } else {
                binding.tvFlash.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_flash_disable, 0, 0
                )
            }
            
        }
        // A tap on the root outside the two toggles closes the dialog. The toggles have their own
        // listeners, so taps on them do not dismiss it.
        binding.root.setOnClickListener { settingsDialog.dismiss() }
        
        
        // The window can be null, so all styling is skipped then and the dialog still shows with
        // default window settings.
        if (settingsDialog.window != null) {
            // A dim of 1.0 blacks out everything behind the dialog.
            settingsDialog.window!!.setDimAmount(1.0f)
            // A transparent window background lets the layout's own background fill the
            // MATCH_PARENT area set next.
            settingsDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            settingsDialog.window!!.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Changes the live attributes object in place. The change takes effect when the
            // attributes are assigned back below, together with the gravity.
            settingsDialog.window!!.attributes.windowAnimations = R.style.DetailAnimation
            val windowParams = settingsDialog.window!!.attributes
            windowParams.gravity = Gravity.CENTER
            // Reassigning the attributes pushes both the gravity and the animation style to the
            // window.
            settingsDialog.window!!.attributes = windowParams
        }
        settingsDialog.show()
        
        
    }
    
    
}
