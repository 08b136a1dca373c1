package com.applovin.exoplayer2.a

import b3.l_2
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

/** The rating dialog's listener for a rating at or over its threshold: closes the dialog. */
class u_2(private val activity: MonsterDetailActivity) : l_2.ThresholdClearedListener {
    override fun onThresholdCleared(dialog: l_2, rating: Float, thresholdCleared: Boolean) {
        dialog.dismiss()
    }
}
