/*
 * Casts the value to a non-null pair of strings and hands it to the view model's showDialog; null
 * fails that cast.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationUpdateObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {
    override fun onChanged(address: T) {
        fragment.viewmodel.showDialog(address as Pair<String, String> )
    }
}
