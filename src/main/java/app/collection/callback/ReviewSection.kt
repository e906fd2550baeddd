package app.collection.callback

/**
 * Remembers which items of a section have had their impression tracked, so each is tracked once.
 */
open class ReviewSection {
    private val trackedIds = HashSet<String>()

    fun isTrackingFlagSet(trackId: String?): Boolean = trackId != null && trackedIds.contains(trackId)

    fun setTrackingFlag(trackId: String?) {
        trackId?.let { trackedIds.add(it) }
    }
}
