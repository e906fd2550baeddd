package app.cart.view

import androidx.lifecycle.Observer
import app.common.ui.PaymentStatusData
import app.events.Event
import app.events.EventBusImpl
import app.location.KeyProviderLima
import app.common.ActivityUtils
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PaymentStatusResponse
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

/**
 * The refresh event is posted only while the host is alive. A deeplink is opened only when the
 * response is the LorneVio V2 type and the link is non-empty.
 */
class PaymentStatusObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as PaymentStatusData?
        cartFragment.apply {
            val context = this@apply.activity
            if (this@apply.isAdded && context != null && !context.isFinishing && !context.isDestroyed) {
                val event = Event(KeyProviderLima, null)
                EventBusImpl.publish(event)
                val response = data as? LorneVioV2PaymentStatusResponse
                val deeplink = response?.deeplink
                if (!deeplink.isNullOrEmpty()) {
                    ActivityUtils.openDeeplink(context, deeplink, null)
                }
                // The listener is notified whether or not a deeplink was opened.
                this@apply.listener?.onCartRefreshed()
            }
        }
    }
}
