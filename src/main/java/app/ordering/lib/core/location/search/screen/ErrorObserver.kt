package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.models.MessageData

/** Hands the search's bottom message (the pin's message) to the host's results view as an error. */
class ErrorObserver(private val fragment: LocationSearchFragment) : Observer<MessageData?> {
    override fun onChanged(value: MessageData?) {
        value ?: return
        fragment.host?.get()?.getResultsView()?.showErrorMessage(value)
    }
}
