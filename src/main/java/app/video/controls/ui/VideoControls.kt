/*
 * The contract for a controls model, joining playback commands and seekbar interaction with the
 * listeners, animator and flags that a gesture handler reads to decide how to react.
 */
package app.video.controls.ui

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoControls : ZExoSeekbar.SeekbarInteraction {
    fun play()
    fun pause()
    fun seekTo(timeInMillis: Long?)
    var currentTimeText: String

    fun getShowControlsRunnable(): Runnable?
    fun getHideControlsRunnable(): Runnable?
    fun getControlsAnimator(): ControlsAnimator?

    fun getOnSeekListener(): ((BaseVideoData, Long) -> Unit)?
    fun getOnForwardListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)?
    fun getOnRewindListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)?
    fun getOnProgressListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)?
    fun getOnSeekbarChangeListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)?

    fun isPlayerActive(): Boolean
    /**
     * When true, VideoGestureListener handles a double tap as a single tap.
     */
    fun isControlsLocked(): Boolean
    var isControlsVisible: Boolean
    val autoHideControls: Boolean
    /**
     * Handed to the rewind and forward listeners on a double tap.
     */
    var seekbarState: ZExoSeekbar.SeekbarData?
}
