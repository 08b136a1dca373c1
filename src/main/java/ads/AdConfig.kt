package ads

import java.util.Date

/** Clock and ad unit ids for the ad code. */
object AdConfig {
    /** The current time in ms. */
    fun currentTime(): Long = Date().time

    /** The ad unit id of an ad slot. */
    fun adUnitId(slot: Int): String = "YOUR_AD_UNIT_ID_$slot"
}
