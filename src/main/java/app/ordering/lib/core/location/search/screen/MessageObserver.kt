package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.models.MessageData

/** Hands the search's top message (the GPS message) to the host's results view. */
class MessageObserver(private val fragment: LocationSearchFragment) : Observer<MessageData?> {
    override fun onChanged(value: MessageData?) {
        value ?: return
        fragment.host?.get()?.getResultsView()?.showMessage(value)
    }
}
