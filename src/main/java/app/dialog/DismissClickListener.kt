/*
 * Dismisses the scheduling fragment on click, then sends a page_dismiss tracking event only when
 * the view model's response data is a TrackingHolder.
 */
package app.dialog

import android.view.View
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

class DismissClickListener(private val fragment: OrderScheduleSelectorFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
        (fragment.viewModel?.getSchedulingTimeResponseData() as? TrackingHolder)?.let {
            TrackingDispatcher.trackEvents(it, "page_dismiss")
        }
    }
}
