/*
 * Every emission reloads the view model's items; the value is only cast to a nullable Pair and
 * then left unused.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationRefreshObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t as Pair<*, *>?
        fragment.viewmodel.reloadItems()
    }
}
