package app.settings

import android.content.Context
import ratingdialog.RatingDialog
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

/** Stores the rating picked in the rating dialog under KEY_RATE, which getRate reads. */
class RatingDialogListener(private val activity: MonsterDetailActivity) : RatingDialog.RatingListener {
    override fun onRatingSelected(rating: Float, thresholdCleared: Boolean) {
        activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
            .putInt("KEY_RATE", rating.toInt()).apply()
    }
}
