/*
 * Handles a click on a story's bottom container. It sends tracking, then either closes the host
 * activity or forwards the click action, and finally pauses the running progress animator.
 */
package app.stories

import android.view.View
import app.uikit.TrackingHelper
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType3
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data

class ZStoryType3ClickListener(val storyFragment: ZStoryFragmentType3,
                               val storyData: ZStoryType3Data?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Does nothing when the fragment has no activity, or when that activity is finishing or
        // destroyed.
        val activity = storyFragment.activity ?: return
        if (!(activity.isFinishing or activity.isDestroyed))
        {
            TrackingHelper.sendGenericTracking(storyData?.bottomContainer)

            // Only "dismiss_page" finishes the parent fragment's activity. Any other action type,
            // including null, goes to the snippet provider.
            if (storyData?.bottomContainer?.clickAction?.actionType == "dismiss_page") {
                (storyFragment?.parentFragment?.activity)?.let {
                    if (!(it.isFinishing or it.isDestroyed))
                        it.finish()
                }
            } else {
                storyFragment?.snippetProvider?.handleClick(storyData?.bottomContainer?.clickAction)
            }

            val animator = storyFragment.progressAnimator
            if (animator != null && animator.isRunning) {
                animator.pause()
            }
        }

    }
}
