package app.video.marker

/**
 * Marker interface for playable videos.
 */
interface VideoPlayable {
}
