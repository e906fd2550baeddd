/*
 * Hides both the map pin and its message layout each time the observed LiveData emits, and ignores
 * the emitted value.
 */
package address.view.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class PinVisibilityObserver (private val fragment: LocationMapFragment) : Observer<Void> {
    override fun onChanged(t: Void?) {
        fragment.binding.pinMapPin.visibility = View.GONE
        fragment.binding.pinMessageLayout.visibility = View.GONE
    }
}
