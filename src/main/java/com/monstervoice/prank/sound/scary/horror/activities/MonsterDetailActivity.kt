/*
 * Plays the selected monster's sound with a MediaPlayer and handles what goes with it: a repeating
 * vibration, a flashing torch on a FlashingThread, a volume bar on the music stream, a countdown
 * timer and a loop switch. The listener objects are built with this activity and use its public
 * members, such as startPlayback, stopFlashing, updatePlayState and resumeAfterAd. timerState ties
 * the timer to the loop switch. onDestroy stops the flash thread and the vibration, cancels the
 * timer and releases the player.
 */
package com.monstervoice.prank.sound.scary.horror.activities

import android.content.Context
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.MutableLiveData
import app.ads.AdManager
import app.databinding.ActivityMonsterBinding
import app.model.Monster
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.R
import melmemex.ActivityClickListener
import melmemex.AdActivityHolder
import melmemex.AdsLoopListener
import melmemex.FlashingThread
import melmemex.MonsterDetailClickListener
import melmemex.MonsterDetailCompletionListener
import melmemex.PlaybackPauseListener
import melmemex.VolumeSeekListener

/**
 * Detail player of SettingsHelper.currentMonster: a tap on the image plays or pauses its sound,
 * with vibration and the flashing torch as the settings say; volume, timer and loop below.
 */
class MonsterDetailActivity : AdActivityHolder() {
    /**
     * A single-method interface; the stopHandler instance simply finishes the activity.
     */
    fun interface StopHandler {
        fun onStopped()
    }

    lateinit var binding: ActivityMonsterBinding
    @JvmField var monster: Monster? = null
    private lateinit var mediaPlayer: MediaPlayer
    var audioManager: AudioManager? = null
    var flashThread: FlashingThread? = null
    /**
     * Volatile so that a torch-state write on one thread is seen by reads on another, such as the
     * flashing thread.
     */
    @Volatile var flashOn = false
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    /**
     * Kept in step with timerState. The loop switch checks this flag so that looping during a
     * timer needs no rewarded ad.
     */
    @JvmField var isTimerRunning = false
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField val timerState = MutableLiveData(false)
    var adsLoopDone = false
    val stopHandler = StopHandler { finish() }

    fun getMediaPlayer() = mediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonsterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the currentMonster check, so the load starts even when the activity then
        // finishes at once.
        AdManager.loadInterstitial(this, AdManager.interstitialHolder)
        // currentMonster is not kept when the process is restarted.
        val monster = SettingsHelper.currentMonster ?: return finish()
        this.monster = monster
        binding.tvName.text = monster.name
        binding.ivMonster.setImageResource(monster.image)
        binding.layoutDetail.setBackgroundResource(monster.background)
        // create returns a player that is already prepared, so start can be called on it without
        // prepare.
        mediaPlayer = MediaPlayer.create(this, monster.sound)
        mediaPlayer.setOnCompletionListener(MonsterDetailCompletionListener(this))

        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = audio
        // Each bar step is one volume index of the music stream; if the stream's maximum is 15,
        // the bar runs from 0 to 15.
        binding.seekBarVolume.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.seekBarVolume.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.seekBarVolume.setOnSeekBarChangeListener(VolumeSeekListener(this))

        binding.ivMonster.setOnClickListener(MonsterDetailClickListener(this, 1))
        binding.btnBack.setOnClickListener(MonsterDetailClickListener(this, 0))
        binding.btnSettings.setOnClickListener {
            SettingsHelper.showSettingsDialog(this, PlaybackPauseListener(this))
        }
        binding.tvTimer.setOnClickListener(ActivityClickListener(this, 2))
        binding.switchLoop.setOnCheckedChangeListener { _, isChecked ->
            // The first loop costs a rewarded ad; a running timer loops without one.
            if (isChecked && !adsLoopDone && !isTimerRunning) {
                // Setting the switch back off calls this listener again with false, which takes
                // the else branch and only clears isLooping.
                binding.switchLoop.isChecked = false
                AdManager.showRewardedAd(this, 13, AdsLoopListener(this))
            } else {
                mediaPlayer.isLooping = isChecked
            }
        }
        // While a timer runs the sound loops and the loop switch is held on.
        timerState.observe(this) { running ->
            binding.switchLoop.isChecked = running
            binding.switchLoop.isEnabled = !running
        }
    }

    fun startPlayback() {
        mediaPlayer.start()
        updatePlayState()
        if (SettingsHelper.isVibrationEnabled(this)) {
            // Waits 0 ms, vibrates 400 ms, rests 200 ms; repeat index 0 loops from the start until
            // vibrator().cancel in stopFlashing.
            vibrator().vibrate(VibrationEffect.createWaveform(longArrayOf(0, 400, 200), 0))
        }
        // The isAlive check stops a second tap from starting another torch thread while one is
        // still running.
        if (SettingsHelper.isFlashEnabled(this) && flashThread?.isAlive != true) {
            // Set before start(): the thread reads flashThread for its own stop flag.
            flashThread = FlashingThread(this)
            flashThread!!.start()
        }
    }

    /** Stops what goes with playing: the torch and the vibration. */
    fun stopFlashing() {
        flashThread?.let {
            it.interrupt()
            // join blocks the calling thread until the flash thread has ended, so that thread has
            // stopped when this returns.
            it.join()
        }
        vibrator().cancel()
    }

    fun updatePlayState() {
        binding.tvPlayState.setText(if (mediaPlayer.isPlaying) R.string.playing else R.string.tap_to_play)
    }

    /** After the loop's rewarded ad: the loop is on and the sound plays. */
    fun resumeAfterAd() {
        binding.switchLoop.isChecked = true
        startPlayback()
    }

    /**
     * Any earlier timer is cancelled so only the newest one finishes. For example, 30 seconds
     * gives a 30000 ms countdown with ticks every 1000 ms.
     */
    fun startTimer(seconds: Int) {
        countDownTimer?.cancel()
        isTimerRunning = true
        timerState.value = true
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            // Setting timerState to false makes the observer uncheck and re-enable the loop
            // switch, and its listener then sets isLooping to false.
            override fun onFinish() {
                isTimerRunning = false
                countDownTimer = null
                timerState.value = false
                // Pausing only while playing keeps the call to a state where MediaPlayer allows
                // pause.
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                stopFlashing()
                updatePlayState()
                binding.tvTimer.setText(R.string.off)
            }
        }.start()
    }

    fun prepareFlash() {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraManager = manager
        // The first camera id is used for the torch; an empty id list makes this index throw.
        cameraId = manager.cameraIdList[0]
    }

    fun turnFlashOn() {
        // prepareFlash must have run first; both fields are null until then, and the !! would
        // throw.
        cameraManager!!.setTorchMode(cameraId!!, true)
        flashOn = true
    }

    fun turnFlashOff() {
        cameraManager!!.setTorchMode(cameraId!!, false)
        flashOn = false
    }

    private fun vibrator() = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * isInitialized covers the case where onCreate finished early with no current monster, so no
     * player was ever created.
     */
    override fun onDestroy() {
        stopFlashing()
        countDownTimer?.cancel()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        super.onDestroy()
    }

    companion object {
        /** A short pulse of the tapped image. */
        @JvmStatic fun animateView(view: View) {
            // Scales to 115% around the view's center over 150 ms, then back over another 150 ms
            // because of the single reversed repeat.
            val pulse = ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            pulse.duration = 150
            pulse.repeatCount = 1
            pulse.repeatMode = Animation.REVERSE
            view.startAnimation(pulse)
        }
    }
}
