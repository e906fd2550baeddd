/*
 * Handles a tap on a type-2 story's bottom container. It sends tracking for the container and
 * dispatches its click action through a SnippetInteractionProvider. It then pauses the fragment's
 * progress animator if that animator is running.
 */
package app.stories

import android.view.View
import app.uikit.TrackingHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data

internal class BottomContainerClickListener(
    private val fragment: ZStoryFragmentType2,
    private val storyData: ZStoryType2Data?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            activity?.let {
                // A finishing or destroyed activity aborts the click entirely, so neither tracking
                // nor the action runs.
                if (it.isFinishing || it.isDestroyed) return
                TrackingHelper.sendGenericTracking(
                    storyData?.bottomContainer
                )
                SnippetInteractionProvider(it,
                    "key_interaction_source_aldanor_page"
                ).handleClick(storyData?.bottomContainer?.clickAction)
                progressAnimator?.apply {
                    if (isRunning) {
                        pause()
                    }
                }
            }
        }
    }
}
