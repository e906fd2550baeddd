/*
 * A non-null LocationPromptInitModel is handed to the host's showLocationPrompt, not to its
 * confirm listener; null emissions and a missing host are skipped.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationPromptObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(initModel: T) {
        (initModel as UpdateLocationPromptFragment.LocationPromptInitModel?)?.let { initModel ->
            fragment.hostRef?.get()?.showLocationPrompt(initModel)
        }
    }

}
