/*
 * Exposes whether implementing video data should auto-hide its controls.
 */
package app.video.controls2

interface VideoAutoHideData {
    val autoHideControls: Boolean
}
