package app.ui.rv.data

/**
 * List items that log an impression when their view is attached; the adapter asks [shouldTrack]
 * first and then calls [trackImpression] with the item's adapter position.
 */
interface ImpressionTrackable {
    fun shouldTrack(): Boolean
    fun trackImpression(position: Int)
}
