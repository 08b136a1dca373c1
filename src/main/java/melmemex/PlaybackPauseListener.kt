/*
 * On completion, acts only if the detail activity's media player is playing. In that case it
 * pauses playback, refreshes the play-state UI and stops flashing; otherwise it does nothing.
 */
package melmemex

import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

class PlaybackPauseListener(val activity: MonsterDetailActivity) : SettingsHelper.SettingsCallback {

    override fun onComplete() {
        if (activity.getMediaPlayer().isPlaying) {
            activity.getMediaPlayer().pause()
            activity.updatePlayState()
            activity.stopFlashing()
        }
    }
}
