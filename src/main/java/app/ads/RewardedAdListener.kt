/*
 * Follows one rewarded ad attempt, using the shared reward flag to decide whether the caller's
 * callback runs when the ad closes.
 */
package app.ads

import melmemex.AdActivityHolder
import android.widget.Toast
import ads.AdController
import ads.RewardedCallback
import kotlin.jvm.internal.Ref

internal class RewardedAdListener(
    private val userRewarded: Ref.BooleanRef,
    private val dismissCallback: AdManager.AdCallback,
    private val hostActivity: AdActivityHolder) : RewardedCallback {

    /**
     * The caller's callback is not called on failure, so its flow stops here.
     */
    override fun onAdFailed() {
        Toast.makeText(hostActivity, "Ads is not ready!", Toast.LENGTH_SHORT).show()

        if (AdController.loadingDialog?.isShowing == true) {
            AdController.loadingDialog?.dismiss()
        }
    }

    override fun onRewardEarned() {
        userRewarded.element = true
    }

    /**
     * The loading dialog is dismissed whether or not a reward was earned.
     */
    override fun onAdClosed() {
        if (userRewarded.element) dismissCallback.onFinished()
        if (AdController.loadingDialog?.isShowing == true) {
            AdController.loadingDialog?.dismiss()
        }
    }
}
