/*
 * Runs once an order has been placed. If the fragment has a context, it opens the order tracking
 * screen with the tab id and the fragment's "source_tracking" argument. It then clears the saved
 * order-make timestamp and, when the tab reports a purchased plan, sends a local broadcast. Last,
 * the cached saved cart is removed and the activity is finished.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.utils.Prefs
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.zomato.commons.logging.ZCrashLogger

class CartFragmentSetupObserversClosure37(private val cartFragment: CartFragment) : Function1<MakeOnlineOrderResponse, Unit> {
    override fun invoke(it: MakeOnlineOrderResponse) {
        cartFragment.context?.let { cartContext ->
            cartFragment.arguments?.getString("source_tracking").run {
                // A Throwable from starting the screen or clearing the preference is logged rather
                // than thrown, so the steps after it still run.
                try {
                    CrystalActivityV2.startCrystal(
                        cartContext,
                        it.tab.id,
                        this,
                        null
                    )
                    // The timestamp is cleared only after the screen has started without throwing.
                    if (Prefs.hasPref("initiated_order_make_call_timestamp")) {
                        Prefs.removePref("initiated_order_make_call_timestamp")
                    }
                } catch (e: Throwable) {
                    ZCrashLogger.logException(e)
                }
            }
            if (it.tab != null && it.tab.isPlanPurchased()) {
                val intent = Intent("LOCAL_BROADCAST_PLAN_PURCHASE_STATUS_CHANGED")
                LocalBroadcastManager.getInstance(OrderSDK.getInstance().context).sendBroadcast(intent)
            }
        }
        // These two steps run even when the fragment has no context.
        removeSavedCartFromCache()
        cartFragment.activity?.finish()
    }
}
