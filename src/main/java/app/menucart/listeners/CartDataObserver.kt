/*
 * Reacts to parsed cart updates from LiveData. It first closes the CART_PARSED performance traces,
 * then, if the update has rows, hands them to the cart list and schedules follow-up work. The
 * CART_RENDERED traces start only while the view model reports foreground mode. A callback is
 * queued to run after the RecyclerView's current animations finish, and a tour scroll is posted
 * 400 ms later when tour data is present.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartFragmentSetCartRecyclerViewDataInlinedLetLambda1
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import app.perf.TraceManager

class CartDataObserver<T>(private val fragment: CartFragment) : Observer<Any> {
    override fun onChanged(changedCart: Any?) {

        // The observer is typed to Any, so the value is cast here and must be an UpdateCartData.
        val updateCartData = changedCart as UpdateCartData
        TraceManager.stopTraceWithAttributes("CART_PARSED", mapOf(
            "res_id" to (fragment.cartViewModel?.cartInteractor?.resId?.toString()?:"")))
        JumboPerfTrace.endPageTrace(
            "CART_PARSED",
            JumboPerfTrace.PageName.CART,
            JumboPerfTrace.BusinessType.O2,
            fragment.cartViewModel?.cartInteractor?.resId?.toString()
        )

        // An empty list leaves the adapter untouched and starts no render trace.
        if (updateCartData.list.isNotEmpty()) {
            if (fragment.cartViewModel?.isForegroundMode() == true) {
                TraceManager.startTrace("CART_RENDERED")
                JumboPerfTrace.startTrace("CART_RENDERED")
            }
            fragment.recyclerView.executeAfterRvAnimations(
                CartFragmentSetCartRecyclerViewDataInlinedLetLambda1(fragment, updateCartData)
            )
            fragment.adapter.replaceItems(updateCartData.list)
            updateCartData.tourData?.let { tourData ->
                fragment.recyclerView.postDelayed(TourScrollRunnable(tourData, fragment, updateCartData), 400)
            }
        }
    }


}
