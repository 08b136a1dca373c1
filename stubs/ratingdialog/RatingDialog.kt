// Stand-in for the rating dialog library (RatingDialog and its Builder), which can't be had here,
// written from the app's one caller: a dialog with the builder's icon and title, a row of stars
// and a "later" button. A picked rating goes to ratingListener; a rating at or over threshold then
// goes to thresholdClearedListener, which is handed the dialog. The builder keeps r, b, c and
// feedbackMail as set; this dialog does not use them.
package ratingdialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

class RatingDialog(context: Context, private val builder: Builder) : Dialog(context) {

    fun interface RatingListener {
        fun onRatingSelected(rating: Float, thresholdCleared: Boolean)
    }

    fun interface ThresholdClearedListener {
        fun onThresholdCleared(dialog: RatingDialog, rating: Float, thresholdCleared: Boolean)
    }

    class Builder(val context: Context) {
        @JvmField var threshold = 1
        @JvmField var r = 0
        @JvmField var title: String? = null
        @JvmField var icon = 0
        @JvmField var feedbackMail: String? = null
        @JvmField var thresholdClearedListener: ThresholdClearedListener? = null
        @JvmField var ratingListener: RatingListener? = null
        @JvmField var b = false
        @JvmField var c = false
        @JvmField var negativeText: String? = null
        @JvmField var color = 0
    }

    lateinit var ratingBar: RatingBar
    lateinit var laterButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(ImageView(context).apply { setImageResource(builder.icon) })
        layout.addView(TextView(context).apply { text = builder.title })
        ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            progressTintList = ColorStateList.valueOf(builder.color)
        }
        layout.addView(ratingBar)
        laterButton = Button(context).apply { text = builder.negativeText }
        layout.addView(laterButton)
        setContentView(layout)
        laterButton.setOnClickListener { dismiss() }
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                val cleared = rating >= builder.threshold
                builder.ratingListener?.onRatingSelected(rating, cleared)
                if (cleared) builder.thresholdClearedListener?.onThresholdCleared(this, rating, cleared) else dismiss()
            }
        }
    }
}
