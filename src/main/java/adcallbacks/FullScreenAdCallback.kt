package adcallbacks

/**
 * Events of an ad shown for a screen. The show callbacks report through AdCallback: a finished ad
 * is dismissed, then completed, and an error is a failure.
 */
interface FullScreenAdCallback : AdCallback {
    fun onAdClicked()
    fun onAdCompleted()
    fun onAdFailed(err: String?)

    override fun onAdStarted() {}
    override fun setAdInstance() {}
    override fun onAdFinished() {
        onAdDismissed()
        onAdCompleted()
    }
    override fun onError(s: String?) = onAdFailed(s)
}
