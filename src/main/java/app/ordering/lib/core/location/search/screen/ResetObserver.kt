package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/** The search asks to confirm a new address's place: the host opens the confirm screen. */
class ResetObserver(private val fragment: LocationSearchFragment) : Observer<ConfirmLocationFragment.InitModel?> {
    override fun onChanged(value: ConfirmLocationFragment.InitModel?) {
        value ?: return
        fragment.host?.get()?.openConfirmLocation(value)
    }
}
