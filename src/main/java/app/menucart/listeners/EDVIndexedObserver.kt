/*
 * Refreshes one row of the EDV customisation fragment's adapter when the observed EDVIndexedData
 * targets that fragment's position. The data carries a Pair of adapter position and change
 * payload.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment

class EDVIndexedObserver<T>(val fragment: EDVCustomisationFragment, val listener: androidx.lifecycle.LifecycleOwner):Observer<T> {
    override fun onChanged(data: T) {
        val indexedData = data as EDVIndexedData<*>?
        if (indexedData != null && indexedData.index == fragment.position) {

            fragment.adapter?.run {
                // Data that is not a Pair makes this cast throw.
                val pair = indexedData.data as Pair<Int, Any>
                notifyItemChanged(pair.first, pair.second)
            }
        }
    }
}
