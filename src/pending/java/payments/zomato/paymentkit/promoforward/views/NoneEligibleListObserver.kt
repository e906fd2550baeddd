package payments.zomato.paymentkit.promoforward.views

import androidx.lifecycle.Observer
import x9.a.h.paymentoptions.items.PaymentOptionItem
import x9.a.h.u.noneeligible.NoneEligibleAdapter

/**
 * The cast is unchecked, so a wrong element type fails only when the adapter reads an item.
 */
class NoneEligibleListObserver<T>(private val adapter: NoneEligibleAdapter) : Observer<T> {
    override fun onChanged(value: T) {
        adapter.setItems(value as List<PaymentOptionItem>)
    }
}
