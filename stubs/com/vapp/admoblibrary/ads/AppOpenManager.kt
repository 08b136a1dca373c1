// Stand-in for the app-open ad library's AppOpenManager (com.vapp.admoblibrary), which can't be had
// here: its one instance and the two flags the app reads and sets, isEnabled (the manager is on)
// and isAppResumeEnabled (app-open ads may show now).
package com.vapp.admoblibrary.ads

class AppOpenManager private constructor() {
    @JvmField var isEnabled = true
    @JvmField var isAppResumeEnabled = true

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic fun getInstance() = instance
    }
}
