/*
 * Shows a tooltip popup over the cart's checkout payment view when the observed value is
 * TooltipActionData. Each change goes through a chain of early returns before
 * PopupManager.showPopup is called. It stops on null data, an invalid activity, empty title text,
 * a missing payment container, a view id other than the checkout payment view, a detached
 * fragment, or a finishing or destroyed activity.
 */
package app.menucart.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.common.ActivityUtils
import app.utils.ResourceHelper
import app.dine.ui.popup.PopupManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference

class CartTooltipObserver<T>(val cartFragment: CartFragment): Observer<T> {

    override fun onChanged(tooltipObject: T) {
        // Only null returns here; a value of another type makes the cast throw.
        val data = tooltipObject as TooltipActionData? ?: return
        if (ActivityUtils.isActivityInvalid(cartFragment.activity)) return
        val text = data.title?.text
        if (text.isNullOrEmpty()) return

        if (cartFragment.findPaymentContainer(data.viewId) == null) return
        if (data.viewId.equals("cart_checkout_button_payment_view", ignoreCase = true)) {
            cartFragment.takeIf { it.isAdded }?.let { fragment ->
                val activity = fragment.activity ?: return
                if (activity.isFinishing || activity.isDestroyed) return
                // the popup only gets a weak reference to the activity
                val activityReference = WeakReference(fragment.activity)
                val paymentContainerView = cartFragment.findPaymentContainer(data.viewId)
                // This branch already requires the checkout payment view id. The width is the
                // payment_container width plus sushi_spacing_alone on each side, for example 300 +
                // 16 × 2 = 332. When that view is missing, the full screen width is used instead.
                val popupViewWidth = if (data.viewId.equals("cart_checkout_button_payment_view", ignoreCase = true)) {
                    (cartFragment.cartButton.findViewById<View>(R.id.payment_container))
                        ?.let { it.width + ResourceHelper.getDimension(R.dimen.sushi_spacing_alone) * 2f }
                        ?: run { ViewUtils.getScreenWidth() * 1f }
                } else ViewUtils.getScreenWidth() * 1f
                PopupManager.showPopup(activityReference, paymentContainerView, data, popupViewWidth)
            }
        }
    }
}
