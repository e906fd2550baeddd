package app.dine.checkout.cart.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.ui.lib.atom.ZTextView
import navigation.photos.ServiceHolder
import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyBeta

/**
 * The checkout cart's text events, by [kind]: 0 the processing text over the page (null hides it),
 * 1 the payment helper's message, the deeplink of the paid order, which opens and closes the cart.
 */
class CheckoutCartEventObserver(private val kind: Int, private val fragment: DineCheckoutCartFragment) : Observer<String?> {

    override fun onChanged(value: String?) {
        when (kind) {
            0 -> {
                val view = fragment.view ?: return
                view.findViewById<ZTextView>(R.id.processingPaymentText)?.text = value
                view.findViewById<LinearLayout>(R.id.dineCheckoutProgressContainer)?.visibility =
                    if (value == null) View.GONE else View.VISIBLE
            }
            1 -> {
                val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                // The order is paid: the table review page that waits for this closes.
                EventBusImpl.publish(Event(CanonicalKeyBeta, "dine_event_payment_success"))
                value?.takeIf { it.isNotBlank() }?.let { ServiceHolder.instance?.openUrl(activity, it) }
                activity.finish()
            }
        }
    }
}
