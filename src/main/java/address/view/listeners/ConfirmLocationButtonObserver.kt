/*
 * Casts each emitted value to a nullable ButtonData and passes it, null included, to the fragment
 * view model's onButtonClicked.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.lib.data.button.ButtonData

class ConfirmLocationButtonObserver<T>(val fragment : ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(it: T) {
        fragment.viewmodel.onButtonClicked(it as ButtonData?)
    }

}
