/*
 * When a time-slot row is clicked, smoothly scrolls the fragment's rvTimeSlots list to the clicked
 * child's layout position.
 */
package app.dialog

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView

class TimeSlotScrollClickListener(private val fragment: OrderSchedulingTabFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireView throws if the fragment has no view, so clicks must arrive only while its
        // view exists.
        fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rvTimeSlots).smoothScrollToPosition(
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rvTimeSlots).getChildLayoutPosition(v)
        )
    }
}
