/*
 * Story playback controls for finishing, stepping forward or back, and pausing.
 */
package app.stories

interface StoriesActions {
    fun onStoryCompleted()
    fun onNext()
    fun onPrevious()
    fun setPaused(paused: Boolean)
}
