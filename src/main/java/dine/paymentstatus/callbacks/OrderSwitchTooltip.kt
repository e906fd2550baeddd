/*
 * Shows the order-switch tooltip anchored to the page header title, using the given message or,
 * when that is null, a string resource. It is posted with a delay, so it checks again that the
 * fragment is still added and its activity is neither finishing nor destroyed before it touches
 * the activity.
 */
package dine.paymentstatus.callbacks

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView

class OrderSwitchTooltip(val fragment: DinePaymentStatusFragment, val message: String?): Runnable {
    override fun run() {
        fragment.takeIf { it.isAdded }?.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                ViewUtils.showTooltipWithOptions(
                    activity,
                    activity.findViewById<ZTextView>(R.id.pageHeaderTitle),
                    0,
                    message ?: activity.getString(R.string.tour_message_switch_order),
                    ResourceHelper.getString2(R.string.ok),
                    true,
                    true,
                    true,
                    false,
                    null
                )
            }
        }
    }
}
