/*
 * Shows or hides two containers of the review fragment from a pair of flags.
 */
package app.review.observers

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.reviewv2.views.ReviewDisplayFragment

class FilterContainersObserver<T>(val fragment: ReviewDisplayFragment) : Observer<Pair<Boolean, Boolean>> {

    override fun onChanged(flags: Pair<Boolean, Boolean>) {
        // The first flag drives the no-reviews container and the second the remove-all-filters
        // container. true gives VISIBLE and false gives GONE, and nothing changes while the
        // fragment has no view.
        val showCommentsText = flags.first
        val showFilterContainer = flags.second
        fragment.view?.findViewById<LinearLayout>(R.id.no_reviews_found_container)?.visibility = if (showCommentsText) View.VISIBLE else View.GONE
        fragment.view?.findViewById<LinearLayout>(R.id.removeAllFiltersContainer)?.visibility = if (showFilterContainer) View.VISIBLE else View.GONE
    }

}
