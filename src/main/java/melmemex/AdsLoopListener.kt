/*
 * When the ad finishes, sets adsLoopDone on the detail activity, hides its ad-loop image and then
 * calls resumeAfterAd. The flag is therefore already set when resumeAfterAd runs.
 */
package melmemex

import app.ads.AdManager
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity
import utils.ViewUtils

class AdsLoopListener(val activity: MonsterDetailActivity) : AdManager.AdCallback {

    override fun onFinished() {
        activity.adsLoopDone = true

        val binding = activity.binding
        ViewUtils.hide(binding.ivAdsLoop)
        activity.resumeAfterAd()
    }
}
