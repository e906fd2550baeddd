/*
 * Runs once the cart recycler view holds its data, to close render performance traces and then
 * record a cart page load event. The trace step and the event step each check the fragment's view
 * model on their own, so neither runs without one.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import app.analytics.cart.CartDialogTracker
import app.perf.TraceManager
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.commons.logging.ZCrashLogger

class CartFragmentSetCartRecyclerViewDataInlinedLetLambda1(val fragment: CartFragment, val updateCartData: UpdateCartData) : Function1<RecyclerView, Unit> {
    override fun invoke(recyclerView: RecyclerView) {
        with(fragment) {
            cartViewModel?.run {
                // Traces are stopped only in foreground mode; a missing resource id becomes an
                // empty string for the trace manager.
                if (isForegroundMode()) {
                    TraceManager.stopTraceWithAttributes("CART_RENDERED", hashMapOf("res_id" to (cartInteractor?.resId?.toString() ?: "")))
                    JumboPerfTrace.endPageTrace("CART_RENDERED", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, cartInteractor?.resId?.toString())
                }
            }
            cartViewModel?.run {
                val cartData = updateCartData.cartData
                val repo = cartRepo
                val cartMode = cartData.cartMode
                // A non-zero view-cart click timestamp sends the load event even for a background
                // load.
                if (cartMode == CartMode.FOREGROUND || repo.viewCartClickTimestamp != 0L) {
                    // Example: with a click timestamp of 5000 on a background cart, the start time
                    // is 5000 and the call type is CONCURRENT; with a timestamp of 0 on a
                    // foreground cart, it uses the request trigger time and the cart's own call
                    // type.
                    repo.sendCartPageLoadedEvent(cartData, if (repo.viewCartClickTimestamp != 0L) repo.viewCartClickTimestamp else cartData.requestTriggerTimestamp, if (repo.viewCartClickTimestamp != 0L && cartData.cartMode == CartMode.BACKGROUND) CartPageLoadCallType.CONCURRENT else cartData.cartPageLoadCallType)
                    // Cleared so a later load is not tied to the same click.
                    repo.sharedCartModel.viewCartClickTimestamp = 0
                } else {
                    // A background load with no click only tracks the elapsed time since the
                    // request; tracker exceptions are logged, not rethrown.
                    try {
                        CartDialogTracker.trackEvent("O2BgCartPageLoaded", repo.resId.toString(), (System.currentTimeMillis() - cartData.requestTriggerTimestamp).toString())
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                }
            }
        }
    }
}
