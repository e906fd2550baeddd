/*
 * Tells the feedback adapter that a range of its items has changed.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.FeedbackFragment

class ItemRangeObserver(val feedbackFragment: FeedbackFragment) : Observer<Pair<Int, Int>> {
    override fun onChanged(it: Pair<Int, Int>?) {
        with(feedbackFragment) {
            // The first value is the start position and the second is the item count, so (3, 2)
            // refreshes positions 3 and 4. A null pair throws.
            adapter.notifyItemRangeChanged(it!!.first, it.second)
        }
    }
}
