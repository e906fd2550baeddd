/*
 * Any emission, whatever its value, asks the host's confirm listener to go to the current
 * location; a null link skips it.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationCompletionObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(i: T) {
        fragment.hostRef?.get()?.confirmListener?.gotoCurrentLocation()
    }

}
