/*
 * Starts a native ad for slot requestCode once an ad flow finishes. Its nested callback hides the
 * container and the loading view when that native flow finishes; the start and skip events do
 * nothing.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import ads.AdConfig
import ads.AdController
import utils.ViewUtils

internal class ShowAdFlowCallback(
    private val activity: Activity,
    private var container: FrameLayout,
    private val loadingView: View,
) : AdController.FlowCallback {

    /**
     * Passed to AdConfig.adUnitId to pick the unit ID for the native ad.
     */
    private val requestCode = 8

    override fun onStarted() {
    }

    override fun onFinished() {
        val adId = AdConfig.adUnitId(requestCode)
        AdController.showNativeAd(
            activity,
            adId,
            container,
            ViewRemoveCallback(loadingView, container)
        )
    }

    override fun onSkipped() {
    }

    /**
     * Handles only the finish event, hiding both the layout and the loading view.
     */
    class ViewRemoveCallback(
        private val view: View,
        private val layout: FrameLayout
    ) : AdController.FlowCallback {

        override fun onStarted() {
        }

        override fun onFinished() {
            ViewUtils.hide(layout)
            ViewUtils.hide(view)
        }

        override fun onSkipped() {
        }
    }
}
