package app.settings

/**
 * Mutable process-wide value; any change lives only in memory and returns to 15000 after a process
 * restart.
 */
object DelayConfig {
    // Default delay of 15 seconds
    var delayMillis: Long = 15000L
}
