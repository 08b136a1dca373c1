package ads

/** Result of an interstitial load into a holder. */
interface LoadCallback {
    fun onAdLoaded()
    fun onAdFailed()
}

/** Result of a native load into a holder. */
interface AdErrorCallback {
    fun onLoaded()
    fun onNoAd()
    fun onError(error: String)
}

/** Events of a rewarded ad, from its load to its close. */
interface RewardedCallback {
    fun onAdFailed()
    fun onRewardEarned()
    fun onAdClosed()
}
