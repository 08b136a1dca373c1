package utils

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.monstervoice.prank.sound.scary.horror.R

object ViewUtils {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Writes the ad's headline into the ad view and hands the ad to it. */
    fun populateNativeAd(ad: NativeAd, adView: NativeAdView) {
        adView.findViewById<TextView>(R.id.ad_headline)!!.text = ad.headline
        adView.setNativeAd(ad)
    }
}
