/*
 * LiveData observer that passes each emitted value, cast without a check to a list of
 * NoneEligibleItem, to the adapter's submitList.
 */
package payments.zomato.paymentkit.promoforward.views

import androidx.lifecycle.Observer
import x9.a.h.u.noneeligible.NoneEligibleItem
import x9.a.h.u.noneeligible.NoneEligibleAdapter

class NoneEligibleListObserver<T>(private val adapter: NoneEligibleAdapter) : Observer<T> {
    override fun onChanged(value: T) {
        adapter.submitList(value as List<NoneEligibleItem>)
    }
}
