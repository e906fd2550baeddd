/*
 * Handles the end and cancel events of a story progress animation by moving a ZStoryFragmentType1
 * forward or back through its stories. The listener reads and updates flags on the fragment
 * (wasCancelled, isStoryVisible, isStoryStarted, currentIndex), so the fragment's state decides
 * which branch runs. Follow-up work is launched on the IO dispatcher in the fragment's scope. When
 * no next story exists, it records the watch, marks the parent story viewed through
 * StoriesPresenter and re-enables paging.
 */
package com.library.zomato.ordering.aldaNor

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import app.stories.StoriesPresenter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1(val progressView: View, val storyFragment: ZStoryFragmentType1) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Leaves the index and flags untouched once the fragment is detached or its activity is
        // finishing.
        if (storyFragment.activity == null || storyFragment.activity?.isFinishing == true) {
            return
        }
        // The cancel flag is consumed here, so the next animation end is handled normally; it only
        // swallows the event when visible and started are not both set.
        if (storyFragment.wasCancelled && (!storyFragment.isStoryVisible || !storyFragment.isStoryStarted)) {
            storyFragment.wasCancelled = false
            return
        }
        if (storyFragment.isStoryVisible) {
            storyFragment.isStoryVisible = true
            var index = storyFragment.currentIndex
            // No next story (or no index yet): the whole set has been watched
            if (index == -1 || index + 1 >= storyFragment.piggybackData?.stories?.size?:0) {
                storyFragment.recordWatchedStory("#", "watched_stories_catch")
                storyFragment.scope.launch(Dispatchers.IO) {
                    (storyFragment.parentFragment as? StoriesPresenter)?.markStoryViewed(storyFragment.piggybackData?.parentStoryId!!, true)
                }
                (storyFragment.parentFragment as? StoriesPresenter)?.setPagingEnabled(true)
                return
            }
            // With 3 stories, index 1 passes the check above (2 < 3) and becomes 2; at index 2 the
            // check sees 3 >= 3 and takes the watched branch.
            storyFragment.currentIndex++
            if (storyFragment.context != null) {
                // Without a context no block is launched, but the index has already advanced.
                storyFragment.scope.launch(Dispatchers.IO, block = ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1x1(this))
            }
            return
        } else if (storyFragment.isStoryStarted) {
            // Clearing the flag first means one end event steps back at most one story.
            storyFragment.isStoryStarted = false
            var index = storyFragment.currentIndex
            // Index 2 steps back to 1; index 0 cannot go back, so it falls through and paging is
            // turned off.
            if (index != -1 && index - 1 >= 0) {
                storyFragment.currentIndex--
                if (storyFragment.context != null) {
                    storyFragment.scope.launch(Dispatchers.IO, block = ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1x3(this))
                }
                return
            }
            (storyFragment.parentFragment as? StoriesPresenter)?.setPagingEnabled(false)
        } else {
            // Neither visible nor started: this advances forward the same way as the visible
            // branch.
            var index = storyFragment.currentIndex
            // No next story (or no index yet): the whole set has been watched
            if (index == -1 || index + 1 >= storyFragment.piggybackData?.stories?.size?:0) {
                storyFragment.recordWatchedStory("#", "watched_stories_catch")
                storyFragment.scope.launch(Dispatchers.IO) {
                    (storyFragment.parentFragment as? StoriesPresenter)?.markStoryViewed(storyFragment.piggybackData?.parentStoryId!!, true)
                }
                (storyFragment.parentFragment as? StoriesPresenter)?.setPagingEnabled(true)
                return
            }
            storyFragment.currentIndex++
            if (storyFragment.context != null) {
                storyFragment.scope.launch(Dispatchers.IO, block = ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1x4(this))
            }
            return
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        val progressBar = progressView as? ProgressBar
        // The bar goes to 0 when cancelled or started; otherwise it is set to 1000000.
        if (storyFragment.wasCancelled || storyFragment.isStoryStarted) {
            progressBar?.progress = 0
        } else {
            progressBar?.progress = 1000000
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
