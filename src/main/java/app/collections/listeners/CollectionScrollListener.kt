/*
 * Keeps a running vertical scroll offset on the fragment and reports it to the host activity
 * whenever that activity listens for range changes.
 */
package app.collections.listeners

import androidx.recyclerview.widget.RecyclerView
import collection.view.contract.RangeChangeListener
import com.application.zomato.collections.v14.views.CollectionDetailsFragment

class CollectionScrollListener(val fragment: CollectionDetailsFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is added on every callback, so pendingPosition accumulates each vertical move; for
        // example, scrolls of 40 and then -15 raise it by 25.
        fragment.pendingPosition += dy
        val activity = fragment.activity
        if (activity is RangeChangeListener) {
            activity.onRangeChanged(
                fragment.currentPosition, fragment.pendingPosition
            )
        }
    }
}
