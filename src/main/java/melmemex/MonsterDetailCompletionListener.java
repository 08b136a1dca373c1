/*
 * On playback completion the detail activity's player is paused, its flashing stopped and its play
 * state refreshed. These are the same steps the detail click listener takes when the user pauses,
 * so a finished sound leaves the screen in its paused state.
 */
package melmemex;

import android.media.MediaPlayer;

import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity;

public final class MonsterDetailCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MonsterDetailActivity activity;

    public MonsterDetailCompletionListener(MonsterDetailActivity monsterDetailActivity) {
        this.activity = monsterDetailActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.getMediaPlayer().pause();
        this.activity.stopFlashing();
        this.activity.updatePlayState();
    }
}
