package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/** A flow that starts at the confirm screen opens it with the posted model. */
class ConfirmInitObserver(private val activity: LocationSearchActivity) : Observer<ConfirmLocationFragment.InitModel> {
    override fun onChanged(value: ConfirmLocationFragment.InitModel?) {
        value?.let { activity.openConfirmLocation(it) }
    }
}
