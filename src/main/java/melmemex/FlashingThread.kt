/*
 * After prepareFlash, toggles the detail activity's flash every 50 ms until the thread held in
 * activity.flashThread is interrupted, then turns the flash off. A failed toggle is logged and the
 * loop goes on. An interrupt during sleep breaks out of the loop, so the final turnFlashOff still
 * runs.
 */
package melmemex

import android.util.Log
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

class FlashingThread(val activity: MonsterDetailActivity) : Thread() {

    override fun run() {
        try {
            activity.prepareFlash()
            // The loop tests activity.flashThread rather than this thread. That field must be
            // non-null while the thread runs, and interrupting the thread it holds is what ends
            // the loop.
            while (!activity.flashThread!!.isInterrupted) {
                try {
                    if (!activity.flashOn) {
                        activity.turnFlashOn()
                    } else {
                        activity.turnFlashOff()
                    }
                } catch (ex: java.lang.Exception) {
                    Log.e("flashing", "" + ex)
                }
                try { sleep(50) } catch (e: InterruptedException) { break }
            }
            activity.turnFlashOff()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
