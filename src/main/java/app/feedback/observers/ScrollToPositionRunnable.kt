/*
 * Runs the scroll that the scroll-position observer schedules, but only if the fragment is still
 * added and its activity is alive.
 */
package app.feedback.observers

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R

class ScrollToPositionRunnable(val holder: ScrollPositionObserver, val position: Int?) : Runnable {
    override fun run() {
        val fragment = holder.feedbackFragment
        fragment.takeIf { it.isAdded }?.activity
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let {
                // The fragment's view is asserted non-null here, so this throws if the view is
                // gone while the fragment is still added.
                val rv: RecyclerView? = fragment.view!!.findViewById(R.id.rv)
                // A null position throws; a missing list view skips the scroll.
                rv?.smoothScrollToPosition(position!!)
            }
    }

}
