/*
 * Drives what a story screen does when its progress-bar timer animation ends or is cancelled. It
 * reads and writes the fragment's wasCancelled, paused, isStarted and currentIndex flags, so the
 * fragment must set these before the animator finishes. When the group is done, the listener
 * records the story id, marks the parent story viewed on the IO dispatcher and turns paging back
 * on. When it moves to another index, it hands the rest of the work to a separate coroutine block.
 */
package com.library.zomato.ordering.aldaNor

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import app.stories.StoriesPresenter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStoryFragmentType2StartStoryTimerInlinedAlsoLambda1(
    val progressBar: View,
    val storyFragment: ZStoryFragmentType2
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        // Leaves early when the activity is gone or finishing, so no index change or coroutine
        // launch happens for a closing screen.
        if (storyFragment.activity == null || storyFragment.activity?.isFinishing == true) {
            return
        }
        // A pending cancellation is consumed here and nothing else happens, unless paused and
        // isStarted are both true, in which case the paused branch runs instead.
        if (storyFragment.wasCancelled && (!storyFragment.paused || !storyFragment.isStarted)) {
            storyFragment.wasCancelled = false
        } else if (storyFragment.paused) {
            storyFragment.paused = true
            // No further story in this group
            if (storyFragment.currentIndex == -1 || storyFragment.currentIndex + 1 >= (storyFragment.piggybackData?.stories?.size
                    ?: 0)) {
                // With 3 stories and currentIndex 2, 2 + 1 >= 3 ends the group; a null stories
                // list counts as size 0, so any index ends it.
                storyFragment.appendStoryId("#", "watched_stories_catch")

                storyFragment.scope.launch(Dispatchers.IO) {
                    (storyFragment.parentFragment as? StoriesPresenter?)?.markStoryViewed(
                        storyFragment.piggybackData?.parentStoryId!!,
                        true
                    )
                }
                (storyFragment.parentFragment as? StoriesPresenter?)?.setPagingEnabled(true)
            } else {
                // The index is bumped before the launch, so the block sees the new position.
                storyFragment.currentIndex++
                if (storyFragment.context != null) {
                    storyFragment.scope.launch(
                        Dispatchers.IO,
                        block = ZStoryFragmentType2StartStoryTimerInlinedAlsoLambda1x1(storyFragment)
                    )
                }
            }
        } else if (storyFragment.isStarted) {
            storyFragment.isStarted = false
            // At index 0, stepping back gives -1, so the index stays and paging on the parent is
            // disabled.
            if (storyFragment.currentIndex == -1 || storyFragment.currentIndex - 1 < 0) {
                (storyFragment.parentFragment as? StoriesPresenter?)?.setPagingEnabled(false)
            } else {
                storyFragment.currentIndex--
                if (storyFragment.context != null) {
                    storyFragment.scope.launch(
                        Dispatchers.IO,
                        block = ZStoryFragmentType2StartStoryTimerInlinedAlsoLambda1x3(storyFragment)
                    )
                }
            }
        } else if (storyFragment.currentIndex == -1 || storyFragment.currentIndex + 1 >= (storyFragment.piggybackData?.stories?.size
                ?: 0)) {
            // This is the same group-end path as the paused branch, taken when no flag is set.
            storyFragment.appendStoryId("#", "watched_stories_catch")

            storyFragment.scope.launch(Dispatchers.IO) {
                (storyFragment.parentFragment as? StoriesPresenter?)?.markStoryViewed(
                    storyFragment.piggybackData?.parentStoryId!!,
                    true
                )
            }
            (storyFragment.parentFragment as? StoriesPresenter?)?.setPagingEnabled(true)
        } else {
            storyFragment.currentIndex++
            if (storyFragment.context != null) {
                storyFragment.scope.launch(
                    Dispatchers.IO,
                    block = ZStoryFragmentType2StartStoryTimerInlinedAlsoLambda1x4(storyFragment)
                )
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        // The cast makes this a no-op when the view is not a ProgressBar; otherwise the bar is
        // cleared or set to 1000000.
        if (storyFragment.wasCancelled || storyFragment.isStarted) {
            (progressBar as? ProgressBar?)?.setProgress(0)
        } else {
            (progressBar as? ProgressBar?)?.setProgress(1000000)
        }
    }

    override fun onAnimationStart(animation: Animator?) {}

}
