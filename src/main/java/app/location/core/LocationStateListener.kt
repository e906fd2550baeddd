package app.location.core

/**
 * Reports whether a location could be resolved; each attempt reports one of the two outcomes.
 */
interface LocationStateListener {
    /**
     * Called when location is resolved
     */
    fun onLocationResolved()

    /**
     * Called when location could not be resolved
     */
    fun onLocationUnresolved()
}
