/*
 * Schedules a smooth scroll of the feedback list to the posted position.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment

class ScrollPositionObserver(val feedbackFragment: FeedbackFragment) : Observer<Int> {
    override fun onChanged(it: Int?) {
        // The scroll runs 700 ms later on the list's handler, so the runnable checks the
        // fragment's lifecycle again when it runs.
        feedbackFragment.requireView().findViewById<RecyclerView>(R.id.rv).postDelayed(ScrollToPositionRunnable(this, it),700)
    }
}
