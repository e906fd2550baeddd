/*
 * Keeps the review fragment's sticky pill row in step with observed pill data. The Boolean in the
 * pair chooses between refreshing the current adapter and replacing the data. After a replacement,
 * a StickyPillLayoutRunnable is posted to the pill view, and it in turn posts a scroll runnable if
 * the view is still attached.
 */
package app.review.observers

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView

class StickyPillObserver<T>(val fragment: ReviewDisplayFragment) : Observer<Pair<HorizontalPillRvData?, Boolean>> {

    override fun onChanged(it: Pair<HorizontalPillRvData?, Boolean>) {
        // false only redraws the rows already bound and leaves data and visibility as they are.
        if(!it.second) {
            fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)!!.adapter?.notifyDataSetChanged()
        } else {
            val items = it.first?.horizontalListItems
            // Null or empty items clear a non-empty adapter and hide both the pill row and its
            // shadow. Otherwise the new data is set and both are shown.
            if(items.isNullOrEmpty()) {
                if(fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)!!.adapter?.itemCount!! > 0) {
                    fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)!!.adapter?.clear()
                }

                fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)?.visibility = View.GONE
                fragment.view?.findViewById<View>(R.id.shadow)?.visibility = View.GONE
            } else {
                fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)!!.setData(it.first)

                fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)?.visibility = View.VISIBLE
                fragment.view?.findViewById<View>(R.id.shadow)?.visibility = View.VISIBLE
            }
            // Posting runs the follow-up after the current UI work instead of inside this
            // callback.
            fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)?.post(StickyPillLayoutRunnable(this))
        }
    }

}
