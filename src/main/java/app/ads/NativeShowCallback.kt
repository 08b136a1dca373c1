/*
 * Handles the result of a native ad display; on failure it hides the container so no empty slot
 * stays on screen.
 */
package app.ads

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdController
import utils.ViewUtils

class NativeShowCallback(layout: FrameLayout) : AdController.NativeCallback {
    val container: ViewGroup = layout
    override fun onNativeShown(){
        Log.d("===NativeAds", "Native showed")
    }
    override fun onNativeFailed(){
        Log.d("===NativeAds", "Native false")
        ViewUtils.hide(container)
    }
}
