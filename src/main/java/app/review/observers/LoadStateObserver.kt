package app.review.observers

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.reviewv2.views.ReviewDisplayFragment

/**
 * The review page's two load flags, told apart by index: 0 is the first-page loader, 1 the
 * no-content view with its refresh button after a failed first page. A missing view is skipped.
 */
class LoadStateObserver(private val index: Int, val fragment: ReviewDisplayFragment) : Observer<Boolean> {

    override fun onChanged(show: Boolean) {
        val id = if (index == 0) R.id.progress_bar else R.id.no_content_view
        fragment.view?.findViewById<View>(id)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
