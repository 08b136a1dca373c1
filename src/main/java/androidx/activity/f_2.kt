package androidx.activity

import java.util.Date

/** Clock and ad unit ids for the ad code. */
object f_2 {
    /** The current time in ms. */
    fun e(): Long = Date().time

    /** The ad unit id of an ad slot. */
    fun b(slot: Int): String = "YOUR_AD_UNIT_ID_$slot"
}
