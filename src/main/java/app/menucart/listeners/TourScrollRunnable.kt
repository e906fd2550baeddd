/*
 * Shows a guided tour anchored on the cart row that a TourData targets. It maps the tour id to a
 * row type and finds the first matching adapter item. If that row is visible and bound, it shows
 * the matching tour at once and stops. Otherwise it starts a smooth scroll toward the row when
 * there is one, then after 400 ms searches again and shows the tour if the row is bound by then.
 * Nothing happens when the fragment's activity is gone or finishing.
 */
package app.menucart.listeners

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.tour.DeliveryInstructionTour
import app.tour.OfseTour
import app.tour.OtofTour
import app.tour.PriorityDeliveryTour
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.android.tour.models.TourType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TourScrollRunnable (private val tourData: TourData, private val cartFragment: CartFragment, data: UpdateCartData?) :
    Runnable {
    override fun run() {
        val activity = cartFragment.activity
        // The run stops here, before any view is touched, when the fragment is detached or its
        // activity is closing.
        if (activity == null || activity.isFinishing) {
            return
        }
        // 1. check in current visible list of rv is view visible?
        // if visible and attached show that
        // else scroll to that position and again check
        val lm = CartFragment.requireRecyclerView(cartFragment).layoutManager
        // Only a LinearLayoutManager reports visible positions. With any other manager both bounds
        // stay -1, so the immediate branch is skipped but the delayed lookup still runs.
        val llm: LinearLayoutManager? = if (lm is LinearLayoutManager) {
            lm
        } else {
            null
        }
        var tourViewPos = -1
        var lastVisibleItem = llm?.findLastVisibleItemPosition() ?: -1
        val firstVisibleItem = llm?.findFirstVisibleItemPosition() ?: -1
        val items: List<UniversalRvData> = CartFragment.requireAdapter(cartFragment).items
        // The OTOF and priority-delivery tours both anchor on the CartOnTimeOrFreeData row. The
        // position stays -1 when no row fits the tour id.
        for ((counter, item) in items.withIndex()) {
            if (tourData.id === TourType.OFSE_TOUR && item is CartUserInfoData) {
                tourViewPos = counter
                break
            } else if (tourData.id === TourType.OTOF_TOUR && item is CartOnTimeOrFreeData) {
                tourViewPos = counter
                break
            } else if (tourData.id === TourType.PRIORITY_DELIVERY_TOUR && item is CartOnTimeOrFreeData) {
                tourViewPos = counter
                break
            } else if (tourData.id === TourType.DELIVERY_INSTRUCTION_TOUR && item is CartDeliveryInstructionData) {
                tourViewPos = counter
                break
            }
        }
        // For example, with visible rows 2..6, a target at 4 shows the tour now, while a target at
        // 9 goes to the scroll branch.
        if ((firstVisibleItem != -1) && tourViewPos >= firstVisibleItem && lastVisibleItem != -1 && tourViewPos <= lastVisibleItem) {
            // The row's view is looked up by adapter position, since child indices start at the
            // first attached row rather than at position 0.
            val child = CartFragment.requireRecyclerView(cartFragment).findViewHolderForAdapterPosition(tourViewPos)?.itemView
            // When the position is in range but no holder is bound yet, this block is skipped and
            // control falls through to the delayed retry instead of returning.
            child?.let { childNotNull ->
                when (tourData.id) {
                    TourType.OFSE_TOUR -> OfseTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    TourType.OTOF_TOUR -> OtofTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    else -> {}
                }
                return
            }
        } else if (tourViewPos >= 0 && tourViewPos < CartFragment.requireAdapter(cartFragment).getItemCount()) {
            cartFragment.smoothScroller?.let { scroller ->
                scroller.targetPosition = tourViewPos
                CartFragment.requireRecyclerView(cartFragment).layoutManager?.startSmoothScroll(scroller)
            }
        }
        // The 400 ms delay gives the smooth scroll time to settle, and the items are searched
        // again in case the list changed meanwhile. The no-argument Handler binds to the calling
        // thread's looper, so run must be called on a thread that has one.
        Handler().postDelayed({
            val items1: List<UniversalRvData> = CartFragment.requireAdapter(cartFragment).items
            var tourViewPos1 = -1
            for ((counter, item) in items1.withIndex()) {
                if (tourData.id === TourType.OFSE_TOUR && item is CartUserInfoData) {
                    tourViewPos1 = counter
                    break
                } else if (tourData.id === TourType.OTOF_TOUR && item is CartOnTimeOrFreeData) {
                    tourViewPos1 = counter
                    break
                } else if (tourData.id === TourType.PRIORITY_DELIVERY_TOUR && item is CartOnTimeOrFreeData) {
                    tourViewPos1 = counter
                    break
                } else if (tourData.id === TourType.DELIVERY_INSTRUCTION_TOUR && item is CartDeliveryInstructionData) {
                    tourViewPos1 = counter
                    break
                }
            }
            var child1: View? = null
            // If the position is still -1, or the row is still unbound after the delay, no holder
            // is found and no tour is shown; there is no further retry.
            val holder = CartFragment.requireRecyclerView(cartFragment).findViewHolderForAdapterPosition(tourViewPos1)
            if (holder != null) {
                child1 = holder.itemView
            }
            child1?.let { childNotNull ->
                when (tourData.id) {
                    TourType.OFSE_TOUR -> OfseTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    TourType.OTOF_TOUR -> OtofTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTour.show(activity, childNotNull, cartFragment.dialog?.window, tourData)
                    else -> {}
                }
            }
        }, 400)
    }
}
