/*
 * Routes an action item to the page-refresh dispatcher or to um.p3, under the same
 * attached-and-alive activity check as the other feedback observers.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import app.location.RefreshDispatcher
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

class ActionItemObserver(val feedbackFragment: FeedbackFragment) : Observer<ActionItemData?> {
    override fun onChanged(it: ActionItemData?) {
        with(feedbackFragment) {
            takeIf { isAdded }?.activity
                ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let { safeActivity ->
                    when (it?.actionType) {
                        "refresh_pages" -> RefreshDispatcher.dispatchRefresh(it, null)
                        else -> um.p3(it, safeActivity, null, null, 12)
                    }
                }
        }
    }
}
