/*
 * LiveData observer that hands each emitted value to the adapter's submitList, cast without a
 * check to a list of MultipleEligibleItem.
 */
package payments.zomato.paymentkit.promoforward.views

import androidx.lifecycle.Observer
import x9.a.h.paymentoptions.items.PaymentOptionItem
import app.payments.sheet.MultipleEligibleAdapter
import app.payments.sheet.MultipleEligibleItem

class MultipleEligibleListObserver<T>(private val adapter: MultipleEligibleAdapter) : Observer<T> {
    override fun onChanged(value: T) {
        adapter.submitList(value as List<MultipleEligibleItem>)
    }
}
