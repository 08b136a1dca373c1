/*
 * Sets the music stream volume to the seek bar's progress on every change, whether from the user
 * or from code. Flags of 0 show no system volume UI. The detail activity's audioManager must be
 * non-null before the bar moves.
 */
package melmemex

import android.media.AudioManager
import android.widget.SeekBar
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

class VolumeSeekListener(val activity: MonsterDetailActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {}

    override fun onStopTrackingTouch(bar: SeekBar?) {}
}
