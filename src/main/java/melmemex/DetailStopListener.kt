/*
 * After the ad ends, pauses and then stops the detail activity's media player, refreshes its play
 * state, stops flashing, cancels any countdown timer and finally notifies stopHandler. The finally
 * block runs stop even when pause throws, but that exception still propagates past the later
 * steps.
 */
package melmemex

import app.ads.AdManager
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

class DetailStopListener(val activity: MonsterDetailActivity) : AdManager.AdCallback {

    override fun onFinished() {
        try {
            activity.getMediaPlayer().pause()
        } finally {
            activity.getMediaPlayer().stop()
        }
        activity.updatePlayState()
        activity.stopFlashing()
        if (activity.countDownTimer != null) {
            activity.countDownTimer!!.cancel()
        }
        activity.stopHandler.onStopped()
    }
}
