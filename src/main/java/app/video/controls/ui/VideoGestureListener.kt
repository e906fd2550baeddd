/*
 * Turns taps on the player into control actions: a single tap toggles playback or reveals the
 * controls, and a double tap near the left or right edge seeks 10 seconds back or ahead with a
 * pulse, while the middle falls back to the single-tap path.
 */
package app.video.controls.ui

import android.view.GestureDetector
import android.view.MotionEvent
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.utils.getScreenWidth

class VideoGestureListener(val controls: VideoControls) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        // controls must be a VideoAllControlsType1VM or the cast throws; the cast also lets later
        // lines reach playerHelper, showControls and scheduleAutoHide. A true result consumes the
        // tap.
        if ((controls as VideoAllControlsType1VM).handleContinueVideo())
            return true
        if (controls.isPlayerActive()) {
            // A null playerHelper counts as not playing, so the tap calls play().
            if (controls.playerHelper?.isPlaying() == true)
                controls.pause()
            else
                controls.play()
        } else {
            controls.showControls()
            controls.scheduleAutoHide()
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        if ((controls as VideoAllControlsType1VM).handleContinueVideo())
            return true
        if (controls.isControlsLocked()) {
            onSingleTapConfirmed(e)
            return true
        }
        e?.run {
            // The thresholds are width/2.5 and width/1.67. On a 1080 px screen, x below 432
            // rewinds, x above about 646.7 forwards, and anything between goes to the single tap.
            // With no width, both thresholds become -1, so any non-negative x forwards.
            val tapPoint = x

            (controls.playerView?.getView()?.context?.getScreenWidth()
                ?.div(2.5f) ?: -1f).let {
                    // Rewind
                    if (tapPoint < it) {
                        controls.showControls()
                        controls.getControlsAnimator()?.pulseRewind()

                        controls.getOnRewindListener()?.invoke(controls.seekbarState)
                        val newTime =
                            (controls.playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L) - 10000L
                        // From 4000 ms, 4000 - 10000 gives -6000, which is clamped to 0.
                        controls.playerHelper?.seekTo(Math.max(newTime, 0L))
                        controls.scheduleAutoHide()
                        controls.onVideoPaused()
                        // Because run and let are inline, this return leaves onDoubleTap itself
                        // and skips the forward check.
                        return true
                    }
                }

            (controls.playerView?.getView()?.context?.getScreenWidth()
                ?.div(1.67f) ?: -1f).let {
                    // Fast Forward
                    if (x > it) {
                        controls.showControls()
                        controls.getControlsAnimator()?.pulseForward()

                        controls.getOnForwardListener()?.invoke(controls.seekbarState)
                        val newTime =
                            (controls.playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L) + 10000L
                        // From 55000 ms with a 60000 ms duration, the target of 65000 is clamped
                        // to 60000.
                        controls.playerHelper?.seekTo(Math.min(newTime, controls.playerHelper?.getDuration() ?: 0L))
                        controls.scheduleAutoHide()
                        controls.onVideoPaused()
                        return true
                    }
                }
            onSingleTapConfirmed(e)
        }
        return true
    }
}
