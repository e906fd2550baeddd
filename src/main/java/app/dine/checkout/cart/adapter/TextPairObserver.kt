/*
 * Delivers a Pair of nullable ZTextData values, as the first and second arguments of
 * onTextDataChanged, to the TextDataListener that fragment.get returns.
 */
package app.dine.checkout.cart.adapter

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.ui.lib.data.text.ZTextData

class TextPairObserver<T>(private val fragment: DineCheckoutCartFragment): Observer<T>{
    override fun onChanged(t: T) {
        // Either element may be null, but the emitted value itself must be a Pair.
        val pair = (t as Pair<*, *>)
        fragment.get(DineCheckoutCartFragment.TextDataListener::class.java)?.onTextDataChanged(pair.first as ZTextData?, pair.second as ZTextData?)
    }
}
