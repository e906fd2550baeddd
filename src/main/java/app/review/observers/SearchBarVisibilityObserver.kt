/*
 * Sets the review search bar's visibility from an observed boolean.
 */
package app.review.observers

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.lib.molecules.VSearchBar

class SearchBarVisibilityObserver<T>(val fragment: ReviewDisplayFragment) : Observer<Boolean> {

    /**
     * The flag is inverted: true removes the bar with GONE, and false shows it.
     */
    override fun onChanged(it: Boolean) {
        fragment.view?.findViewById<VSearchBar>(R.id.review_display_search_bar)!!.visibility = if(it) View.GONE else View.VISIBLE
    }
}
