package app.settings

import ratingdialog.RatingDialog
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

/** The rating dialog's listener for a rating at or over its threshold: closes the dialog. */
class RatingThresholdListener(private val activity: MonsterDetailActivity) : RatingDialog.ThresholdClearedListener {
    override fun onThresholdCleared(dialog: RatingDialog, rating: Float, thresholdCleared: Boolean) {
        dialog.dismiss()
    }
}
