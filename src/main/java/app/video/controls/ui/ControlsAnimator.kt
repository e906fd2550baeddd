/*
 * The animation contract for fading the controls overlay and pulsing the rewind and forward icons.
 */
package app.video.controls.ui

interface ControlsAnimator {
    fun fadeTo(alpha: Float)
    fun pulseRewind()
    fun pulseForward()
}
