package app.tour2

/**
 * Process-wide flag; it resets to false whenever the process restarts.
 */
object GuidedTourState {
    @JvmField
    var tourEnabled = false

    /** Whether restaurant taps open the ordering (ORP) menu; copied from the "is_orp_enabled" pref. */
    @JvmField
    var isOrpEnabled = false
}
