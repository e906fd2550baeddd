package app.tour2

/**
 * Process-wide flag; it resets to false whenever the process restarts.
 */
object GuidedTourState {
    @JvmField
    var tourEnabled = false
}
