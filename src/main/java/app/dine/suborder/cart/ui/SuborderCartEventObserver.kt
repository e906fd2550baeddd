package app.dine.suborder.cart.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.atom.ZTextView
import navigation.photos.ServiceHolder
import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyBeta

/**
 * The sub-order cart's view model events that the page acts on, by [kind]: 0 the cart is empty and
 * closes, 1 the processing text (null hides it), 2 the deeplink of a paid order, which opens and
 * closes the cart, 3 a message shown as a toast.
 */
class SuborderCartEventObserver(private val kind: Int, private val fragment: DineSuborderCartFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> closeCart()
            1 -> {
                val view = fragment.view ?: return
                val text = value as String?
                view.findViewById<ZTextView>(R.id.processingPaymentText)?.text = text
                view.findViewById<LinearLayout>(R.id.processingPaymentContainer)?.visibility =
                    if (text == null) View.GONE else View.VISIBLE
            }
            2 -> {
                val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                // The order is paid: the table review page that waits for this closes.
                EventBusImpl.publish(Event(CanonicalKeyBeta, "dine_event_payment_success"))
                (value as String?)?.takeIf { it.isNotBlank() }?.let { url ->
                    ServiceHolder.instance?.openUrl(activity, url)
                }
                closeCart()
            }
            3 -> {
                val context = fragment.context ?: return
                (value as String?)?.takeIf { it.isNotBlank() }?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun closeCart() {
        if (!fragment.isAdded) return
        fragment.host?.onCartDismissed()
        fragment.dismissAllowingStateLoss()
    }
}
