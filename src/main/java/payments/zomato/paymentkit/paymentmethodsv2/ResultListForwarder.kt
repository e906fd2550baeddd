/*
 * Observer that hands each non-null list it receives to a payment options adapter.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.Observer
import x9.a.h.paymentoptions.items.PaymentOptionItem
import x9.a.h.paymentoptions.items.PaymentOptionsAdapter

class ResultListForwarder<T>(val adapter: PaymentOptionsAdapter) : Observer<T?> {
    /**
     * T is cast to a list of PaymentOptionItem; a null value skips submitList and keeps the
     * adapter's current list.
     */
    override fun onChanged(t: T?) {
        (t as List<PaymentOptionItem>?)?.let { adapter.submitList(it) }
    }
}
