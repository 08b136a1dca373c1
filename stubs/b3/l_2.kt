// Stand-in for the rating dialog library (class b3.l_2 and its builder l_2.a_2), which can't be had
// here, written from the app's one caller: a dialog with the builder's icon and title, a row of
// stars and a "later" button. A picked rating goes to g; a rating at or over the threshold q then
// goes to h, which is handed the dialog. The builder keeps r, b, c and f as set; this dialog does
// not use them.
package b3

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

class l_2(context: Context, private val builder: a_2) : Dialog(context) {

    fun interface RatingListener {
        fun onRatingSelected(rating: Float, thresholdCleared: Boolean)
    }

    fun interface ThresholdClearedListener {
        fun onThresholdCleared(dialog: l_2, rating: Float, thresholdCleared: Boolean)
    }

    class a_2(val context: Context) {
        @JvmField var q = 1
        @JvmField var r = 0
        @JvmField var e: String? = null
        @JvmField var d = 0
        @JvmField var f: String? = null
        @JvmField var h: ThresholdClearedListener? = null
        @JvmField var g: RatingListener? = null
        @JvmField var b = false
        @JvmField var c = false
        @JvmField var m: String? = null
        @JvmField var n = 0
    }

    lateinit var ratingBar: RatingBar
    lateinit var laterButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(ImageView(context).apply { setImageResource(builder.d) })
        layout.addView(TextView(context).apply { text = builder.e })
        ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            progressTintList = ColorStateList.valueOf(builder.n)
        }
        layout.addView(ratingBar)
        laterButton = Button(context).apply { text = builder.m }
        layout.addView(laterButton)
        setContentView(layout)
        laterButton.setOnClickListener { dismiss() }
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                val cleared = rating >= builder.q
                builder.g?.onRatingSelected(rating, cleared)
                if (cleared) builder.h?.onThresholdCleared(this, rating, cleared) else dismiss()
            }
        }
    }
}
