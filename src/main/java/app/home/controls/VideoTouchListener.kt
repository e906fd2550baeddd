/*
 * Lets the user drag the video view and ties playback to touches, using the same topInset and
 * bottomInset offset in HomeActivity as the PIP listeners. While the PIP is expanded, touch-down
 * pauses a playing video and touch-up resumes a stopped one, so playback holds while the finger is
 * down. ACTION_MOVE places the view without any screen clamp.
 */
package app.home.controls

import android.view.MotionEvent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

class VideoTouchListener(
    val activity: HomeActivity,
    val video: NonContainerVideoAllControlsType1VM?,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Marks the press start; UP measures the press length from it and then resets it
                // to 0.
                activity.bufferStartTime = System.currentTimeMillis()
                activity.topInset = v.x - event.rawX
                activity.bottomInset = v.y - event.rawY
                if (activity.isPipExpanded) {
                    if (video?.playerHelper?.isPlaying() == true) {
                        video.pause()
                    }
                } else {
                    if (video?.playerHelper?.isPlaying() != true) {
                        video?.pause()
                    }
                    video?.refreshAudioFocus()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (activity.isPipExpanded) {
                    if (video != null && video.playerHelper != null && !video.playerHelper!!.isPlaying()) {
                        video.play()
                    }

                    val bufferStartTime = activity.bufferStartTime
                    val currTime = System.currentTimeMillis()
                    val bufferTime = currTime - bufferStartTime
                    // A press under 150 ms counts as a quick tap. For example, down at 1000 and up
                    // at 1120 is 120 ms, which re-requests audio focus for the full video.
                    if (bufferTime < 150) {
                        // re acquire audio focus.
                        activity.fullVideoVm?.refreshAudioFocus()
                    }
                }
                activity.bufferStartTime = 0L
            }
            MotionEvent.ACTION_MOVE -> {
                v.y = event.rawY + activity.bottomInset
                v.x = event.rawX + activity.topInset
            }
            else -> {
            }
        }
        return true
    }
}
